/*
 * Base binding for a searchable list screen: a SearchView, an EpoxyRecyclerView and a Toolbar,
 * plus a bindable query string that subclasses store.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class SearchToolbarBinding extends ViewDataBinding {

    @Bindable
    protected String query;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Views arrive as search view, recycler view, toolbar, an order subclasses must follow when
     * unpacking their mapped array.
     */
    protected SearchToolbarBinding(Object obj, View view, int i, SearchView searchView, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
