/*
 * Models an Epoxy row for one ReasonModel entry with two click actions, one for the entry itself
 * and one for deleting it. It binds the layout's entry, onDeleteEntryClicked and onEntryClicked
 * variables. Each caller listener is an Epoxy model click listener wrapped as a
 * View.OnClickListener, so a click reaches the caller with this model, its holder, the view and
 * the position. Setters call onMutation and addTo stores the hash, so with debug validation on,
 * the bind hooks report changes made after adding. equals drives diffing and selects which
 * variables a rebind updates.
 */
package feature.mood;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import app.ui.mood.ReasonModel;

public class ReasonUserEntryModel 
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, ReasonUserEntryModelBuilder {

  /**
   * These four lifecycle listener fields affect equals and hashCode only by null-ness. Only the
   * bound and unbound ones are called here.
   */
  private OnModelBoundListener<ReasonUserEntryModel, DataBindingHolder> onModelBound_epoxyGeneratedModelFieldOnBind;
  private OnModelUnboundListener<ReasonUserEntryModel, DataBindingHolder> onModelUnbound_epoxyGeneratedModelFieldOnUnbind;
  private OnModelVisibilityChangedListener<ReasonUserEntryModel, DataBindingHolder> onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged;
  private OnModelVisibilityStateChangedListener<ReasonUserEntryModel, DataBindingHolder> onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged;

  /**
   * The only value-compared field, so ReasonModel.equals and hashCode decide when this row counts
   * as changed.
   */
  private ReasonModel entry;

  /**
   * Both click fields hold wrappers around the caller's listeners and are compared only by
   * null-ness.
   */
  private View.OnClickListener onDeleteEntryClicked;

  private View.OnClickListener onEntryClicked;

  public ReasonUserEntryModel() {
  }

  @Override
  public ReasonUserEntryModel setEntry(ReasonModel entry) {
    // onMutation precedes the write so Epoxy can flag edits to a model already added.
    onMutation();
    this.entry = entry;
    return this;
  }

  /**
   * Plain accessor. A click listener given this model can read its entry here.
   */
  public ReasonModel getEntry() {
    return entry;
  }

  @Override
  public ReasonUserEntryModel id(long id) {
    super.id(id);
    return this;
  }


/**
 * Hashes the text into the base numeric id, so the same text always gives the same id.
 */
public ReasonUserEntryModel setIdText(@Nullable CharSequence key) {
        super.id(key);
        return this;
     }
  @Override
  public ReasonUserEntryModel setOnDeleteEntryClicked(
      OnModelClickListener<ReasonUserEntryModel, DataBindingHolder> onDeleteEntryClicked) {
    onMutation();
    // Null clears the delete listener. Otherwise each call makes a fresh wrapper, so repeated
    // calls with one listener store distinct objects that equals still treats as equal.
    if (onDeleteEntryClicked == null) {
      this.onDeleteEntryClicked = null;
    } else {
      this.onDeleteEntryClicked = new WrappedEpoxyModelClickListener<>(onDeleteEntryClicked);
    }
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation stores hashCode after the base add for later comparison.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ReasonUserEntryModel setOnEntryClicked(
      OnModelClickListener<ReasonUserEntryModel, DataBindingHolder> onEntryClicked) {
    onMutation();
    // Same null-or-wrap rule as the delete listener, for clicks on the entry itself.
    if (onEntryClicked == null) {
      this.onEntryClicked = null;
    } else {
      this.onEntryClicked = new WrappedEpoxyModelClickListener<>(onEntryClicked);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ReasonUserEntryModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReasonUserEntryModel that = (ReasonUserEntryModel) o;
    if ((onModelBound_epoxyGeneratedModelFieldOnBind == null) != (that.onModelBound_epoxyGeneratedModelFieldOnBind == null)) {
      return false;
    }
    if ((onModelUnbound_epoxyGeneratedModelFieldOnUnbind == null) != (that.onModelUnbound_epoxyGeneratedModelFieldOnUnbind == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged == null) != (that.onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged == null)) {
      return false;
    }
    if ((onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged == null) != (that.onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged == null)) {
      return false;
    }
    // Entry is compared null-safely by value, and both click listeners by null-ness only.
    if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
      return false;
    }
    if ((onDeleteEntryClicked == null) != (that.onDeleteEntryClicked == null)) {
      return false;
    }
    if ((onEntryClicked == null) != (that.onEntryClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout for the row. Its binding must declare entry, onDeleteEntryClicked and onEntryClicked,
    // or the full bind throws.
    return LayoutIds.reason_user_entry;
  }

  @Override
  public int hashCode() {
    // Example: base hash 0, lifecycle listeners and entry null, both click listeners set. The
    // steps give 0, 0, 0, 0, 0, then 31 * 0 + 1 = 1, then 31 * 1 + 1 = 32.
    int result = super.hashCode();result = 31 * result + (onModelBound_epoxyGeneratedModelFieldOnBind != null ? 1 : 0);result = 31 * result + (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null ? 1 : 0);result = 31 * result + (onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged != null ? 1 : 0);result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged != null ? 1 : 0);result = 31 * result + (entry != null ? entry.hashCode() : 0);result = 31 * result + (onDeleteEntryClicked != null ? 1 : 0);result = 31 * result + (onEntryClicked != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Variables are set in order entry, delete listener, entry listener. The first one missing
    // from the layout throws, and the later ones are not set.
    if (!dataBinding.setVariable(BindingVariables.entry, entry)) {
      throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BindingVariables.onDeleteEntryClicked, onDeleteEntryClicked)) {
      throw new IllegalStateException("The attribute onDeleteEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BindingVariables.onEntryClicked, onEntryClicked)) {
      throw new IllegalStateException("The attribute onEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel previouslyBoundModel) {
    // A null previous model or one of another type falls back to setting all three variables.
    if (!(previouslyBoundModel instanceof ReasonUserEntryModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ReasonUserEntryModel that = (ReasonUserEntryModel) previouslyBoundModel;
    // Each variable is re-set only when equals would see a difference. A new non-null wrapper over
    // an old non-null one is not pushed.
    if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
      dataBinding.setVariable(BindingVariables.entry, entry);
    }
    if ((onDeleteEntryClicked == null) != (that.onDeleteEntryClicked == null)) {
      dataBinding.setVariable(BindingVariables.onDeleteEntryClicked, onDeleteEntryClicked);
    }
    if ((onEntryClicked == null) != (that.onEntryClicked == null)) {
      dataBinding.setVariable(BindingVariables.onEntryClicked, onEntryClicked);
    }
  }

  @Override
  public String toString() {
    // Debug text listing the entry and both wrappers, then the base description.
    return "ReasonUserEntryBindingModel_{"
        + "entry=" + entry
        + ", "
        + "onDeleteEntryClicked=" + onDeleteEntryClicked
        + ", "
        + "onEntryClicked=" + onEntryClicked
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound listener runs before validation so any change it makes is reported.
    if (onModelBound_epoxyGeneratedModelFieldOnBind != null) {
      onModelBound_epoxyGeneratedModelFieldOnBind.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final DataBindingHolder holder, final int position) {
    // Compares the current hash with the one stored in addTo to catch changes made before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public ReasonUserEntryModelBuilder idText(@Nullable CharSequence c){
        return setIdText(c);
      }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind first, then the unbound listener if set.
    super.unbind(holder);
    if (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null) {
      onModelUnbound_epoxyGeneratedModelFieldOnUnbind.onModelUnbound(this, holder);
    }

  }


}
