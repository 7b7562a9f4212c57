/*
 * Binds a list row for a ConsumptionEntry and two click listeners. Each setter stores into a
 * superclass field, sets a dirty bit (0x1 entry click, 0x2 delete click, 0x4 entry) and requests a
 * rebind; 0x8 is the full-refresh bit set by invalidateAll. executeBindings clears the bits under
 * the lock and rewrites only what changed. The entry's name goes to titleView, getSelected drives
 * iconView and getUserEntered drives button through setVisibilityGone, and the two listeners go to
 * rootLayout and button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.ConsumptionEntry;

import feature.consumption.BR;
import feature.consumption.ResourceIds;

import library.core.util.ViewAdapterKt;

public class DetailItemBinding extends ReasonActionBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// detailView is the only view found by resource ID, in slot 4. Slots 0 to 3 are filled by
		// mapBindings for the views the binding writes to.
		VIEW_IDS.put(ResourceIds.detailView, 4);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final android.widget.ImageView iconView;

	/**
	 * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8.
	 */
	private long dirtyFlags = -1L;

	public DetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}

	private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.Button) bindings[1]
		);
		this.titleView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Slot 3 is held in this class; slots 1, 2 and 4 went to the superclass constructor above.
		this.iconView = (android.widget.ImageView) bindings[3];
		this.iconView.setTag(null);
		this.button.setTag(null);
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
		// Variable IDs map to setters: onEntryClicked to setPrimaryClick, onDeleteEntryClicked to
		// setSecondaryClick, and entry to setItem. Any other ID returns false.
		if (BR.onEntryClicked == variableId) {
			setPrimaryClick((View.OnClickListener) variable);
		}
		else if (BR.onDeleteEntryClicked == variableId) {
			setSecondaryClick((View.OnClickListener) variable);
		}
		else if (BR.entry == variableId) {
			setItem((ConsumptionEntry) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable ConsumptionEntry item) {
		this.item = item;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.entry);
		super.requestRebind();
	}
	public void setSecondaryClick(@Nullable View.OnClickListener secondaryClick) {
		// The delete listener is stored in the superclass field clickListener, which
		// executeBindings attaches to button.
		this.clickListener = secondaryClick;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.onDeleteEntryClicked);
		super.requestRebind();
	}
	public void setPrimaryClick(@Nullable View.OnClickListener primaryClick) {
		// The entry listener is stored in the field named secondaryClickListener. executeBindings
		// reads that field as the primary listener for rootLayout, so these setters and the reads
		// at the top of executeBindings must change together.
		this.secondaryClickListener = primaryClick;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.onEntryClicked);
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
		// The locals map the stored fields back to their use: primaryClickListener comes from the
		// secondaryClickListener field, and secondaryClickListener comes from clickListener.
		View.OnClickListener primaryClickListener = secondaryClickListener;
		View.OnClickListener secondaryClickListener = this.clickListener;
		ConsumptionEntry item = this.item;
		String itemTitle = null;
		boolean isReasonVisible = false;
		boolean isButtonVisible = false;

		// For example, after setItem alone the flags are 0x4. Then 0x4 & 0xc is nonzero, but 0x4 &
		// 0x9 and 0x4 & 0xa are zero, so only the title and the two visibilities update.
		long dirtyFlagsPrimaryClick = dirtyFlags & 0x9L;
		long dirtyFlagsSecondaryClick = dirtyFlags & 0xaL;
		long dirtyFlagsItem = dirtyFlags & 0xcL;
		if (dirtyFlagsItem != 0) {
			// With a null item, the title is set to null and both visibility flags stay false.
			if (item != null) {
				// read item.title
				itemTitle = item.getName();
				// read item.isButtonVisible
				isButtonVisible = item.getUserEntered();
				// read item.isReasonVisible
				isReasonVisible = item.getSelected();
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// Example: an entry named "Tea" with getUserEntered true and getSelected false gives
			// titleView "Tea", then setVisibilityGone(iconView, false) and
			// setVisibilityGone(button, true).
			TextViewBindingAdapter.setText(this.titleView, itemTitle);
			ViewAdapterKt.setVisibilityGone(this.iconView, isReasonVisible);
			ViewAdapterKt.setVisibilityGone(this.button, isButtonVisible);
		}
		if (dirtyFlagsPrimaryClick != 0) {
			this.rootLayout.setOnClickListener(primaryClickListener);
		}
		if (dirtyFlagsSecondaryClick != 0) {
			this.button.setOnClickListener(secondaryClickListener);
		}
	}
}
