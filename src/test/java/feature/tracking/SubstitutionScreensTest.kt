package feature.tracking

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import com.afollestad.materialdialogs.R as DialogR
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import library.core.preferences.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The substitution screens as a user reaches them from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class SubstitutionScreensTest {

    @Before
    fun finishOnboarding() {
        AppSettings.onboardingFinished = true
    }

    @After
    fun tearDown() = stopKoin()

    private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    private fun texts(view: View): List<String> = when {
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

    private fun MainActivity.shows(text: String) = text in texts(window.decorView)

    private fun MainActivity.waitFor(text: String) = repeat(30) { if (shows(text)) return; settle() }

    /** Taps the view showing the text, or the nearest of its parents that takes taps. */
    private fun MainActivity.tap(text: String) {
        waitFor(text)
        var view = window.decorView.find(text) ?: error("'$text' not on screen: ${texts(window.decorView)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun MainActivity.type(id: Int, text: String, index: Int = 0) {
        val fields = mutableListOf<EditText>()
        fun collect(v: View) {
            if (v is EditText && v.id == id && v.getGlobalVisibleRect(Rect())) fields += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        fields[index].setText(text)
        settle()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.confirm() {
        findViewById<View>(DialogR.id.md_button_positive).performClick()
        settle()
    }

    private fun MainActivity.pickTime(fieldIndex: Int, hour: Int, minute: Int) {
        val fields = mutableListOf<View>()
        fun collect(v: View) {
            if (v.id == app.intake.R.id.schedule_time_input) fields += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        fields[fieldIndex].performClick()
        settle()
        val picker = dialog().window!!.decorView.let { root ->
            fun find(v: View): TimePicker? = v as? TimePicker
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(root)!!
        }
        picker.hour = hour
        picker.minute = minute
        dialog().confirm()
    }

    private fun MainActivity.menu(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun createAPlanAndSeeItsIntakesOnTodaysDayList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.mainFab).performClick()
        settle()
        activity.tap("Substitutionsplan anlegen")
        // the plan's help sheet opens on the first visit
        dialog().dismiss()
        settle()

        activity.findViewById<View>(app.intake.R.id.substitution_selector_input).performClick()
        settle()
        activity.tap("Methadon")
        activity.tap("Ändern")
        activity.tap("Neuen Eintrag hinzufügen")
        dialog().findViewById<EditText>(com.afollestad.materialdialogs.input.R.id.md_input_message).setText("Pulver")
        dialog().confirm()
        activity.tap("Pulver")

        activity.type(app.intake.R.id.schedule_amount_input, "2")
        activity.pickTime(0, 8, 30)
        activity.tap("Uhrzeit hinzufügen")
        activity.type(app.intake.R.id.schedule_amount_input, "3", index = 1)
        activity.pickTime(1, 20, 30)
        activity.menu(app.intake.R.id.action_save)

        assertEquals(app.intake.R.id.substitutionReminderFragment, activity.navController.currentDestination?.id)
        activity.menu(app.intake.R.id.action_save)
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        activity.waitFor("3 Pulver")
        val dayList = texts(activity.window.decorView)
        assertTrue(dayList.toString(), dayList.containsAll(listOf("2 Pulver", "3 Pulver", "Methadon")))
    }
}
