/*
 * Holds the views of a layout built around a combined chart, with a list, header icon, label and
 * two buttons, plus two nullable Boolean flags marked @Bindable whose setters are left to a
 * subclass. The constructor takes the views in a fixed order and assigns each to its public final
 * field.
 */
package app.statistics.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;

public abstract class CombinedChartBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView label;

  @NonNull
  public final EpoxyRecyclerView listView;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Written through setFirstFlag in a subclass; null is accepted.
   */
  @Bindable
  protected Boolean firstFlag;

  @Bindable
  protected Boolean secondFlag;

  /**
   * View arguments are positional. Swapping primaryButton and secondaryButton, both
   * MaterialButton, would compile yet bind the wrong view.
   */
  protected CombinedChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinedChart combinedChart, View divider, ImageView headerIcon, MaterialButton primaryButton,
      Barrier barrier, TextView label, EpoxyRecyclerView listView,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinedChart = combinedChart;
    this.divider = divider;
    this.headerIcon = headerIcon;
    this.primaryButton = primaryButton;
    this.barrier = barrier;
    this.label = label;
    this.listView = listView;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setFirstFlag(@Nullable Boolean firstFlag);

  public abstract void setSecondFlag(@Nullable Boolean secondFlag);
}
