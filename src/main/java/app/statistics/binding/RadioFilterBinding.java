/*
 * Holds the views of the fragment_export layout: seven radio buttons split across two RadioGroups,
 * text views, barriers, an apply and a reset button, and a toolbar. The static inflate methods
 * inflate that layout without a parent and return the binding, so the caller must attach the root
 * view itself. A concrete subclass supplies the views through the constructor, and the class
 * declares no binding variables.
 */
package app.statistics.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton radioOption1;

  @NonNull
  public final MaterialRadioButton radioOption2;

  @NonNull
  public final MaterialRadioButton radioOption3;

  @NonNull
  public final MaterialRadioButton radioOption4;

  @NonNull
  public final MaterialRadioButton radioOption5;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RadioGroup secondaryOptionGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final MaterialRadioButton radioOption6;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialRadioButton radioOption7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order fixes which view lands in which field. Seven MaterialRadioButton and seven
   * TextView parameters share a type, so a misordered caller still compiles.
   */
  protected RadioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton radioOption1, MaterialRadioButton radioOption2,
      MaterialRadioButton radioOption3, MaterialRadioButton radioOption4,
      MaterialRadioButton radioOption5, TextView headerText, TextView subtitleText,
      RadioGroup optionGroup, TextView summaryText, Barrier topBarrier, MaterialButton applyButton,
      RadioGroup secondaryOptionGroup, TextView footerText, Barrier bottomBarrier,
      TextView emptyText, MaterialButton resetButton, MaterialRadioButton radioOption6,
      TextView hintText, MaterialRadioButton radioOption7, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.optionGroup = optionGroup;
    this.summaryText = summaryText;
    this.topBarrier = topBarrier;
    this.applyButton = applyButton;
    this.secondaryOptionGroup = secondaryOptionGroup;
    this.footerText = footerText;
    this.bottomBarrier = bottomBarrier;
    this.emptyText = emptyText;
    this.resetButton = resetButton;
    this.radioOption6 = radioOption6;
    this.hintText = hintText;
    this.radioOption7 = radioOption7;
    this.toolbar = toolbar;
  }

  /**
   * Uses whatever default DataBindingComponent is set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToParent is false, the returned root has no parent and
    // receives no layout params from one; the caller must attach it.
    return ViewDataBinding.<RadioFilterBinding>inflateInternal(inflater, feature.statistics.R.layout.fragment_export, null, false, component);
  }
}
