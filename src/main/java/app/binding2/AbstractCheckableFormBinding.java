/*
 * Declares the switch, group and text input of the depot indicator layout as public final fields,
 * which a subclass constructor fills from the views it found. The static inflate methods go
 * through ViewDataBinding.inflateInternal with the layout id from LayoutIds. Callers work with the
 * fields directly, since the class adds no variables.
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
 * Base of the view_substitution_depot_indicator binding; DepotSizeInputView inflates it into itself.
 */
public abstract class AbstractCheckableFormBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial checkBox;

  @NonNull
  public final android.widget.LinearLayout group;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputEdit;

  protected AbstractCheckableFormBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.switchmaterial.SwitchMaterial checkBox, android.widget.LinearLayout group, com.google.android.material.textfield.TextInputEditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are assigned once here and never replaced.
    this.checkBox = checkBox;
    this.group = group;
    this.inputEdit = inputEdit;
  }

  @NonNull
  public static AbstractCheckableFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component set as default on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractCheckableFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The mapper decides which concrete binding is created for this layout id; it is returned
    // typed as this class.
    return ViewDataBinding.<AbstractCheckableFormBinding>inflateInternal(inflater, LayoutIds.VIEW_SUBSTITUTION_DEPOT_INDICATOR, root, attachToRoot, component);
  }
}
