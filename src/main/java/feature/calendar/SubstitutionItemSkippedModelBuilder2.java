/*
 * Chainable setters for a row holding an EventModel.MoodEventModel item, a text id and a click
 * handler, each returning the builder.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.Nullable;

public interface SubstitutionItemSkippedModelBuilder2 {
    SubstitutionItemSkippedModelBuilder2 setItem(EventModel.MoodEventModel item);

    SubstitutionItemSkippedModelBuilder2 idText(@Nullable CharSequence value);

    SubstitutionItemSkippedModelBuilder2 setOnItemClicked(View.OnClickListener handler);
}
