/*
 * Attaches a click listener to a button inside a frame layout under the variable id
 * actionClickListener. setClickListener stores the listener, sets bit 0x1, notifies observers
 * under that id and requests a rebind. executeBindings applies the listener when that bit or the
 * invalidate-all bit 0x2 is set.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.mood.BindingVariables;

public class ClickFrameBinding extends ClickFrameBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null because both views, the frame in slot 0 and the button in slot 1, come from binding tags.
   */
  private static final SparseIntArray viewIdMap = null;

  /**
   * Every bit set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final FrameLayout container;

  @NonNull
  private final MaterialButton button;

  public ClickFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {

    super.clickListener = clickListener;
    synchronized (this) {

      this.dirtyFlags |= 0x1L;
    }
    // The id notified here is the same one setVariable routes to this setter.
    this.notifyPropertyChanged(BindingVariables.actionClickListener);

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags;
    synchronized (this) {

      // Reading and zeroing together under the lock keeps the bit of a setter that runs mid-pass
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = super.clickListener;
    // Mask 0x3 is the listener bit plus invalidate-all; a null listener is applied as well and
    // clears the button's listener.
    if ((dirtyFlags & 0x3L) != 0) {

      this.button.setOnClickListener(clickListener);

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

      // 0x2 matches the 0x3 mask, so the next pass reapplies the stored listener.
      this.dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // Only actionClickListener is handled; other ids return false.
    if (BindingVariables.actionClickListener == variableId) {

      this.setClickListener((View.OnClickListener) variable);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }

  private ClickFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.button = (MaterialButton) bindings[1];
    this.button.setTag(null);
    this.setRootTag(root);

    // Ensures the first pass sets the button's listener.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // Returns false because no observable fields are tracked.
    return false;
  }
}
