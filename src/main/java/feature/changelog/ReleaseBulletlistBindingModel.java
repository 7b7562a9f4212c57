/*
 * Describes one changelog row that shows a title and a bullet list through Android data binding,
 * for use with an Epoxy controller. Setters write listTitle or bulletList after calling
 * onMutation. addTo registers the model and records its state, which handlePreBind and
 * handlePostBind later check against. On bind, setDataBindingVariables pushes the values into the
 * layout binding: all of them, or only those that changed since the previous model. equals and
 * hashCode cover both values plus whether each listener is present, so they drive diffing as well
 * as that state check.
 */
package feature.changelog;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Data binding model for a release's titled bullet list.
 */
public class ReleaseBulletlistBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callbacks; in this class only the unbound and bound ones are invoked, and the two
   * visibility ones take part only in equals and hashCode.
   */
  private OnModelBoundListener<ReleaseBulletlistBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> modelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReleaseBulletlistBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> modelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReleaseBulletlistBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReleaseBulletlistBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Passed as is to the layout's listTitle variable, including null.
   */
  private Integer listTitle;

  private CharSequence bulletList;

  /**
   * Fills bulletList; listTitle is set only through setListTitle. onMutation runs before the write
   * so the base model can object to a change once the model has been added.
   */
  public ReleaseBulletlistBindingModel title(CharSequence bulletList) {
    onMutation();
    this.bulletList = bulletList;
    return this;
  }

  @Override
  public ReleaseBulletlistBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Takes a text id instead of a numeric one; the base id(CharSequence) turns it into the model's
   * id.
   */
  public ReleaseBulletlistBindingModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  public ReleaseBulletlistBindingModel setListTitle(Integer listTitle) {
    this.onMutation();
    this.listTitle = listTitle;
    return this;
  }

  /**
   * Adding first and then calling addWithDebugValidation records the model's state at the moment
   * it joins the controller, which the pre- and post-bind checks rely on.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReleaseBulletlistBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Once type and base state match, listeners count only by presence: adding or removing one
    // makes the models differ and forces a rebind, while swapping one non-null listener for
    // another does not.
    ReleaseBulletlistBindingModel that = (ReleaseBulletlistBindingModel) o;
    // Listeners are compared by presence only.
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((modelUnboundListener_epoxyGeneratedModel == null) != (that.modelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two nulls are equal; null against a value is not.
    if (listTitle != null ? !listTitle.equals(that.listTitle) : that.listTitle != null) {
      return false;
    }
    if (bulletList != null ? !bulletList.equals(that.bulletList) : that.bulletList != null) {
      return false;
    }
    return true;
  }

  /**
   * The chosen layout must declare listTitle and bulletList variables, or the first full bind
   * throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return ChangelogLayoutIds.releaseBulletlist;
  }

  /**
   * Folds the same state as equals in the same order, each listener adding 1 if present or 0 if
   * absent. With every listener and value null the result is the base hash times 31^6, wrapping on
   * int overflow. The later state checks compare this value, so a change to either field after
   * adding is detected.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listTitle != null ? listTitle.hashCode() : 0);
    result = 31 * result + (bulletList != null ? bulletList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReleaseBulletlistBindingModel_{"
           + "listTitle=" + listTitle
           + ", bulletList=" + bulletList
           + "}"
           + super.toString();
  }

  /**
   * The base unbind runs before the unbound listener is told.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * setVariable returns false when the layout has no variable with that id; throwing makes a
   * mismatch between model and layout fail on the first bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(ChangelogBindingIds.listTitle, listTitle)) {
      throw new IllegalStateException("The attribute listTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    };
    if (!binding.setVariable(ChangelogBindingIds.bulletList, bulletList)) {
      throw new IllegalStateException("The attribute bulletList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    };
  }

  // Sets only the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every variable is set and
    // checked.
    if (!(previousModel instanceof ReleaseBulletlistBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReleaseBulletlistBindingModel that = (ReleaseBulletlistBindingModel) previousModel;
    // Only values that differ from the previous model are pushed. For example, a new bulletList
    // with the same listTitle makes one setVariable call. Return values are not checked on this
    // path.
    if (listTitle != null ? !listTitle.equals(that.listTitle) : that.listTitle != null) {
      binding.setVariable(ChangelogBindingIds.listTitle, listTitle);
    }
    if (bulletList != null ? !bulletList.equals(that.bulletList) : that.bulletList != null) {
      binding.setVariable(ChangelogBindingIds.bulletList, bulletList);
    }
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model during the
   * bind makes the check throw.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Throws if the model's state no longer matches what addTo recorded, which means it was changed
   * after being added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to idText, so both names set the same text id.
   */
  public ReleaseBulletlistBindingModel setIdText(@Nullable CharSequence id) {
    return idText(id);
  }
}
