/*
 * Binds a click listener onto a MaterialButton held inside a FrameLayout root. setVariable or
 * setClickListener stores the listener in the inherited clickListener field, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. When the rebind runs, executeBindings takes
 * and clears the dirty flags under the lock and attaches the listener to the button if either bit
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.consumption.BindingIds;

public class ButtonFrameBinding extends ClickBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Dirty bits: 1 is the click listener and 2 means rebind everything. Starting at -1 keeps
   * hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final MaterialButton mboundView1;
  @NonNull
  private final FrameLayout mboundView0;

  public ButtonFrameBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    // mapBindings fills a two-slot array from the binding tags in the layout: slot 0 is the root
    // frame and slot 1 is the button. No views are looked up by id.
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ButtonFrameBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    super(localComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind applies the current listener, even if it is still
    // null.
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingIds.clickListener != variableId) {
      variableSet = false;
    } else {
      setClickListener((View.OnClickListener) variable);
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    View.OnClickListener listener = clickListener;
    if ((dirtyFlags & 3) != 0) {
      this.mboundView1.setOnClickListener(listener);
    }
  }
}
