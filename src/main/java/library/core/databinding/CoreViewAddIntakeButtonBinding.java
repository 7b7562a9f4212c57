/*
 * Typed handle for the core_view_add_intake_button layout, whose bound view is the MaterialButton
 * exposed as addButton. It also carries the bindable click listener mOnAddScheduleItem, which
 * subclasses assign through setVariable. Static inflate methods create the layout through
 * ViewDataBinding.inflateInternal.
 */
package library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import library.core.R;

public abstract class CoreViewAddIntakeButtonBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnAddScheduleItem;

  @NonNull
  public final MaterialButton addButton;

  protected CoreViewAddIntakeButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
  }

  @NonNull
  public static CoreViewAddIntakeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreViewAddIntakeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts to this base type, so callers never depend on the concrete class. With attachToRoot
    // false the button is not added to root.
    return (CoreViewAddIntakeButtonBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.core_view_add_intake_button, root, attachToRoot, component);
  }
}
