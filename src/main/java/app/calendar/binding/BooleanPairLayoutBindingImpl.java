/*
 * Binds a label resource, an enabled flag and a gone flag to the row's label and action view. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies observers under its BR id and
 * schedules a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose mask matches. setVariable maps BR ids onto those setters, and the private constructor
 * wires up the views and starts a first full pass through invalidateAll.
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

import library.core.util.ViewAdapterKt;

public class BooleanPairLayoutBindingImpl extends BooleanPairLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings puts the view whose id is CalendarIds.divider in slot 3, which the private
    // constructor reads as the divider.
    sViewsWithIds.put(CalendarIds.divider, 3);
  }

  // Dirty bits: 0x1 labelRes, 0x2 enabled, 0x4 visibilityGone, 0x8 full rebind.
  private long mDirtyFlags = -1L;

  public BooleanPairLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots: root at 0, action view at 1, label at 2 and divider at 3, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized (this ) {
      mDirtyFlags |= 0x2L;
    }
    // Observers hear this change under BR.fillMarker, the same id that setVariable routes to this
    // setter.
    notifyPropertyChanged(BR.fillMarker);
    super.requestRebind();
  }

  /**
   * Routed under BR.label; sets bit 0x1. setEnabled uses 0x2 and setVisibilityGone uses 0x4.
   */
  public void setLabel(@Nullable Integer labelRes) {
    this.labelRes = labelRes;
    synchronized (this ) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  public void setVisibilityGone(@Nullable Boolean visibilityGone) {
    this.visibilityGone = visibilityGone;
    synchronized (this ) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showIndicator);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this ) {
      // Taking and zeroing the flags under the lock means a setter that runs during this pass sets
      // its bit afresh and schedules another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Integer labelRes = this.labelRes;
    Boolean enabled = this.enabled;
    Boolean visibilityGone = this.visibilityGone;
    int i = 0;
    boolean enabledJavaLangBooleanFalse = false;
    boolean visibilityGoneJavaLangBooleanFalse = false;
    // Each mask is one property bit plus full rebind 0x8: labelRes 0x9, enabled 0xa, visibilityGone
    // 0xc. For example, with only setEnabled pending the flags are 0x2, which only 0xa matches.
    if ((dirtyFlags & 0x9L) != 0L) {
      // safeUnbox turns a null Integer into 0 and a null Boolean into false, so the views get
      // those defaults.
      i = ViewDataBinding.safeUnbox(labelRes);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      visibilityGoneJavaLangBooleanFalse = ViewDataBinding.safeUnbox(visibilityGone);
    }
    if ((dirtyFlags & 0x9L) != 0L) {
      this.label.setText(i);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      // ViewAdapterKt.setVisibilityGone receives the unboxed flag, which is false when
      // visibilityGone is null.
      ViewAdapterKt.setVisibilityGone(this.actionView, visibilityGoneJavaLangBooleanFalse);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      this.actionView.setEnabled(enabledJavaLangBooleanFalse);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.label == variableId) {
      setLabel((Integer) variable);
    }
    else if (BR.fillMarker == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.showIndicator == variableId) {
      setVisibilityGone((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private BooleanPairLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[1]
        );
    this.rootLayout.setTag("false");
    this.label.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit 0x8, so the first pass updates the label, the visibility and the
    // enabled state together.
    invalidateAll();
  }

}
