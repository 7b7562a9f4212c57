/*
 * Turns a TextView's edits into a stream of its text. L makes one TextWatcher per subscriber,
 * gives it to the observer and then adds it to the view. J returns the present text, and a removes
 * that same watcher.
 */
package rxbinding.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer

internal class TextViewChangeObservable(
    private val textView: TextView
) : e.d.a.a<CharSequence>() {

    override fun L(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(textView, observer)
        // The observer gets the handle before the watcher is added, so it has it before any edit
        // arrives.
        observer.onSubscribe(listener)
        // Watchers are added rather than replaced, so several subscribers can listen at once, and
        // each one's a removes only its own watcher.
        textView.addTextChangedListener(listener)
    }

    override fun J(): CharSequence {
        return textView.text
    }

    private class TextChangeListener(
        private val textView: TextView,
        private val observer: Observer<in CharSequence>
    ) : io.reactivex.w.a(), TextWatcher {

        override fun a() {
            textView.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!e()) {
                observer.onNext(s)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
}
