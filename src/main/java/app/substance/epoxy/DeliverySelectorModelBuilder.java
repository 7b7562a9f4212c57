/*
 * Chaining setters for a DeliverySelectorModel; selectorText must be non-null and is required
 * before adding, while callback is optional.
 */
package app.substance.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DeliverySelectorModelBuilder {

    DeliverySelectorModelBuilder idString(@Nullable CharSequence id);

    DeliverySelectorModelBuilder callback(Function0<Unit> callback);

    DeliverySelectorModelBuilder selectorText(@NonNull CharSequence selectorText);

}
