/*
 * Binds a seek bar to a progress value and a progress-change listener. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then uses those bits to
 * decide whether to update the progress, the listener, or both, so an unchanged variable is not
 * pushed to the view again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import feature.craving.BR;

public class SeekBarBindingImpl extends SeekBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is found by id. The root (slot 0) and the seek bar (slot 1) are found by their
    // binding tags, which the constructor clears.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the listener changed, 0x2 the progress value changed and 0x4 a full rebind.
   */
  private long dirtyFlags = -1;

  public SeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.seekBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.onProgressChanged maps to the listener and BR.intensity to the progress value. Any other
    // id returns false.
    if (BR.onProgressChanged == variableId) {
      setProgressListener((androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable);
    }
    else if (BR.intensity == variableId) {
      setProgressValue((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProgressValue(@Nullable Integer ProgressValue) {
    this.progressValue = ProgressValue;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.intensity);
    super.requestRebind();
  }

  public void setProgressListener(@Nullable SeekBarBindingAdapter.OnProgressChanged ProgressListener) {
    this.progressListener = ProgressListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onProgressChanged);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged progressListener = this.progressListener;
    Integer progressValue = this.progressValue;
    int progressValueInt = 0;

    // safeUnbox turns a null progressValue into 0, so a value that was never set or was set to
    // null moves the bar to 0.
    if ((dirtyFlags & 0x6L) != 0) {

        progressValueInt = androidx.databinding.ViewDataBinding.safeUnbox(progressValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Mask 0x6 covers a value change or a full rebind. For example, flags 0x2 pass here but fail
      // the 0x5 test below, so the listener is not reattached.
      androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progressValueInt);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Only the progress-changed callback is passed. The start-tracking, stop-tracking and
      // inverse-binding arguments are null, so no two-way binding of the progress is set up here.
      SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, progressListener, null);
    }
  }
}
