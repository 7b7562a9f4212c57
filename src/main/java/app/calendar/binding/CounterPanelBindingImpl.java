/*
 * Applies label, enabled and hidden to the panel's views in batches. Setters record which value
 * changed in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits in
 * one locked step and touches only countText or actionView as the bits require. Slot layout and
 * update rules match CounterRowBindingImpl, and invalidateAll sets just the full-rebind bit.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BindingVariables;
import feature.calendar.CalendarIds;

import library.core.util.ViewAdapterKt;

public class CounterPanelBindingImpl extends CounterPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the separator needs an id entry; it lands in slot 3, and the other views fill slots 0
    // to 2.
    sViewsWithIds.put(CalendarIds.separator, 3);
  }

  private long mDirtyFlags = -1;

  public CounterPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CounterPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[1]
      );
    // Tags are reset once the slots are filled; container's tag is set to the string "false"
    // instead of null.
    this.container.setTag("false");
    this.countText.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
        // Sets only 0x8, which every mask in executeBindings contains, so one pass refreshes every
        // view.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    // Variable ids map to setters by id, not by field name: fillMarker sets enabled and
    // showIndicator sets hidden. Unknown ids return false, and a value of the wrong type throws
    // ClassCastException.
    if (BindingVariables.label == variableId) {
        setLabel((java.lang.Integer) variable);
    }
    else if (BindingVariables.fillMarker == variableId) {
        setEnabled((java.lang.Boolean) variable);
    }
    else if (BindingVariables.showIndicator == variableId) {
        setHidden((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bits from several setter calls accumulate until executeBindings takes them, so they are
   * applied in one pass.
   */
  public void setEnabled(@Nullable Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.fillMarker);
    super.requestRebind();
  }
  public void setLabel(@Nullable Integer Label) {
    this.label = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.label);
    super.requestRebind();
  }
  public void setHidden(@Nullable Boolean Hidden) {
    this.hidden = Hidden;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.showIndicator);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during the pass
      // sets its bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals, so the whole pass works from one snapshot.
    java.lang.Integer label = this.label;
    java.lang.Boolean enabled = this.enabled;
    java.lang.Boolean hidden = this.hidden;
    int labelInt0 = 0;
    boolean booleanUnboxEnabled = false;
    boolean booleanUnboxHidden = false;

    // 0x9 is label or full rebind; 0xa is enabled; 0xc is hidden. Null values unbox to 0 or false.
    if ((dirtyFlags & 0x9L) != 0) {

        // read safeUnbox(label)
        labelInt0 = androidx.databinding.ViewDataBinding.safeUnbox(label);
    }
    // Example: after setEnabled(true) alone the flags are 0x2. 0x2 & 0xa is non-zero, while 0x2 &
    // 0x9 and 0x2 & 0xc are both 0, so only actionView.setEnabled runs.
    if ((dirtyFlags & 0xaL) != 0) {

        // read safeUnbox(enabled)
        booleanUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // read safeUnbox(hidden)
        booleanUnboxHidden = androidx.databinding.ViewDataBinding.safeUnbox(hidden);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // label goes to setText(int), which reads it as a string resource id.
        this.countText.setText(labelInt0);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // A hidden value that was never set reaches this call as false.
        ViewAdapterKt.setVisibilityGone(this.actionView, booleanUnboxHidden);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.actionView.setEnabled(booleanUnboxEnabled);
    }
  }
  /* flag mapping
      flag 0 (0x1L): label
      flag 1 (0x2L): enabled
      flag 2 (0x4L): hidden
      flag 3 (0x8L): null
    flag mapping end*/
}
