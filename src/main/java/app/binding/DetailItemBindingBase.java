/*
 * Abstract holder for the nine views of a date-and-time row and its three bindable values: a Long
 * timestamp and separate time and date click listeners. Subclasses fill in the views through the
 * constructor and write the values in their setters before requesting a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailItemBindingBase extends ViewDataBinding {

	// region fields

	// views
	@NonNull
	public final android.widget.TextView captionText;
	@NonNull
	public final android.widget.TextView hintText;
	@NonNull
	public final android.widget.TextView labelText;
	@NonNull
	public final android.widget.TextView valueText;
	@NonNull
	public final android.view.View divider;
	@NonNull
	public final android.view.View separator;
	@NonNull
	public final android.view.View touchArea;
	@NonNull
	public final android.widget.ImageView arrowIcon;
	@NonNull
	public final android.widget.ImageView iconView;
	// variables
	@Bindable
	protected Long timestamp;
	@Bindable
	protected View.OnClickListener timeClickListener;
	@Bindable
	protected View.OnClickListener dateClickListener;
	// endregion

	protected DetailItemBindingBase(Object bindingComponent, View root, int localFieldCount
		, android.widget.TextView labelText
		, android.view.View divider
		, android.widget.ImageView iconView
		, android.widget.TextView valueText
		, android.view.View separator
		, android.widget.TextView captionText
		, android.view.View touchArea
		, android.widget.ImageView arrowIcon
		, android.widget.TextView hintText
	) {
		// The parameters come in a different order from the field declarations. Several share a
		// type (four TextViews, three Views, two ImageViews), so passing two of them in swapped
		// positions still compiles. Subclasses must therefore follow this parameter list exactly.
		super(bindingComponent, root, localFieldCount);
		this.labelText = labelText;
		this.divider = divider;
		this.iconView = iconView;
		this.valueText = valueText;
		this.separator = separator;
		this.captionText = captionText;
		this.touchArea = touchArea;
		this.arrowIcon = arrowIcon;
		this.hintText = hintText;
	}
}
