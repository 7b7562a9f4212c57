/*
 * Wraps a coordinator layout with a results EpoxyRecyclerView, a Toolbar and a SearchView, all
 * located by id, and exposes them through SearchToolbarBinding. The only variable is the trigger
 * string, which setVariable routes to setTrigger. No view is written from it, and executeBindings
 * only clears the refresh bit 2 that invalidateAll sets.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

public class CoordinatorSearchBinding extends SearchToolbarBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(MoodNavIds.resultsRecyclerView, 1);
        viewsWithIds.put(MoodNavIds.toolbar, 2);
        // Index order here differs from the base constructor's parameter order, so the constructor
        // passes bindings[3], [1] and [2] as searchView, recyclerView and toolbar. mapBindings is
        // sized 4 to fit index 3.
        viewsWithIds.put(MoodNavIds.searchView, 3);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public CoordinatorSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includedLayouts, viewsWithIds));
    }

    private CoordinatorSearchBinding(DataBindingComponent bindingComponent, View rootView, @NonNull Object[] bindings) {
        super(bindingComponent, rootView, 0, (SearchView) bindings[3], (EpoxyRecyclerView) bindings[1], (Toolbar) bindings[2]);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTrigger(@Nullable String trigger) {
        // Only stores the value in the inherited field; it sets no dirty bit and schedules no
        // rebind.
        this.trigger = trigger;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (BindingVariables.trigger == variableId) {
            setTrigger((String) object);
        } else {
            // Any id other than trigger returns false, so callers know the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
