/*
 * Static RxJava binding that delegates to TextViewChangesKt and exposes a TextView's text as an
 * InitialValueObservable of CharSequence.
 */
package rxbinding.widget;

import android.widget.TextView;

import androidx.annotation.CheckResult;

import rxbinding.InitialValueObservable;

public final class RxTextView {

    @CheckResult
    public static final InitialValueObservable<CharSequence> textChanges(
            TextView view) {

        return TextViewChangesKt.textChanges(view);

    }

}
