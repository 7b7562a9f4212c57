/*
 * Binds a reason model list and an entry click listener onto a chip group. Each setter stores its
 * value, sets a dirty bit under the instance lock and requests a rebind. executeBindings then
 * takes and clears the bits and, if any bit is set, refills the chip group through
 * fillMoodCategoryEntry with both current values. The constructor calls invalidateAll, so the
 * first pass always fills the chips.
 */
package feature.mood.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoodChipsBindingImpl extends MoodChipsBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Pins the scale indication view to slot 2 and the divider to slot 3; the constructor casts
   * slots 0 and 1 as the root layout and chip group.
   */
  private static final android.util.SparseIntArray viewsIdMap = new android.util.SparseIntArray();

  static {
    viewsIdMap.put(feature.mood.MoodViewIds.scaleIndication, 2);
    viewsIdMap.put(feature.mood.MoodViewIds.divider, 3);
  }

  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks the listener, 0x2 the list and 0x4 a full invalidation; the starting -1 is
   * replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public MoodChipsBindingImpl(
      @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsIdMap));
  }

  private MoodChipsBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[2]
          , (com.google.android.material.chip.ChipGroup) bindings[1]
          , (View) bindings[3]
    );
    this.chipGroup.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x4L;
    }
    requestRebind();
  }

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
    // Any id other than moodValue or moods returns false and leaves both fields unchanged.
    if (feature.mood.BindingVariables.moodValue == variableId) {
      setMoodValue((feature.mood.EntryClickListener) variable);
    }
    else if (feature.mood.BindingVariables.moods == variableId) {
      setMoods((java.util.List<app.ui.mood.ReasonModel>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setMoods(@Nullable java.util.List<app.ui.mood.ReasonModel> Moods) {
    this.moods = Moods;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(feature.mood.BindingVariables.moods);
    super.requestRebind();
  }
  public void setMoodValue(@Nullable feature.mood.EntryClickListener MoodValue) {
    this.moodValue = MoodValue;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(feature.mood.BindingVariables.moodValue);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so a setter that runs during this pass sets a
    // fresh bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final feature.mood.EntryClickListener moodValue = this.moodValue;
    final java.util.List<app.ui.mood.ReasonModel> moods = this.moods;
    // 0x7 covers all three bits: after only setMoods the flags are 0x2, 0x2 & 0x7 is nonzero, and
    // the chips are rebuilt with the new list and the current listener.
    if ((dirtyFlags & 0x7L) != 0) {
      feature.mood.chips.MoodChipBindingAdapterKt.fillMoodCategoryEntry(this.chipGroup, moods, moodValue);
    }
  }
}
