/*
 * Binds a date-and-time row. The state is a nullable Long timestamp and two click listeners. Each
 * setter stores its value, sets its own dirty bit (0x1 timestamp, 0x2 date click, 0x4 time click)
 * and requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose values changed. The timestamp goes to valueText through setToDate and to hintText through
 * setToTime, the date listener goes to touchArea and the time listener to divider. Bit 0x8 is the
 * full-refresh bit and is part of every mask, so invalidateAll, which the constructor calls,
 * refreshes all views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.consumption.BR;
import feature.consumption.ResourceIds;

import library.core.util.ViewAdapterKt;

public class DatePickerItemBinding extends DetailItemBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// Views found by resource ID go in array slots 5 to 9. mapBindings fills slots 0 to 4 with
		// the views this binding writes to.
		VIEW_IDS.put(ResourceIds.iconView, 5);
		VIEW_IDS.put(ResourceIds.labelText, 6);
		VIEW_IDS.put(ResourceIds.separator, 7);
		VIEW_IDS.put(ResourceIds.arrowIcon, 8);
		VIEW_IDS.put(ResourceIds.captionText, 9);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	/**
	 * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8.
	 */
	private long dirtyFlags = -1L;

	public DatePickerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 10 covers slots 0 to 9, which the private constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
	}

	private DatePickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order: for example,
		// slot 6 becomes labelText, slot 2 divider and slot 1 valueText.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[6]
			, (android.view.View) bindings[2]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.TextView) bindings[1]
			, (android.view.View) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.view.View) bindings[4]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.TextView) bindings[3]
		);
		// Tags are reset only on the five views from slots 0 to 4. The ID-mapped views in slots 5
		// to 9 keep theirs.
		this.divider.setTag(null);
		this.valueText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.touchArea.setTag(null);
		this.hintText.setTag(null);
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
		// Unknown IDs return false. A value of the wrong type throws ClassCastException at the
		// cast, while null passes through.
		if (BR.timestamp == variableId) {
			setTimestamp((Long) variable);
		}
		else if (BR.onDateClicked == variableId) {
			setDateClickListener((View.OnClickListener) variable);
		}
		else if (BR.onTimeClicked == variableId) {
			setTimeClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTimeClickListener(@Nullable View.OnClickListener timeClickListener) {
		this.timeClickListener = timeClickListener;
		synchronized(this) {
			// The bit is set before requestRebind so that the scheduled pass sees this change. Bit
			// 0x4 is matched by mask 0xc in executeBindings.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.onTimeClicked);
		super.requestRebind();
	}
	public void setDateClickListener(@Nullable View.OnClickListener dateClickListener) {
		this.dateClickListener = dateClickListener;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.onDateClicked);
		super.requestRebind();
	}
	public void setTimestamp(@Nullable Long timestamp) {
		this.timestamp = timestamp;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.timestamp);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (local field count 0), so there is never anything to
		// react to here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a setter that runs during this pass sets
			// its bit for the next pass instead of having it wiped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Long timestamp = this.timestamp;
		View.OnClickListener dateClickListener = this.dateClickListener;
		View.OnClickListener timeClickListener = this.timeClickListener;

		// Each mask includes the 0x8 full-refresh bit. For example, after only setTimestamp the
		// flags are 0x1, so 0x1 & 0x9 is nonzero while 0x1 & 0xa and 0x1 & 0xc are zero. Only the
		// two text views are rewritten, and the listeners stay as attached.
		long dirtyFlagsTimeClick = dirtyFlags & 0xcL;
		long dirtyFlagsDateClick = dirtyFlags & 0xaL;
		long dirtyFlagsTimestamp = dirtyFlags & 0x9L;
		// A null timestamp is unboxed by safeUnbox to 0, so both text views are passed 0.
		long timestampValue = 0;
		if (dirtyFlagsTimestamp != 0) {
			// read timestamp
			timestampValue = safeUnbox(timestamp);
		}
		if (dirtyFlagsTimeClick != 0) {
			this.divider.setOnClickListener(timeClickListener);
		}
		if (dirtyFlagsTimestamp != 0) {
			ViewAdapterKt.setToDate(this.valueText, timestampValue, 0);
			ViewAdapterKt.setToTime(this.hintText, timestampValue);
		}
		if (dirtyFlagsDateClick != 0) {
			this.touchArea.setOnClickListener(dateClickListener);
		}
	}
}
