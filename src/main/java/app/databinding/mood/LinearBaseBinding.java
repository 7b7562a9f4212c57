/*
 * Base for a linear layout binding that has no variables; LinearBinding builds on it.
 */
package app.databinding.mood;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

  protected LinearBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
