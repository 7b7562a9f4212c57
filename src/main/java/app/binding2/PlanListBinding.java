/*
 * Abstract binding for a plan list layout. It exposes the layout's Epoxy recycler view and toolbar
 * and declares a bindable plan state field, mPlanItem. Unlike DialogFormBinding, it declares no
 * inflate helpers and no setters of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import feature.tracking.substitution.intake.plan.SubstitutionPlanIntakeViewState;

public abstract class PlanListBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SubstitutionPlanIntakeViewState mPlanItem;

  protected PlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
