/*
 * Holds the crash-report information page's toolbar and four text views. The subclass constructor
 * sets them once from the views that mapBindings finds by id, and the class exposes them as public
 * final fields with no setters.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Crash-report information: the toolbar and the four consent texts. The layout declares no
 * variables.
 */
public abstract class FragmentSettingsCrashreportInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final android.widget.TextView consentMotivation;

  @NonNull
  public final android.widget.TextView consentPersonalData;

  @NonNull
  public final android.widget.TextView consentUsage;

  @NonNull
  public final android.widget.TextView consentRetention;

  /**
   * Parameter order is toolbar, then motivation, personal data, usage and retention, matching the
   * subclass's slots 1 to 5.
   */
  protected FragmentSettingsCrashreportInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, android.widget.TextView consentMotivation, android.widget.TextView consentPersonalData, android.widget.TextView consentUsage, android.widget.TextView consentRetention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.consentMotivation = consentMotivation;
    this.consentPersonalData = consentPersonalData;
    this.consentUsage = consentUsage;
    this.consentRetention = consentRetention;
  }
}
