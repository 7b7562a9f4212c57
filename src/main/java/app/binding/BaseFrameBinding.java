/*
 * Common base for frame-layout bindings, adding only a constructor to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    protected BaseFrameBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
