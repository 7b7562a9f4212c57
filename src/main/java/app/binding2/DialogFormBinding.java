/*
 * Abstract binding for the dialog form layout. It exposes the form's two input layouts, its edit
 * text, its autocomplete field and its submit button as final fields, and it declares bindable
 * variables with abstract setters. The static inflate methods go through inflateInternal with
 * LayoutIds.DIALOG_FORM, so the object they return is a concrete subclass that implements the
 * setters and applies the variables to the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.intake.LayoutIds;
import feature.tracking.substitution.planning.ScheduleModel;

public abstract class DialogFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AutoCompleteTextView suggestionInput;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected java.lang.Boolean mVisibleFlag;

  @Bindable
  protected java.lang.Boolean mEnabledFlag;

  @Bindable
  protected ScheduleModel mPlanningItem;

  @Bindable
  protected AdapterView.OnItemClickListener mOnItemClickListener;

  @Bindable
  protected CharSequence mHelperText;

  @Bindable
  protected View.OnClickListener mOnActionClickListener;

  /**
   * The view references arrive already resolved from the inflated layout, so they are assigned
   * once here and stay fixed for the life of the binding; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected DialogFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEditText, TextInputLayout inputLayout, Button submitButton,
      TextInputLayout secondInputLayout, AutoCompleteTextView suggestionInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.secondInputLayout = secondInputLayout;
    this.suggestionInput = suggestionInput;
  }

  /**
   * Convenience overload that uses the app-wide default component from DataBindingUtil. With
   * attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into the given parent, using the given binding component.
   */
  @NonNull
  @Deprecated
  public static DialogFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The layout id must be the dialog form layout, because the result is returned as a
    // DialogFormBinding.
    return inflateInternal(inflater, LayoutIds.DIALOG_FORM, root, attachToRoot, bindingComponent);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setVisibleFlag(@Nullable java.lang.Boolean visibleFlag);

  public abstract void setEnabledFlag(@Nullable java.lang.Boolean enabledFlag);

  public abstract void setPlanningItem(@Nullable ScheduleModel planningItem);

  public abstract void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener onItemClickListener);

  public abstract void setHelperText(@Nullable CharSequence helperText);

  public abstract void setOnActionClickListener(@Nullable View.OnClickListener onActionClickListener);
}
