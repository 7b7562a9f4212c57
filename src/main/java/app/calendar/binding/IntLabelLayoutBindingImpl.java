/*
 * Binds a nullable label string resource to the label view. setLabel stores the value, sets bit
 * 0x1, notifies under BR.label and schedules a rebind. executeBindings takes and clears the flags,
 * unboxes the value and passes it to setText as a resource id. setVariable accepts only BR.label,
 * and the constructor wires three mapped views and requests a full pass.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BR;
import feature.calendar.CalendarIds;

public class IntLabelLayoutBindingImpl extends IntLabelLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider is looked up by id into slot 2; the root and the label fill slots 0 and 1.
    sViewsWithIds.put(CalendarIds.divider, 2);
  }

  // Dirty bits: 0x1 labelRes, 0x2 full rebind.
  private long mDirtyFlags = -1L;

  public IntLabelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * setVariable routes BR.label here. Sets bit 0x1 and schedules a rebind.
   */
  public void setLabel(@Nullable Integer labelRes) {
    this.labelRes = labelRes;
    synchronized (this ) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this ) {
      dirtyFlags = mDirtyFlags;
      // Zeroing inside the lock lets a setLabel that arrives during this pass set its bit again
      // for the next one.
      mDirtyFlags = 0L;
    }
    Integer labelRes = this.labelRes;
    int i = 0;
    // 0x3 is the labelRes bit 0x1 plus the full-rebind bit 0x2. Both a new labelRes and
    // invalidateAll rewrite the label.
    if ((dirtyFlags & 0x3L) != 0L) {
      i = ViewDataBinding.safeUnbox(labelRes);
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      this.label.setText(i);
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
    // The full-rebind bit 0x2 alone still matches mask 0x3, so the label is rewritten.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.label == variableId) {
      setLabel((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private IntLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // The root gets the string "false" as its tag, while the label's tag is cleared.
    this.rootLayout.setTag("false");
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
