/*
 * Concrete binding for one search-entry row. The root ConstraintLayout is bound as item, and
 * mapBindings finds remove_button, label and divider through the id table, filling a four-slot
 * array. The private constructor reorders those slots into the base class's divider, item, label,
 * removeButton parameters. With no variables, executeBindings only clears mDirtyFlags after
 * invalidateAll raised it.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import library.core.R;

public class CoreViewSearchEntryBindingImpl extends CoreViewSearchEntryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.remove_button, 1);
    sViewsWithIds.put(R.id.label, 2);
    // Slot 1 is the Button, slot 2 the TextView and slot 3 the View. The constructor passes slots
    // 3, 0, 2 and 1, so each cast matches the view behind these ids.
    sViewsWithIds.put(R.id.divider, 3);
  }

  private long mDirtyFlags = -1L;

  public CoreViewSearchEntryBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // The count 4 covers root slot 0 plus the three id entries.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CoreViewSearchEntryBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (View) bindings[3], (ConstraintLayout) bindings[0],
        (TextView) bindings[2], (Button) bindings[1]);
    // item is the root, so its tag is cleared here and then set by setRootTag to point at this
    // binding.
    this.item.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
