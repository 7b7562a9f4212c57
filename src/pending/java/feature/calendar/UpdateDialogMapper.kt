/*
 * Turns a flag into a Maybe: true emits GreetingDialog.UPDATE once, and false completes with no
 * item, so downstream gets no dialog.
 */
package feature.calendar

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class UpdateDialogMapper : Function<Boolean, MaybeSource<out GreetingDialog>> {

    override fun apply(showUpdate: Boolean): MaybeSource<out GreetingDialog> {
        return if(showUpdate)
            Maybe.just(GreetingDialog.UPDATE)
        else
            Maybe.empty()
    }

}
