/*
 * Binds a single label string to the label view. setLabel stores the string, sets bit 0x1 and
 * requests a rebind. executeBindings pushes the current string to the view whenever the label
 * changed or a full rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.craving.BR;
import feature.craving.ViewIds;

public class TextChipBindingImpl extends TextChipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title view goes into slot 1 and becomes the base label field; the divider goes into slot
    // 2.
    sViewsWithIds.put(ViewIds.title, 1);
    sViewsWithIds.put(ViewIds.divider, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The label variable, shown in the label view. Bits are 0x1 label and 0x2 full rebind.
   */
  @Nullable
  private String labelText;

  private long dirtyFlags = -1;

  public TextChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root at index 0 and the two views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TextChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (BR.label == variableId) {
      // BR.label is the only id accepted; any other id returns false.
      setLabel((String) variable);
      return true;
    }
    return false;
  }

  public void setLabel(@Nullable String label) {
    this.labelText = label;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Mask 0x3 covers a label change or a full rebind. The constructor's invalidateAll gives 0x2,
    // so the first pass sets the text even when setLabel was never called, and in that case it
    // passes null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.label, labelText);
    }
  }
}
