/*
 * Holds a list screen's root CoordinatorLayout, an EpoxyRecyclerView and a toolbar, located by
 * view id, and accepts a plan summary variable. executeBindings writes no view; it only clears the
 * dirty flags. setPlanSummary just stores its value in an inherited field without marking anything
 * dirty, so after the first pass no setter makes a binding pending again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.intake.BindingVariables;
import app.intake.ViewIds;
import feature.tracking.substitution.intake.plan.SubstitutionPlanIntakeViewState;

public class PlanListBinding2 extends PlanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the two view ids to binding slots 1 and 2; slot 0 is the root, so mapBindings is
        // given three slots.
        sViewsWithIds.put(ViewIds.timeList, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    public PlanListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlanListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the recycler view and slot 2 the toolbar, matching the id map above.
        super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses; any nonzero value keeps hasPendingBindings
                // true until the next pass clears it.
                dirtyFlags = 0x2L;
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
        if (BindingVariables.planSummary == variableId) {
            setPlanSummary((SubstitutionPlanIntakeViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the summary only; no bit is set and no rebind is requested.
     */
    public void setPlanSummary(@Nullable SubstitutionPlanIntakeViewState PlanSummary) {
        this.mPlanItem = PlanSummary;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this pass does, ending the pending state started by
        // invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
