/*
 * Holds the recycler view and toolbar of the epoxy_toolbar layout and inflates that layout. Both
 * inflate overloads pass a null parent with attachToRoot false, so the caller receives a detached
 * tree and must add the returned root itself.
 */
package app.statistics.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;


public abstract class EpoxyToolbarBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected EpoxyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EpoxyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and delegates to the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent from which to build the root's layout
    // params.
    return ViewDataBinding.<EpoxyToolbarBinding>inflateInternal(inflater, feature.statistics.R.layout.epoxy_toolbar, null, false, component);
  }
}
