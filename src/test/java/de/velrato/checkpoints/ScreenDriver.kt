package de.velrato.checkpoints

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** What the screen tests share: let the main looper run (moving its clock [stepMillis] a round, for animations),
 *  read the texts on screen, tap a text. */
fun settle(stepMillis: Long = 0) = repeat(10) { ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS); Thread.sleep(30) }

/** Texts of the views on screen (views scrolled or paged off screen are left out). */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

private fun View.find(text: String): View? = when {
    visibility != View.VISIBLE || !getGlobalVisibleRect(Rect()) -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

fun Activity.shows(text: String) = text in texts(window.decorView)

fun Activity.waitFor(text: String, shown: Boolean = true) =
    repeat(30) { if (shows(text) == shown) return; settle() }

/** Taps the view showing the text, or the nearest of its parents that takes taps (a button, a list row);
 *  [itself]: the view showing it takes the tap (a chip). */
fun Activity.tap(text: String, itself: Boolean = false) {
    waitFor(text)
    val view = window.decorView.find(text) ?: error("\"$text\" not on screen: ${texts(window.decorView)}")
    generateSequence(view) { it.parent as? View }.first { itself || it.hasOnClickListeners() }.performClick()
    settle()
}
