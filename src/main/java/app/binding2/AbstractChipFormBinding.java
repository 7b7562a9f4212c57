/*
 * Declares the unit input and button of the medicine type layout as public final fields, set by a
 * subclass constructor from the views it found. The static inflate methods resolve the layout
 * through LayoutIds and ViewDataBinding.inflateInternal. The class adds no variables, so callers
 * only use the fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.intake.LayoutIds;

/**
 * Base of the view_substitution_medicine_type binding; UnitInputView inflates it into itself.
 */
public abstract class AbstractChipFormBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText unitInputEdit;

  @NonNull
  public final com.google.android.material.button.MaterialButton inputButton;

  protected AbstractChipFormBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText unitInputEdit, com.google.android.material.button.MaterialButton inputButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitInputEdit = unitInputEdit;
    this.inputButton = inputButton;
  }

  @NonNull
  public static AbstractChipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractChipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The mapper creates the concrete binding for this layout id; the result is typed as this
    // class.
    return ViewDataBinding.<AbstractChipFormBinding>inflateInternal(inflater, LayoutIds.VIEW_SUBSTITUTION_MEDICINE_TYPE, root, attachToRoot, component);
  }
}
