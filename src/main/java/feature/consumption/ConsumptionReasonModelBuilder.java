package feature.consumption;

import androidx.annotation.Nullable;

/**
 * A {@link ConsumptionReasonHeadlineModel} builder; only the id can be set.
 */
public interface ConsumptionReasonModelBuilder {

    ConsumptionReasonModelBuilder idText(@Nullable CharSequence key);
}
