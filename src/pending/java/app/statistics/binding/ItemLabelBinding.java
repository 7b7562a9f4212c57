/*
 * Wraps the item_label layout, whose single view is a TextView, and inflates it. The
 * three-argument inflate supplies the default binding component and delegates. The four-argument
 * form inflates through ViewDataBinding with the caller's parent and attach choice. The layout id
 * is taken from StatisticsLayouts.item_label.
 */
package app.statistics.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import feature.statistics.StatisticsLayouts;

public abstract class ItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The text view is the layout's root, as ItemLabelBindingImpl shows by reading it from slot 0.
   */
  protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned view is not yet added to root, which suits adapters
    // that attach item views themselves.
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, StatisticsLayouts.item_label, root, attachToRoot, component);
  }
}
