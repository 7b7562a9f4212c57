/*
 * Abstract data-binding base for a layout with a header text, a chip group and a divider, which it
 * exposes as final fields. It also holds two bindable variables, a click listener and a list of
 * trigger models, which a subclass turns into chips.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import feature.craving.CravingEntryClickListener;

import model.craving.TriggerModel;

import java.util.List;

/**
 * Binding base for the craving chips layout. The Impl passes both variables together to
 * fillTriggerCategoryEntry.
 */
public abstract class CravingChipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider;

  @Bindable
  protected CravingEntryClickListener craving;

  /**
   * May be null; the subclass passes it on as it is.
   */
  @Bindable
  protected List<TriggerModel> items;

  protected CravingChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ChipGroup chipGroup, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.chipGroup = chipGroup;
    this.divider = divider;
  }
}
