/*
 * Fluent setters for the consumption row model: the displayed item, a text id and the row's click
 * listener, each returning the builder for chaining.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

public interface ConsumptionItemModelBuilder {
  /**
   * The item to be displayed.
   */
  ConsumptionItemModelBuilder item(EventModel.ConsumptionEventModel item);

  ConsumptionItemModelBuilder idString(@Nullable CharSequence id);

  ConsumptionItemModelBuilder onConsumptionItemClicked(View.OnClickListener listener);
}
