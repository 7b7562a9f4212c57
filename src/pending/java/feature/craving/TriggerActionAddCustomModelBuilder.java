/*
 * Declares the chainable builder calls for the add-custom trigger row: a string id and an
 * add-entry click listener typed to that model and holder. Each call returns the builder.
 */
package feature.craving;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.i0;

public interface TriggerActionAddCustomModelBuilder {

  TriggerActionAddCustomModelBuilder setIdString(@Nullable CharSequence id);

  TriggerActionAddCustomModelBuilder onAddEntryClicked(i0<TriggerActionAddCustomBindingModel, h_2.a> listener);
}
