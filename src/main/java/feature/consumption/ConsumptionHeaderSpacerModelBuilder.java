package feature.consumption;

import androidx.annotation.Nullable;

/**
 * A {@link ConsumptionHeaderSpacerModel} builder; only the id can be set.
 */
public interface ConsumptionHeaderSpacerModelBuilder {

    ConsumptionHeaderSpacerModelBuilder withId(@Nullable CharSequence key);
}
