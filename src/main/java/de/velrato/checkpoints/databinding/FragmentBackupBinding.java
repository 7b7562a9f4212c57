/*
 * Holds the backup page's toolbar and two buttons, and builds itself from the backup layout.
 * Subclasses pass the views in constructor order, and inflate is the entry point that lets
 * DataBindingUtil pick the implementation for that layout.
 */
package de.velrato.checkpoints.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.velrato.checkpoints.R;

/**
 * Backup page: the toolbar and the export and import buttons. The layout declares no variables.
 */
public abstract class FragmentBackupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final MaterialButton importButton;

  protected FragmentBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, MaterialButton exportButton, MaterialButton importButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.exportButton = exportButton;
    this.importButton = importButton;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached and gets no layout
    // params from a parent, so the caller must add it to a container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_backup, null, false);
  }
}
