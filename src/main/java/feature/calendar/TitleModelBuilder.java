/*
 * Builder interface exposing only a text id setter, returned for chaining.
 */
package feature.calendar;

import androidx.annotation.Nullable;

public interface TitleModelBuilder {
  TitleModelBuilder idString(@Nullable CharSequence id);
}
