/*
 * Base for screens made of an EpoxyRecyclerView and a Toolbar. It stores both views as public
 * final fields for callers to configure directly, and has no bindable variables.
 */
package app.databinding.mood;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Views are stored exactly as the subclass passes them.
     */
    protected RecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                     EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
