/*
 * Shows a boxed string-resource id in a TextView inside a LinearLayout. setErrorText, or
 * setVariable with BR.errorText, stores the value, marks bit 1 and requests a rebind.
 * executeBindings then unboxes the value and passes it to setText when bit 1 or the rebind-all bit
 * 2 is set. No observable fields are tracked, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import feature.craving.BR;

public class CountBindingImpl extends CountBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView countText;

  /**
   * Bit 1 is errorText, bit 2 means rebind everything. The constructor's invalidateAll replaces
   * this start value with 2.
   */
  private long dirtyFlags = -1L;
  public CountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are collected: index 0 is the root LinearLayout and index 1 is the count text, and
    // the private constructor clears both of their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  public void setErrorText(@Nullable Integer errorText) {
    this.errorText = errorText;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(BR.errorText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so a setErrorText during binding schedules another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer errorText = this.errorText;
    int errorTextInt = 0;

    // 0x3 keeps bits 1 and 2. After only setErrorText the flags are 1, giving 1; after
    // invalidateAll they are 2, giving 2; so both paths reach setText.
    long dirtyFlags_3 = dirtyFlags & 0x3L;


    if ((dirtyFlags & 0x3L) != 0) {


      // safeUnbox maps a null errorText to 0, so setText still runs, with 0.
      errorTextInt = androidx.databinding.ViewDataBinding.safeUnbox(errorText);
    }
    if (dirtyFlags_3 != 0) {
      // This is the int overload of setText, so the value is read as a string resource id rather
      // than shown as a number.
      this.countText.setText(errorTextInt);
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
    // Any other id leaves the view untouched and returns false.
    if (BR.errorText == variableId) {
      setErrorText((java.lang.Integer) variable);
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

    private CountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.rootLayout = (android.widget.LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.countText = (android.widget.TextView) bindings[1];
      this.countText.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

}
