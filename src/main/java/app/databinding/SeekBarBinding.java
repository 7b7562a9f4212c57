/*
 * Abstract data-binding base for a layout with one seek bar, exposed as a final field. It holds
 * two bindable variables: the progress value and a listener for progress changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class SeekBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * This is a boxed Integer, so it may be null; the subclass unboxes it before use.
   */
  @Bindable
  protected Integer progressValue;

  @Bindable
  protected SeekBarBindingAdapter.OnProgressChanged progressListener;

  protected SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }
}
