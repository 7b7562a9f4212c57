/*
 * Declares the typed binding for the ObjectiveLayouts.layoutCreation layout, exposing its apply
 * button, chip group, search input, title and toolbar as public final fields. It declares no
 * bindable variables. The static inflate methods inflate the layout with no parent and return its
 * binding, and the constructor keeps a subset of the views the subclass passes in.
 */
package feature.objective.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import feature.objective.ObjectiveLayouts;

public abstract class ObjectiveFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the bindings-array casts in ObjectiveFilterBindingImpl; for
   * example, slot 13 arrives as applyButton.
   */
  protected ObjectiveFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipBlended, Chip chipClock, Chip chipControl, Chip chipDrug, Chip chipFavorites,
      Chip chipJoystick, Chip chipMouse, TextInputLayout searchInput, TextView searchResults,
      MaterialButton applyButton, TextView titleText, Toolbar toolbar, ChipGroup chipGroup,
      HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.applyButton = applyButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.chipGroup = chipGroup;
  }

  @NonNull
  public static ObjectiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component configured through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ObjectiveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, so the caller attaches getRoot() where needed.
    return ViewDataBinding.<ObjectiveFilterBinding>inflateInternal(inflater, ObjectiveLayouts.layoutCreation, null, false, component);
  }
}
