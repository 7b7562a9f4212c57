package feature.changelog;

import androidx.annotation.Nullable;

/**
 * Builder methods of the release spacer model.
 */
public interface ReleaseSpacerModelBuilder {

  /**
   * Returns the builder so the id call can be chained.
   */
  ReleaseSpacerModelBuilder setIdText(@Nullable CharSequence idText);
}
