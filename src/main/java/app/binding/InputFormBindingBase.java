/*
 * Abstract holder for a form's four views and four bindable values. Subclasses supply the views
 * through the constructor and update the values in their setters before a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBindingBase extends ViewDataBinding {

	// region fields

	// views
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout container;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView messageText;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText inputField;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout inputLayout;
	// variables
	@Bindable
	protected View.OnClickListener clickListener;
	/**
	 * Nullable; InputFormBinding unboxes a null here to false.
	 */
	@Bindable
	protected Boolean isInvalid;
	@Bindable
	protected String inputText;
	/**
	 * Nullable; InputFormBinding unboxes a null here to false, the same as isInvalid.
	 */
	@Bindable
	protected Boolean isFocused;
	// endregion

	protected InputFormBindingBase(Object bindingComponent, View root, int localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout container
		, androidx.appcompat.widget.AppCompatTextView messageText
		, com.google.android.material.textfield.TextInputLayout inputLayout
		, com.google.android.material.textfield.TextInputEditText inputField
	) {
		// The constructor takes inputLayout before inputField, the reverse of the field order, and
		// subclasses pass their views in this parameter order.
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.messageText = messageText;
		this.inputLayout = inputLayout;
		this.inputField = inputField;
	}
}
