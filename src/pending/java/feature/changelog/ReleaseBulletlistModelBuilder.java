/*
 * Declares the chainable calls that set a bullet-list item's title, its text and a string id, with
 * each call returning the builder.
 */
package feature.changelog;

import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link ReleaseBulletlistModel}s.
 */
public interface ReleaseBulletlistModelBuilder {
    ReleaseBulletlistModelBuilder listTitle(Integer listTitle);

    ReleaseBulletlistModelBuilder bulletList(CharSequence bulletList);

    ReleaseBulletlistModelBuilder id(@Nullable CharSequence key);
}
