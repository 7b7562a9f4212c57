package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A Builder interface to ease constructing {@link SubstitutionItemOverdueModel}s in a type hierarchy.
 * This is implemented by {@link SubstitutionItemOverdueModel} and its hierarchy so these methods can be chained.
 */
public interface SubstitutionItemOverdueModelBuilder {

  /**
   * Each setter returns this builder so calls chain; the item is the overdue substitution event.
   */
  SubstitutionItemOverdueModelBuilder onMedicineSkippedClicked(View.OnClickListener onMedicineSkippedClicked);

  SubstitutionItemOverdueModelBuilder item(EventModel.SubstitutionEventModel.OverdueSubstitutionEventModel item);

  SubstitutionItemOverdueModelBuilder onIntakeItemClicked(View.OnClickListener onIntakeItemClicked);

  /**
   * Sets the model id from a text key; null is accepted.
   */
  SubstitutionItemOverdueModelBuilder idKey(@Nullable CharSequence key);

  SubstitutionItemOverdueModelBuilder onMedicineTakenClicked(View.OnClickListener onMedicineTakenClicked);

}
