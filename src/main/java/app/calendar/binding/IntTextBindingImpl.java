/*
 * Wraps a single text view as the whole layout and accepts an Integer under BR.label. setValue
 * only stores the value, and executeBindings merely clears the flags, so no view changes after
 * construction. The constructor clears the view's tag and calls invalidateAll, which leaves a
 * pending pass until executeBindings runs.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BR;

public class IntTextBindingImpl extends IntTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Dirty bits: 0x2 full rebind; the value itself is not bound to any view.
  private long mDirtyFlags = -1L;

  public IntTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public void setValue(@Nullable Integer value) {
    // Sets no dirty bit and schedules no rebind.
    this.value = value;
  }

  @Override
  protected void executeBindings() {
    synchronized (this ) {
      // Nothing reads the flags, so clearing them only serves to make hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this ) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this ) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.label is the only id accepted. Any other id returns false.
    if (BR.label == variableId) {
      setValue((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private IntTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
        , (android.widget.TextView) bindings[0]
        );
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
