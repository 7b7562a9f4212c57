/*
 * Chainable setters that MoodSelectorModel implements for its item, a text-based id and the
 * chip-group checked-change listener.
 */
package feature.mood;

import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

import app.ui.mood.MoodItem;

public interface MoodSelectorModelBuilder {

  MoodSelectorModelBuilder setItem(MoodItem item);

  MoodSelectorModelBuilder idText(
      @Nullable CharSequence key);

  MoodSelectorModelBuilder setOnCheckedChanged(
      ChipGroup.OnCheckedChangeListener onCheckedChanged);

}
