/*
 * Static RxJava bindings for a View. They delegate to ViewClickObservable for an Observable of
 * Unit, and to ViewVisibilityConsumer for a Boolean Consumer built with visibilityWhenFalse.
 */
package rxbinding.view;

import android.view.View;

import androidx.annotation.CheckResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class RxView {

    @CheckResult
    public static final Observable<Unit> clicks(View view) {

        return ViewClickObservable.clicks(view);

    }

    @CheckResult
    public static final Consumer<? super Boolean> visibilityConsumer(View view,
                                                                     int visibilityWhenFalse) {

        return ViewVisibilityConsumer.visibility(view, visibilityWhenFalse);

    }

}
