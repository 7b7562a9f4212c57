/*
 * Binds one consumption reason row: the reason's name goes into the title and a click listener
 * onto the action button. Each setter stores its value, sets its dirty bit under the lock,
 * notifies property observers and requests a rebind. executeBindings then takes and clears the
 * bits and updates only the views whose inputs changed. Bit 1 is the listener, bit 2 the reason,
 * and bit 4, set by invalidateAll, forces both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

import library.data.entity.substance.ConsumptionReasonEntity;

public class ConsumptionReasonItemBinding extends ConsumptionReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the divider is found by id, in slot 3; slots 0 to 2 are filled by mapBindings from
        // the layout and read by the constructor as root, button and title.
        sparseIntArray.put(ResourceIds.divider, 3);
    }

    public ConsumptionReasonItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public void setReason(@Nullable ConsumptionReasonEntity consumptionReasonEntity) {
        this.reason = consumptionReasonEntity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.reason);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.reasonClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String name;
        // The flags are read and reset together under the lock, so a bit set by a setter after
        // this point is kept for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        ConsumptionReasonEntity reasonEntity = this.reason;
        // Example: after setReason alone, flags is 2, so 2 & 5 is 0 and 2 & 6 is 2; the title is
        // updated and the button is left alone. After invalidateAll, flags is 4 and both masks
        // match.
        long listenerDirty = flags & 5;
        long reasonDirty = flags & 6;
        // A null reason, or one that is not dirty, gives a null name; when the reason is dirty,
        // that leaves the title empty.
        if (reasonDirty == 0 || reasonEntity == null) {
            name = null;
        } else {
            name = reasonEntity.getName();
        }
        if (reasonDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
        if (listenerDirty != 0) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BindingIds.reasonClickListener == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (BindingIds.reason != i) {
            return false;
        } else {
            setReason((ConsumptionReasonEntity) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private ConsumptionReasonItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (View) objArr[3], (TextView) objArr[2], (Button) objArr[1]);
        // The -1 start value is replaced by invalidateAll below, which sets only bit 4, so the
        // first pass binds both views.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
