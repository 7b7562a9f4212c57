/*
 * Turns a flag into a Maybe: true emits GreetingDialog.SURVEY once, and false completes with no
 * item, so downstream gets no dialog.
 */
package feature.calendar

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class SurveyDialogMapper : Function<Boolean, MaybeSource<out GreetingDialog>> {
    override fun apply(showSurvey: Boolean): MaybeSource<out GreetingDialog> {
        return if(showSurvey)
            Maybe.just(GreetingDialog.SURVEY)
        else
            Maybe.empty()
    }
}
