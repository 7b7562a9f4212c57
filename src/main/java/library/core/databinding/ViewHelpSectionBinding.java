/*
 * Abstract binding for the help section layout. It exposes the layout's views as final fields and
 * holds the three bindable values: title, body and image resource. Reading a value returns the
 * stored field directly. Setting a value is left to the subclass, which marks it dirty and
 * schedules a rebind. The static inflate methods build the binding from the layout resource with
 * no parent view.
 */
package library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import library.core.R;

/**
 * Binding for view_help_section: a headline, an illustration and a body text, with a close button
 * and an overlay over the illustration.
 */
public abstract class ViewHelpSectionBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View videoOverlay;

  /**
   * Written by the subclass setter before each rebind and read back by getHelpTitle.
   */
  @Bindable
  protected String mHelpTitle;

  @Bindable
  protected String mHelpBody;

  /**
   * A primitive, so it is 0 until setImageRes is called.
   */
  @Bindable
  protected int mImageRes;

  /**
   * The views arrive already found by the subclass; `_localFieldCount` is the number of observable
   * fields the binding watches.
   */
  protected ViewHelpSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, Guideline endGuideline, Barrier headerBarrier, TextView headline,
      ImageView helpIcon, TextView helpText, Guideline startGuideline, View videoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.headerBarrier = headerBarrier;
    this.headline = headline;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.startGuideline = startGuideline;
    this.videoOverlay = videoOverlay;
  }

  public abstract void setHelpTitle(@Nullable String helpTitle);

  @Nullable
  public String getHelpTitle() {
    return mHelpTitle;
  }

  public abstract void setHelpBody(@Nullable String helpBody);

  @Nullable
  public String getHelpBody() {
    return mHelpBody;
  }

  public abstract void setImageRes(int imageRes);

  public int getImageRes() {
    return mImageRes;
  }

  @NonNull
  public static ViewHelpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHelpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add `getRoot()` to
    // a parent itself.
    return (ViewHelpSectionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_help_section, null, false, component);
  }
}
