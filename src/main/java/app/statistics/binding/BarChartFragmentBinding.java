/*
 * Holds typed references to the views of a bar-chart screen layout, plus two bindable Boolean
 * flags, showImage and showChart, that drive the visibility of the image and the chart. The
 * constructor takes each view as already looked up by a subclass such as
 * BarChartFragmentBindingImpl and stores it in a final field, so callers reach views without
 * searching the hierarchy. The flags change through the two abstract setters. The implementation
 * stores the value, marks it dirty and schedules a rebind that applies it to the views.
 */
package app.statistics.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

public abstract class BarChartFragmentBinding extends ViewDataBinding {
  /**
   * Boxed, so it may be null. The implementation's rebind unboxes it with safeUnbox, which turns
   * null into false.
   */
  @Bindable
  protected Boolean showImage;

  /**
   * Boxed like showImage, and null also unboxes to false when the chart's visibility is applied.
   */
  @Bindable
  protected Boolean showChart;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Group group;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EpoxyRecyclerView listView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space spacer;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks.
   * BarChartFragmentBindingImpl passes 0, so none are tracked. Several parameters share a type
   * (three buttons, two barriers, two plain views), so only argument order decides which field
   * each view lands in.
   */
  protected BarChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, Group group, View backgroundView, MaterialButton primaryButton,
      ImageView imageView, View overlayView, Barrier startBarrier,
      HorizontalScrollView scrollView, MaterialButton secondaryButton, Barrier endBarrier,
      TextView titleView, EpoxyRecyclerView listView, MaterialButton actionButton,
      LinearLayout contentLayout, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.group = group;
    this.backgroundView = backgroundView;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.startBarrier = startBarrier;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.endBarrier = endBarrier;
    this.titleView = titleView;
    this.listView = listView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1 and requests a rebind, so the
   * imageView update happens later rather than inside this call.
   */
  public abstract void setShowImage(@Nullable Boolean showImage);

  /**
   * The implementation sets dirty bit 0x2 and requests a rebind, and the barChart update happens
   * in the later pass.
   */
  public abstract void setShowChart(@Nullable Boolean showChart);
}
