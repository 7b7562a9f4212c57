/*
 * Binds a form of two text inputs and a submit button to a ScheduleModel and four other variables,
 * using a bit set of dirty flags to redo only the view updates whose inputs changed. Each tracked
 * setter stores its value in an inherited field, ORs its bit in under the object's lock and
 * requests a rebind. executeBindings later takes and clears those bits in one step and applies
 * only the matching updates. invalidateAll sets bit 0x80, which every update mask includes, so it
 * forces a full pass; the constructor calls it once so the first pass writes every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.intake.BindingVariables;
import app.intake.StringIds;
import feature.tracking.substitution.planning.ScheduleModel;
import library.core.util.ViewAdapterKt;

public class PlanDetailFormBinding extends DialogFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. Bits:
     * 0x1 planningItem, 0x2 onActionClickListener, 0x8 onClickListener, 0x10 enabledFlag, 0x40
     * visibleFlag, 0x80 full rebind; 0x100 and 0x200 are set only inside executeBindings to record
     * whether a time is selected.
     */
    private long dirtyFlags = -1L;

    public PlanDetailFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the tagged views under root, with no included
        // layouts and no id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanDetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view each field gets: 5 the edit text, 4 and 2 the two input
        // layouts, 1 the submit button, 3 the suggestion field, 0 the root ConstraintLayout; the 0
        // before them means no observable fields are tracked.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (Button) bindings[1]
            , (TextInputLayout) bindings[2]
            , (AutoCompleteTextView) bindings[3]
            );
        // Clears the tags that marked the bound views in the layout, now that each view is held in
        // a field.
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.secondInputLayout.setTag(null);
        this.suggestionInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x80 alone satisfies every mask tested in
                // executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter since the last pass, means some view is
            // stale.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.planningItem == variableId) {
            setPlanningItem((ScheduleModel) variable);
        }
        else if (BindingVariables.onActionClickListener == variableId) {
            setOnActionClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.onItemClickListener == variableId) {
            setOnItemClickListener((AdapterView.OnItemClickListener) variable);
        }
        else if (BindingVariables.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.enabledFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (BindingVariables.helperText == variableId) {
            setHelperText((CharSequence) variable);
        }
        else if (BindingVariables.visibleFlag == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanningItem(@Nullable ScheduleModel PlanningItem) {
        this.mPlanningItem = PlanningItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.planningItem);
        super.requestRebind();
    }
    @Override
    public void setOnActionClickListener(@Nullable View.OnClickListener OnActionClickListener) {
        this.mOnActionClickListener = OnActionClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.onActionClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener OnItemClickListener) {
        // Stores the listener only: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.enabledFlag);
        super.requestRebind();
    }
    @Override
    public void setHelperText(@Nullable CharSequence HelperText) {
        // Stores the text only; no bit is set and executeBindings does not read it.
        this.mHelperText = HelperText;
    }
    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.visibleFlag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass keeps
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleModel planningItem = this.mPlanningItem;
        View.OnClickListener onActionClickListener = this.mOnActionClickListener;
        View.OnClickListener onClickListener = this.mOnClickListener;
        Boolean enabledFlag = this.mEnabledFlag;
        Boolean visibleFlag = this.mVisibleFlag;

        String planningItemAmountText = null;
        boolean planningItemIsTimeSelected = false;
        boolean safeUnboxVisibleFlag = false;
        boolean planningItemHasNoAmount = false;
        boolean planningItemIsNotTimeSelected = false;
        // 0xc1 covers planningItem, visibleFlag and a full rebind, the three inputs of both error
        // states. Example: only setVisibleFlag ran, so flags are 0x40; this block re-reads
        // hasAmount and isTimeSelected, but every 0x81 check fails, so the amount text is not read
        // and no text field is rewritten.
        if ((dirtyFlags & 0xc1L) != 0) {
            boolean planningItemHasAmount = false;
            if ((dirtyFlags & 0x81L) != 0 && planningItem != null) {
                // read planningItem.amountText
                planningItemAmountText = planningItem.getAmountText();
            }
            if (planningItem != null) {
                // read planningItem.hasAmount
                planningItemHasAmount = planningItem.hasAmount();
                // read planningItem.isTimeSelected
                planningItemIsTimeSelected = planningItem.isTimeSelected();
            }
            // Records the branch as 0x200 when a time is selected or 0x100 when not, so
            // getTimeText below runs only when its value will be shown.
            if ((dirtyFlags & 0x81L) != 0) {
                // the time text is only read when a time is selected
                if (planningItemIsTimeSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // safeUnbox turns a null Boolean into false, so an unset visibleFlag counts as false.
            safeUnboxVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
            planningItemHasNoAmount = !planningItemHasAmount;
            planningItemIsNotTimeSelected = !planningItemIsTimeSelected;
        }
        boolean safeUnboxEnabledFlag = false;
        // 0x90 is enabledFlag or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {
                safeUnboxEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
        }
        String planningItemTimeText = null;
        if ((dirtyFlags & 0x200L) != 0 && planningItem != null) {
                // read planningItem.timeText
                planningItemTimeText = planningItem.getTimeText();
        }
        String planningItemTimeTextIfSelected = null;
        // Example: an item whose isTimeSelected is false gets 0x100, getTimeText is skipped, and
        // the suggestion field is given null text.
        if ((dirtyFlags & 0x81L) != 0) {
                // read planningItem.timeText if planningItem.isTimeSelected; else null
                planningItemTimeTextIfSelected = planningItemIsTimeSelected ? planningItemTimeText : null;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, planningItemAmountText);
            TextViewBindingAdapter.setText(this.suggestionInput, planningItemTimeTextIfSelected);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each call gets the layout, a hint string from resources, the unboxed visibility flag
            // and that field's condition: no amount for the first layout, no selected time for the
            // second. With a null planningItem both conditions are true, because the defaults stay
            // false before negation.
            ViewAdapterKt.errorState(this.inputLayout, this.inputLayout.getResources().getString(StringIds.intake_suggestion_hint), safeUnboxVisibleFlag, planningItemHasNoAmount);
            ViewAdapterKt.errorState(this.secondInputLayout, this.secondInputLayout.getResources().getString(StringIds.intake_time_hint), safeUnboxVisibleFlag, planningItemIsNotTimeSelected);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.submitButton.setEnabled(safeUnboxEnabledFlag);
        }
        // 0x88 is onClickListener or a full rebind; the 0x82 check below is onActionClickListener
        // or a full rebind, and it sets the suggestion field's click handler, not the submit
        // button's.
        if ((dirtyFlags & 0x88L) != 0) {
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.suggestionInput.setOnClickListener(onActionClickListener);
        }
    }
}
