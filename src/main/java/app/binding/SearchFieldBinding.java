/*
 * Binds a search field: a FrameLayout container holding a TextInputLayout and its
 * TextInputEditText. It has three bindable values: a text-changed callback, a click listener and
 * the input text. The setters only store the values in the base-class fields. executeBindings
 * clears the dirty bits that invalidateAll set to 0x8 and writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.BR;
import feature.consumption.ResourceIds;

public class SearchFieldBinding extends SearchFieldBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// inputLayout and inputField are found by resource ID in slots 1 and 2. The container in
		// slot 0 is the only view whose tag is reset.
		VIEW_IDS.put(ResourceIds.searchInputLayout, 1);
		VIEW_IDS.put(ResourceIds.searchInputField, 2);
	}

	private long dirtyFlags = -1L;

	public SearchFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
	}

	private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[0]
			, (TextInputLayout) bindings[1]
			, (TextInputEditText) bindings[2]
		);
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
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
		// Variable IDs map to setters: onDeliveryMethodChanged to setTextWatcher, selectorText to
		// setInputText, and onSelectorClicked to setClickListener. Other IDs return false, and a
		// value of the wrong type throws ClassCastException at the cast.
		if (BR.onDeliveryMethodChanged == variableId) {
			setTextWatcher((TextViewBindingAdapter.OnTextChanged) variable);
		}
		else if (BR.selectorText == variableId) {
			setInputText((String) variable);
		}
		else if (BR.onSelectorClicked == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTextWatcher(@Nullable TextViewBindingAdapter.OnTextChanged textWatcher) {
		// Only stores the value: no dirty bit is set, no property change is notified and no rebind
		// is requested.
		this.textWatcher = textWatcher;
	}
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	public void setInputText(@Nullable String inputText) {
		this.inputText = inputText;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the bits returns hasPendingBindings to false.
			this.dirtyFlags = 0;
		}
	}
}
