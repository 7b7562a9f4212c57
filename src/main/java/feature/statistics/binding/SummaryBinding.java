/*
 * Binds one nullable SubstitutionStatisticsItem to a ConstraintLayout row, writing its amount
 * string, product name and formatted timestamp into three TextViews. Setting the item through
 * setVariable or setSummary sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings then takes and clears those bits under the object lock and pushes the
 * values to the views whenever either bit is set.
 */
package feature.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feature.statistics.BR;
import feature.statistics.StatisticsItem;

public class SummaryBinding extends SummaryBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the unbound icon and divider are looked up by id here, into slots 4 and 5. Slots 1
        // to 3 hold the bound TextViews and slot 0 the root, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(feature.statistics.R.id.icon, 4);
        sViewsWithIds.put(feature.statistics.R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @SuppressWarnings("unchecked")
    public SummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, so slots 1, 5, 4, 2 and 3
        // become amountText, divider, icon, descriptionText and nameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.amountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Ends construction with a full bind pending, so the views get values even if setSummary
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops the initial all-ones value; bit 0x2
                // alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is handled and any other id returns false; a value of another type
        // throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setSummary((StatisticsItem.SubstitutionStatisticsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable feature.statistics.StatisticsItem.SubstitutionStatisticsItem Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // The bit is set under the lock so it cannot race with executeBindings reading and
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String summaryProductName = null;
        feature.statistics.StatisticsItem.SubstitutionStatisticsItem summary = mSummary;
        String summaryAmountStringString = null;
        long summaryTimestamp = 0L;
        // A null summary leaves name and amount null and the timestamp 0L, and these values are
        // still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (summary != null) {
                // read summary.productName
                summaryProductName = summary.getProductName();
                // read summary.timestamp
                summaryTimestamp = summary.getTimestamp();
                // read summary.amountWithUnitString
                summaryAmountStringString = summary.getAmountWithUnitString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, summaryAmountStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, summaryProductName);
            // The timestamp goes to the shared date adapter together with a fixed flags value,
            // passed through unchanged.
            library.core.util.BindingAdapters.setFormattedDate(this.nameText, summaryTimestamp, 131076);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
