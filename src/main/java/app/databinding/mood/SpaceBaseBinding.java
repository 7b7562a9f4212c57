/*
 * Base for a binding over a single Space view that has no variables; SpaceBinding builds on it.
 */
package app.databinding.mood;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceBaseBinding extends ViewDataBinding {

  protected SpaceBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
