/*
 * Holds typed references to the views of a search screen, a SearchView, an Epoxy recycler view and
 * a material toolbar, and declares one bindable string, trigger. The constructor forwards the
 * binding component, the root and the observed-field count to ViewDataBinding, and then stores the
 * three views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class SearchBinding extends ViewDataBinding {

    /**
     * Only stored by SearchBindingImpl.setTrigger; no view reads it.
     */
    @Bindable
    protected String trigger;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    protected SearchBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final SearchView searchView,
            final EpoxyRecyclerView recyclerView,
            final MaterialToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }
}
