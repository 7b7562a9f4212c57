/*
 * Shows an objective event's title and attaches a click listener to the row's root layout. setItem
 * and setRootClickListener set dirty bits and schedule a rebind, while setClickListener only
 * records its listener. executeBindings reads the item's title when the item bit or the
 * full-rebind bit 0x8 is set, and replaces the root listener under mask 0x9. setVariable routes
 * three BR ids, and the private constructor casts the mapped views and starts with a full pass.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BR;
import feature.calendar.CalendarIds;
import feature.calendar.EventModel;

public class ImageTextItemBindingImpl extends ImageTextItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider and icon are found by id and placed in slots 2 and 3; the title is slot 1 and
    // the root is slot 0.
    sViewsWithIds.put(CalendarIds.separator, 2);
    sViewsWithIds.put(CalendarIds.icon, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 rootClickListener, 0x2 item, 0x8 full rebind.
  private long mDirtyFlags = -1L;

  public ImageTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public void setItem(@Nullable EventModel.ObjectiveEventModel item) {
    this.item = item;
    synchronized (this ) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setRootClickListener(@Nullable View.OnClickListener rootClickListener) {
    this.rootClickListener = rootClickListener;
    synchronized (this ) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.objectiveClicked);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // Sets no dirty bit and requests no rebind, so this listener reaches no view in
    // executeBindings.
    this.clickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this ) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    View.OnClickListener rootClickListener = this.rootClickListener;
    EventModel.ObjectiveEventModel item = this.item;
    java.lang.String itemTitle = null;

    // Mask 0xa is the item bit 0x2 plus full rebind 0x8. When the item is null, the title stays
    // null and the text view is given null.
    if ((dirtyFlags & 0xaL) != 0L) {



            if (item != null) {
              // read item.title
              itemTitle = item.getTitle();
            }
    }
    if ((dirtyFlags & 0xaL) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
    // Mask 0x9 is the root-listener bit 0x1 plus 0x8. After only setItem the flags are 0x2, and
    // 0x2 & 0x9 is 0, so the root listener is left alone.
    if ((dirtyFlags & 0x9L) != 0L) {
      this.rootLayout.setOnClickListener(rootClickListener);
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
    if (BR.objectiveClicked == variableId) {
      setRootClickListener((View.OnClickListener) variable);
    }
    else if (BR.item == variableId) {
      setItem((EventModel.ObjectiveEventModel) variable);
    }
    else if (BR.onObjectiveCheckboxClicked == variableId) {
      // BR.onObjectiveCheckboxClicked is routed to setClickListener.
      setClickListener((View.OnClickListener) variable);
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

  private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.title.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first pass writes both the title and the root listener.
    invalidateAll();
  }

}
