/*
 * Declares the chainable setters for an amount-input list item. Each setter returns the builder so
 * calls can be strung together, and IntakeInputViewModel implements them by returning itself.
 */
package feature.tracking.util.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface IntakeInputViewBuilder {

    IntakeInputViewBuilder setAmountString(@NonNull CharSequence amountString);

    IntakeInputViewBuilder setValidation(boolean validation);

    IntakeInputViewBuilder setValidationPredicate(boolean validationPredicate);

    IntakeInputViewBuilder stringId(@Nullable CharSequence key);

    IntakeInputViewBuilder setTextChangeListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> textChangeListener);

    /**
     * Takes a string resource id rather than text; the model turns it into text only at bind time,
     * using the view's context.
     */
    IntakeInputViewBuilder setTextEmptyError(@StringRes int textEmptyError);

    IntakeInputViewBuilder setMedicineType(@NonNull CharSequence medicineType);
}
