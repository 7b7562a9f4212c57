/*
 * Declares the view references and bindable variables for a plan detail screen. It holds fourteen
 * non-null views: a text input with its layout, three switches, four guidelines, a save button,
 * two text views, a scroll view and a toolbar. It also holds two bindable variables, an item-click
 * listener and a SubstitutionNotificationViewModel. A concrete subclass hands the inflated views
 * to the constructor once and must implement the two abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import feature.tracking.substitution.planning.SubstitutionNotificationViewModel;

public abstract class PlanDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AutoCompleteTextView inputField;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SwitchMaterial enabledSwitch;

  @NonNull
  public final SwitchMaterial repeatSwitch;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial activeSwitch;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline bottomGuideline;

  @Bindable
  protected AdapterView.OnItemClickListener onItemSelected;

  @Bindable
  protected SubstitutionNotificationViewModel viewModel;

  /**
   * Takes the views already located by the subclass and keeps each in a final field; the three
   * leading arguments go unchanged to ViewDataBinding.
   */
  protected PlanDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, AutoCompleteTextView inputField, Guideline startGuideline,
      Guideline endGuideline, SwitchMaterial enabledSwitch, SwitchMaterial repeatSwitch,
      MaterialButton saveButton, TextView titleText, SwitchMaterial activeSwitch,
      TextView subtitleText, NestedScrollView scrollView, Guideline centerGuideline,
      Toolbar toolbar, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.enabledSwitch = enabledSwitch;
    this.repeatSwitch = repeatSwitch;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.activeSwitch = activeSwitch;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.centerGuideline = centerGuideline;
    this.toolbar = toolbar;
    this.bottomGuideline = bottomGuideline;
  }

  /**
   * Both setters accept null, so an implementation must tolerate a cleared listener or view model.
   */
  public abstract void setOnItemSelected(@Nullable AdapterView.OnItemClickListener onItemSelected);

  public abstract void setViewModel(@Nullable SubstitutionNotificationViewModel viewModel);
}
