/*
 * Binds a screen made of a CoordinatorLayout root, an EpoxyRecyclerView and a Toolbar, and has no
 * bindable variables. The constructor hands the two child views to the superclass. A bind pass
 * does nothing beyond clearing the single 0x1 dirty bit that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.consumption.ResourceIds;

public class ListScreenBinding extends RecyclerToolbarBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// Both children are found by resource ID in slots 1 and 2, so only the root in slot 0 has
		// its tag reset below.
		VIEW_IDS.put(ResourceIds.recyclerView, 1);
		VIEW_IDS.put(ResourceIds.toolbar, 2);
	}
	// views
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

	/**
	 * Starts with all bits set until invalidateAll in the constructor narrows it to 0x1.
	 */
	private long dirtyFlags = -1L;

	public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 3 covers the root slot and the two ID-mapped slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
	}

	private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
			, (androidx.appcompat.widget.Toolbar) bindings[2]
		);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Reports every variable ID as set, even though nothing is stored.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the bit returns hasPendingBindings to false.
			this.dirtyFlags = 0;
		}
	}
}
