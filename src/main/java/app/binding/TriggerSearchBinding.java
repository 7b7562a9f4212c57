/*
 * Data binding for a trigger search screen: a CoordinatorLayout root with a list, a toolbar and a
 * search view. setVariable accepts the trigger id and stores the string in the inherited query
 * field. The constructor maps four views, hands three to SearchToolbarBinding and calls
 * invalidateAll, which sets the dirty flag and requests a rebind; executeBindings only clears the
 * flags.
 */
package app.binding;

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

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

public class TriggerSearchBinding extends SearchToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    static {
        includedLayouts = null;
        // The ids put the list in slot 1, the toolbar in slot 2 and the search view in slot 3;
        // slot 0 is the root CoordinatorLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ResourceIds.triggerList, 1);
        sparseIntArray.put(ResourceIds.toolbar, 2);
        sparseIntArray.put(ResourceIds.searchView, 3);
    }

    public TriggerSearchBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setTrigger(@Nullable String str) {
        this.query = str;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other id returns false; a non-String value for the trigger id fails with
        // ClassCastException.
        if (BindingIds.trigger != i) {
            return false;
        }
        setTrigger((String) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private TriggerSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered here to match the base constructor's search view, recycler view,
        // toolbar order.
        super(dataBindingComponent, view, 0, (SearchView) objArr[3], (EpoxyRecyclerView) objArr[1], (Toolbar) objArr[2]);
        this.dirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.coordinatorLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
