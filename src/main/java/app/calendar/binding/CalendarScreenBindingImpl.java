/*
 * Wires the calendar screen layout into CalendarScreenBinding. mapBindings walks the root and
 * fills a 10-slot array: slot 0 is the root CoordinatorLayout, slot 1 is the included menu layout
 * from sIncludes, and slots 2 to 9 are views found by id through sViewsWithIds. The screen
 * declares no variables, so its binding work is forwarding rebinds, the lifecycle owner and
 * pending state to the nested menu binding. Bit 0 of mDirtyFlags marks a change reported by the
 * menu, and bit 1 marks a full rebind.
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

public class CalendarScreenBindingImpl extends CalendarScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots, matching the count passed to mapBindings. The include is declared under parent
    // index 0 and places the overlay layout, LayoutIds.fabOverlay, in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new java.lang.String[]{"view_calendar_fab_overlay"},
      new int[]{1},
      new int[]{feature.calendar.LayoutIds.fabOverlay});
    // Slot numbers here must match the casts in the private constructor. For example, the view
    // with id CalendarIds.appBar lands in bindings[7] and is cast to AppBarLayout, so a mismatch
    // fails with ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(CalendarIds.calendarView, 2);
    sViewsWithIds.put(CalendarIds.fabOverlay, 3);
    sViewsWithIds.put(CalendarIds.monthTitle, 4);
    sViewsWithIds.put(CalendarIds.filterButton, 5);
    sViewsWithIds.put(CalendarIds.viewPager, 6);
    sViewsWithIds.put(CalendarIds.appBar, 7);
    sViewsWithIds.put(CalendarIds.toolbar, 8);
    sViewsWithIds.put(CalendarIds.mainFab, 9);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1;

  public CalendarScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CalendarScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The local field count of 1 matches the single observed field id 0 that onFieldChange
      // handles.
      super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[7]
      , (android.view.View) bindings[3]
      , (com.kizitonwose.calendarview.CalendarView) bindings[2]
      , (app.calendar.binding.FabMenuBinding) bindings[1]
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[8]
      , (androidx.viewpager2.widget.ViewPager2) bindings[6]
      );
    // Makes this binding the container of the menu binding, so the two rebind as one unit.
    setContainedBinding(this.fabMenu);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if this binding has dirty bits or the menu binding does; either one needs an
      // execute pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.fabMenu.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets only bit 1 (value 2), the full-rebind flag, and invalidates the menu too so both
        // rebind together.
        mDirtyFlags = 2;
    }
    this.fabMenu.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the menu binding; any other id reports no change.
            return onChangeFabMenu((app.calendar.binding.FabMenuBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFabMenu(app.calendar.binding.FabMenuBinding FabMenu, int fieldId) {
    // Only a change of the fabMenu property id sets bit 0 and returns true to request a rebind;
    // other property ids from the menu are ignored.
    if (fieldId == BindingVariables.fabMenu) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id but stores nothing, since this screen declares no variables.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read; the only work left is running the menu's pending
      // bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(fabMenu);
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The menu gets the same owner, so its observers follow the screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    fabMenu.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): fabMenu
      flag 1 (0x2L): null
    flag mapping end*/
}
