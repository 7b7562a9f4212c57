/*
 * Abstract base for a titled text input row: a ConstraintLayout, an AppCompatTextView title, a
 * TextInputLayout and its TextInputEditText, plus a bindable click listener and String. The
 * constructor stores the four views in that order, and no binding happens here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;
  /**
   * TextInputItemBinding sets mListener and mText and applies both to textInputEdit.
   */
  @Bindable
  protected View.OnClickListener mListener;
  @Bindable
  protected String mText;
  @NonNull
  public final TextInputEditText textInputEdit;
  @NonNull
  public final AppCompatTextView textInputTitle;
  @NonNull
  public final TextInputLayout textInputView;

  protected TextInputItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout2, AppCompatTextView textInputTitle2, TextInputLayout textInputView2, TextInputEditText textInputEdit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout2;
    this.textInputTitle = textInputTitle2;
    this.textInputView = textInputView2;
    this.textInputEdit = textInputEdit2;
  }
}
