/*
 * Declares the chained setters used to configure a TextAwareScheduleItemModel; each returns the
 * builder, and the model requires scheduleModel and medicineType before it can be added.
 */
package feature.tracking.util.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;

import feature.tracking.substitution.planning.ScheduleModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TextAwareScheduleItemModelBuilder {
    TextAwareScheduleItemModelBuilder onTextChanged(Function1<? super CharSequence, Unit> onTextChanged);

    TextAwareScheduleItemModelBuilder scheduleModel(ScheduleModel scheduleModel);

    TextAwareScheduleItemModelBuilder textInput(@Nullable CharSequence charSequence);

    TextAwareScheduleItemModelBuilder idText(@Nullable CharSequence charSequence);

    TextAwareScheduleItemModelBuilder buttonEnabled(boolean buttonEnabled);

    /**
     * The listener is wrapped into a View.OnClickListener; null clears it.
     */
    TextAwareScheduleItemModelBuilder onTimeSelectionClicked(OnModelClickListener<TextAwareScheduleItemModel, AmountInputView2> clickListener);

    TextAwareScheduleItemModelBuilder validate(boolean validate);

    TextAwareScheduleItemModelBuilder onRemoveItemClicked(OnModelClickListener<TextAwareScheduleItemModel, AmountInputView2> clickListener);

    /**
     * Null throws IllegalArgumentException.
     */
    TextAwareScheduleItemModelBuilder medicineType(@NonNull CharSequence charSequence);
}
