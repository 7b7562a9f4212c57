/*
 * Puts a click listener on the MaterialButton inside a FrameLayout root, keyed by the
 * buttonClickListener variable id. The listener is kept in the clickListener field from
 * ClickListenerBaseBinding. Setting it sets dirty bit 1, notifies observers of that id and
 * requests a rebind. executeBindings later copies and zeroes the dirty flags inside the lock, then
 * sets the button's listener when bit 1 or the full-rebind bit 2 is present.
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

public class ButtonFrameClickBinding extends ClickListenerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts at -1 so pending work is reported before the constructor's invalidateAll narrows the
   * flags to 2.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final MaterialButton mboundView1;
  @NonNull
  private final FrameLayout mboundView0;

  public ButtonFrameClickBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ButtonFrameClickBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    super(localComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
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
    // Only the buttonClickListener id is accepted; any other id returns false, meaning the
    // variable does not belong to this layout.
    if (BindingIds.buttonClickListener != variableId) {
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
    notifyPropertyChanged(BindingIds.buttonClickListener);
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
    // 3 masks bits 1 and 2. For example, flags 2 after invalidateAll gives 2 & 3 = 2, so the
    // listener is applied.
    if ((dirtyFlags & 3) != 0) {
      this.mboundView1.setOnClickListener(listener);
    }
  }
}
