/*
 * Binds a layout whose only view is a root FrameLayout and that has no variables. A bind pass
 * therefore only clears the 0x1 dirty bit that the constructor's invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FrameBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	/**
	 * There are no ID-mapped views, so mapBindings fills a single slot, slot 0, with the root
	 * container.
	 */
	@Nullable
	private static final SparseIntArray VIEW_IDS = null;
	// views
	@NonNull
	private final FrameLayout container;

	/**
	 * Starts with all bits set until invalidateAll in the constructor narrows it to 0x1.
	 */
	private long dirtyFlags = -1L;

	public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
	}

	private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.container = (FrameLayout) bindings[0];
		this.container.setTag(null);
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
		// Returns true for every variable ID even though nothing is stored. The other bindings
		// here return false for IDs they do not handle.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the bit is what returns hasPendingBindings to false.
			this.dirtyFlags = 0;
		}
	}
}
