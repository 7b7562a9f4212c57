/*
 * Declares the chainable setters for an amount-with-unit list item. Each setter returns the
 * builder for chaining, and SubstitutionAmountInputViewModel implements them by returning itself.
 * Amount and unit are text, and the two listeners may be null.
 */
package feature.tracking.util.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SubstitutionAmountInputViewBuilder {

    SubstitutionAmountInputViewBuilder setActionListener(kotlin.jvm.functions.Function0<kotlin.Unit> actionListener);

    SubstitutionAmountInputViewBuilder setUnit(@NonNull CharSequence s);

    SubstitutionAmountInputViewBuilder setValidationPredicate(boolean validationPredicate);

    SubstitutionAmountInputViewBuilder setAmount(@NonNull CharSequence amount);

    SubstitutionAmountInputViewBuilder stringId(@Nullable CharSequence key);

    SubstitutionAmountInputViewBuilder setTextChangeListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> textChangeListener);

    SubstitutionAmountInputViewBuilder setValidation(boolean validate);
}
