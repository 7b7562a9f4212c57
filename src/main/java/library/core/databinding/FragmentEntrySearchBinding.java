/*
 * Typed handle for the fragment_entry_search screen layout, holding its toolbar, searchView and
 * the EpoxyRecyclerView subList. Unlike the row bindings, its inflate methods take no parent. They
 * inflate with a null root and attachToRoot false, returning a detached view tree for the caller
 * to place.
 */
package library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import library.core.R;

public abstract class FragmentEntrySearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final EpoxyRecyclerView subList;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentEntrySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, EpoxyRecyclerView subList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.subList = subList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEntrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the inflated root gets no LayoutParams from a parent. The container it
    // is later added to must supply them.
    return (FragmentEntrySearchBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_entry_search, null, false, component);
  }
}
