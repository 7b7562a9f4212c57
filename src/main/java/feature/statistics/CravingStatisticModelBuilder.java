/*
 * Declares two chainable setters, item and a nullable id, each returning this builder for further
 * calls.
 */
package feature.statistics;

import androidx.annotation.Nullable;

/**
 * Builder interface for {@link StatisticCravingBindingModel}.
 */
public interface CravingStatisticModelBuilder {
  CravingStatisticModelBuilder item(StatisticsItem.CravingStatisticsItem item);

  CravingStatisticModelBuilder id(@Nullable CharSequence id);
}
