/*
 * Concrete binding for the imprint contact row, which wires four click listeners onto four
 * buttons. Each setter stores its listener, sets its own dirty bit (0x1, 0x2, 0x4, 0x8 in
 * declaration order), notifies property callbacks and requests a rebind. setVariable routes a BR
 * id to the matching setter. executeBindings takes and clears the flags under the lock and
 * attaches only the listeners whose own bit, or the invalidateAll bit 0x10, is set.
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
 * Slot 0 is the root; slots 1 to 4 are the bound views tagged binding_N.
 * Dirty flags: one bit per variable in declaration order, the next bit for invalidateAll.
 */
public class ViewHolderImprintContactBindingImpl extends ViewHolderImprintContactBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left null because every bound view is reached through its binding tag, not its id.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.google.android.material.button.MaterialButton mboundView1;

  @NonNull
  private final com.google.android.material.button.MaterialButton mboundView2;

  @NonNull
  private final com.google.android.material.button.MaterialButton mboundView3;

  @NonNull
  private final com.google.android.material.button.MaterialButton mboundView4;

  /**
   * -1 until the constructor's invalidateAll sets 0x10.
   */
  private long mDirtyFlags = -1;

  public ViewHolderImprintContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root and the four buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewHolderImprintContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x10 is set, and every button's mask includes it, so the next executeBindings
      // reattaches all four listeners.
      mDirtyFlags = 0x10L;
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
  public void setOnEmailClicked(@Nullable View.OnClickListener onEmailClicked) {
    // The field is written before the lock and the bit is set inside it. A rebind that has already
    // taken its snapshot leaves this bit set for the next pass.
    this.onEmailClicked = onEmailClicked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property callbacks registered on this binding are told before the rebind runs.
    notifyPropertyChanged(BR.onEmailClicked);
    super.requestRebind();
  }

  @Override
  public void setOnWebsiteClicked(@Nullable View.OnClickListener onWebsiteClicked) {
    this.onWebsiteClicked = onWebsiteClicked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onWebsiteClicked);
    super.requestRebind();
  }

  @Override
  public void setOnFacebookClicked(@Nullable View.OnClickListener onFacebookClicked) {
    this.onFacebookClicked = onFacebookClicked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onFacebookClicked);
    super.requestRebind();
  }

  @Override
  public void setOnInstagramClicked(@Nullable View.OnClickListener onInstagramClicked) {
    this.onInstagramClicked = onInstagramClicked;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onInstagramClicked);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An unknown id returns false and changes nothing. A value of the wrong type throws
    // ClassCastException at the cast, while null passes and is stored as the listener.
    boolean variableSet = true;
    if (BR.onEmailClicked == variableId) {
      setOnEmailClicked((View.OnClickListener) variable);
    } else if (BR.onWebsiteClicked == variableId) {
      setOnWebsiteClicked((View.OnClickListener) variable);
    } else if (BR.onFacebookClicked == variableId) {
      setOnFacebookClicked((View.OnClickListener) variable);
    } else if (BR.onInstagramClicked == variableId) {
      setOnInstagramClicked((View.OnClickListener) variable);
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
      // The snapshot and the reset happen together, so a setter running after this point sets its
      // bit again and requests another rebind.
      mDirtyFlags = 0;
    }
    // Example: after only setOnWebsiteClicked the flags are 0x2. Then 0x2 & 0x11 is 0, so the
    // first button is skipped, while 0x2 & 0x12 is nonzero, so the second button gets its
    // listener.
    if ((dirtyFlags & 0x11L) != 0) {
      mboundView1.setOnClickListener(onEmailClicked);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      mboundView2.setOnClickListener(onWebsiteClicked);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      mboundView3.setOnClickListener(onFacebookClicked);
    }
    // Mask 0x18 is the fourth variable's bit 0x8 plus the invalidateAll bit 0x10.
    if ((dirtyFlags & 0x18L) != 0) {
      mboundView4.setOnClickListener(onInstagramClicked);
    }
  }
}
