/*
 * Chainable setters for a substance selector row's id, text, click listener and two Boolean flags;
 * SubstanceSelectorBindingModel implements them by delegating to its own set* methods.
 */
package feature.consumption;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface to generate a SubstanceSelectorBindingModel.
 */
public interface SubstanceSelectorModelBuilder {

  SubstanceSelectorModelBuilder productSet(Boolean productSet);

  SubstanceSelectorModelBuilder id(@Nullable CharSequence key);

  SubstanceSelectorModelBuilder validate(Boolean validate);

  SubstanceSelectorModelBuilder onSelectorClicked(View.OnClickListener onSelectorClicked);

  SubstanceSelectorModelBuilder selectorText(String selectorText);
}
