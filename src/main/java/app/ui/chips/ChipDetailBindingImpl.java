/*
 * Concrete binding for the chip detail layout. It finds the views, records in a bit mask which
 * inputs changed and pushes those changes into the views. The constructor has
 * ViewDataBinding.mapBindings fill a 21-slot array, hands the slots to the parent constructor and
 * then marks a full rebind. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the mask and updates only the views
 * whose inputs are marked. Every access to the mask after construction is synchronized on the
 * instance.
 */
package app.ui.chips;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import library.core.util.ViewAdapterKt;

import res.BR2;
import res.StringIds;
import res.ViewIds;

public class ChipDetailBindingImpl extends ChipDetailBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots 4 through 20. Slots 0 to 3 hold the root and the three bound views,
     * which the constructor reads as rootLayout, labelTwo, buttonThree and buttonTwo.
     */
    @Nullable
    private final static SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.divider, 4);
        VIEW_IDS.put(ViewIds.labelOne, 5);
        VIEW_IDS.put(ViewIds.inputLayout, 6);
        // Slot 7 comes from the view with id emptyText and is assigned to labelThree. In the same
        // way, slot 17 (resultCount) goes to labelFour and slot 18 (applyButton) to buttonFour.
        VIEW_IDS.put(ViewIds.emptyText, 7);
        VIEW_IDS.put(ViewIds.chipScroll, 8);
        VIEW_IDS.put(ViewIds.chipGroup, 9);
        VIEW_IDS.put(ViewIds.chipTwo, 10);
        VIEW_IDS.put(ViewIds.chipSix, 11);
        VIEW_IDS.put(ViewIds.chipSeven, 12);
        VIEW_IDS.put(ViewIds.chipFive, 13);
        VIEW_IDS.put(ViewIds.chipOne, 14);
        VIEW_IDS.put(ViewIds.chipThree, 15);
        VIEW_IDS.put(ViewIds.chipFour, 16);
        VIEW_IDS.put(ViewIds.resultCount, 17);
        VIEW_IDS.put(ViewIds.applyButton, 18);
        VIEW_IDS.put(ViewIds.buttonOne, 19);
        VIEW_IDS.put(ViewIds.toolbar, 20);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Bit 0x1 is title, 0x2 is subtitle, 0x4 is expanded and 0x8 is a full rebind. Starting at -1
     * sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ChipDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot index used, which is 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    private ChipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (Chip) bindings[14]
              , (Chip) bindings[10]
              , (Chip) bindings[15]
              , (Chip) bindings[16]
              , (Chip) bindings[13]
              , (Chip) bindings[11]
              , (Chip) bindings[12]
              , (MaterialButton) bindings[19]
              , (MaterialButton) bindings[3]
              , (MaterialButton) bindings[2]
              , (TextView) bindings[5]
              , (TextView) bindings[1]
              , (TextInputLayout) bindings[6]
              , (TextView) bindings[7]
              , (MaterialButton) bindings[18]
              , (TextView) bindings[17]
              , (View) bindings[4]
              , (Toolbar) bindings[20]
              , (ChipGroup) bindings[9]
              , (HorizontalScrollView) bindings[8]
        );
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        // Replaces the mask with 0x8 alone. That bit is part of both masks tested in
        // executeBindings, so the first pass gives every bound view its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the generated variable id. The cast throws ClassCastException if the value
        // has the wrong type, and an unknown id returns false without changing anything.
        if (BR2.title == variableId) {
            setTitle((String) variable);
        } else if (BR2.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR2.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new title. The other two setters follow the same order.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.subtitle);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.expanded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are tracked and there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and resets the mask in one locked step. A setter that runs after
            // this point sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        java.lang.String titleJavaLangObjectNullSubtitleJavaLangObjectNull = null;
        String subtitle = this.subtitle;
        java.lang.Boolean expandedBool = this.expanded;
        boolean expandedBoolBooleanFalse = false;
        boolean expandedBoolBoolean = false;
        // 0xb: title, subtitle or full rebind; 0xc: expanded or full rebind
        if ((dirtyFlags & 0xbL) != 0) {
            // Formats StringIds.version_name with title and subtitle as its two arguments, as
            // resource strings with placeholders do.
            titleJavaLangObjectNullSubtitleJavaLangObjectNull = labelTwo.getResources().getString(StringIds.version_name, title, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null expanded into false. For example, a null expanded gives
            // expandedBoolBooleanFalse false and expandedBoolBoolean true.
            expandedBoolBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(expandedBool);

            expandedBoolBoolean = androidx.databinding.ViewDataBinding.safeUnbox(!expandedBoolBooleanFalse);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The two buttons always receive opposite flags: buttonTwo gets the negation of
            // expanded, and buttonThree gets the value itself.
            ViewAdapterKt.setVisibilityGone(this.buttonTwo, expandedBoolBoolean);
            ViewAdapterKt.setVisibilityGone(this.buttonThree, expandedBoolBooleanFalse);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, titleJavaLangObjectNullSubtitleJavaLangObjectNull);
        }
    }
}
