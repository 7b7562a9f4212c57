package library.core.views.search;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link SearchEntryViewModel_}
 */
public interface SearchEntryViewModelBuilder {
  SearchEntryViewModelBuilder id(@Nullable CharSequence id);

  /**
   * Set the ID for this model.
   *
   * @param id A stable, unique ID for this model.
   */
  SearchEntryViewModelBuilder idText(@Nullable CharSequence id);

  /**
   * The entry shown by this item.
   *
   * @param entry Required model attribute
   */
  SearchEntryViewModelBuilder entry(SearchEntryModel entry);

  /**
   * Whether the remove button is shown.
   *
   * @param showRemoveButton Default attribute
   */
  SearchEntryViewModelBuilder showRemoveButton(boolean showRemoveButton);

  /**
   * The callback to call when the remove button on this item is clicked.
   *
   * @param onRemoveClicked Default attribute
   */
  SearchEntryViewModelBuilder onRemoveClicked(
      Function1<? super SearchEntryModel, Unit> onRemoveClicked);

  /**
   * The callback to call when the item is clicked.
   *
   * @param onItemClicked Default attribute
   */
  SearchEntryViewModelBuilder onItemClicked(
      Function1<? super SearchEntryModel, Unit> onItemClicked);
}
