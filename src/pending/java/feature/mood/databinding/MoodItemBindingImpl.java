/*
 * Binds one reason model and a click listener onto a list row. The model's name goes into the
 * label, the icon shows only when the model is selected, and the listener goes on the root layout.
 * The model is kept in the base class's item field and the listener in its clickListener field.
 * Setters mark dirty bits and request a rebind; executeBindings applies only the parts whose bits
 * are set.
 */
package feature.mood.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoodItemBindingImpl extends ItemBindingBase {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final android.util.SparseIntArray viewsIdMap = new android.util.SparseIntArray();

  static {
    // Only the divider is pinned by id, to slot 3; slots 0 to 2 become the root layout, label and
    // icon.
    viewsIdMap.put(feature.mood.MoodViewIds.divider, 3);
  }

  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @androidx.annotation.NonNull
  private final android.widget.ImageView moodIcon;

  /**
   * Bit 0x1 marks the listener, 0x2 the model and 0x4 a full invalidation; the constructor's
   * invalidateAll sets 0x4, so the first pass applies everything.
   */
  private long dirtyFlags = -1;

  public MoodItemBindingImpl(
      @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsIdMap));
  }

  private MoodItemBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The base class gets the divider and label; the root layout and icon are kept in this class.
    super(bindingComponent, root, 0
          , (View) bindings[3]
          , (android.widget.TextView) bindings[1]
    );
    this.label.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moodIcon = (android.widget.ImageView) bindings[2];
    this.moodIcon.setTag(null);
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
    // Any other id returns false and changes nothing.
    if (feature.mood.BindingVariables.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (feature.mood.BindingVariables.mood == variableId) {
      setMood((feature.mood.model.ReasonModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setMood(@Nullable feature.mood.model.ReasonModel Mood) {
    this.item = Mood;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(feature.mood.BindingVariables.mood);
    super.requestRebind();
  }
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(feature.mood.BindingVariables.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock so that a concurrent setter's bit carries over to
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener clickListener = this.clickListener;
    final feature.mood.model.ReasonModel item = this.item;
    // With a null model these defaults clear the label and hide the icon.
    String itemName = null;
    boolean itemSelected = false;
    // a missing item clears the label and hides the icon
    if ((dirtyFlags & 0x6L) != 0 && item != null) {
      itemName = item.getName();
      itemSelected = item.isSelected();
    }
    // 0x5 is listener or invalidation: after only setClickListener the flags are 0x1, so this
    // check passes, but 0x1 & 0x6 is 0 and the label and icon keep their last values.
    if ((dirtyFlags & 0x5L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemName);
      library.core.util.BindingAdapters.setVisibleOrGone(this.moodIcon, itemSelected);
    }
  }
}
