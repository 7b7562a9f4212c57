/*
 * Chainable setters for an upcoming substitution row: the event, click handlers for taken, skipped
 * and the item itself, and a text id, each returning the builder.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

public interface SubstitutionItemUpcomingModelBuilder {
    SubstitutionItemUpcomingModelBuilder setOnMedicineSkippedClicked(View.OnClickListener handler);

    SubstitutionItemUpcomingModelBuilder setOnIntakeItemClicked(View.OnClickListener handler);

    SubstitutionItemUpcomingModelBuilder idText(@Nullable CharSequence value);

    SubstitutionItemUpcomingModelBuilder setItem(EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel upcomingSubstitutionEventModel);

    SubstitutionItemUpcomingModelBuilder setOnMedicineTakenClicked(View.OnClickListener handler);
}
