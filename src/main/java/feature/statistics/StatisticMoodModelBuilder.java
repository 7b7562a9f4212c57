package feature.statistics;

import androidx.annotation.Nullable;

/**
 * Chained setters for the mood item model. Each one returns the builder.
 */
public interface StatisticMoodModelBuilder {
    StatisticMoodModelBuilder setItem(StatisticsItem.MoodStatisticsItem item);

    StatisticMoodModelBuilder idText(@Nullable CharSequence text);
}
