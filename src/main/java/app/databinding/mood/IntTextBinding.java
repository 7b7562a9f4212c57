/*
 * Shows an Integer variable, errorText, in a text view inside a linear layout. setErrorText stores
 * the value in the field inherited from IntegerBindingBase, sets bit 0x1, notifies observers and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then converts and
 * applies the value when that bit or the invalidate-all bit 0x2 is set.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.mood.BindingVariables;

/**
 * Binds errorText to the label. The Integer is passed to setText(int), so it is read as a string
 * resource id, not printed as digits.
 */
public class IntTextBinding extends IntegerBindingBase  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null because both views, the layout in slot 0 and the label in slot 1, are found by binding
   * tag.
   */
  private static final SparseIntArray viewIdMap = null;

  /**
   * Every bit set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView label;

  public IntTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  public void setErrorText(@Nullable java.lang.Integer errorText) {

    this.errorText = errorText;
    synchronized (this) {

      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(BindingVariables.errorText);

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags;
    synchronized (this) {

      dirtyFlags = this.dirtyFlags;
      // Zeroing while holding the lock lets a setter running during this pass set its bit for the
      // next one.
      this.dirtyFlags = 0;
    }
    // Read once into a local so the unboxing and setText use the same value even if a setter runs
    // meanwhile.
    Integer errorText = this.errorText;
    // This default only survives when neither bit is set, and then setText is skipped as well.
    int errorTextInt0 = 0;
    // 0x3 is the errorText bit (0x1) plus the invalidate-all bit (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      // A null errorText unboxes to 0.
      errorTextInt0 = ViewDataBinding.safeUnbox(errorText);

    }
    // Same mask as the block above, so setText only runs with a value computed in this pass.
    if ((dirtyFlags & 0x3L) != 0) {

      // errorText is used as a string resource id
      this.label.setText(errorTextInt0);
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

      // 0x2 alone matches the 0x3 mask, so the next pass reapplies the current errorText.
      this.dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // Other ids return false and change nothing.
    if (BindingVariables.errorText == variableId) {

      // A null variable passes the cast; a non-Integer object throws ClassCastException.
      this.setErrorText((java.lang.Integer) variable);
    }
    else {

      variableSet = false;
    }
    return variableSet;
  }

  private IntTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, 0);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    this.setRootTag(root);

    // Ensures the first pass applies whatever errorText holds.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }
}
