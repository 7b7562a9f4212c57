/*
 * A list-item model holds two nullable Strings, version and date, and writes them into a
 * data-binding layout. The setters and the builder methods store the values after calling p1. I1
 * pushes both values, and J1 pushes only the values that changed since a previously bound header
 * model. Equality and hashing use both values plus whether each listener is set, and d1 supplies
 * the layout from ChangelogLayouts.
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

public class ReleaseHeaderModel extends com.airbnb.epoxy.h_2 implements v<com.airbnb.epoxy.h_2.a>, ReleaseHeaderModelBuilder {
    /**
     * Bound to the layout's version variable. Null is accepted, and equals and J1 treat two nulls
     * as equal.
     */
    private String version;

    private String date;

    /**
     * Invoked from M when set. Only its presence, not its identity, affects equals and hashCode,
     * and the same holds for the other three listeners.
     */
    private g0<ReleaseHeaderModel, com.airbnb.epoxy.h_2.a> boundListener;

    private k0<ReleaseHeaderModel, com.airbnb.epoxy.h_2.a> unboundListener;

    private l0<ReleaseHeaderModel, com.airbnb.epoxy.h_2.a> visibilityStateChangedListener;

    private m0<ReleaseHeaderModel, com.airbnb.epoxy.h_2.a> visibilityChangedListener;

    /**
     * The layout must declare both version and date, because setVariable returning false for
     * either one raises IllegalStateException. version is written before date, so a layout missing
     * both reports version first.
     */
    @Override
    protected void I1(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(BR.version, version)) {
            throw new IllegalStateException("The attribute version was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.date, date)) {
            throw new IllegalStateException("The attribute date was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Any previousModel that is not a ReleaseHeaderModel, including null, gets a full I1.
     * Otherwise, for example, version "2" before and after with date changing from null to a
     * String sends only date. setVariable results are not inspected on this path.
     */
    @Override
    protected void J1(ViewDataBinding dataBinding, s previousModel) {
        if (!(previousModel instanceof feature.changelog.ReleaseHeaderModel)) {
            I1(dataBinding);
            return;
        }
        feature.changelog.ReleaseHeaderModel that = ((feature.changelog.ReleaseHeaderModel) (previousModel));
        if (version != null ? !version.equals(that.version) : that.version != null) {
            dataBinding.setVariable(BR.version, version);
        }
        if (date != null ? !date.equals(that.date) : that.date != null) {
            dataBinding.setVariable(BR.date, date);
        }
    }

    /**
     * The superclass u1 runs first, and the unbound listener, if set, is told afterwards.
     */
    @Override
    public void u1(com.airbnb.epoxy.h_2.a holder) {
        super.u1(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * Calls p1 before assigning, then returns this. date(String) forwards here.
     */
    public feature.changelog.ReleaseHeaderModel setDate(String date) {
        p1();
        this.date = date;
        return this;
    }

    /**
     * The bound listener runs before v1 receives its message and the position.
     */
    @Override
    public void M(com.airbnb.epoxy.h_2.a holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        v1("The model was changed during the bind call.", position);
    }

    /**
     * Uses neither diffParams nor holder and only passes its message and position to v1.
     */
    @Override
    public void T0(u diffParams, com.airbnb.epoxy.h_2.a holder, int position) {
        v1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Must call super.k1: this class's k1 override calls this method, so calling the override
     * would recurse.
     */
    public feature.changelog.ReleaseHeaderModel setIdValue(long id) {
        super.k1(id);
        return this;
    }

    public ReleaseHeaderModel setIdString(@Nullable CharSequence key) {
        super.l1(key);
        return this;
    }

    public feature.changelog.ReleaseHeaderModel setVersion(String version) {
        p1();
        this.version = version;
        return this;
    }

    /**
     * Calls the superclass X0, then Y0 with the same controller.
     */
    @Override
    public void X0(com.airbnb.epoxy.n controller) {
        super.X0(controller);
        Y0(controller);
    }

    @Override
    public ReleaseHeaderModelBuilder id(@Nullable CharSequence key) {
        setIdString(key);
        return this;
    }

    @Override
    public ReleaseHeaderModelBuilder date(String date) {
        setDate(date);
        return this;
    }

    @Override
    @LayoutRes
    protected int d1() {
        return ChangelogLayouts.viewHolderReleaseHeader;
    }

    /**
     * Identity, type and superclass checks come first, followed by listener presence and then both
     * Strings compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof feature.changelog.ReleaseHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        feature.changelog.ReleaseHeaderModel that = ((feature.changelog.ReleaseHeaderModel) (o));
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
        if ((version != null) ? !version.equals(that.version) : (that.version != null)) {
            return false;
        }
        if ((date != null) ? !date.equals(that.date) : (that.date != null)) {
            return false;
        }
        return true;
    }

    /**
     * Listener slots add 1 or 0 and the Strings add their hashes. For example, with no listeners,
     * version "1" (hash 49) and a null date, the result is h·31^6 + 1519.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (31 * result) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (unboundListener != null ? 1 : 0);
        result = (31 * result) + (visibilityChangedListener != null ? 1 : 0);
        result = (31 * result) + (visibilityStateChangedListener != null ? 1 : 0);
        result = (31 * result) + (version != null ? version.hashCode() : 0);
        result = (31 * result) + (date != null ? date.hashCode() : 0);
        return result;
    }

    /**
     * Goes through setIdValue and super.k1 and returns this.
     */
    @Override
    public s k1(long id) {
        setIdValue(id);
        return this;
    }

    /**
     * Null fields print as "null", and the superclass string follows the closing brace.
     */
    @Override
    public String toString() {
        return (((("ReleaseHeaderBindingModel_{" + "version=") + version) + ", date=") + date) + "}" + super.toString();
    }

    /**
     * Builder form of setVersion, returning the builder for chaining.
     */
    @Override
    public ReleaseHeaderModelBuilder version(String version) {
        setVersion(version);
        return this;
    }
}
