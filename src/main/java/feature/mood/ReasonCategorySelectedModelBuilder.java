/*
 * Declares the chained setters for the selected reasons row: the element list, the click listener,
 * and an id taken from a character sequence.
 */
package feature.mood;

import androidx.annotation.Nullable;

import java.util.List;

import app.ui.mood.ReasonModel;

public interface ReasonCategorySelectedModelBuilder {

    ReasonCategorySelectedModelBuilder setElements(List<ReasonModel> p0);

    ReasonCategorySelectedModelBuilder setListener(EntryClickListener p0);

    ReasonCategorySelectedModelBuilder idSequenceBuilder(@Nullable CharSequence p0);
}
