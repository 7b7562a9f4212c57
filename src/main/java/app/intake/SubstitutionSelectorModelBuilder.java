/*
 * Declares the chained setters a controller uses to configure the selector row model. Each setter
 * returns the builder, so calls can be strung together before the model is added, and the model
 * stores every value for data binding and diffing.
 */
package app.intake;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder interface for SubstitutionSelectorBindingModel.
 */
public interface SubstitutionSelectorModelBuilder {
  SubstitutionSelectorModelBuilder setHeadlineRes(Integer headlineRes);

  SubstitutionSelectorModelBuilder setValidate(Boolean validate);

  SubstitutionSelectorModelBuilder setOnSelectorClicked(
      View.OnClickListener onSelectorClicked);

  SubstitutionSelectorModelBuilder withIdText(@Nullable CharSequence id);

  SubstitutionSelectorModelBuilder setPredicate(Boolean predicate);

  SubstitutionSelectorModelBuilder setSelectorText(String selectorText);
}
