/*
 * Abstract base with one bindable String named text and two views, a TextView viewText and a View,
 * which the constructor stores as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  @Bindable
  protected String text;
  @NonNull
  public final View view;
  @NonNull
  public final TextView viewText;

  protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView viewText2, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewText = viewText2;
    this.view = view2;
  }
}
