package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a status row. It has the same layout fields and bindable labelRes (a string resource
 * id) and indicator state as CounterBinding.
 */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View indicator;

  @Bindable
  protected Integer mLabelRes;

  @Bindable
  protected Boolean mShowIndicator;

  @Bindable
  protected Boolean mEnabledIndicator;

  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView label, View dividerView, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.dividerView = dividerView;
    this.indicator = indicator;
  }
}
