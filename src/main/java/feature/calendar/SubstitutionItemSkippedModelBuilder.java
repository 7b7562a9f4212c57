package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A Builder interface to ease constructing {@link SubstitutionItemSkippedModel}s in a type hierarchy.
 * This is implemented by {@link SubstitutionItemSkippedModel} and its hierarchy so these methods can be chained.
 */
public interface SubstitutionItemSkippedModelBuilder {

  /**
   * Takes the skipped substitution event; each setter returns the builder for chaining.
   */
  SubstitutionItemSkippedModelBuilder item(EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel item);

  SubstitutionItemSkippedModelBuilder onIntakeItemClicked(View.OnClickListener onIntakeItemClicked);

  /**
   * Sets the model id from a text key; null allowed.
   */
  SubstitutionItemSkippedModelBuilder idKey(@Nullable CharSequence key);

}
