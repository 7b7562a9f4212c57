package feature.reminder

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Reads and drives the Compose screens of all open windows, as a user would. */
object ComposeDriver {

    /** Lets frames, main-thread work and the background saves run until [done] holds. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle(done: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + 15_000
        var frames = 0
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Robolectric draws nothing, and Compose lays out pending changes when drawing.
            roots().forEach { root -> root.measureAndLayoutForTest() }
            if (++frames > 4 && done()) return
            Thread.sleep(5)
        }
        throw AssertionError("screen did not settle; it shows ${texts()}")
    }

    private fun roots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views: List<View> = ReflectionHelpers.getField(global, "mViews")
        val found = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) found += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        views.filter { it.isAttachedToWindow }.forEach(::walk)
        return found
    }

    private fun nodes(): List<Pair<RootForTest, SemanticsNode>> = roots().flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all.map { root to it }
    }

    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    fun texts(): List<String> = nodes().map { it.second.label() }.filter { it.isNotBlank() }

    fun shows(text: String) = texts().any { it.contains(text) }

    /** The node showing exactly [text], else the last one whose text contains it. */
    private fun find(text: String): Pair<RootForTest, SemanticsNode> = nodes().let { all ->
        all.lastOrNull { it.second.label() == text } ?: all.lastOrNull { it.second.label().contains(text) }
    } ?: throw AssertionError("no '$text' in ${texts()}")

    /** Clicks the nearest clickable node at or above the one showing [text]. */
    fun click(text: String) {
        var node: SemanticsNode? = find(text).second
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        requireNotNull(node) { "'$text' is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Clicks the [index]-th button that shows no text (an icon without description: FAB, close,
     * delete) in the topmost Compose window.
     */
    fun clickIcon(index: Int) {
        nodes().filter { it.first === roots().last() }.map { it.second }
            .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.label().isBlank() && n.children.all { it.label().isBlank() } }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into the text field labelled [label], replacing its text. */
    fun type(label: String, value: String) {
        var node: SemanticsNode? = find(label).second
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        requireNotNull(node) { "'$label' is no text field" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Taps the screen where [text] is shown, with a real touch (read-only fields react to the press). */
    fun tap(text: String) {
        val (root, node) = find(text)
        val center = node.boundsInRoot.center
        val view = root as View
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        settle()
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, center.x, center.y, 0))
        settle()
    }
}
