/*
 * Base binding for a screen with an EpoxyRecyclerView list under a Toolbar; the constructor stores
 * both mapped views in final public fields that callers use directly.
 */
package app.binding;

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

    protected RecyclerToolbarBinding(Object obj, View view, int i, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
    }
}
