package library.core.views;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Builder for {@link EmptyViewModel_}
 */
public interface EmptyViewModelBuilder {
  EmptyViewModelBuilder id(@Nullable CharSequence id);

  /**
   * @param emptyText Required model attribute
   */
  EmptyViewModelBuilder emptyText(@StringRes int emptyText);
}
