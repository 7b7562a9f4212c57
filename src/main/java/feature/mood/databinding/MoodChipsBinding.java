/*
 * Abstract binding base for a chip group layout, holding the chip group view and two bindable
 * values, a reason model list and an entry click listener, for subclasses to bind.
 */
package feature.mood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import feature.mood.EntryClickListener;
import app.ui.mood.ReasonModel;

/**
 * The base class for the data binding.
 */
public abstract class MoodChipsBinding extends ViewDataBinding {
    @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

    @Bindable
  protected List<ReasonModel> moods;
    @Bindable
  protected EntryClickListener moodValue;

  /**
   * Only the chip group is stored; the text view and second view arguments are accepted but
   * dropped.
   */
  protected MoodChipsBinding(Object bindingComponent, View root_, int localFieldCount, TextView scaleIndication, com.google.android.material.chip.ChipGroup chipGroup, View view2) {
    super(bindingComponent, root_, localFieldCount);
    this.chipGroup = chipGroup;
  }
}
