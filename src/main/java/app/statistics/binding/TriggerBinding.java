/*
 * Binds a craving statistics item to its row. The constructor collects seven views and requests a
 * full redraw. setItem stores the item, sets bit 0x1 and requests a rebind, and executeBindings
 * copies the label, a float from the item, the selected triggers and the date into the views.
 * dirtyFlags, guarded by synchronizing on the binding, is the only state shared between these
 * steps, with 0x2 meaning redraw everything.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import feature.statistics.BR;
import feature.statistics.StatisticsItem;
import feature.statistics.util.ViewAdapterKt;

import library.data.entity.craving.TriggerEntity;

/**
 * Binding for a craving statistics entry.
 */
public class TriggerBinding extends TriggerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Slots 5 and 6 are filled by id; slot 0 is the root and slots 1 to 4 are found by
        // mapBindings directly.
        viewIndexMap.put(feature.statistics.R.id.badge_view, 5);
        viewIndexMap.put(feature.statistics.R.id.divider_view, 6);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public TriggerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }

    /**
     * By slot, iconView receives slot 6 (the view with id divider_view), dividerView slot 1 and
     * badgeView slot 5 (id badge_view).
     */
    private TriggerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (View) bindings[6],
                (TextView) bindings[2],
                (View) bindings[1],
                (View) bindings[5],
                (TextView) bindings[4],
                (RelativeTimeTextView) bindings[3]);
        // Tags are reset only on views located without viewIndexMap; iconView and badgeView keep
        // theirs.
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.triggerView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass writes all four bound views even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the item id; other ids return false, and a non-craving value fails the
        // cast.
        if (BR.item == variableId) {
            setItem((StatisticsItem.CravingStatisticsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StatisticsItem.CravingStatisticsItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property observers are notified before the rebind request.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under one lock keeps a concurrent setItem from being
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatisticsItem.CravingStatisticsItem item = this.item;

        java.util.List<TriggerEntity> itemSelectedTriggers = null;
        float itemFadeAlpha = 0f;
        long itemDateMillis = 0;
        int itemLabelRes = 0;

        // Either bit causes the item to be read. With a null item, the defaults are label 0, alpha
        // 0f, date 0 and a null trigger list, and these are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.selectedTriggers
                itemSelectedTriggers = item.getSelectedTrigger();
                // read item.fadeAlpha
                itemFadeAlpha = item.getFadeAlpha();
                // read item.labelRes
                itemLabelRes = item.getLabelRes();
                // read item.dateMillis
                itemDateMillis = item.getDateMillis();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setText(itemLabelRes);
            // dividerView receives the item's fade alpha value through setConstraintHeightPercent.
            ViewAdapterKt.setConstraintHeightPercent(this.dividerView, itemFadeAlpha);
            ViewAdapterKt.setTrigerReasonSubtitle(this.triggerView, itemSelectedTriggers);
            ViewAdapterKt.setRelativeReferenceTime(this.timeView, itemDateMillis);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
