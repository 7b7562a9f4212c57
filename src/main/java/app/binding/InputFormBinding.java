/*
 * Binds a text-input form. Four setters store a click listener, two Boolean flags and the input
 * text; each sets its own dirty bit (0x1, 0x2, 0x4, 0x8) and requests a rebind, and 0x10 is the
 * full-refresh bit from invalidateAll. executeBindings clears the bits under the lock and updates
 * only what changed. The two flags together drive errorState on inputLayout, with a message taken
 * from the inputError string resource. The listener and the text both go to inputField.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.consumption.BR;
import feature.consumption.ResourceIds;
import feature.consumption.StringIds;

import library.core.util.ViewAdapterKt;

public class InputFormBinding extends InputFormBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// messageText is the only ID-mapped view, in slot 3. This binding never writes to it, and
		// its tag is not reset.
		VIEW_IDS.put(ResourceIds.messageText, 3);
	}

	private long dirtyFlags = -1L;

	public InputFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
	}

	private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order matches the base constructor: slots 0, 3, 1 and 2 become container,
		// messageText, inputLayout and inputField.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (com.google.android.material.textfield.TextInputLayout) bindings[1]
			, (com.google.android.material.textfield.TextInputEditText) bindings[2]
		);
		this.container.setTag(null);
		this.inputLayout.setTag(null);
		this.inputField.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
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
		// Variable IDs map to setters: onSelectorClicked to setClickListener, productSet to
		// setInvalid, selectorText to setInputText, and validate to setFocused. Any other ID
		// returns false.
		if (BR.onSelectorClicked == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (BR.productSet == variableId) {
			setInvalid((Boolean) variable);
		}
		else if (BR.selectorText == variableId) {
			setInputText((String) variable);
		}
		else if (BR.validate == variableId) {
			setFocused((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.onSelectorClicked);
		super.requestRebind();
	}
	public void setInvalid(@Nullable Boolean invalid) {
		this.isInvalid = invalid;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.productSet);
		super.requestRebind();
	}
	public void setInputText(@Nullable String inputText) {
		this.inputText = inputText;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.selectorText);
		super.requestRebind();
	}
	public void setFocused(@Nullable Boolean focused) {
		this.isFocused = focused;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.validate);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;
		Boolean isInvalid = this.isInvalid;
		String inputText = this.inputText;
		Boolean isFocused = this.isFocused;
		boolean isInvalidBoolean = false;
		boolean isFocusedBoolean = false;

		long dirtyFlagsClick = dirtyFlags & 0x11L;
		// 0x1a is 0x10 | 0x8 | 0x2, so a change to either flag re-reads both. For example,
		// setFocused(true) alone leaves the flags at 0x8. That matches 0x1a but not 0x11 or 0x14,
		// so only the error state is recomputed.
		long dirtyFlagsIsInvalidIsFocus = dirtyFlags & 0x1aL;
		long dirtyFlagsInputText = dirtyFlags & 0x14L;
		// A null flag is unboxed to false, so before either setter runs, both values are passed as
		// false.
		if (dirtyFlagsIsInvalidIsFocus != 0) {
			// read isInvalid and isFocused
			isInvalidBoolean = safeUnbox(isInvalid);
			isFocusedBoolean = safeUnbox(isFocused);
		}
		if (dirtyFlagsIsInvalidIsFocus != 0) {
			// The message is looked up on every pass that touches the flags, and it is passed
			// whatever the flag values are. errorState takes the focused flag before the invalid
			// flag.
			String errorMessage = this.inputLayout.getResources().getString(StringIds.inputError);
			ViewAdapterKt.errorState(this.inputLayout, errorMessage, isFocusedBoolean, isInvalidBoolean);
		}
		if (dirtyFlagsClick != 0) {
			this.inputField.setOnClickListener(clickListener);
		}
		if (dirtyFlagsInputText != 0) {
			TextViewBindingAdapter.setText(this.inputField, inputText);
		}
	}
}
