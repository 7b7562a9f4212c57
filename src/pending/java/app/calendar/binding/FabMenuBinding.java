package app.calendar.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Six extended action buttons inside fabContainer. expanded and labelsVisible are bound by the
 * subclass.
 */
public abstract class FabMenuBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton fabFirst;

  @NonNull
  public final ExtendedFloatingActionButton fabSecond;

  @NonNull
  public final ExtendedFloatingActionButton fabThird;

  @NonNull
  public final ExtendedFloatingActionButton fabFourth;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final ExtendedFloatingActionButton fabFifth;

  @NonNull
  public final ExtendedFloatingActionButton fabSixth;

  /**
   * Boxed so they can be null.
   */
  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean labelsVisible;

  protected FabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton fabFirst, ExtendedFloatingActionButton fabSecond,
      ExtendedFloatingActionButton fabThird, ExtendedFloatingActionButton fabFourth,
      LinearLayout fabContainer, ExtendedFloatingActionButton fabFifth,
      ExtendedFloatingActionButton fabSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.fabFourth = fabFourth;
    this.fabContainer = fabContainer;
    this.fabFifth = fabFifth;
    this.fabSixth = fabSixth;
  }

  /**
   * Declared abstract so the including screen can set these through this type without knowing the
   * subclass.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setLabelsVisible(@Nullable Boolean labelsVisible);
}
