/*
 * Epoxy model that builds an EmptyView in code, at full width and wrap-content height, spanning
 * the whole grid row. The empty text is its only attribute, and it is required. Setting it records
 * bit 0 in a BitSet. addTo throws if that bit is still clear. bind writes the text resolved
 * against the view's context. The diff variant of bind writes it only when the resource differs
 * from the previous model's. equals and hashCode compare the text attribute on top of the base
 * model.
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

import java.util.BitSet;

/**
 * Model for the empty-state text. emptyText is required (bit 0).
 */
public class EmptyViewModel_ extends EpoxyModel<EmptyView> implements GeneratedModel<EmptyView>, EmptyViewModelBuilder {
  /**
   * One bit per required attribute; bit 0 is the empty text.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Has no default, which is why the attribute must be set.
   */
  private StringAttributeData emptyText_StringAttributeData = new StringAttributeData();

  public EmptyViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the model is added, so a model without emptyText fails when it is added to a
    // controller.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setEmptyText");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyViewModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyViewModel_ that = (EmptyViewModel_) o;
    // Two models with the same id and the same text resource are equal, so Epoxy does not rebind.
    return emptyText_StringAttributeData.equals(that.emptyText_StringAttributeData);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the text attribute with the base hash, just as equals compares it.
    result = 31 * result + emptyText_StringAttributeData.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EmptyViewModel_{" +
        "emptyText_StringAttributeData=" + emptyText_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public EmptyView buildView(ViewGroup parent) {
    EmptyView v = new EmptyView(parent.getContext());
    // MarginLayoutParams let the parent's margins apply; the width fills the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model takes the whole row; for example, with 4 spans it returns 4.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(final EmptyView object, int position) {
    // Throws if the bind call itself changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EmptyView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EmptyViewModel_ emptyText(@StringRes int emptyText) {
    // Called before the change, so mutating a model that is already added is reported.
    onMutation();
    // Marks the required attribute as set for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.emptyText_StringAttributeData.setValue(emptyText);
    return this;
  }

  @Override
  public void bind(EmptyView object) {
    super.bind(object);
    // The string resource is resolved against the view's context at each bind.
    object.setEmptyText(emptyText_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(EmptyView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so the text is always written.
    if (!(previousModel instanceof EmptyViewModel_)) {
      bind(object);
      return;
    }
    EmptyViewModel_ that = (EmptyViewModel_) previousModel;
    super.bind(object);
    // The text is skipped when it equals the previous model's, which avoids a redundant set.
    if (!emptyText_StringAttributeData.equals(that.emptyText_StringAttributeData)) {
      object.setEmptyText(emptyText_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public EmptyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyViewModel_ id(@Nullable CharSequence id) {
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
    // The view comes from buildView, so no layout resource exists to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
