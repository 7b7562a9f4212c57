/*
 * Provides an Epoxy data-binding model for the "add custom" trigger-action row, using the
 * view_holder_trigger_action_add_custom layout. The row's only attribute is a click listener. A
 * caller's i0 listener is wrapped into a View.OnClickListener by setOnAddEntryClickListener. A
 * full bind (I1) pushes it into the layout's onAddEntryClicked variable. A diffed bind (J1) pushes
 * it again only when its presence has changed from the previous model. The listener's nullness,
 * along with that of the four lifecycle listeners, feeds equals, hashCode and the diff. The id
 * setters and builder methods return the model so calls can chain.
 */
package feature.craving;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.i0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.m0;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

public class TriggerActionAddCustomBindingModel extends h_2 implements v<h_2.a>, TriggerActionAddCustomModelBuilder {

    /**
     * Optional lifecycle listeners, where null means none is registered. Only their nullness
     * counts in equals and hashCode.
     */
    private g0<TriggerActionAddCustomBindingModel, h_2.a> bindListener;
    private k0<TriggerActionAddCustomBindingModel, h_2.a> visibilityChangedListener;
    private m0<TriggerActionAddCustomBindingModel, h_2.a> unbindListener;
    private l0<TriggerActionAddCustomBindingModel, h_2.a> visibilityStateListener;
    /**
     * Holds either null or a wrapped listener, and it is the value bound to the layout's
     * onAddEntryClicked variable.
     */
    private View.OnClickListener onAddEntryClickListener;

    @Override
    protected void I1(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no such variable. Throwing here
        // exposes a mismatch between model and layout on the first full bind.
        if (!binding.setVariable(BindingVariables.onAddEntryClicked, onAddEntryClickListener)) {
            throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only rebinds the click listener when its presence differs from the previous model
    @Override
    protected void J1(ViewDataBinding binding, s previousModel) {
        if (!(previousModel instanceof TriggerActionAddCustomBindingModel)) {
            I1(binding);
            return;
        }
        TriggerActionAddCustomBindingModel that = (TriggerActionAddCustomBindingModel) previousModel;
        // Example: if the previous model had no listener and this one has one, the variable is
        // set. If both have one, no call is made, the same case in which equals treats them alike.
        if ((onAddEntryClickListener == null) != (that.onAddEntryClickListener == null)) {
            binding.setVariable(BindingVariables.onAddEntryClicked, onAddEntryClickListener);
        }
    }

    @Override
    public void u1(h_2.a viewHolder) {
        super.u1(viewHolder);
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, viewHolder);
        }
    }

    @Override
    public void M(h_2.a holder, int position) {
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        v1("The model was changed during the bind call.", position);
    }

    @Override
    public void T0(u controller, h_2.a holder, int position) {
        v1("The model was changed between being added to the controller and being bound.", position);
    }

    public TriggerActionAddCustomBindingModel setOnAddEntryClickListener(i0<TriggerActionAddCustomBindingModel, h_2.a> onAddEntryClicked) {
        // p1 runs before the field changes, whether the new listener is null or not.
        p1();
        // Null clears the listener. Otherwise the i0 is wrapped so the layout can take it as a
        // plain View.OnClickListener.
        if (onAddEntryClicked == null) {
            onAddEntryClickListener = null;
        } else {
            onAddEntryClickListener = new WrappedEpoxyModelClickListener<>(onAddEntryClicked);
        }
        return this;
    }

    public TriggerActionAddCustomBindingModel setIdLong(long id) {
        super.k1(id);
        return this;
    }

    public TriggerActionAddCustomBindingModel setId(@Nullable CharSequence id) {
        super.l1(id);
        return this;
    }

    @Override
    public void X0(n epoxyController) {
        super.X0(epoxyController);
        // Y0 gets the same controller, and only after the superclass X0 has run.
        Y0(epoxyController);
    }

    @Override
    public TriggerActionAddCustomModelBuilder setIdString(@Nullable CharSequence id) {
        setId(id);
        return this;
    }

    @Override
    @LayoutRes
    protected int d1() {
        return R.layout.view_holder_trigger_action_add_custom;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TriggerActionAddCustomBindingModel)) return false;
        // Listener identity is ignored. Models differ here only when the superclass differs or a
        // listener is set on one model and not the other.
        if (!super.equals(o)) return false;
        TriggerActionAddCustomBindingModel that = (TriggerActionAddCustomBindingModel) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((onAddEntryClickListener == null) != (that.onAddEntryClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, so equal models hash alike. With a superclass hash of 0 and only the
        // click listener set, the terms fold to 0, 0, 0, 0, then 1.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (onAddEntryClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public s k1(long id) {
        // Goes through setIdLong, which calls the superclass k1 directly, so this override does
        // not call itself.
        setIdLong(id);
        return this;
    }

    @Override
    public String toString() {
        return "TriggerActionAddCustomBindingModel_{"
                + "onAddEntryClicked=" + onAddEntryClickListener
                + "}"
                + super.toString();
    }

    @Override
    public TriggerActionAddCustomModelBuilder onAddEntryClicked(i0 listener) {
        // The raw i0 parameter is passed on unchecked to the typed setter, so both builder and
        // direct calls share one wrapping path.
        setOnAddEntryClickListener(listener);
        return this;
    }
}
