/*
 * Holds typed references to the views of a layout that combines a line chart, a pie chart, four
 * chips with a chip group, and assorted text views, buttons and barriers. It also carries three
 * bindable Boolean flags: showLineChart, showPieChart and showChips. The constructor takes every
 * view as already looked up and stores it in a final field. The three abstract setters are how
 * callers change the flags. This class declares no inflate helper, unlike ButtonTextBinding or
 * EpoxyToolbarBinding.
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

public abstract class LineAndPieChartBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so null is a possible value. Changed through setShowLineChart.
   */
  @Bindable
  protected Boolean showLineChart;

  /**
   * Boxed like showLineChart and changed through setShowPieChart.
   */
  @Bindable
  protected Boolean showPieChart;

  /**
   * Boxed like the chart flags and changed through setShowChips.
   */
  @Bindable
  protected Boolean showChips;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final Group group;

  /**
   * chipOne to chipFour are four separate fields, so code that treats all chips alike has to name
   * each one.
   */
  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final Chip chipFour;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final EpoxyRecyclerView listView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Many parameters share a type (four chips, three text views, two barriers, two buttons, two
   * plain views). Swapping two of them would still compile but wire the wrong view into the field,
   * so argument order must match the subclass's casts exactly.
   */
  protected LineAndPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerView, Group group, Chip chipOne, Chip chipTwo, Chip chipThree, Chip chipFour,
      View divider, ImageView imageView, View overlayView, Barrier barrier, TextView subtitleView,
      ChipGroup chipGroup, HorizontalScrollView scrollView, MaterialButton primaryButton,
      Barrier secondBarrier, TextView footerView, LineChart lineChart, EpoxyRecyclerView listView,
      PieChart pieChart, MaterialButton secondaryButton) {
    // Passes _localFieldCount on, so the superclass knows how many observable fields a subclass
    // will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.group = group;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipFour = chipFour;
    this.divider = divider;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.barrier = barrier;
    this.subtitleView = subtitleView;
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.primaryButton = primaryButton;
    this.secondBarrier = secondBarrier;
    this.footerView = footerView;
    this.lineChart = lineChart;
    this.listView = listView;
    this.pieChart = pieChart;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Abstract, so the effect on views is decided by the implementing subclass's rebind.
   */
  public abstract void setShowLineChart(@Nullable Boolean showLineChart);

  /**
   * Like setShowLineChart, this only declares the contract for storing the pie-chart flag.
   */
  public abstract void setShowPieChart(@Nullable Boolean showPieChart);

  /**
   * Declares the setter for the showChips flag, which a subclass implements.
   */
  public abstract void setShowChips(@Nullable Boolean showChips);
}
