/*
 * Base for a search screen holding a SearchView, an EpoxyRecyclerView and a Toolbar as public
 * final fields, plus a bindable trigger string that CoordinatorSearchBinding only stores.
 */
package app.databinding.mood;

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

    @Bindable
    protected String trigger;

    /**
     * Parameter order is searchView, recyclerView, toolbar, which differs from the index order in
     * which CoordinatorSearchBinding finds them.
     */
    protected SearchToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                   SearchView searchView, EpoxyRecyclerView recyclerView,
                                   Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
