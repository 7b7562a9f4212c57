/*
 * Builder view of the divider model. Its only setter is the CharSequence id.
 */
package library.core.views;

import androidx.annotation.Nullable;

/**
 * Builder for {@link HorizontalDividerViewModel_}
 */
public interface HorizontalDividerViewModelBuilder {
  HorizontalDividerViewModelBuilder id(@Nullable CharSequence id);
}
