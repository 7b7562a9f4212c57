/*
 * Chained setters for a substitution row's item and text id, each returning a builder.
 */
package feature.statistics;

import androidx.annotation.Nullable;

public interface StatisticSubstitutionModelBuilder {
    StatisticSubstitutionModelBuilder setItem(StatisticsItem.SubstitutionStatisticsItem item);

    StatisticSubstitutionModelBuilder idText(@Nullable CharSequence text);
}
