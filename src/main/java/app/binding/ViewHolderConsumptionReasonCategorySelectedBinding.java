/*
 * Binds the selected-reasons row. setElements and setListener store their values in the base
 * class's items and state fields, set a dirty bit (0x1 elements, 0x2 listener, 0x4 everything) and
 * request a rebind. executeBindings later reads both fields and passes them to
 * ChipGroupBindings.bindCategoryEntries with the chip group. That call is made only once both
 * values are non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.substance.epoxy.ChipGroupBindings;
import feature.consumption.BR;
import feature.consumption.ConsumptionEntryListener;
import model.ConsumptionEntry;

/**
 * Binding for the selected reasons: a heading, a chip group filled with the selected entries through
 * fillConsumptionCategoryEntry/categoryEntryListener, and a divider. Variables: elements, listener.
 */
public class ViewHolderConsumptionReasonCategorySelectedBinding extends ChipListBaseBinding {

	@NonNull
	private final LinearLayout rootLayout;

	private long dirtyFlags = -1L;

	public ViewHolderConsumptionReasonCategorySelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the number of tagged views, as the private constructor reads them: index 0 the root
		// layout, 1 the heading, 2 the chip group and 3 the divider.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private ViewHolderConsumptionReasonCategorySelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (ChipGroup) bindings[2], (View) bindings[3]);
		this.rootLayout = (LinearLayout) bindings[0];
		// The tags were only needed by mapBindings to find the views, so all four are cleared
		// here.
		this.rootLayout.setTag(null);
		this.textView.setTag(null);
		this.chipGroup.setTag(null);
		this.view.setTag(null);
		setRootTag(root);
		// invalidateAll sets 0x4 and requests the first rebind, so the first executeBindings
		// covers both variables at once.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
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
	@SuppressWarnings("unchecked")
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (BR.elements == variableId) {
			setElements((List<ConsumptionEntry>) variable);
		} else if (BR.listener == variableId) {
			setListener((ConsumptionEntryListener) variable);
		} else {
			return false;
		}
		return true;
	}

	public void setElements(@Nullable List<ConsumptionEntry> elements) {
		// Stored in the base class's items field, which executeBindings reads instead of the
		// parameter.
		this.items = elements;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.elements);
		super.requestRebind();
	}

	public void setListener(@Nullable ConsumptionEntryListener listener) {
		this.state = listener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.listener);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			// The flags are taken and cleared under the lock, so a setter called during binding
			// leaves its bit for the next pass.
			dirtyFlags = 0;
		}
		List<ConsumptionEntry> elements = this.items;
		ConsumptionEntryListener listener = this.state;
		// Mask 0x7 covers all three bits, so any change reapplies both values. For example, flags
		// 0x1 with a listener still null skip the call, and the chip group is left as it was.
		if ((flags & 0x7L) != 0 && elements != null && listener != null) {
			ChipGroupBindings.bindCategoryEntries(this.chipGroup, elements, listener);
		}
	}
}
