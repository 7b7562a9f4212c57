/*
 * Holds five SubstanceSelectorView instances, a ScrollView and a toolbar from the
 * substance_selector_fragment layout, and inflates that layout. The one-argument inflate uses the
 * default binding component and delegates. Both overloads inflate with a null parent and without
 * attaching, so the caller is responsible for placing the returned root.
 */
package app.statistics.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import feature.statistics.view.SubstanceSelectorView;

public abstract class SubstanceSelectorFragmentBinding extends ViewDataBinding {
  /**
   * The five selectors are separate fields rather than a collection, so code that handles all of
   * them must reference each field.
   */
  @NonNull
  public final SubstanceSelectorView firstSelector;

  @NonNull
  public final SubstanceSelectorView secondSelector;

  @NonNull
  public final SubstanceSelectorView thirdSelector;

  @NonNull
  public final SubstanceSelectorView fourthSelector;

  @NonNull
  public final SubstanceSelectorView fifthSelector;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All five selectors share a type, so argument order alone decides whether firstSelector really
   * gets the first one.
   */
  protected SubstanceSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubstanceSelectorView firstSelector,
      SubstanceSelectorView secondSelector, SubstanceSelectorView thirdSelector,
      SubstanceSelectorView fourthSelector, SubstanceSelectorView fifthSelector,
      ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.thirdSelector = thirdSelector;
    this.fourthSelector = fourthSelector;
    this.fifthSelector = fifthSelector;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SubstanceSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, the usual entry point when no custom component is
    // configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubstanceSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree, for example to pass to
    // setContentView.
    return ViewDataBinding.<SubstanceSelectorFragmentBinding>inflateInternal(inflater, feature.statistics.R.layout.substance_selector_fragment, null, false, component);
  }
}
