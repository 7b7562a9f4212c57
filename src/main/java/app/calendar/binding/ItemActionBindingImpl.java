/*
 * Binds an objective item row: the item's title goes to label, buttonClickListener to actionButton
 * and rootClickListener to the root ConstraintLayout. Setters store a value, set a dirty bit and
 * request a rebind. executeBindings then updates only the views whose bit, or the full-rebind bit
 * 0x8 from invalidateAll, is set. Slots are 0 root, 1 label, 2 action button and 3 divider, with
 * the divider found by its id.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BindingVariables;
import feature.calendar.CalendarIds;
import feature.calendar.EventModel;

public class ItemActionBindingImpl extends ItemActionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(CalendarIds.divider, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 keeps the row pending until its first bind.
   */
  private long mDirtyFlags = -1;

  public ItemActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemActionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.label.setTag(null);
    this.actionButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // 0x8 alone is part of all three masks used in executeBindings, so every view refreshes.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    // Ids map by binding-variable name: onObjectiveCheckboxClicked sets the button listener and
    // objectiveClicked sets the root listener. Unknown ids return false, and a value of the wrong
    // type throws ClassCastException.
    if (BindingVariables.onObjectiveCheckboxClicked == variableId) {
        setButtonClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BindingVariables.item == variableId) {
        setItem((EventModel.ObjectiveEventModel) variable);
    }
    else if (BindingVariables.objectiveClicked == variableId) {
        setRootClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setButtonClickListener(@Nullable View.OnClickListener ButtonClickListener) {
    this.buttonClickListener = ButtonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.onObjectiveCheckboxClicked);
    super.requestRebind();
  }
  public void setItem(@Nullable EventModel.ObjectiveEventModel Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }
  public void setRootClickListener(@Nullable View.OnClickListener RootClickListener) {
    this.rootClickListener = RootClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.objectiveClicked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together under the lock keeps a setter called mid-pass from
      // losing its bit.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener rootClickListener = this.rootClickListener;
    EventModel.ObjectiveEventModel item = this.item;
    android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
    java.lang.String itemTitle = null;

    // 0xa covers item (0x2) and full rebind (0x8). A null item leaves itemTitle null, so label is
    // given null text.
    if ((dirtyFlags & 0xaL) != 0) {

        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // The binding adapter's setText skips the update when the text is unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemTitle);
    }
    // Example: setButtonClickListener(l) alone gives flags 0x4. 0x4 & 0xc is non-zero while 0x4 &
    // 0xa and 0x4 & 0x9 are 0, so only actionButton's listener is replaced.
    if ((dirtyFlags & 0xcL) != 0) {

        this.actionButton.setOnClickListener(buttonClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // A null rootClickListener removes the root's listener.
        this.mboundView0.setOnClickListener(rootClickListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): rootClickListener
      flag 1 (0x2L): item
      flag 2 (0x4L): buttonClickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
