/*
 * Attaches two bindable click listeners to the primary and secondary buttons. Each setter stores
 * its listener, sets its bit, notifies under BR.cravingClick or BR.onNonCravingClick and schedules
 * a rebind. executeBindings clears the flags and reapplies the listeners whose masks match. The
 * private constructor wires the four mapped views and starts a first full pass.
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

public class DualButtonSecondaryBindingImpl extends DualButtonSecondaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 3 is filled from the view with id CalendarIds.title.
    sViewsWithIds.put(CalendarIds.title, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 secondary listener, 0x2 primary listener, 0x4 full rebind.
  private long mDirtyFlags = -1L;

  public DualButtonSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized (this ) {
      // The primary listener owns bit 0x2 here, so executeBindings tests it with mask 0x6.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onNonCravingClick);
    super.requestRebind();
  }

  public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized (this ) {
      // The secondary listener owns bit 0x1, which is tested with mask 0x5.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cravingClick);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this ) {
      // Reading and zeroing the flags under the lock keeps a setter called during this pass from
      // losing its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    View.OnClickListener primaryClickListener = this.primaryClickListener;
    // For example, after only setSecondaryClickListener the flags are 0x1. Since 0x1 & 0x6 is 0,
    // the primary button is skipped, and since 0x1 & 0x5 is 1, the secondary one is updated.
    if ((dirtyFlags & 0x6L) != 0L) {
      this.primaryButton.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0L) {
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
      // 0x4 matches both masks, so the next pass sets both listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.cravingClick feeds the secondary button and BR.onNonCravingClick feeds the
    // primary.
    if (BR.cravingClick == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    }
    else if (BR.onNonCravingClick == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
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

  private DualButtonSecondaryBindingImpl(DataBindingComponent bindingComponent, View root,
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
    // Runs the first full pass, which applies the still-null listeners to both buttons.
    invalidateAll();
  }

}
