package feature.statistics;

import androidx.annotation.Nullable;

/**
 * Builder interface for the mood statistic model.
 */
public interface BraleRixModelBuilder {
  /**
   * Each method returns the builder so calls can be chained.
   */
  BraleRixModelBuilder item(StatisticsItem.MoodStatisticsItem item);

  BraleRixModelBuilder id(@Nullable CharSequence id);
}
