/*
 * Epoxy model for a divider view built in code, with no layout resource. Epoxy creates the view
 * through buildView and sizes it to a full grid row. The bind hooks then check that the model has
 * not changed since the controller added it. The model has no fields, so equals and hashCode defer
 * to the base model.
 */
package library.core.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for a full-width divider. It has no attributes, so models differ only by id.
 */
public class HorizontalDividerViewModel_ extends EpoxyModel<HorizontalDividerView> implements GeneratedModel<HorizontalDividerView>, HorizontalDividerViewModelBuilder {
  public HorizontalDividerViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with Epoxy's debug validation, which the two bind hooks below rely on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalDividerViewModel_)) return false;
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "HorizontalDividerViewModel_{}" + super.toString();
  }

  @Override
  public HorizontalDividerView buildView(ViewGroup parent) {
    // MATCH_PARENT width spans the parent, and the height comes from the view's own measurement.
    HorizontalDividerView v = new HorizontalDividerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking every span keeps the divider on a row of its own, for example all 3 spans in a
    // 3-column grid.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(final HorizontalDividerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HorizontalDividerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HorizontalDividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalDividerViewModel_ id(@Nullable CharSequence id) {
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
    // Views come only from buildView, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
