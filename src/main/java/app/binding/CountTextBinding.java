/*
 * Shows an error message in the TextView inside a LinearLayout root, driven by the errorText
 * variable. setErrorText stores the value, sets dirty bit 1, notifies observers and requests a
 * rebind. invalidateAll replaces the flags with 2 and also requests a rebind. executeBindings
 * reads and zeroes the flags under the lock, then, if either bit was set, unboxes errorText and
 * passes it to the TextView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.consumption.BindingIds;

public class CountTextBinding extends CountBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Dirty bits: 1 is errorText, 2 means rebind everything. Starting at -1 reports pending work at
   * once.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public CountTextBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    // Both views carry binding tags, so mapBindings returns two slots, with the root at 0 and the
    // text at 1 and no id lookup.
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CountTextBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    super(localComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks a full rebind so the first pass pushes errorText into the view even when it was never
    // set.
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
    // Any id other than errorText is refused with false. A matching non-null value that is not an
    // Integer makes the cast throw.
    if (BindingIds.errorText != variableId) {
      variableSet = false;
    } else {
      setErrorText((Integer) variable);
    }
    return variableSet;
  }

  public void setErrorText(@Nullable Integer errorText) {
    this.errorText = errorText;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.errorText);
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
      // Copying and zeroing the flags inside one lock means a setter that runs during the rest of
      // this method sets fresh bits and gets its own rebind.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    int errorTextInt = 0;
    Integer errorText = this.errorText;
    // 3 covers errorText (1) and everything (2). For example, flags 1 gives 1 & 3 = 1, so the text
    // is set.
    long dirtyFlags2 = dirtyFlags & 3;
    if (dirtyFlags2 != 0) {
      // A null errorText unboxes to 0 here.
      errorTextInt = ViewDataBinding.safeUnbox(errorText);
    }
    if (dirtyFlags2 != 0) {
      // The bound value is used as a string resource id.
      this.mboundView1.setText(errorTextInt);
    }
  }
}
