/*
 * Declares the typed binding for the ObjectiveLayouts.layoutEdit layout. It exposes public final
 * references to the layout's buttons, chip group, text views, input layout and toolbar, plus three
 * @Bindable values whose abstract setters the subclass implements. The static inflate methods
 * inflate that layout with no parent and return the binding built for it. The constructor receives
 * every mapped view from the subclass and keeps a subset as fields.
 */
package feature.objective.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import feature.objective.ObjectiveLayouts;

public abstract class ObjectiveDetailBinding extends ViewDataBinding {
  /**
   * These hold the last values handed to the setters and are read when the subclass rebinds; each
   * stays null until its setter runs.
   */
  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView ribbonMessage;

  @NonNull
  public final TextInputLayout responseText;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarRibbon;

  /**
   * Parameter order must match the casts in ObjectiveDetailBindingImpl, which passes the views by
   * their bindings-array index.
   */
  protected ObjectiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipBlended, Chip chipClock, Chip chipControl, Chip chipDrug, Chip chipFavorites,
      Chip chipJoystick, Chip chipMouse, MaterialButton submitButton, MaterialButton backButton,
      MaterialButton nextButton, TextView ribbonTitle, TextView ribbonMessage,
      TextInputLayout responseText, TextView responseTitle, MaterialButton skipButton,
      TextView title, View view, Toolbar toolbarRibbon, ChipGroup chipGroup,
      HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.ribbonMessage = ribbonMessage;
    this.responseText = responseText;
    this.skipButton = skipButton;
    this.title = title;
    this.toolbarRibbon = toolbarRibbon;
    this.chipGroup = chipGroup;
  }

  @NonNull
  public static ObjectiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component configured through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ObjectiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and attachToParent false leaves the tree detached, so the caller adds
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ObjectiveDetailBinding>inflateInternal(inflater, ObjectiveLayouts.layoutEdit, null, false, component);
  }

  /**
   * Implementations record the value, set its dirty bit and request a rebind.
   */
  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setPrimaryText(@Nullable String primaryText);
}
