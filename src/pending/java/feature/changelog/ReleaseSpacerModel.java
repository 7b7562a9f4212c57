/*
 * A list-item model carries no data of its own and binds a fixed layout from ChangelogLayouts. Its
 * binding hooks write nothing into the layout, so the only state it adds is four optional
 * listeners. Those listeners are called from the bind and unbind paths and count by presence in
 * equals and hashCode. Two spacer models with the same superclass state and the same set of
 * non-null listeners therefore compare equal and hash alike.
 */
package feature.changelog;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.m0;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

public class ReleaseSpacerModel extends com.airbnb.epoxy.h_2 implements v<com.airbnb.epoxy.h_2.a>, ReleaseSpacerModelBuilder {
    /**
     * Called from M when set. Like the other three listeners, it counts in equals and hashCode
     * only by being null or not.
     */
    private g0<ReleaseSpacerModel, com.airbnb.epoxy.h_2.a> boundListener;

    private k0<ReleaseSpacerModel, com.airbnb.epoxy.h_2.a> unboundListener;

    private l0<ReleaseSpacerModel, com.airbnb.epoxy.h_2.a> visibilityStateChangedListener;

    private m0<ReleaseSpacerModel, com.airbnb.epoxy.h_2.a> visibilityChangedListener;

    /**
     * Has no fields to write, so the binding receives no variables and nothing can throw here.
     */
    @Override
    protected void I1(ViewDataBinding dataBinding) {
    }

    /**
     * A null or differently typed previousModel goes to I1, which does nothing. A previous spacer
     * also leads to no writes, so this method never changes the binding.
     */
    @Override
    protected void J1(ViewDataBinding dataBinding, s previousModel) {
        if (!(previousModel instanceof feature.changelog.ReleaseSpacerModel)) {
            I1(dataBinding);
            return;
        }
        feature.changelog.ReleaseSpacerModel that = ((feature.changelog.ReleaseSpacerModel) (previousModel));
    }

    /**
     * The superclass u1 runs before the unbound listener, if any, is notified.
     */
    @Override
    public void u1(com.airbnb.epoxy.h_2.a holder) {
        super.u1(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * Notifies the bound listener first and then passes its message and the position to v1.
     */
    @Override
    public void M(com.airbnb.epoxy.h_2.a holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        v1("The model was changed during the bind call.", position);
    }

    /**
     * Only calls v1 with its message and position. diffParams and holder are ignored.
     */
    @Override
    public void T0(u diffParams, com.airbnb.epoxy.h_2.a holder, int position) {
        v1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.k1 because the k1 override below calls this method, and calling the override
     * here would loop forever.
     */
    public feature.changelog.ReleaseSpacerModel setIdValue(long id) {
        super.k1(id);
        return this;
    }

    /**
     * Hands the key to l1. id(CharSequence) routes here and returns this.
     */
    public ReleaseSpacerModel setIdString(@Nullable CharSequence key) {
        super.l1(key);
        return this;
    }

    /**
     * Runs the superclass X0 and then Y0 with the same controller.
     */
    @Override
    public void X0(com.airbnb.epoxy.n controller) {
        super.X0(controller);
        Y0(controller);
    }

    @Override
    public ReleaseSpacerModelBuilder id(@Nullable CharSequence key) {
        setIdString(key);
        return this;
    }

    @Override
    @LayoutRes
    protected int d1() {
        return ChangelogLayouts.viewHolderReleaseSpacer;
    }

    /**
     * With no data fields, equality reduces to the superclass check plus matching null or non-null
     * state for each of the four listeners.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof feature.changelog.ReleaseSpacerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        feature.changelog.ReleaseSpacerModel that = ((feature.changelog.ReleaseSpacerModel) (o));
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * With no listeners set the result is h·31^4, where h is super.hashCode(). One bound listener
     * set adds 31^3, and int overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (31 * result) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (unboundListener != null ? 1 : 0);
        result = (31 * result) + (visibilityChangedListener != null ? 1 : 0);
        result = (31 * result) + (visibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public s k1(long id) {
        setIdValue(id);
        return this;
    }

    /**
     * Prints an empty body followed by the superclass string.
     */
    @Override
    public String toString() {
        return ("ReleaseSpacerBindingModel_{" + "}") + super.toString();
    }
}
