/*
 * Holds a label and a divider in a constraint layout through TextDividerBaseBinding and keeps a
 * click listener variable. setClickListener only stores the listener in the inherited field.
 * executeBindings writes nothing to any view; it just clears the flags that invalidateAll set.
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

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

public class ClickConstraintBinding extends TextDividerBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root;

  // view ids mapped to their binding indices
  static {
    // Label and divider are found by id into slots 1 and 2; slot 0, the root, comes from its
    // binding tag.
    viewIdMap.put(MoodNavIds.label, 1);
    viewIdMap.put(MoodNavIds.divider, 2);
  }

  public ClickConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // mapBindings fills 3 slots, matching the indices the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {

    super.clickListener = clickListener;
  }

  @Override
  protected void executeBindings() {

    synchronized (this) {

      // Clearing the flags is the whole pass, so hasPendingBindings turns false after the first
      // run.
      this.dirtyFlags = 0;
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

      // Bit 0x2 only marks a pass as pending; executeBindings clears it without testing it.
      this.dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // Every id but clickListener returns false.
    if (BindingVariables.clickListener == variableId) {

      this.setClickListener((View.OnClickListener) variable);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }

  private ClickConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slot 1 becomes the inherited label and slot 2 the inherited divider.
    super(bindingComponent, root, 0, (TextView) bindings[1], (android.view.View) bindings[2]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);

    // Sets the flags so hasPendingBindings reports true until the first pass runs.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }
}
