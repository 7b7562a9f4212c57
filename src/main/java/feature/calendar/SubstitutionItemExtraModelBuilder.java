/*
 * Setter contract that SubstitutionItemExtraModel implements; each method returns the builder, so
 * the event, the intake click listener and a text key can be chained in one expression.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A Builder interface for {@link SubstitutionItemExtraModel}
 */
public interface SubstitutionItemExtraModelBuilder {

    SubstitutionItemExtraModelBuilder setItem(EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel item);

    SubstitutionItemExtraModelBuilder setOnIntakeItemClicked(View.OnClickListener itemClicked);

    SubstitutionItemExtraModelBuilder idText(@Nullable CharSequence key);
}
