/*
 * Declares the chained setters for SubstitutionUnitInputViewModel; each returns the builder, and
 * unit must be given before the model is added.
 */
package feature.tracking.util.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SubstitutionUnitInputViewModelBuilder {
    SubstitutionUnitInputViewModelBuilder clickAction(Function0<Unit> clickAction);

    SubstitutionUnitInputViewModelBuilder unit(@NonNull CharSequence charSequence);

    SubstitutionUnitInputViewModelBuilder idText(@Nullable CharSequence charSequence);
}
