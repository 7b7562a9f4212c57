/*
 * Concrete binding for an imprint entry that shows header, title and info text in three TextViews.
 * Each setter stores its string, sets its bit (0x1 header, 0x2 title, 0x4 info), notifies
 * callbacks and requests a rebind, and invalidateAll sets 0x8. executeBindings takes and clears
 * the flags under the lock and rewrites only the views whose bit, or 0x8, is present. The title
 * view is also hidden whenever the title is null.
 */
package de.velrato.checkpoints.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.velrato.checkpoints.BR;

/**
 * Slot 0 is the root; slots 1 to 3 are the bound views tagged binding_N.
 * Dirty flags: one bit per variable in declaration order, the next bit for invalidateAll.
 */
public class ViewHolderImprintInfoBindingImpl extends ViewHolderImprintInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1;

  public ViewHolderImprintInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root and the three text views, all reached through binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewHolderImprintInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside each of the three masks, so after construction every text view is written
      // once.
      mDirtyFlags = 0x8L;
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
  public void setHeader(@Nullable String header) {
    // Stored before the flag is raised, so the pending rebind reads this value.
    this.header = header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.header);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable String info) {
    this.info = info;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.header == variableId) {
      // A non-String value throws at the cast, null passes through, and an unknown id makes the
      // method return false.
      setHeader((String) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.info == variableId) {
      setInfo((String) variable);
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
      // Snapshot and reset happen under one lock, so a later setter starts a fresh round of flags.
      mDirtyFlags = 0;
    }
    // Mask 0x9 is the header bit 0x1 plus the invalidateAll bit 0x8.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(mboundView1, header);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(mboundView2, title);
      // Only null hides the title; an empty string keeps the view visible with no text. Example:
      // setTitle(null) leaves the flags at 0x2, which matches mask 0xa, so the view becomes GONE;
      // a later setTitle("X") makes it VISIBLE again.
      mboundView2.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(mboundView3, info);
    }
  }
}
