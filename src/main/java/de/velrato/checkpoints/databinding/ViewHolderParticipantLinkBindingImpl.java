/*
 * Concrete binding for a participant link row that attaches one click listener to a
 * MaterialButton. setOnLinkClicked stores the listener, raises bit 0x1, notifies property
 * callbacks and requests a rebind, while invalidateAll raises bit 0x2. executeBindings snapshots
 * and clears the flags under the lock, and it reattaches the listener if either bit was set.
 */
package de.velrato.checkpoints.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.velrato.checkpoints.BR;

/**
 * Slot 0 is the root; slot 1 is the bound view tagged binding_N.
 * Dirty flags: one bit per variable in declaration order, the next bit for invalidateAll.
 */
public class ViewHolderParticipantLinkBindingImpl extends ViewHolderParticipantLinkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The button carries a binding tag, so no id lookup is required.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.google.android.material.button.MaterialButton mboundView1;

  private long mDirtyFlags = -1;

  public ViewHolderParticipantLinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root layout and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewHolderParticipantLinkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the invalidateAll bit is set, yet the 0x3 mask in executeBindings still includes it,
      // so the first rebind attaches the listener even if no setter ran.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setOnLinkClicked(@Nullable View.OnClickListener onLinkClicked) {
    // The field is written first so the rebind triggered below sees it.
    this.onLinkClicked = onLinkClicked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onLinkClicked);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Other ids return false; a value that is not a listener throws at the cast.
    if (BR.onLinkClicked == variableId) {
      setOnLinkClicked((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: flags 0x1 after the setter, or 0x2 after invalidateAll, both give a nonzero result
    // with 0x3, so the listener, possibly null, is set on the button.
    if ((dirtyFlags & 0x3L) != 0) {
      mboundView1.setOnClickListener(onLinkClicked);
    }
  }
}
