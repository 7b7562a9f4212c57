/*
 * Joins strings by newline into one SpannableString, giving each line its own BulletSpan.
 */
package feature.changelog.util

import android.text.SpannableString
import android.text.style.BulletSpan

/**
 * Transforms a list of strings into a bulleted list.
 */
fun List<String>.toBulletedList(): CharSequence {
    var allCharIndex = 0
    val spannableString = SpannableString(joinToString("\n"))
    forEachIndexed { lineIndex, content ->
        spannableString.setSpan(BulletSpan(16), allCharIndex, allCharIndex + content.length + when {
            lineIndex != size - 1 -> 1
            else -> 0
        }, 0)
        allCharIndex += content.length + 1
    }
    return spannableString
}
