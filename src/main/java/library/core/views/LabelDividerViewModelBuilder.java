package library.core.views;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Builder for {@link LabelDividerViewModel_}
 */
public interface LabelDividerViewModelBuilder {
  LabelDividerViewModelBuilder id(@Nullable CharSequence id);

  LabelDividerViewModelBuilder idText(@Nullable CharSequence id);

  /**
   * The label shown above the divider, resolved when the model is bound.
   */
  LabelDividerViewModelBuilder label(@StringRes int label);
}
