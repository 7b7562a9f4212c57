/*
 * Each setter returns the builder, so the craving item and a text id chain in one expression.
 */
package feature.statistics;

import androidx.annotation.Nullable;

/**
 * Builder interface for {@link StatisticCravingModel}.
 */
public interface SubstanceModelBuilder {
  SubstanceModelBuilder setSubstance(StatisticsItem.CravingStatisticsItem item);

  SubstanceModelBuilder idWithText(@Nullable CharSequence id);
}
