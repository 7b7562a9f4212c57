package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * App info host: the toolbar above the embedded app info settings. The layout declares no
 * variables.
 */
public abstract class FragmentSettingsHostAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  protected FragmentSettingsHostAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
