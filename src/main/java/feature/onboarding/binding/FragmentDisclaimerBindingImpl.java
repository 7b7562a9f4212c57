/*
 * Binds the disclaimer layout and exposes its click overlay and switch to the base binding.
 * Rebinding only clears a dirty flag, since the layout binds no variables or observable fields.
 */
package feature.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import onboarding.R;

/**
 * Slot 0 is the root; the other slots are the views found by id.
 */
public class FragmentDisclaimerBindingImpl extends bindings.DisclaimerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These ids fill slots 1 and 2. If a view with one of these ids is not the type the
    // constructor casts to, construction throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.disclaimerClickOverlay, 1);
    sViewsWithIds.put(R.id.disclaimerControlSwitch, 2);
  }

  /**
   * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Registers this instance on the root view once the tag on slot 0 has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
