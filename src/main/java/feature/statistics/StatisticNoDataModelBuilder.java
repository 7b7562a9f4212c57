/*
 * Chained setters for the no-data row: its message and a text id.
 */
package feature.statistics;

import androidx.annotation.Nullable;

public interface StatisticNoDataModelBuilder {
    StatisticNoDataModelBuilder setMessage(Integer message);

    StatisticNoDataModelBuilder idText(@Nullable CharSequence text);
}
