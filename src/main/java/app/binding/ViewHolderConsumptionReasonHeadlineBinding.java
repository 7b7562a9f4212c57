/*
 * Binds a layout whose only view is the root TextView. It has no variables, so a binding pass only
 * clears the dirty flag and never writes to the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the reason headline of an intake: a single TextView at the root, no variables.
 */
public class ViewHolderConsumptionReasonHeadlineBinding extends EmptyBindingBase {

	@NonNull
	private final TextView headline;

	private long dirtyFlags = -1L;

	public ViewHolderConsumptionReasonHeadlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One tagged view: the root TextView at index 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private ViewHolderConsumptionReasonHeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.headline = (TextView) bindings[0];
		this.headline.setTag(null);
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
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for every id and stores nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flag makes hasPendingBindings return false after the first pass.
			this.dirtyFlags = 0;
		}
	}
}
