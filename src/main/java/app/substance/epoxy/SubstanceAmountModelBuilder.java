/*
 * Chaining setters for a SubstanceAmountModel; amountString and unitString are required and
 * non-null, and the two functions are optional.
 */
package app.substance.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SubstanceAmountModelBuilder {

    SubstanceAmountModelBuilder amountString(@NonNull CharSequence amountString);

    SubstanceAmountModelBuilder unitString(@NonNull CharSequence unitString);

    SubstanceAmountModelBuilder idString(@Nullable CharSequence id);

    /**
     * The listener is given the amount as a String by the view.
     */
    SubstanceAmountModelBuilder stringChangeListener(Function1<? super String, Unit> stringChangeListener);

    SubstanceAmountModelBuilder callback(Function0<Unit> callback);

}
