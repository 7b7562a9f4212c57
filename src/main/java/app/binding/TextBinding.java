/*
 * Shows a string in a TextView inside a ConstraintLayout root, with a divider View found by id.
 * The value arrives under the label variable id and lands in the inherited text field. setText
 * sets dirty bit 1, notifies label and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings copies and clears the flags under the lock and writes the text whenever either
 * bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

public class TextBinding extends TextBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1;
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // The divider lacks a binding tag, so mapBindings finds it by id and puts it at slot 2 of
    // three.
    sViewsWithIds.put(ResourceIds.divider, 2);
  }

  public TextBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TextBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    super(localComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
    this.viewText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // The variable id is label even though the field and setter are named text; any other id
    // returns false.
    if (BindingIds.label != variableId) {
      variableSet = false;
    } else {
      setText((String) variable);
    }
    return variableSet;
  }

  public void setText(@Nullable String text) {
    this.text = text;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.label);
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
    String textStr = this.text;
    // 3 masks bits 1 and 2. After invalidateAll the flags are 2 and 2 & 3 = 2, so a null text is
    // also written.
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.viewText, textStr);
    }
  }
}
