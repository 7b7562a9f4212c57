/*
 * Holds typed references to the Epoxy recycler view and the toolbar of a list layout, and declares
 * no bindable variables. The constructor forwards the binding component, the root and the
 * observed-field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ListToolbarBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    protected ListToolbarBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final EpoxyRecyclerView recyclerView,
            final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }
}
