/*
 * Builder contract that takes an optional id text and returns a builder for chaining.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface ReasonIdBuilder {

  ReasonIdBuilder setIdText( @Nullable CharSequence id);
}
