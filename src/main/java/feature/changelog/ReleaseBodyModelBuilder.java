/*
 * Chainable builder interface for a release-body row: sets the body text and a string id.
 */
package feature.changelog;

import androidx.annotation.Nullable;

public interface ReleaseBodyModelBuilder {
  ReleaseBodyModelBuilder body(String body);

  ReleaseBodyModelBuilder idString(@Nullable CharSequence key);
}
