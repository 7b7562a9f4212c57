/*
 * Shows one ConsumptionEntry as a row: its name in a TextView and an ImageView hidden or shown by
 * the entry's selected flag, with the ConstraintLayout root taking a click listener. setItem sets
 * dirty bit 2 and setListener sets bit 1; each notifies its variable id and requests a rebind, and
 * invalidateAll sets bit 4. executeBindings splits the work by mask, so a new item does not
 * reattach the listener and a new listener does not redo the text and image.
 */
package app.binding;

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

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

import library.core.util.ViewAdapterKt;

import model.ConsumptionEntry;

public class ItemImageBinding extends ItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bits: 1 is the listener, 2 is the item and 4 is a full rebind. The -1 start reports pending
   * work until the first pass.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ImageView mboundView2;

  static {
    // The divider has no binding tag, so it is found by id and placed at slot 3.
    sViewsWithIds.put(ResourceIds.divider, 3);
  }

  public ItemImageBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemImageBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    // Slot 3 (divider) and slot 1 (text) go to the base in that order, matching its
    // View-then-TextView parameters.
    super(localComponent, root, 0, (View) bindings[3], (TextView) bindings[1]);
    this.textView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.itemClickListener == variableId) {
      setListener((View.OnClickListener) variable);
    } else if (BindingIds.item != variableId) {
      return false;
    } else {
      setItem((ConsumptionEntry) variable);
    }
    return true;
  }

  public void setItem(@Nullable ConsumptionEntry item) {
    this.mItem = item;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }

  public void setListener(@Nullable View.OnClickListener listener) {
    this.Listener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.itemClickListener);
    super.requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    String itemText = null;
    View.OnClickListener listener = this.Listener;
    ConsumptionEntry item = this.mItem;
    boolean itemImageHidden = false;
    // 6 masks item and full rebind. For example, flags 2 gives 2 & 6 = 2 but 2 & 5 = 0, so only
    // the text and image update.
    if ((dirtyFlags & 6) != 0) {
      // A null item leaves the text null and the hidden flag false.
      if (item != null) {
        itemText = item.getName();
        itemImageHidden = !item.getSelected();
      }
      TextViewBindingAdapter.setText(this.textView, itemText);
      ViewAdapterKt.setVisibilityGone(this.mboundView2, itemImageHidden);
    }
    // 5 masks listener (1) and full rebind (4). Flags 1 gives 1 & 5 = 1 and 1 & 6 = 0.
    if ((dirtyFlags & 5) != 0) {
      this.mboundView0.setOnClickListener(listener);
    }
  }
}
