/*
 * Binds one trigger entity and a click listener to a list row. Each setter marks its own dirty bit
 * and requests a rebind. executeBindings then reads the trigger's name into the name text and
 * attaches the listener to the remove button, each only when its bit or the full-rebind bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.craving.BR;
import feature.craving.ViewIds;

import library.data.entity.craving.TriggerEntity;

public class TriggerItemBindingImpl extends TriggerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the divider is found by id, at slot 3. The remove button (slot 1), the name text (slot
    // 2) and the root (slot 0) are found by their binding tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.divider, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the click listener changed, 0x2 the trigger changed and 0x4 a full rebind.
   */
  private long dirtyFlags = -1;

  public TriggerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TriggerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[1]
        );
    this.nameText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.removeButton.setTag(null);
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
    // BR.onRemoveEntryClicked maps to the click listener and BR.entry to the trigger. Any other id
    // returns false.
    if (BR.onRemoveEntryClicked == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.entry == variableId) {
      setTrigger((TriggerEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTrigger(@Nullable TriggerEntity Trigger) {
    this.trigger = Trigger;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.entry);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onRemoveEntryClicked);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String nameTextName = null;
    android.view.View.OnClickListener clickListener = this.clickListener;
    library.data.entity.craving.TriggerEntity trigger = this.trigger;

    // Mask 0x6 covers a trigger change or a full rebind. A null trigger leaves nameTextName null,
    // and the text is still set with that null.
    if ((dirtyFlags & 0x6L) != 0) {



        if (trigger != null) {
          // read trigger.name
          nameTextName = trigger.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, nameTextName);
    }
    // Mask 0x5 covers a listener change or a full rebind. For example, after only setTrigger the
    // flags are 0x2, and 0x2 & 0x5 is 0, so the button's listener stays as it was.
    if ((dirtyFlags & 0x5L) != 0) {

      this.removeButton.setOnClickListener(clickListener);
    }
  }
}
