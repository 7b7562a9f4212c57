/*
 * Describes one full-width row that shows a SearchEntryModel in a SearchEntryView, with an
 * optional remove button and callbacks for item clicks and remove clicks. Callers chain entry,
 * showRemoveButton and the two click setters. Each setter marks its bit in the assigned-attribute
 * set and calls onMutation, and addTo rejects a model whose entry was never set. bind pushes all
 * four values to the view, the two-argument bind pushes only those that differ from the previous
 * model, and unbind clears both callbacks from the view. In equals, hashCode and the partial bind,
 * callbacks and listeners count only by whether they are set.
 */
package library.core.views.search;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.BitSet;

public class SearchEntryViewModel_ extends EpoxyModel<SearchEntryView> implements GeneratedModel<SearchEntryView>, SearchEntryViewModelBuilder {
  private OnModelBoundListener<SearchEntryViewModel_, SearchEntryView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchEntryViewModel_, SearchEntryView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchEntryViewModel_, SearchEntryView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchEntryViewModel_, SearchEntryView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks entry, 1 showRemoveButton, 2 onRemoveClicked and 3 onItemClicked. Of these, only
   * bit 0 is read, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Null until entry is called; entry rejects null, so once set it stays non-null.
   */
  private SearchEntryModel entry_SearchEntryModel;
  /**
   * Unless their setters run, the remove button stays hidden and neither click callback is set.
   */
  private boolean showRemoveButton_Boolean = false;
  private Function1<? super SearchEntryModel, Unit> onRemoveClicked_Function1 = null;
  private Function1<? super SearchEntryModel, Unit> onItemClicked_Function1 = null;

  public SearchEntryViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Checked after the model is added, so a model given only an id fails here with
    // IllegalStateException as soon as it reaches the controller.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setEntry");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchEntryViewModel_)) return false;
    if (!super.equals(o)) return false;
    SearchEntryViewModel_ that = (SearchEntryViewModel_) o;
    // Listeners count by presence only, as in hashCode, so that equal models also hash equally.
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
    if (entry_SearchEntryModel != null ? !entry_SearchEntryModel.equals(that.entry_SearchEntryModel) : that.entry_SearchEntryModel != null) {
      return false;
    }
    if (showRemoveButton_Boolean != that.showRemoveButton_Boolean) {
      return false;
    }
    // Callbacks also count by presence only, so a model rebuilt with a fresh lambda each time
    // still equals the previous one.
    if ((onRemoveClicked_Function1 == null) != (that.onRemoveClicked_Function1 == null)) {
      return false;
    }
    if ((onItemClicked_Function1 == null) != (that.onItemClicked_Function1 == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (entry_SearchEntryModel != null ? entry_SearchEntryModel.hashCode() : 0);
    // The flag adds 1 when the remove button is shown and 0 when it is hidden.
    result = 31 * result + (showRemoveButton_Boolean ? 1 : 0);
    result = 31 * result + (onRemoveClicked_Function1 != null ? 1 : 0);
    result = 31 * result + (onItemClicked_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks and listeners are left out of the text; only the entry and the flag appear.
    return "SearchEntryViewModel_{" +
        "entry_SearchEntryModel=" + entry_SearchEntryModel +
        ", showRemoveButton_Boolean=" + showRemoveButton_Boolean +
        "}" + super.toString();
  }

  @Override
  public SearchEntryView buildView(ViewGroup parent) {
    SearchEntryView v = new SearchEntryView(parent.getContext());
    // The view is built in code with full width and content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes each entry fill a whole row in a grid; with 2 spans, it takes
    // both.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(final SearchEntryView object, int position) {
    // The bound listener runs before the check below, so any model change it makes is caught
    // there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SearchEntryView object,
      int position) {
    // Fails the bind if a setter ran after addTo recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SearchEntryViewModel_ entry(SearchEntryModel entry) {
    // Rejects null before any bit or field changes, so a failed call leaves the model as it was.
    if (entry == null) {
      throw new IllegalArgumentException("entry cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.entry_SearchEntryModel = entry;
    return this;
  }

  @Override
  public SearchEntryViewModelBuilder idText(@Nullable CharSequence id) {
    return id(id);
  }

  @Override
  public SearchEntryViewModel_ onItemClicked(
      Function1<? super SearchEntryModel, Unit> onItemClicked) {
    // The click setters and showRemoveButton accept any value, including null callbacks, and
    // always mark their bit.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onItemClicked_Function1 = onItemClicked;
    return this;
  }

  @Override
  public SearchEntryViewModel_ onRemoveClicked(
      Function1<? super SearchEntryModel, Unit> onRemoveClicked) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onRemoveClicked_Function1 = onRemoveClicked;
    return this;
  }

  @Override
  public SearchEntryViewModel_ showRemoveButton(boolean showRemoveButton) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.showRemoveButton_Boolean = showRemoveButton;
    return this;
  }

  @Override
  public void unbind(SearchEntryView object) {
    super.unbind(object);
    // The unbound listener sees the view before its callbacks are cleared below.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Passes null for both callbacks so the released view is left without this model's lambdas.
    object.onRemoveClicked(null);
    object.onItemClicked(null);
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void bind(SearchEntryView object) {
    super.bind(object);
    // A full bind sets every attribute, including callbacks that are null.
    object.onItemClicked(onItemClicked_Function1);
    object.showRemoveButton(showRemoveButton_Boolean);
    object.setEntry(entry_SearchEntryModel);
    object.onRemoveClicked(onRemoveClicked_Function1);
  }

  @Override
  public SearchEntryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchEntryViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void bind(SearchEntryView object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so the view gets a full bind.
    if (!(previousModel instanceof SearchEntryViewModel_)) {
      bind(object);
      return;
    }
    SearchEntryViewModel_ that = (SearchEntryViewModel_) previousModel;
    super.bind(object);
    // A callback is pushed only when its presence differs. For example, if the previous model had
    // no item callback and this one has one, it is set; if both have one, the view is left as it
    // was.
    if ((onItemClicked_Function1 == null) != (that.onItemClicked_Function1 == null)) {
      object.onItemClicked(onItemClicked_Function1);
    }
    if (showRemoveButton_Boolean != that.showRemoveButton_Boolean) {
      object.showRemoveButton(showRemoveButton_Boolean);
    }
    // The entry is compared with equals, and setEntry runs only when it differs from the previous
    // model's.
    if (entry_SearchEntryModel != null ? !entry_SearchEntryModel.equals(that.entry_SearchEntryModel) : that.entry_SearchEntryModel != null) {
      object.setEntry(entry_SearchEntryModel);
    }
    if ((onRemoveClicked_Function1 == null) != (that.onRemoveClicked_Function1 == null)) {
      object.onRemoveClicked(onRemoveClicked_Function1);
    }
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this model; buildView creates the view, and any call here throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
