package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Debug host: the toolbar above the embedded debug settings. The layout declares no variables.
 */
public abstract class FragmentSettingsHostDebugBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  protected FragmentSettingsHostDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
