package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Privacy page: the toolbar above the privacy text. The layout declares no variables.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
