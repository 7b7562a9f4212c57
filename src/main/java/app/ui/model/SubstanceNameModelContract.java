package app.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * EpoxyModel for the substance name label
 */
public interface SubstanceNameModelContract {

    /**
     * Sets the substance name to be displayed
     *
     * @param nameFormat - substance name
     *
     * @return - current instance of {@link SubstanceNameModelContract}
     */
    SubstanceNameModelContract setSubstanceName(@NonNull CharSequence nameFormat);

    /**
     * Set callback for when substance name label was clicked
     *
     * @param listener - callback for click event
     * @return - current instance of {@link SubstanceNameModelContract}
     */
    SubstanceNameModelContract setOnNameClickedListener(Function1<? super String, Unit> listener);
    /**
     * Narrows the return type so a chain that starts with an id call can still reach the name and
     * listener setters.
     */
    SubstanceNameModelContract idWithText(@Nullable CharSequence charSequence);

}
