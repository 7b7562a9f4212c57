/*
 * Holds references to the views of a chart card layout and three nullable Boolean visibility flags
 * marked @Bindable, leaving the flag setters abstract. A concrete subclass resolves the views from
 * the inflated layout, passes them to the constructor in the exact parameter order declared here,
 * and implements the setters so that each stored flag is later applied to a view during a binding
 * pass. Callers reach the views through the public final fields and change visibility only through
 * the setters.
 */
package app.statistics.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChartBindingBase extends ViewDataBinding {
  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Chip chipFourth;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Stored by setFirstGone and read back during a binding pass; null is a legal value here.
   */
  @Bindable
  protected Boolean firstGone;

  @Bindable
  protected Boolean secondGone;

  @Bindable
  protected Boolean thirdGone;

  /**
   * Parameters are positional and do not follow field declaration order (captionText, for
   * instance, comes after footerBarrier). A caller that swaps two views of the same type, such as
   * the four Chip arguments, still compiles but wires the wrong view. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipFirst, TextView titleText, Group contentGroup, View dividerTop, ImageView iconImage,
      View dividerBottom, Barrier contentBarrier, TextView valueText, ChipGroup chipGroup,
      HorizontalScrollView chipScroll, MaterialButton actionButton, Chip chipSecond, Chip chipThird,
      Barrier footerBarrier, TextView captionText, LineChart lineChart,
      EpoxyRecyclerView recyclerView, Chip chipFourth, PieChart pieChart,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipFirst = chipFirst;
    this.titleText = titleText;
    this.contentGroup = contentGroup;
    this.dividerTop = dividerTop;
    this.iconImage = iconImage;
    this.dividerBottom = dividerBottom;
    this.contentBarrier = contentBarrier;
    this.valueText = valueText;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.actionButton = actionButton;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.footerBarrier = footerBarrier;
    this.captionText = captionText;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.chipFourth = chipFourth;
    this.pieChart = pieChart;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Each of the three setters owns exactly one flag; implementations store the value and schedule
   * a rebind.
   */
  public abstract void setFirstGone(@Nullable Boolean firstGone);

  public abstract void setSecondGone(@Nullable Boolean secondGone);

  public abstract void setThirdGone(@Nullable Boolean thirdGone);
}
