package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A Builder interface to ease constructing {@link MarkNonCravingModel}s in a type hierarchy.
 * This is implemented by {@link MarkNonCravingModel} and its hierarchy so these methods can be chained.
 */
public interface MarkNonCravingModelBuilder {

  /**
   * Each setter returns the builder, so calls can be chained.
   */
  MarkNonCravingModelBuilder nonCravingClick(View.OnClickListener nonCravingClick);

  MarkNonCravingModelBuilder cravingClick(View.OnClickListener cravingClick);

  /**
   * Sets the model id from a text key; null is allowed.
   */
  MarkNonCravingModelBuilder idKey(@Nullable CharSequence key);

}
