/*
 * Declares the five view references of a plan form, two input layouts each paired with an
 * auto-complete field plus a save button. It also declares seven bindable variables: a
 * ScheduleModel, three listeners, two Boolean flags and a helper text. The variables are protected
 * so a subclass's setters can assign them and its binding pass can read them.
 */
package app.binding2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import feature.tracking.substitution.planning.ScheduleModel;

public abstract class PlanFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final AutoCompleteTextView nameField;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final AutoCompleteTextView noteField;

  @Bindable
  protected ScheduleModel planningItem;

  @Bindable
  protected AdapterView.OnItemClickListener onItemClickListener;

  @Bindable
  protected View.OnClickListener onActionClickListener;

  @Bindable
  protected View.OnClickListener onClickListener;

  @Bindable
  protected Boolean enabledFlag;

  @Bindable
  protected Boolean visibleFlag;

  @Bindable
  protected String helperText;

  /**
   * Receives the views found by the subclass and keeps each in a final field; the first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected PlanFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout nameLayout, AutoCompleteTextView nameField, Button saveButton,
      TextInputLayout noteLayout, AutoCompleteTextView noteField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.nameField = nameField;
    this.saveButton = saveButton;
    this.noteLayout = noteLayout;
    this.noteField = noteField;
  }
}
