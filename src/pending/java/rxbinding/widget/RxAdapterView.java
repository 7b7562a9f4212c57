/*
 * Static RxJava binding that delegates to AdapterViewSelectionsKt and returns an
 * InitialValueObservable of Integer for an AdapterView's item selections.
 */
package rxbinding.widget;

import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.annotation.CheckResult;

import rxbinding.InitialValueObservable;

public final class RxAdapterView {

    @CheckResult
    public static final <T extends Adapter> InitialValueObservable<Integer> itemSelections(
            AdapterView<T> view) {

        return AdapterViewSelectionsKt.itemSelections(view);

    }

}
