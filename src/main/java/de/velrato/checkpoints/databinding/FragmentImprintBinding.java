/*
 * Holds the imprint page's toolbar and Epoxy list, set once by the subclass constructor from the
 * views the layout binds.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Imprint page: the toolbar above the Epoxy list. The layout declares no variables.
 */
public abstract class FragmentImprintBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView scrollContainer;

  /**
   * Takes the views in field order. The local field count goes to ViewDataBinding, and the
   * subclass passes it as 0.
   */
  protected FragmentImprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, EpoxyRecyclerView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.scrollContainer = scrollContainer;
  }
}
