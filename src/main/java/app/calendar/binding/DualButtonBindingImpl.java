/*
 * Attaches two bindable click listeners to the primary and secondary buttons.
 * setPrimaryClickListener and setSecondaryClickListener each store the listener, set their own
 * dirty bit, notify under BR.onNonConsumptionClick or BR.consumptionClick and schedule a rebind.
 * executeBindings reapplies only a listener whose own bit, or the full-rebind bit, is set. The
 * private constructor casts the four mapped views and calls invalidateAll, so both listeners, null
 * at first, are applied once.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BR;
import feature.calendar.CalendarIds;

public class DualButtonBindingImpl extends DualButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title view is found by its id CalendarIds.title and placed in slot 3 of the bindings
    // array.
    sViewsWithIds.put(CalendarIds.title, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 primary listener, 0x2 secondary listener, 0x4 full rebind.
  private long mDirtyFlags = -1L;

  public DualButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized (this ) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onNonConsumptionClick);
    super.requestRebind();
  }

  public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized (this ) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.consumptionClick);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this ) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    View.OnClickListener primaryClickListener = this.primaryClickListener;
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    // 0x5 is the primary bit 0x1 plus full rebind 0x4, and 0x6 is the secondary bit 0x2 plus 0x4.
    // For example, flags of 0x2 after setSecondaryClickListener reach only the secondary button.
    if ((dirtyFlags & 0x5L) != 0L) {
      this.primaryButton.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.secondaryButton.setOnClickListener(secondaryClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this ) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this ) {
      mDirtyFlags = 0x4L;
    }
    // Replacing the flags rather than OR-ing them is enough, because 0x4 alone selects every
    // update in executeBindings.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.onNonConsumptionClick == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    }
    else if (BR.consumptionClick == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    // Any other id returns false and leaves both listeners as they were.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DualButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        );
    this.primaryButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
