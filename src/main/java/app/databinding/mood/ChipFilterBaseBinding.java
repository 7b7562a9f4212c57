/*
 * Holds the two bindable variables and the view references for the chip filter layout.
 * ChipFilterBinding fills the view fields from its mapped views, writes both variables through its
 * setters and applies them to a chip group it keeps privately.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.mood.MoodItem;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBaseBinding extends ViewDataBinding {

  /**
   * ChipFilterBinding reads the mood value ordinal from this item to pick the selected chip; a
   * null item leaves that ordinal at 0.
   */
  @Bindable
  protected MoodItem viewModel;
  /**
   * Given to the chip group whenever the listener bit or the invalidate-all bit is dirty.
   */
  @Bindable
  protected ChipGroup.OnCheckedChangeListener checkedListener;

  @NonNull
  public final Chip chipFirst;
  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ConstraintLayout chipRoot;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Chip chipFourth;

  /**
   * localFieldCount goes straight to ViewDataBinding; ChipFilterBinding passes 0 because it
   * observes no fields.
   */
  protected ChipFilterBaseBinding(Object bindingComponent, View root, int localFieldCount,
      Chip chipFirst, HorizontalScrollView chipScroll, ConstraintLayout chipRoot, Chip chipSecond,
      Chip chipThird, AppCompatTextView titleText, Chip chipFourth) {
    super(bindingComponent, root, localFieldCount);
    this.chipFirst = chipFirst;
    this.chipScroll = chipScroll;
    this.chipRoot = chipRoot;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.titleText = titleText;
    this.chipFourth = chipFourth;
  }
}
