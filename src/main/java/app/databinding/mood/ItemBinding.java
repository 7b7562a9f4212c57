/*
 * Binds a ReasonModel row: its name goes to the title, its selected flag goes to a visibility
 * adapter for an image view, and the click listener goes on the root layout. setItem sets bit 0x2
 * and setClickListener sets bit 0x1, each notifying observers and requesting a rebind.
 * executeBindings clears the flags under the lock, runs the item part for mask 0x6 and the
 * listener part for mask 0x5; both masks include the invalidate-all bit 0x4.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.mood.ReasonModel;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

import library.core.util.ViewAdapterKt;

public class ItemBinding extends ItemBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Separate from the inherited icon field: this is slot 2, the view that gets the selected flag.
   */
  @NonNull
  private final ImageView iconView;

  // view ids mapped to their binding indices
  static {
    // Only slot 3 is found by id; slots 0 to 2 come from binding tags.
    viewIdMap.put(MoodNavIds.divider, 3);
  }

  public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  public void setItem(@Nullable ReasonModel item) {

    this.item = item;
    synchronized (this) {

      // Bit 0x2 is the item bit and is matched by the 0x6 mask; setClickListener uses 0x1.
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(BindingVariables.item);

    super.requestRebind();
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {

    super.clickListener = clickListener;
    synchronized (this) {

      this.dirtyFlags |= 0x1L;
    }
    // Notifies under itemClickListener, the same id that setVariable routes to this setter.
    this.notifyPropertyChanged(BindingVariables.itemClickListener);

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags;
    synchronized (this) {

      // Copying and zeroing in one locked step keeps a concurrent setter's bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With a null item the name stays null and selected stays false, so the title is given null
    // and the adapter gets false.
    String itemName = null;
    View.OnClickListener clickListener = super.clickListener;
    boolean itemSelected = false;
    ReasonModel item = this.item;
    if ((dirtyFlags & 0x6L) != 0) {

      if (item != null) {

        itemName = item.getName();
        itemSelected = item.getSelected();
      }
    }
    // After setClickListener alone the flags are 0x1, so only the 0x5 block below runs and the
    // title and image view keep their state.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.title, itemName);
      // ViewAdapterKt.setVisibilityGone gets the image view from slot 2, not the inherited icon
      // field.
      ViewAdapterKt.setVisibilityGone(this.iconView, itemSelected);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // A null listener removes the root's current listener.
      this.root.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {

      // 0x4 matches both 0x6 and 0x5, so every binding reruns.
      this.dirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // The listener is accepted under itemClickListener and the item under entry; any other id
    // returns false.
    if (BindingVariables.itemClickListener == variableId) {

      this.setClickListener((View.OnClickListener) variable);
    }
    else if (BindingVariables.entry == variableId) {

      this.setItem((ReasonModel) variable);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }

  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slot 3 becomes the inherited icon and slot 1 the title.
    super(bindingComponent, root, 0, (android.view.View) bindings[3], (TextView) bindings[1]);
    this.title.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.setRootTag(root);

    // Ensures the first pass binds the item and the listener, even while both are null.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }
}
