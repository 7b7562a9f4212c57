/*
 * A list-item model holds a nullable Integer title and a CharSequence bullet list and writes them
 * into a data-binding layout. The fluent setters and the builder methods store the values. I1
 * pushes both values into the binding, and J1 pushes only the values that differ from a previously
 * bound model of the same type. equals and hashCode cover both values plus whether each listener
 * is set, so two models with equal content compare equal. d1 names the layout, which
 * ChangelogLayouts provides.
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

public class ReleaseBulletlistModel extends com.airbnb.epoxy.h_2 implements v<com.airbnb.epoxy.h_2.a>, ReleaseBulletlistModelBuilder {
    /**
     * Passed to the layout as-is. Null is allowed, and J1 and equals treat two nulls as equal.
     */
    private Integer listTitle;

    private java.lang.CharSequence bulletList;

    /**
     * Called from M with the model, holder and position when set. equals and hashCode look only at
     * whether it is null, not at which listener it is.
     */
    private g0<ReleaseBulletlistModel, com.airbnb.epoxy.h_2.a> boundListener;

    /**
     * Called from u1 after the superclass step. Like the other listeners, only its presence counts
     * in equals and hashCode.
     */
    private k0<ReleaseBulletlistModel, com.airbnb.epoxy.h_2.a> unboundListener;

    private l0<ReleaseBulletlistModel, com.airbnb.epoxy.h_2.a> visibilityStateChangedListener;

    private m0<ReleaseBulletlistModel, com.airbnb.epoxy.h_2.a> visibilityChangedListener;

    /**
     * Builder form of setBulletList. It returns this typed as the builder so calls can chain.
     */
    @Override
    public ReleaseBulletlistModelBuilder bulletList(java.lang.CharSequence bulletList) {
        setBulletList(bulletList);
        return this;
    }

    /**
     * Writes both values unconditionally. setVariable returns false when the layout declares no
     * variable with that id, and that case becomes an IllegalStateException, so the layout must
     * declare both listTitle and bulletList.
     */
    @Override
    protected void I1(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(BR.listTitle, listTitle)) {
            throw new IllegalStateException("The attribute listTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.bulletList, bulletList)) {
            throw new IllegalStateException("The attribute bulletList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A null or differently typed previousModel fails the instanceof test and falls back to a full
     * I1. Otherwise each field is sent only if it changed, with null equal to null. For example,
     * title 5 before and after sends nothing for the title, while a bullet list going from null to
     * text sends only bulletList.
     */
    @Override
    protected void J1(ViewDataBinding dataBinding, s previousModel) {
        if (!(previousModel instanceof ReleaseBulletlistModel)) {
            I1(dataBinding);
            return;
        }
        feature.changelog.ReleaseBulletlistModel that = ((feature.changelog.ReleaseBulletlistModel) (previousModel));
        if (listTitle != null ? !listTitle.equals(that.listTitle) : that.listTitle != null) {
            dataBinding.setVariable(BR.listTitle, listTitle);
        }
        if (bulletList != null ? !bulletList.equals(that.bulletList) : that.bulletList != null) {
            dataBinding.setVariable(BR.bulletList, bulletList);
        }
    }

    /**
     * Runs the superclass u1 first, then notifies the unbound listener if one is set.
     */
    @Override
    public void u1(com.airbnb.epoxy.h_2.a holder) {
        super.u1(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * Calls p1 before the write, then stores the value and returns this. setListTitle follows the
     * same order.
     */
    public feature.changelog.ReleaseBulletlistModel setBulletList(java.lang.CharSequence bulletList) {
        p1();
        this.bulletList = bulletList;
        return this;
    }

    /**
     * Notifies the bound listener first, then passes its message and the position to v1.
     */
    @Override
    public void M(com.airbnb.epoxy.h_2.a holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        v1("The model was changed during the bind call.", position);
    }

    /**
     * Ignores diffParams and holder and only passes its message and the position to v1.
     */
    @Override
    public void T0(u diffParams, com.airbnb.epoxy.h_2.a holder, int position) {
        v1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.k1 rather than this class's k1, because the override below calls back into this
     * method, and calling this.k1 here would recurse without end.
     */
    public feature.changelog.ReleaseBulletlistModel setIdValue(long id) {
        super.k1(id);
        return this;
    }

    /**
     * Hands the key to l1 and returns this. id(CharSequence) routes through here.
     */
    public ReleaseBulletlistModel setIdString(@Nullable CharSequence key) {
        super.l1(key);
        return this;
    }

    public feature.changelog.ReleaseBulletlistModel setListTitle(Integer listTitle) {
        p1();
        this.listTitle = listTitle;
        return this;
    }

    @Override
    public ReleaseBulletlistModelBuilder listTitle(Integer listTitle) {
        setListTitle(listTitle);
        return this;
    }

    /**
     * Runs the superclass X0 and then Y0 with the same controller, in that order.
     */
    @Override
    public void X0(com.airbnb.epoxy.n controller) {
        super.X0(controller);
        Y0(controller);
    }

    @Override
    public ReleaseBulletlistModelBuilder id(@Nullable CharSequence key) {
        setIdString(key);
        return this;
    }

    /**
     * Names the layout resource whose binding must declare listTitle and bulletList for I1 to
     * succeed.
     */
    @Override
    @LayoutRes
    protected int d1() {
        return ChangelogLayouts.viewHolderReleaseBulletlist;
    }

    /**
     * Checks identity, then type, then superclass state, then listener presence and finally both
     * values. Two models with different listener objects that are both set still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReleaseBulletlistModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        feature.changelog.ReleaseBulletlistModel that = ((feature.changelog.ReleaseBulletlistModel) (o));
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
        if ((listTitle != null) ? !listTitle.equals(that.listTitle) : (that.listTitle != null)) {
            return false;
        }
        if ((bulletList != null) ? !bulletList.equals(that.bulletList) : (that.bulletList != null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 when set and 0 when not, and each value adds its hash
     * or 0 for null. For example, with no listeners, title 7 and a null list, the result is h·31^6
     * + 217, where h is super.hashCode() and int overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (31 * result) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (unboundListener != null ? 1 : 0);
        result = (31 * result) + (visibilityChangedListener != null ? 1 : 0);
        result = (31 * result) + (visibilityStateChangedListener != null ? 1 : 0);
        result = (31 * result) + (listTitle != null ? listTitle.hashCode() : 0);
        result = (31 * result) + (bulletList != null ? bulletList.hashCode() : 0);
        return result;
    }

    /**
     * Routes through setIdValue, which reaches super.k1, and returns this.
     */
    @Override
    public s k1(long id) {
        setIdValue(id);
        return this;
    }

    /**
     * Null values print as "null", and the superclass string is appended after the closing brace.
     */
    @Override
    public String toString() {
        return (((("ReleaseBulletlistBindingModel_{" + "listTitle=") + listTitle) + ", bulletList=") + bulletList) + "}" + super.toString();
    }
}
