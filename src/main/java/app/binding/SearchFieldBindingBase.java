/*
 * Abstract holder for the search field's three views and three bindable values. Its static inflate
 * methods create the concrete binding from the searchField layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.LayoutIds;

public abstract class SearchFieldBindingBase extends ViewDataBinding {

	// region fields

	// views
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final TextInputEditText inputField;
	@NonNull
	public final TextInputLayout inputLayout;
	// variables
	@Bindable
	protected View.OnClickListener clickListener;
	@Bindable
	protected String inputText;
	@Bindable
	protected TextViewBindingAdapter.OnTextChanged textWatcher;
	// endregion

	protected SearchFieldBindingBase(Object bindingComponent, View root, int localFieldCount
		, FrameLayout container
		, TextInputLayout inputLayout
		, TextInputEditText inputField
	) {
		// The constructor takes inputLayout before inputField, the reverse of the field order.
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.inputLayout = inputLayout;
		this.inputField = inputField;
	}

	/**
	 * Uses the component returned by DataBindingUtil.getDefaultComponent, which may be null, and
	 * delegates to the four-argument overload. attachToRoot has the same meaning as in
	 * LayoutInflater.
	 */
	@NonNull
	public static SearchFieldBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Marked deprecated, yet the three-argument overload calls it. inflateInternal inflates
	 * LayoutIds.searchField and the result is cast to this type, so that layout's binding must be
	 * a SearchFieldBindingBase or a ClassCastException follows.
	 */
	@Deprecated
	@NonNull
	public static SearchFieldBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (SearchFieldBindingBase)ViewDataBinding.inflateInternal(inflater, LayoutIds.searchField, root, attachToRoot, bindingComponent);
	}
}
