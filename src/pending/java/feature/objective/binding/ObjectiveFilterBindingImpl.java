/*
 * Implements the creation-layout binding, which has no variables or expressions. The constructor
 * maps the inflated views into an array by index and hands them to the superclass, and the
 * dirty-flag methods only track whether a first pass is pending. executeBindings writes nothing to
 * the views; it just clears the flag that invalidateAll set.
 */
package feature.objective.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.objective.ObjectiveViewIds;

public class ObjectiveFilterBindingImpl extends ObjectiveFilterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root and is not listed; the listed ids take slots 1 to 14.
    sViewsWithIds.put(ObjectiveViewIds.textInput, 1);
    sViewsWithIds.put(ObjectiveViewIds.inputTitle, 2);
    sViewsWithIds.put(ObjectiveViewIds.chipScroll, 3);
    sViewsWithIds.put(ObjectiveViewIds.chipGroup, 4);
    sViewsWithIds.put(ObjectiveViewIds.chipClock, 5);
    sViewsWithIds.put(ObjectiveViewIds.chipJoystick, 6);
    sViewsWithIds.put(ObjectiveViewIds.chipMouse, 7);
    sViewsWithIds.put(ObjectiveViewIds.chipFavorites, 8);
    sViewsWithIds.put(ObjectiveViewIds.chipBlended, 9);
    sViewsWithIds.put(ObjectiveViewIds.chipControl, 10);
    sViewsWithIds.put(ObjectiveViewIds.chipDrug, 11);
    sViewsWithIds.put(ObjectiveViewIds.title, 12);
    sViewsWithIds.put(ObjectiveViewIds.actionButton, 13);
    sViewsWithIds.put(ObjectiveViewIds.toolbar, 14);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  // dirty flags
  private long dirtyFlags = -1L;

  public ObjectiveFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 15 slots cover indices 0 through 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ObjectiveFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices must agree with sViewsWithIds and the superclass parameter order; for example, slot
    // 1 is the TextInputLayout for textInput, passed as searchInput.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[9]
        , (com.google.android.material.chip.Chip) bindings[5]
        , (com.google.android.material.chip.Chip) bindings[10]
        , (com.google.android.material.chip.Chip) bindings[11]
        , (com.google.android.material.chip.Chip) bindings[8]
        , (com.google.android.material.chip.Chip) bindings[6]
        , (com.google.android.material.chip.Chip) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[14]
        , (com.google.android.material.chip.ChipGroup) bindings[4]
        , (android.widget.HorizontalScrollView) bindings[3]
        );
    // Slot 0 holds the root, cast to CoordinatorLayout; a different root type in the layout would
    // throw ClassCastException here.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * This is true only between invalidateAll and the next executeBindings.
   */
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
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are registered, since the local field count passed up is 0, so no change
   * is handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the dirty flags are cleared
    synchronized(this) {
      // The flag is cleared under the same lock that invalidateAll writes with.
      this.dirtyFlags = 0;
    }
  }
}
