/*
 * Base type for the action panel row. It holds the seven views that the concrete binding casts
 * from its mapped array, plus four bindable fields that only that subclass's setters write.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.calendar.EventModel;

public abstract class ActionPanelBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView detailView;

  /**
   * The overdue event whose amount, unit, product name and scheduled time fill the text views; it
   * stays null until setItem runs.
   */
  @Bindable
  protected EventModel.SubstitutionEventModel.OverdueSubstitutionEventModel mItem;

  /**
   * Three separate listeners let the panel body and its two buttons react differently; each is
   * attached only when its own dirty bit or a full rebind is pending.
   */
  @Bindable
  protected View.OnClickListener mPrimaryClickListener;

  @Bindable
  protected View.OnClickListener mContainerClickListener;

  @Bindable
  protected View.OnClickListener mSecondaryClickListener;

  protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView titleView, MaterialButton primaryButton, View dividerView,
      MaterialButton secondaryButton, TextView captionView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.dividerView = dividerView;
    this.secondaryButton = secondaryButton;
    this.captionView = captionView;
    this.detailView = detailView;
  }
}
