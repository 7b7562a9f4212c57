package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A Builder interface to ease constructing {@link MarkNonConsumptionModel}s in a type hierarchy.
 * This is implemented by {@link MarkNonConsumptionModel} and its hierarchy so these methods can be chained.
 */
public interface MarkNonConsumptionModelBuilder {

  /**
   * Each setter returns the builder so calls can be chained.
   */
  MarkNonConsumptionModelBuilder consumptionClick(View.OnClickListener consumptionClick);

  /**
   * Sets the model id from a text key; a null key is allowed.
   */
  MarkNonConsumptionModelBuilder idKey(@Nullable CharSequence key);

  MarkNonConsumptionModelBuilder nonConsumptionClick(View.OnClickListener nonConsumptionClick);

}
