/*
 * Chaining setters for a SubstanceSelectorModel; every one is optional, and selectorText accepts
 * null.
 */
package app.substance.epoxy;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SubstanceSelectorModelBuilder {

    SubstanceSelectorModelBuilder index(int index);

    SubstanceSelectorModelBuilder showDeleted(boolean showDeleted);

    SubstanceSelectorModelBuilder idString(@Nullable CharSequence id);

    /**
     * Stores the function the view is given through setOnRemoveListener; it receives an Integer
     * and may be null.
     */
    SubstanceSelectorModelBuilder onRemoveClicked(Function1<? super Integer, Unit> removeListener);

    SubstanceSelectorModelBuilder selectedListener(Function1<? super Integer, Unit> selectedListener);

    SubstanceSelectorModelBuilder selectorText(@Nullable CharSequence selectorText);

}
