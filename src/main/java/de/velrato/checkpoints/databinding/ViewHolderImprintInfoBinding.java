/*
 * Declares the three string variables of an imprint entry, with getters here and abstract setters
 * implemented by the concrete class. Those setters write the fields and schedule the matching text
 * views to refresh.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Imprint entry: header, optional title and info text.
 */
public abstract class ViewHolderImprintInfoBinding extends ViewDataBinding {
  @Bindable
  protected String header;

  @Bindable
  protected String title;

  @Bindable
  protected String info;

  protected ViewHolderImprintInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return header;
  }

  /**
   * A null title hides the title view on the next rebind, rather than showing empty text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Null is accepted; the info view then receives null text on rebind.
   */
  public abstract void setInfo(@Nullable String info);

  @Nullable
  public String getInfo() {
    return info;
  }
}
