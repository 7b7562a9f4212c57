/*
 * Abstract base for list screen bindings: it keeps the bindable extraItem state and the Epoxy
 * recycler view and toolbar references, which subclasses pass up after finding them in the
 * inflated layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import feature.tracking.substitution.intake.extra.SubstitutionExtraIntakeViewState;

abstract public class ListScreenBindingBase extends ViewDataBinding {



    @Bindable
    protected SubstitutionExtraIntakeViewState extraItem;



    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Both views are assigned once and never reassigned, so callers can hold them for the life of
     * the binding.
     */
    protected ListScreenBindingBase(Object bindingComponent, View root, int localFieldCount, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
