/*
 * Shows a String variable in a label inside a constraint layout that also has a divider. setText
 * stores the string, sets bit 0x1, notifies observers and requests a rebind. executeBindings takes
 * and clears the flags under the lock, then writes the text when that bit or the invalidate-all
 * bit 0x2 is set.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

public class TextBinding extends TextBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root;

  // view ids mapped to their binding indices
  static {
    // Only the divider, slot 2, is found by id; the root in slot 0 and the label in slot 1 come
    // from binding tags.
    viewIdMap.put(MoodNavIds.divider, 2);
  }

  public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // mapBindings fills 3 slots, matching the indices the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  public void setText(@Nullable java.lang.String text) {

    this.text = text;
    synchronized (this) {

      // Bit 0x1 is the text bit, matched by the 0x3 mask in executeBindings.
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(BindingVariables.text);

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags;
    synchronized (this) {

      // Copying and zeroing in one locked step keeps a concurrent setter's bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    // Mask 0x3 joins the text bit and invalidate-all, so the first pass writes the text even while
    // it is null.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.label, text);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {

      // 0x2 matches the 0x3 mask, so the next pass rewrites the current text.
      this.dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // Every id other than text returns false.
    if (BindingVariables.text == variableId) {

      this.setText((java.lang.String) variable);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }

  private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slot 1 becomes the inherited label and slot 2 the inherited divider.
    super(bindingComponent, root, 0, (TextView) bindings[1], (android.view.View) bindings[2]);
    this.label.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);

    // Ensures the first pass writes the text into the label.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }
}
