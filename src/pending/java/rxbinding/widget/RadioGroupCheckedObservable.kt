/*
 * Turns a RadioGroup's check callbacks into a stream of checked IDs. L registers one listener per
 * subscriber on the group and passes it to the observer. J returns the currently checked ID, and a
 * unregisters by setting the listener to null.
 */
package rxbinding.widget

import android.widget.RadioGroup
import io.reactivex.Observer

/**
 * 라디오그룹 체크가 변경되면 새 Checked ID 값과 함께 Observable에서 명시적으로 재발행됩니다.
 */
internal class RadioGroupCheckedObservable(private val radioGroup: RadioGroup) :
    e.d.a.a<Int>() {

    override fun J(): Int? {
        return radioGroup.checkedRadioButtonId
    }

    override fun L(observer: Observer<in Int>) {
        // Stop when the observer fails the precondition check
        if (!e.d.a.c.a.a(observer)) {
            return
        }
        val listener = CheckedChangeListener(radioGroup, observer)
        radioGroup.setOnCheckedChangeListener(listener)
        observer.onSubscribe(listener)
    }

    private class CheckedChangeListener(private val radioGroup: RadioGroup, private val observer: Observer<in Int>) :
        io.reactivex.w.a(), RadioGroup.OnCheckedChangeListener {

        /**
         * Starting at -1 drops a first callback that reports no selection. Repeats are dropped
         * too, so callbacks with 3, 3, 5 emit 3 and then 5.
         */
        private var lastCheckedId = -1

        override fun a() {
            radioGroup.setOnCheckedChangeListener(null)
        }

        override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
            if (!e() && checkedId != lastCheckedId) {
                lastCheckedId = checkedId
                observer.onNext(checkedId)
            }
        }
    }
}
