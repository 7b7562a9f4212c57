/*
 * Binds the plan form to a ScheduleModel, three listeners, two flags and a helper text, redoing
 * only the view updates whose inputs changed. Each of the seven setters stores its value in a
 * base-class field, ORs a distinct bit into dirtyFlags under the object's lock, notifies the
 * property change and requests a rebind. executeBindings takes and clears those bits at once and
 * applies the matching updates. invalidateAll sets 0x80, which every update mask includes, and the
 * constructor calls it so the first pass writes every view. Besides text and error state, the pass
 * sets the name layout's hint and fills the name field's drop-down list.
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

import com.google.android.material.textfield.TextInputLayout;

import app.intake.BindingVariables;
import app.intake.IntakeLayoutIds;
import app.intake.StringIds;
import feature.tracking.substitution.planning.ScheduleModel;
import feature.tracking.util.view.TrackingBindingAdapters;
import library.core.util.ViewAdapterKt;

public class PlanFormBinding extends PlanFormBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts all-ones until invalidateAll sets 0x80. Bits: 0x1 planningItem, 0x2
     * onActionClickListener, 0x4 onItemClickListener, 0x8 onClickListener, 0x10 enabledFlag, 0x20
     * helperText, 0x40 visibleFlag, 0x80 full rebind; 0x100 and 0x200 are set only inside
     * executeBindings for the time-selected branch.
     */
    private long dirtyFlags = -1L;

    public PlanFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views from root by their layout tags; slot 0 is the root and slots 1 to 5
        // the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the name layout, 5 the name field, 1 the save button, 2 the note layout and 3
        // the note field; a swapped index would cast the wrong view and fail with
        // ClassCastException.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[4]
            , (AutoCompleteTextView) bindings[5]
            , (Button) bindings[1]
            , (TextInputLayout) bindings[2]
            , (AutoCompleteTextView) bindings[3]
            );
        // Drops the layout tags now that each view is held in a field.
        this.nameLayout.setTag(null);
        this.nameField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.noteLayout.setTag(null);
        this.noteField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices, since 0x80 alone matches every mask in
                // executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setHelperText((String) variable);
        }
        else if (BindingVariables.visibleFlag == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlanningItem(@Nullable ScheduleModel PlanningItem) {
        // Every setter follows this order: the bit is set before requestRebind, so the scheduled
        // pass sees the change.
        this.planningItem = PlanningItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.planningItem);
        super.requestRebind();
    }
    public void setOnActionClickListener(@Nullable View.OnClickListener OnActionClickListener) {
        this.onActionClickListener = OnActionClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.onActionClickListener);
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener OnItemClickListener) {
        this.onItemClickListener = OnItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.onItemClickListener);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.onClickListener);
        super.requestRebind();
    }
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.enabledFlag);
        super.requestRebind();
    }
    public void setHelperText(@Nullable String HelperText) {
        this.helperText = HelperText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.helperText);
        super.requestRebind();
    }
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.visibleFlag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears in one locked step, so a setter called during this pass keeps its
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleModel planningItem = this.planningItem;
        View.OnClickListener onActionClickListener = this.onActionClickListener;
        AdapterView.OnItemClickListener onItemClickListener = this.onItemClickListener;
        View.OnClickListener onClickListener = this.onClickListener;
        Boolean enabledFlag = this.enabledFlag;
        String helperText = this.helperText;
        Boolean visibleFlag = this.visibleFlag;

        String planningItemAmountText = null;
        boolean planningItemIsTimeSelected = false;
        boolean safeUnboxVisibleFlag = false;
        boolean planningItemHasNoAmount = false;
        boolean planningItemIsNotTimeSelected = false;
        // Example: a new planningItem (0x1) with hasAmount false and isTimeSelected true
        // recomputes both error-state inputs, reads the amount text, adds 0x200 and so calls
        // getTimeText below.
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
            // The bit chosen here decides whether getTimeText runs: only 0x200, set when a time is
            // selected, triggers it.
            if ((dirtyFlags & 0x81L) != 0) {
                // the time text is only read when a time is selected
                if (planningItemIsTimeSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A null visibleFlag unboxes to false.
            safeUnboxVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
            planningItemHasNoAmount = !planningItemHasAmount;
            planningItemIsNotTimeSelected = !planningItemIsTimeSelected;
        }
        boolean safeUnboxEnabledFlag = false;
        if ((dirtyFlags & 0x90L) != 0) {
                safeUnboxEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
        }
        String planningItemTimeText = null;
        if ((dirtyFlags & 0x200L) != 0 && planningItem != null) {
                // read planningItem.timeText
                planningItemTimeText = planningItem.getTimeText();
        }
        String planningItemTimeTextIfSelected = null;
        if ((dirtyFlags & 0x81L) != 0) {
                // read planningItem.timeText if planningItem.isTimeSelected; else null
                planningItemTimeTextIfSelected = planningItemIsTimeSelected ? planningItemTimeText : null;
        }
        // 0xa0 is helperText or a full rebind; a null helperText is passed straight to setHint.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.nameLayout.setHint(helperText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The first layout's condition is no amount, the second's is no selected time; with a
            // null planningItem both are true.
            ViewAdapterKt.errorState(this.nameLayout, this.nameLayout.getResources().getString(StringIds.intake_suggestion_hint), safeUnboxVisibleFlag, planningItemHasNoAmount);
            ViewAdapterKt.errorState(this.noteLayout, this.noteLayout.getResources().getString(StringIds.intake_time_hint), safeUnboxVisibleFlag, planningItemIsNotTimeSelected);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.nameField, planningItemAmountText);
            TextViewBindingAdapter.setText(this.noteField, planningItemTimeTextIfSelected);
        }
        // 0x84 is onItemClickListener or a full rebind; the drop-down values come from a
        // string-array resource and are passed with the current listener, which may be null.
        if ((dirtyFlags & 0x84L) != 0) {
            TrackingBindingAdapters.setDropDownValues(this.nameField, this.nameField.getResources().getStringArray(IntakeLayoutIds.intakeTimeLayout), onItemClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.saveButton.setEnabled(safeUnboxEnabledFlag);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.saveButton.setOnClickListener(onClickListener);
        }
        // The note field, not the save button, receives the action listener.
        if ((dirtyFlags & 0x82L) != 0) {
            this.noteField.setOnClickListener(onActionClickListener);
        }
    }
}
