/*
 * Binds a boxed timestamp to a date text and a time text, and two listeners to two click targets.
 * setTimestamp, setSecondaryClickListener and setPrimaryClickListener set dirty bits 1, 2 and 4
 * and request a rebind, while invalidateAll sets bit 8. executeBindings takes and clears the bits
 * under the lock and updates only the views whose bit, or bit 8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import feature.craving.BR;
import feature.craving.ViewIds;

import library.core.util.ViewAdapterKt;

public class DateTimeBindingImpl extends DateTimeBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // These five views are placed in slots 5 to 9 by their ids; the constructor clears tags only
    // on slots 0 to 4.
    viewIdMap.put(ViewIds.startIcon, 5);
    viewIdMap.put(ViewIds.startText, 6);
    viewIdMap.put(ViewIds.endView, 7);
    viewIdMap.put(ViewIds.endIcon, 8);
    viewIdMap.put(ViewIds.endText, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public DateTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, indexed 0 to 9, are filled from the root view's tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    this.notifyPropertyChanged(BR.onDateClicked);
    super.requestRebind();
  }

  public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    this.notifyPropertyChanged(BR.onTimeClicked);
    super.requestRebind();
  }

  public void setTimestamp(@Nullable Long timestamp) {
    this.timestamp = timestamp;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(BR.timestamp);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Long timestamp = this.timestamp;
    android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
    long timestampLong = 0;

    // The masks are 0x9 for timestamp or all, 0xa for secondary listener or all, and 0xc, tested
    // inline below, for primary listener or all. After only setTimestamp the flags are 1, so only
    // the date and time texts are set.
    long dirtyFlags_3 = dirtyFlags & 0x9L;
    long dirtyFlags_66 = dirtyFlags & 0xaL;


    if ((dirtyFlags & 0x9L) != 0) {


      // A null timestamp unboxes to 0, and that 0 is still passed to setToDate and setToTime.
      timestampLong = androidx.databinding.ViewDataBinding.safeUnbox(timestamp);
    }

    if ((dirtyFlags & 0xcL) != 0) {
      this.primaryView.setOnClickListener(primaryClickListener);
    }
    if (dirtyFlags_3 != 0) {
      ViewAdapterKt.setToDate(this.dateText, timestampLong, 0);
      ViewAdapterKt.setToTime(this.timeText, timestampLong);
    }
    if (dirtyFlags_66 != 0) {
      this.secondaryView.setOnClickListener(secondaryClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  /**
   * Unknown ids return false and change nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.timestamp == variableId) {
      setTimestamp((java.lang.Long) variable);
    }
    else if (BR.onTimeClicked == variableId) {
      setSecondaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.onDateClicked == variableId) {
      setPrimaryClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    private DateTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slots map as 6 startText, 2 primaryView, 5 startIcon, 1 dateText, 7 endView, 9
        // endText, 4 secondaryView, 8 endIcon and 3 timeText, with slot 0 as the root layout.
        // These indexes must stay consistent with viewIdMap and with the count of 10 passed to
        // mapBindings.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[1], (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[9], (android.view.View) bindings[4], (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]);
        this.primaryView.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryView.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Flags become 8, so the first pass sets both texts and both listeners.
        invalidateAll();
    }

}
