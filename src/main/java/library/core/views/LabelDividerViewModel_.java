/*
 * Describes one row in a list built with the Epoxy library. The row is a full-width
 * LabelDividerView whose only data is a label given as a string resource. Callers chain id or
 * label on a new instance and then add it to an EpoxyController. addTo records the model's state,
 * and the pre-bind and post-bind hooks check that this state has not changed since. bind turns the
 * stored resource into text through the view's context, while the two-argument bind pushes the
 * label again only when it differs from the previous model's.
 */
package library.core.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class LabelDividerViewModel_ extends EpoxyModel<LabelDividerView> implements GeneratedModel<LabelDividerView>, LabelDividerViewModelBuilder {
  private OnModelBoundListener<LabelDividerViewModel_, LabelDividerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LabelDividerViewModel_, LabelDividerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LabelDividerViewModel_, LabelDividerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LabelDividerViewModel_, LabelDividerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were set; bit 0 stands for label.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Holds the label as a resource id until bind resolves it. The shown code only changes it in
   * place through label and never replaces it.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  public LabelDividerViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded here is the state the model had when it joined
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LabelDividerViewModel_)) return false;
    if (!super.equals(o)) return false;
    LabelDividerViewModel_ that = (LabelDividerViewModel_) o;
    // Listeners count only by whether each is set, not by identity. Two models with different
    // non-null listeners still compare equal, so swapping one listener alone does not cause a
    // rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The label is the only data attribute, so a changed resource id is what makes two otherwise
    // matching models differ.
    if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. For example, a set bound listener
    // turns result r into 31*r + 1, while an unset one gives 31*r.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LabelDividerViewModel_{" +
        "label_StringAttributeData=" + label_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public LabelDividerView buildView(ViewGroup parent) {
    LabelDividerView v = new LabelDividerView(parent.getContext());
    // The view is built in code: MATCH_PARENT width spans the list, and WRAP_CONTENT height sizes
    // the row to its label.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid of 3 spans the divider fills a whole row by itself.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(final LabelDividerView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a change to the model made inside the
      // listener is caught there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      LabelDividerView object, int position) {
    // Fails the bind if a setter ran after addTo recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LabelDividerViewModelBuilder idText(@Nullable CharSequence key) {
    // Delegates to id(CharSequence), which returns this same instance.
    return id(key);
  }

  @Override
  public LabelDividerViewModel_ label(@StringRes int label) {
    // Called before the value changes so that a model already added to a controller can be
    // flagged.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.label_StringAttributeData.setValue(label);
    return this;
  }

  @Override
  public void unbind(LabelDividerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void bind(LabelDividerView object) {
    super.bind(object);
    // Resolves the resource with the view's own context at bind time, not when label was set.
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public LabelDividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LabelDividerViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void bind(LabelDividerView object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so the view gets a full bind.
    if (!(previousModel instanceof LabelDividerViewModel_)) {
      bind(object);
      return;
    }
    LabelDividerViewModel_ that = (LabelDividerViewModel_) previousModel;
    super.bind(object);
    // Only a changed label is pushed; if it is equal to the previous one, the view keeps its text.
    if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this model; buildView creates the view, and any call here throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

}
