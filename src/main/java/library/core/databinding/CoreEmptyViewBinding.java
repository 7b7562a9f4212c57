/*
 * Typed handle for the core_empty_view layout. It exposes the layout's TextView as emptyText and
 * provides static inflate methods that build the layout through ViewDataBinding.inflateInternal. A
 * subclass locates the view and passes it to the constructor, so emptyText stays fixed for the
 * life of the binding.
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

public abstract class CoreEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  protected CoreEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static CoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds, so any binding adapters
    // registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding the library maps to
    // R.layout.core_empty_view. With attachToRoot false the view comes back unattached, and a
    // non-null root only supplies layout parameters.
    return (CoreEmptyViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.core_empty_view, root, attachToRoot, component);
  }
}
