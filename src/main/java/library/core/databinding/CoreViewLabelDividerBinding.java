/*
 * Typed handle for the core_view_label_divider layout, holding its divider View and label
 * TextView. Static inflate methods build the layout through ViewDataBinding.inflateInternal. The
 * constructor takes divider before label, and the subclass passes its array slots in that order.
 */
package library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import library.core.R;

public abstract class CoreViewLabelDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  protected CoreViewLabelDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.label = label;
  }

  @NonNull
  public static CoreViewLabelDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreViewLabelDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Cast to the base type. With attachToRoot false the inflated view is returned detached from
    // root.
    return (CoreViewLabelDividerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.core_view_label_divider, root, attachToRoot, component);
  }
}
