/*
 * Abstract binding for a layout with an EpoxyRecyclerView and a Toolbar, exposed as final fields
 * that the subclass constructor sets once from views it has already looked up; it has no bindable
 * variables.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class BaseRecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    protected BaseRecyclerToolbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EpoxyRecyclerView recyclerView,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
