package feature.changelog;

import androidx.annotation.Nullable;

/**
 * Builder methods of the release header model.
 */
public interface ReleaseHeaderModelBuilder2 {

  /**
   * Each setter returns the builder, so calls can be chained.
   */
  ReleaseHeaderModelBuilder2 setVersion(String version);

  ReleaseHeaderModelBuilder2 setDate(String date);

  ReleaseHeaderModelBuilder2 setIdText(@Nullable CharSequence idText);
}
