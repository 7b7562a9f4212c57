/*
 * Exposes the menu's overlay layout, its six extended buttons and two nullable Boolean values. The
 * two abstract setters are how callers change those values, and the subclass applies them to the
 * views. setSubstitutionVisible takes the showManualEntryFab value and setSubstitutionPlanVisible
 * takes the showPlanFab value.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Six extended action buttons inside overlay. showManualEntryFab and showPlanFab are bound by the
 * subclass.
 */
public abstract class FabMenuBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton craving;

  @NonNull
  public final ExtendedFloatingActionButton mood;

  @NonNull
  public final ExtendedFloatingActionButton consumption;

  @NonNull
  public final ExtendedFloatingActionButton substitution;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final ExtendedFloatingActionButton objective;

  @NonNull
  public final ExtendedFloatingActionButton substitutionPlan;

  /**
   * Boxed, so the field is null until a setter assigns it.
   */
  @Bindable
  protected Boolean showManualEntryFab;

  @Bindable
  protected Boolean showPlanFab;

  /**
   * Views arrive already resolved. The overlay LinearLayout sits between the buttons in the
   * parameter order, so the subclass's call must pass arguments in exactly this order.
   */
  protected FabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton craving, ExtendedFloatingActionButton mood,
      ExtendedFloatingActionButton consumption, ExtendedFloatingActionButton substitution,
      LinearLayout overlay, ExtendedFloatingActionButton objective,
      ExtendedFloatingActionButton substitutionPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.craving = craving;
    this.mood = mood;
    this.consumption = consumption;
    this.substitution = substitution;
    this.overlay = overlay;
    this.objective = objective;
    this.substitutionPlan = substitutionPlan;
  }

  public abstract void setSubstitutionVisible(@Nullable Boolean showManualEntryFab);

  public abstract void setSubstitutionPlanVisible(@Nullable Boolean showPlanFab);
}
