package library.core.views;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for {@link AddActionButtonModel_}
 */
public interface AddActionButtonModelBuilder {
  AddActionButtonModelBuilder id(@Nullable CharSequence id);

  /**
   * The callback to call when the button is clicked.
   */
  AddActionButtonModelBuilder onAddButtonClicked(@Nullable Function0<Unit> onAddButtonClicked);

  AddActionButtonModelBuilder label(@StringRes int label);
}
