package app.common

import android.text.SpannableString
import android.text.style.BulletSpan

/**
 * An empty list gives an empty string with no spans, and 16 is the bullet gap width.
 */
fun List<String>.toBulletedText(): CharSequence {
    val string = this.joinToString(separator = "\n")
    val result = SpannableString(string)

    // For example, ["ab","c"] gives "ab\nc" with spans 0..3 and 3..4.
    var index = 0
    this.forEachIndexed { i, element ->
        // each span also covers the line break after the element, except for the last one
        val end = index + element.length + if (i == size - 1) 0 else 1

        result.setSpan(BulletSpan(16), index, end, 0)

        index = end
    }

    return result
}
