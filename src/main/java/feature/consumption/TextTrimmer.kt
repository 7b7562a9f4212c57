/*
 * Removes leading and trailing whitespace from text as an RxJava Function.
 */
package feature.consumption

import io.reactivex.functions.Function

internal object TextTrimmer : Function<CharSequence, CharSequence> {
    override fun apply(text: CharSequence): CharSequence {
        return text.trim()
    }
}
