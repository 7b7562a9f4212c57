/*
 * Abstract data-binding base that holds one bindable click listener for subclasses to set and
 * apply, and passes construction arguments straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickBindingBase extends ViewDataBinding {

	// variables
	@Bindable
	protected View.OnClickListener clickListener;

	protected ClickBindingBase(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
