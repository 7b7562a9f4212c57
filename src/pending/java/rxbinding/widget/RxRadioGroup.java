/*
 * Static RxJava bindings for a RadioGroup. RadioGroupCheckedConsumerKt supplies a Consumer of
 * Integer, and RadioGroupCheckedChangesKt supplies an InitialValueObservable of Integer.
 */
package rxbinding.widget;

import android.widget.RadioGroup;

import androidx.annotation.CheckResult;

import io.reactivex.functions.Consumer;
import rxbinding.InitialValueObservable;

public final class RxRadioGroup {

    @CheckResult
    public static final Consumer<? super Integer> checkedConsumer(final RadioGroup view) {

        return RadioGroupCheckedConsumerKt.checked(view);

    }

    @CheckResult
    public static final InitialValueObservable<Integer> checkedChanges(
            RadioGroup view) {

        return RadioGroupCheckedChangesKt.checkedChanges(view);

    }

}
