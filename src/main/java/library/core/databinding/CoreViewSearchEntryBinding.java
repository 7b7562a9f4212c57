/*
 * Typed handle for the core_view_search_entry layout, exposing the row container item, its label,
 * a removeButton and a divider. Static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and cast the result. The constructor only stores the four views,
 * which the subclass locates and passes in.
 */
package library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import library.core.R;

public abstract class CoreViewSearchEntryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * The row's ConstraintLayout; the subclass fills it from slot 0, the layout root.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button removeButton;

  protected CoreViewSearchEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout item, TextView label, Button removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.item = item;
    this.label = label;
    this.removeButton = removeButton;
  }

  @NonNull
  public static CoreViewSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreViewSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is returned unattached, and root, if given, only supplies
    // layout parameters.
    return (CoreViewSearchEntryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.core_view_search_entry, root, attachToRoot, component);
  }
}
