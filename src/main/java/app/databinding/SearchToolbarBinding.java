/*
 * Abstract data-binding base for a layout with a search view, an Epoxy recycler view and a
 * toolbar, all exposed as final fields. It also holds one bindable string variable named trigger.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through setVariable with BR.trigger or through the subclass's setTrigger.
   */
  @Bindable
  protected String trigger;

  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
