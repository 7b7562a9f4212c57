/*
 * Turns an AdapterView's selection callbacks into a stream of positions. L builds one listener per
 * subscriber, sets it as the view's only OnItemSelectedListener and hands it to the observer. J
 * reads the currently selected position, and a clears the view's listener.
 */
package rxbinding.widget

import android.view.View
import android.widget.AdapterView
import io.reactivex.Observer

internal class ItemSelectionObservable(
        private val adapterView: AdapterView<*>)
    : e.d.a.a<Int>() {

    override fun J(): Int {
        return adapterView.selectedItemPosition
    }

    override fun L(observer: Observer<in Int>) {
        // Stop when the observer fails the precondition check
        if (!e.d.a.c.a.a(observer)) {
            return
        }
        val listener = ItemSelectionListener(adapterView, observer)
        // Setting the listener replaces any listener already on the view, so a later subscription
        // takes over from an earlier one.
        adapterView.onItemSelectedListener = listener
        observer.onSubscribe(listener)
    }

    private class ItemSelectionListener(
            private val adapterView: AdapterView<*>,
            private val observer: Observer<in Int>)
        : io.reactivex.w.a(), AdapterView.OnItemSelectedListener {

        override fun a() {
            adapterView.onItemSelectedListener = null
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (!e()) {
                observer.onNext(position)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            if (!e()) {
                // No selection is sent as INVALID_POSITION (-1), so the observer gets an ordinary
                // position value rather than a separate signal.
                observer.onNext(AdapterView.INVALID_POSITION)
            }
        }
    }
}
