/*
 * Provides an Epoxy data-binding model for a headline row drawn from the
 * view_holder_craving_intensity_headline layout. The model has no data attributes, so both bind
 * paths leave the binding untouched. Its four optional listener fields count in equals and
 * hashCode only by whether each is null. The id setters pass to the superclass and return the
 * model so calls can chain. The view-holder and controller hooks call the superclass first and
 * then any listener that is set.
 */
package feature.craving;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.m0;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

public class CravingIntensityHeadlineBindingModel extends h_2 implements v<h_2.a>, CravingIntensityHeadlineModelBuilder {
  /**
   * Each listener is optional, and null means none is registered.
   */
  private g0<CravingIntensityHeadlineBindingModel, h_2.a> bindListener;
  private k0<CravingIntensityHeadlineBindingModel, h_2.a> visibilityChangedListener;
  private m0<CravingIntensityHeadlineBindingModel, h_2.a> unbindListener;
  private l0<CravingIntensityHeadlineBindingModel, h_2.a> visibilityStateListener;

  // The layout has no data variables to set
  @Override
  protected void I1(ViewDataBinding binding) {
  }

  @Override
  protected void J1(ViewDataBinding binding, s previousModel) {
    // A previous model of another type cannot be diffed field by field, so a full bind through I1
    // runs instead.
    if (!(previousModel instanceof CravingIntensityHeadlineBindingModel)) {
      I1(binding);
      return;
    }
    // A previous model of the same type leaves nothing to compare, because this model has no
    // attributes.
    CravingIntensityHeadlineBindingModel that = (CravingIntensityHeadlineBindingModel) previousModel;
  }

  @Override
  public void u1(h_2.a viewHolder) {
    super.u1(viewHolder);
    // The listener runs only after the superclass handler has finished with the holder.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, viewHolder);
    }
  }

  @Override
  public void M(h_2.a holder, int position) {
    // The bind listener gets the model, holder and position before the v1 check runs with the same
    // position.
    if (bindListener != null) {
      bindListener.a(this, holder, position);
    }
    v1("The model was changed during the bind call.", position);
  }

  @Override
  public void T0(u controller, h_2.a holder, int position) {
    v1("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns this class's type rather than the superclass's, so later calls on the chain keep the
   * specific setters.
   */
  public CravingIntensityHeadlineBindingModel setIdLong(long id) {
    super.k1(id);
    return this;
  }

  public CravingIntensityHeadlineBindingModel setId(@Nullable CharSequence id) {
    super.l1(id);
    return this;
  }

  @Override
  public void X0(n epoxyController) {
    // Y0 gets the same controller, and only after the superclass X0 has run.
    super.X0(epoxyController);
    Y0(epoxyController);
  }

  @Override
  public CravingIntensityHeadlineModelBuilder setIdString(@Nullable CharSequence id) {
    // The builder-interface id call shares the setId path, so both end in super.l1.
    setId(id);
    return this;
  }

  @Override
  @LayoutRes
  protected int d1() {
    return R.layout.view_holder_craving_intensity_headline;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CravingIntensityHeadlineBindingModel)) return false;
    // Listener identity is ignored: two models with different non-null bindListener instances are
    // still equal if the superclass says so.
    if (!super.equals(o)) return false;
    CravingIntensityHeadlineBindingModel that = (CravingIntensityHeadlineBindingModel) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash alike. With a superclass hash of 0 and only
    // bindListener set, the result is 1, 31, 961, then 29791.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    return result;
  }

  @Override
  public s k1(long id) {
    // Goes through setIdLong, which calls the superclass k1 directly, so this override does not
    // call itself.
    setIdLong(id);
    return this;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes to print.
    return "CravingIntensityHeadlineBindingModel_{"
        + "}"
        + super.toString();
  }
}
