/*
 * Chainable setter contract for a model that carries only a nullable title.
 */
package feature.tracking;

import androidx.annotation.Nullable;

public interface TitleModel {

    TitleModel setTitle(@Nullable CharSequence title);
}
