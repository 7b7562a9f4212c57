/*
 * Declares chainable setters for a consumption statistics model's item and nullable id; each
 * returns the builder.
 */
package feature.statistics;

import androidx.annotation.Nullable;

/**
 * Builder interface for {@link StatisticConsumptionBindingModel}.
 */
public interface ConsumptionStatisticModelBuilder {
    ConsumptionStatisticModelBuilder item(StatisticsItem.ConsumptionStatisticsItem item);

    ConsumptionStatisticModelBuilder id(@Nullable CharSequence id);
}
