/*
 * Epoxy model that builds an AddActionButton in code, at full width and wrap-content height,
 * spanning all columns of a grid. The builder setters record a click callback and a
 * string-resource label. Each setter calls onMutation first, so changes made after the model is
 * added to a controller are caught. bind pushes both values onto the view. The diff variant of
 * bind compares against the previous model and pushes only what differs. unbind clears the
 * callback. equals and hashCode, which Epoxy uses to find changed models, see the callback only as
 * present or absent.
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
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model for the full-width add button. Label and callback are optional.
 */
public class AddActionButtonModel_ extends EpoxyModel<AddActionButton> implements GeneratedModel<AddActionButton>, AddActionButtonModelBuilder {
  /**
   * Null means the button has no click callback.
   */
  private Function0<Unit> onAddButtonClicked_Function0 = null;

  /**
   * Created with no default value; `label` sets a string resource id on it.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  public AddActionButtonModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Checks in debug builds that the model is not changed once it is added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddActionButtonModel_)) return false;
    if (!super.equals(o)) return false;
    AddActionButtonModel_ that = (AddActionButtonModel_) o;
    // The callback counts only by presence, so a fresh lambda does not make the models differ.
    if ((onAddButtonClicked_Function0 == null) != (that.onAddButtonClicked_Function0 == null)) {
      return false;
    }
    return label_StringAttributeData.equals(that.label_StringAttributeData);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the callback adds 1 or 0, so two models with different lambdas hash alike.
    result = 31 * result + (onAddButtonClicked_Function0 != null ? 1 : 0);
    result = 31 * result + label_StringAttributeData.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "AddActionButtonModel_{" +
        "label_StringAttributeData=" + label_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public AddActionButton buildView(ViewGroup parent) {
    AddActionButton v = new AddActionButton(parent.getContext());
    // MarginLayoutParams let the parent's margins apply; the width fills the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model takes every column; for example, in a grid of 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(final AddActionButton object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AddActionButton object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddActionButtonModel_ onAddButtonClicked(@Nullable Function0<Unit> onAddButtonClicked) {
    // Called before the change, so mutating a model that is already added is reported.
    onMutation();
    this.onAddButtonClicked_Function0 = onAddButtonClicked;
    return this;
  }

  @Override
  public AddActionButtonModel_ label(@StringRes int label) {
    onMutation();
    this.label_StringAttributeData.setValue(label);
    return this;
  }

  @Override
  public void unbind(AddActionButton object) {
    super.unbind(object);
    // A recycled view keeps no reference to this model's callback.
    object.onAddButtonClicked(null);
  }

  @Override
  public void bind(AddActionButton object) {
    super.bind(object);
    object.onAddButtonClicked(onAddButtonClicked_Function0);
    // The string resource is resolved against the view's context at each bind.
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(AddActionButton object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for a diff, so everything is bound.
    if (!(previousModel instanceof AddActionButtonModel_)) {
      bind(object);
      return;
    }
    AddActionButtonModel_ that = (AddActionButtonModel_) previousModel;
    super.bind(object);
    // The callback is pushed only when its presence differs from the previous model's.
    if ((onAddButtonClicked_Function0 == null) != (that.onAddButtonClicked_Function0 == null)) {
      object.onAddButtonClicked(onAddButtonClicked_Function0);
    }
    // The label is set again only when its resource differs.
    if (!label_StringAttributeData.equals(that.label_StringAttributeData)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public AddActionButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddActionButtonModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
