/*
 * Models an Epoxy row that shows one selected MoodReasonEntity with a remove action, bound through
 * the layout's entry and onRemoveEntryClicked variables. The caller supplies an Epoxy model click
 * listener, which is wrapped in a View.OnClickListener. The layout therefore gets a plain view
 * listener, while the caller later receives this model, its holder, the clicked view and the
 * position. Setters call onMutation and addTo stores the hash, so with debug validation on, the
 * bind hooks report changes made after adding. equals drives diffing and decides which variables a
 * rebind updates.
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

import library.data.entity.mood.MoodReasonEntity;

public class ReasonSelectedModel 
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, ReasonSelectedModelBuilder {

  /**
   * These four lifecycle listener fields count in equals and hashCode only through null-ness. Only
   * the bound and unbound listeners are invoked here.
   */
  private OnModelBoundListener<ReasonSelectedModel, DataBindingHolder> onModelBound_epoxyGeneratedModelFieldOnBind;
  private OnModelUnboundListener<ReasonSelectedModel, DataBindingHolder> onModelUnbound_epoxyGeneratedModelFieldOnUnbind;
  private OnModelVisibilityChangedListener<ReasonSelectedModel, DataBindingHolder> onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged;
  private OnModelVisibilityStateChangedListener<ReasonSelectedModel, DataBindingHolder> onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged;

  /**
   * The entity bound as the entry variable. It is the only field compared by value, so
   * MoodReasonEntity.equals decides when the row is rebound.
   */
  private MoodReasonEntity entry;

  /**
   * Holds the wrapper, not the caller's listener, and is compared only by whether it is null.
   */
  private View.OnClickListener onRemoveEntryClicked;

  public ReasonSelectedModel() {
  }

  @Override
  public ReasonSelectedModel setEntry(MoodReasonEntity entry) {
    // onMutation before the write lets Epoxy flag changes to a model already added to a
    // controller.
    onMutation();
    this.entry = entry;
    return this;
  }

  /**
   * Plain accessor. A click listener that receives this model can read the entity from it.
   */
  public MoodReasonEntity getEntry() {
    return entry;
  }

  @Override
  public ReasonSelectedModel id(long id) {
    super.id(id);
    return this;
  }


/**
 * Hashes the text into the base numeric id, so the same text always gives the same id.
 */
public ReasonSelectedModel setIdText(@Nullable CharSequence key) {
        super.id(key);
        return this;
     }
  @Override
  public ReasonSelectedModel setOnRemoveEntryClicked(
      OnModelClickListener<ReasonSelectedModel, DataBindingHolder> onRemoveEntryClicked) {
    onMutation();
    // Null clears the listener. Otherwise every call builds a new wrapper, so two calls with the
    // same listener store different objects, which equals still treats as equal.
    if (onRemoveEntryClicked == null) {
      this.onRemoveEntryClicked = null;
    } else {
      this.onRemoveEntryClicked = new WrappedEpoxyModelClickListener<>(onRemoveEntryClicked);
    }
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base add, addWithDebugValidation stores hashCode for the pre-bind and post-bind
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ReasonSelectedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReasonSelectedModel that = (ReasonSelectedModel) o;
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
    // Entity is compared null-safely by value, and the remove listener below by null-ness only.
    if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
      return false;
    }
    if ((onRemoveEntryClicked == null) != (that.onRemoveEntryClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout for the row. Its binding must declare entry and onRemoveEntryClicked, or the full
    // bind throws.
    return LayoutIds.reason_selected;
  }

  @Override
  public int hashCode() {
    // Example: base hash 0, all lifecycle listeners null, entry null and remove listener set. The
    // steps give 0, 0, 0, 0, 0, then 31 * 0 + 1 = 1.
    int result = super.hashCode();result = 31 * result + (onModelBound_epoxyGeneratedModelFieldOnBind != null ? 1 : 0);result = 31 * result + (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null ? 1 : 0);result = 31 * result + (onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged != null ? 1 : 0);result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged != null ? 1 : 0);result = 31 * result + (entry != null ? entry.hashCode() : 0);result = 31 * result + (onRemoveEntryClicked != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A missing layout variable makes setVariable return false, which becomes an
    // IllegalStateException. entry is set first, so if entry is missing, the listener is never
    // set.
    if (!dataBinding.setVariable(BindingVariables.entry, entry)) {
      throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BindingVariables.onRemoveEntryClicked, onRemoveEntryClicked)) {
      throw new IllegalStateException("The attribute onRemoveEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel previouslyBoundModel) {
    // A null previous model or one of another type falls back to setting both variables.
    if (!(previouslyBoundModel instanceof ReasonSelectedModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ReasonSelectedModel that = (ReasonSelectedModel) previouslyBoundModel;
    // Updates entry only when it is not equal, and the listener only when its null-ness differs. A
    // newer non-null wrapper replacing an older one is therefore not pushed.
    if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
      dataBinding.setVariable(BindingVariables.entry, entry);
    }
    if ((onRemoveEntryClicked == null) != (that.onRemoveEntryClicked == null)) {
      dataBinding.setVariable(BindingVariables.onRemoveEntryClicked, onRemoveEntryClicked);
    }
  }

  @Override
  public String toString() {
    // Debug text listing entry and the wrapped listener, then the base description.
    return "ReasonSelectedBindingModel_{"
        + "entry=" + entry
        + ", "
        + "onRemoveEntryClicked=" + onRemoveEntryClicked
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound listener runs first, so validation afterward catches any change it makes.
    if (onModelBound_epoxyGeneratedModelFieldOnBind != null) {
      onModelBound_epoxyGeneratedModelFieldOnBind.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final DataBindingHolder holder, final int position) {
    // Compares the current hash with the one stored in addTo to report changes made before
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public ReasonSelectedModelBuilder idText(@Nullable CharSequence c){
        return setIdText(c);
      }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind first, then the unbound listener if one is set.
    super.unbind(holder);
    if (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null) {
      onModelUnbound_epoxyGeneratedModelFieldOnUnbind.onModelUnbound(this, holder);
    }

  }


}
