/*
 * Binds a MoodItem and a checked-change listener to a chip group inside a horizontal scroll. Each
 * setter stores its value, sets a dirty bit (0x1 view model, 0x2 listener), notifies observers and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and applies
 * only the parts whose bit, or the invalidate-all bit 0x4, is set. The private constructor maps
 * the views, clears their binding tags and calls invalidateAll so that the first pass applies
 * everything.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.mood.chips.MoodChipBindingAdapterKt;

import app.ui.mood.MoodItem;

import com.google.android.material.chip.ChipGroup;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

import library.core.util.ViewAdapterKt;

public class ChipFilterBinding extends ChipFilterBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 2 to 7 are found by view id; slot 0, the root, and slot 1, the chip group, come from the
   * layout's binding tags.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
   */
  private long dirtyFlags = -1;

  /**
   * No public field exposes the group, yet both binding adapters in executeBindings act on it.
   */
  @NonNull
  private final ChipGroup chipGroup;

  // view ids mapped to their binding indices
  static {
    viewIdMap.put(MoodNavIds.titleText, 2);
    viewIdMap.put(MoodNavIds.chipScroll, 3);
    viewIdMap.put(MoodNavIds.chipFirst, 4);
    viewIdMap.put(MoodNavIds.chipFourth, 5);
    viewIdMap.put(MoodNavIds.chipSecond, 6);
    viewIdMap.put(MoodNavIds.chipThird, 7);
  }

  public ChipFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // mapBindings returns an 8-slot array, one slot per index the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  public void setViewModel(@Nullable MoodItem item) {

    this.viewModel = item;
    synchronized (this) {

      // Bit 0x1 belongs to the view model and is matched by the 0x5 mask in executeBindings.
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(BindingVariables.viewModel);

    super.requestRebind();
  }

  public void setCheckedListener(@Nullable ChipGroup.OnCheckedChangeListener listener) {

    this.checkedListener = listener;
    synchronized (this) {

      // Bit 0x2 belongs to the listener and is matched by the 0x6 mask.
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(BindingVariables.checkedListener);

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags;
    synchronized (this) {

      // Copying and zeroing in one locked step means a setter running during this pass sets its
      // bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MoodItem item = this.viewModel;
    ChipGroup.OnCheckedChangeListener listener = this.checkedListener;
    // Stays 0 when the item is null; it is only read below under the same 0x5 mask that computes
    // it.
    int itemMoodValueOrdinal0 = 0;
    // Mask 0x5 is the view model bit plus invalidate-all; after setCheckedListener alone the flags
    // are 0x2, so this block and the chip selection below are skipped.
    if ((dirtyFlags & 0x5L) != 0) {

      if (item != null) {

        itemMoodValueOrdinal0 = item.getMoodValueOrdinal();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Applied before the selection below, so a listener set in the same pass is already on the
      // group when setSelectedChip runs.
      ViewAdapterKt.onCheckedChanged(this.chipGroup, listener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      MoodChipBindingAdapterKt.setSelectedChip(this.chipGroup, itemMoodValueOrdinal0);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from any set bit until executeBindings clears them.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {

      // Assigns rather than ORs: 0x4 alone matches both masks, 0x5 and 0x6, so every binding
      // reruns.
      this.dirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    // Any id other than viewModel or checkedListener returns false and leaves the object unset.
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {

      // A null variable passes the cast; any other type throws ClassCastException.
      this.setViewModel((MoodItem) variable);
    }
    else if (BindingVariables.checkedListener == variableId) {

      this.setCheckedListener((ChipGroup.OnCheckedChangeListener) variable);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }

  private ChipFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slots map to base fields as 4 first chip, 3 scroll, 0 root, 6 second chip, 7 third chip, 2
    // title, 5 fourth chip.
    super(bindingComponent, root, 0, (com.google.android.material.chip.Chip) bindings[4], (android.widget.HorizontalScrollView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.chip.Chip) bindings[6], (com.google.android.material.chip.Chip) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (com.google.android.material.chip.Chip) bindings[5]);
    // The binding tags were only needed by mapBindings to place these views, so they are cleared
    // once mapped.
    this.chipRoot.setTag(null);
    this.chipGroup = (ChipGroup) bindings[1];
    this.chipGroup.setTag(null);
    // Links this binding to the root view so it can later be looked up from that view.
    this.setRootTag(root);

    // Makes the first executeBindings apply both variables even while they are still null.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // No observable fields are registered (localFieldCount is 0), so there is no field change to
    // react to.
    return false;
  }
}
