/*
 * Abstract holder for a layout with a ChipGroup, a TextView and a plain View, plus two bindable
 * values: a list of ConsumptionEntry items and a ConsumptionEntryListener named state. The
 * constructor only stores the three views it is given; nothing here binds the values.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import feature.consumption.ConsumptionEntryListener;

import java.util.List;

import model.ConsumptionEntry;

public abstract class ChipListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;
  @Bindable
  protected List<ConsumptionEntry> items;
  @Bindable
  protected ConsumptionEntryListener state;
  @NonNull
  public final TextView textView;
  @NonNull
  public final View view;

  protected ChipListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView2, ChipGroup chipGroup2, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView2;
    this.chipGroup = chipGroup2;
    this.view = view2;
  }
}
