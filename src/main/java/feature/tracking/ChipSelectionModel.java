/*
 * Chainable setter contract for a chip group row, covering its title, the selected chip given by
 * text resource, and the check listener.
 */
package feature.tracking;

import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

public interface ChipSelectionModel {

    ChipSelectionModel setTitle(@Nullable CharSequence title);

    ChipSelectionModel setSelectedChip(Integer textResource);

    ChipSelectionModel setOnCheckedChangeListener(ChipGroup.OnCheckedChangeListener listener);
}
