/*
 * An Epoxy row model that binds an EventModel.MoodEventModel and a click listener into the
 * LayoutIds.moodItem layout through BR.item and BR.onMoodItemClicked. Callers chain setItem and
 * setOnItemClicked, each of which calls onMutation() first, and then add the model to an
 * EpoxyController. Bind hooks check that nothing changed between add and bind or during bind. In
 * equals, hashCode and partial rebinds, the item is compared by value, but the click listener and
 * the four lifecycle listeners are compared only by whether they are null.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class MoodItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, SubstitutionItemSkippedModelBuilder2 {
  private OnModelBoundListener<MoodItemModel, DataBindingHolder> postBindListener;

  private OnModelUnboundListener<MoodItemModel, DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<MoodItemModel, DataBindingHolder> visibilityChangedListener;

  private OnModelVisibilityChangedListener<MoodItemModel, DataBindingHolder> visibilityStateChangedListener;

  /**
   * Compared with its own equals and hashCode, so those decide whether Epoxy rebinds this row.
   */
  private EventModel.MoodEventModel item;

  /**
   * Written only by setOnItemClicked and bound to the layout variable BR.onMoodItemClicked.
   */
  private View.OnClickListener onMoodItemClickedListener;

  @Override
  public MoodItemModel id(long id) {
    super.id(id);
    return this;
  }

  public MoodItemModel idString(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MoodItemModel setItem(EventModel.MoodEventModel item) {
    // onMutation comes before the write so that Epoxy can reject changes to a model that is
    // already added to a controller.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public MoodItemModel setOnItemClicked(View.OnClickListener onItemClicked) {
    onMutation();
    this.onMoodItemClickedListener = onItemClicked;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the state as it stands when added, which the bind hooks later check against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MoodItemModel)) return false;
    if (!super.equals(o)) return false;
    MoodItemModel that = (MoodItemModel) o;
    if ((postBindListener == null) != (that.postBindListener == null)) { return false;}
    if ((unbindListener == null) != (that.unbindListener == null)) { return false;}
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) { return false;}
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) { return false;}
    if (item != null ? !item.equals(that.item) : that.item != null) { return false;}
    // Two models with different non-null click listeners compare equal, so replacing a listener
    // alone does not mark the row as changed.
    if ((onMoodItemClickedListener == null) != (that.onMoodItemClickedListener == null)) { return false;}
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.moodItem;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // Consistent with equals: the click listener adds only 1 or 0, never its own hash.
    result = 31 * result + (onMoodItemClickedListener != null ? 1 : 0);
    return result;
  }

  /**
   * binds all fields to the variable names set in xml
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout has no item variable; this throws here rather than
    // leaving the row silently unbound.
    if (!binding.setVariable(BR.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onMoodItemClicked, onMoodItemClickedListener)) {
      throw new IllegalStateException("The attribute onMoodItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "MoodItemBindingModel_{" + "item=" + item + ", onMoodItemClicked=" + onMoodItemClickedListener + "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (postBindListener != null) {
      postBindListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change made inside the listener is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SubstitutionItemSkippedModelBuilder2 idText(@Nullable CharSequence text) {
    // Lets the builder interface set a string id while keeping the model's chainable return type.
    return idString(text);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs before the unbind listener is notified.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * binds only fields changed  to the variable names set in xml
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // When the previous model is not a MoodItemModel or is null, both variables are bound in full.
    if (!(previouslyBoundModel instanceof MoodItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MoodItemModel that = (MoodItemModel) previouslyBoundModel;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(BR.item, item);
    }
    // The click variable is written again only when it changes between null and non-null, which
    // matches how equals treats it.
    if ((onMoodItemClickedListener == null) != (that.onMoodItemClickedListener == null)) {
      binding.setVariable(BR.onMoodItemClicked, onMoodItemClickedListener);
    }
  }
}
