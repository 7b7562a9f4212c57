/*
 * Binds one click listener onto a MaterialButton inside a FrameLayout. setClickListener stores the
 * listener, sets dirty bit 1 and asks for a rebind. executeBindings later takes and clears the
 * flags under the object lock, and applies the listener when bit 1 or the rebind-all bit 2 is set.
 * The constructor calls invalidateAll, so the first pass applies the listener even while it is
 * still null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import feature.craving.BR;

public class ButtonBindingImpl extends ButtonBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final MaterialButton button;

  private long dirtyFlags = -1L;
  public ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two views: index 0 is the root FrameLayout and index 1 is the button,
    // which the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(BR.onAddEntryClicked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Mask 0x3 covers bit 1 from setClickListener and bit 2 from invalidateAll; for example, flags
    // of 1 or 2 both give a nonzero result and set the button's listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onAddEntryClicked == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The constructor passes a local field count of 0, so no observable fields are tracked.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    private ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.rootLayout = (android.widget.FrameLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.button = (com.google.android.material.button.MaterialButton) bindings[1];
      this.button.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

}
