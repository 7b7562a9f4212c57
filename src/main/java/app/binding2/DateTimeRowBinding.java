/*
 * Three setters store the timestamp and the two click listeners in the base class's fields mRowId,
 * mFirstClickHandler and mSecondClickHandler. Each setter sets its own dirty bit and requests a
 * rebind. executeBindings then applies only the parts whose bit, or the full-rebind bit 0x8, is
 * set. The timestamp goes through ViewAdapterKt.setToDate and setToTime into two text views. Date
 * clicks are attached to footerDivider and time clicks to divider.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intake.BR;

import library.core.util.ViewAdapterKt;

/**
 * Binds view_holder_intake_date_input: the timestamp as a date in subtitleView and as a time in
 * footerText; a tap on the date area or on the time area calls its handler. Dirty bits: 0x1
 * timestamp, 0x2 date click, 0x4 time click, 0x8 everything.
 */
public class DateTimeRowBinding extends CardGridBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = null;

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public DateTimeRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 tagged views, indexes 0 to 9. Index 0 is the root; the other nine go to the base
		// class in the order its constructor takes them.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
	}

	private DateTimeRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
		// Tags are cleared only on these four base views and the root, and these four are the
		// views executeBindings writes to.
		this.divider.setTag(null);
		this.subtitleView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.footerDivider.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		// Sets 0x8, so the first pass writes the date, the time and both listeners, null values
		// included.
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
		if (BR.timestamp == variableId) {
			// The cast throws ClassCastException if a value of another type is passed for this id.
			setTimestamp((Long) variable);
		}
		else if (BR.onDateClicked == variableId) {
			setOnDateClicked((View.OnClickListener) variable);
		}
		else if (BR.onTimeClicked == variableId) {
			setOnTimeClicked((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTimestamp(@Nullable Long timestamp) {
		// Kept in the base class's mRowId field, which executeBindings reads.
		this.mRowId = timestamp;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.timestamp);
		super.requestRebind();
	}
	public void setOnDateClicked(@Nullable View.OnClickListener onDateClicked) {
		this.mFirstClickHandler = onDateClicked;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.onDateClicked);
		super.requestRebind();
	}
	public void setOnTimeClicked(@Nullable View.OnClickListener onTimeClicked) {
		this.mSecondClickHandler = onTimeClicked;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.onTimeClicked);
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
			// Flags are taken and cleared under the lock, so a setter called during the pass marks
			// the binding dirty again.
			this.dirtyFlags = 0;
		}
		Long timestamp = this.mRowId;
		View.OnClickListener dateClickListener = this.mFirstClickHandler;
		View.OnClickListener timeClickListener = this.mSecondClickHandler;

		long timestampValue = 0;
		// Mask 0x9 is the timestamp bit 0x1 or the full bit 0x8. safeUnbox turns a null timestamp
		// into 0, so setToDate and setToTime are then called with 0.
		if ((dirtyFlags & 0x9L) != 0) {
			timestampValue = safeUnbox(timestamp);
			ViewAdapterKt.setToDate(this.subtitleView, timestampValue, 0);
			ViewAdapterKt.setToTime(this.footerText, timestampValue);
		}
		// Mask 0xa is the date-click bit 0x2 or 0x8. For example, after setOnTimeClicked alone the
		// flags are 0x4, so only the next check passes.
		if ((dirtyFlags & 0xaL) != 0) {
			this.footerDivider.setOnClickListener(dateClickListener);
		}
		// Mask 0xc is the time-click bit 0x4 or 0x8. A null listener is set too, replacing any
		// earlier one.
		if ((dirtyFlags & 0xcL) != 0) {
			this.divider.setOnClickListener(timeClickListener);
		}
	}
}
