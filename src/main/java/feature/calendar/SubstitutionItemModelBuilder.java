package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A Builder interface for substitution item models; its methods can be chained.
 */
public interface SubstitutionItemModelBuilder {

  /**
   * Takes the taken substitution event; every setter returns the builder so calls chain.
   */
  SubstitutionItemModelBuilder item(EventModel.SubstitutionEventModel.TakenSubstitutionEventModel item);

  SubstitutionItemModelBuilder onIntakeItemClicked(View.OnClickListener onIntakeItemClicked);

  /**
   * Sets the model id from a text key; null allowed.
   */
  SubstitutionItemModelBuilder idText(@Nullable CharSequence key);

}
