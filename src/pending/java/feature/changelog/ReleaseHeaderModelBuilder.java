/*
 * Chainable builder interface for a release-header row that takes a title, an Integer image
 * resource and a string id.
 */
package feature.changelog;

import androidx.annotation.Nullable;

public interface ReleaseHeaderModelBuilder {
  ReleaseHeaderModelBuilder title(CharSequence listTitle);

  ReleaseHeaderModelBuilder imageRes(Integer imageRes);

  ReleaseHeaderModelBuilder idString(@Nullable CharSequence key);
}
