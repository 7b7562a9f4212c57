package feature.craving

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.storage.StorageModules
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.getInputField
import com.chibatching.kotpref.Kotpref
import de.velrato.checkpoints.executor.UiThread
import feature.craving.di.CravingModules
import library.core.di.coreModule
import library.core.di.preferenceModule
import library.core.di.telemetryModule
import library.core.di.toolsModule
import library.data.Data
import library.data.entity.craving.CravingEntity
import library.data.executor.PostExecutionThread
import library.data.provider.ResourceProvider
import library.data.repository.base.CravingRepository
import library.data.util.toMillis
import library.storage.db.StorageDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1400dp")
class CravingJobTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun startKoinWithTheAppModules() {
        val app = RuntimeEnvironment.getApplication()
        Kotpref.init(app)
        startKoin {
            androidContext(app)
            modules(listOf(coreModule, telemetryModule, preferenceModule, toolsModule) + Data.modules +
                StorageModules.getModules() + CravingModules.getModules() + module {
                    single<PostExecutionThread> { UiThread() }
                    single<ResourceProvider> {
                        object : ResourceProvider {
                            override fun getString(resInt: Int) = app.getString(resInt)
                            override fun readAssetIntoString(assetName: String) =
                                app.assets.open(assetName).bufferedReader().use { it.readText() }
                        }
                    }
                })
        }
    }

    @After
    fun stop() {
        val database = GlobalContext.get().get<StorageDatabase>()
        Thread { database.clearAllTables() }.apply { start(); join() }
        stopKoin()
    }

    @Test
    fun addEditAndDeleteACravingWithPickedAndCustomTriggers() {
        openCravingGraph(entryId = -1L)
        val help = ShadowDialog.getLatestDialog()
        assertTrue(views(help.window!!.decorView).any { it is TextView && it.text.toString() == activity.getString(R.string.helpTitle) })
        help.dismiss()
        slideIntensityTo(80)

        click("Auslöser hinzufügen")
        click("Stress")
        assertTrue(screen().contains("Ausgewählt"))
        find<SearchView>().setQuery("Kater", false)
        settle()
        assertTrue(screen().contains("Keine passenden Auslöser gefunden"))
        click("Eigenen Auslöser hinzufügen")
        val input = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Kater", input.getInputField().text.toString())
        input.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screen().containsAll(listOf("Stress", "Kater")))

        menu(R.id.save)
        val saved = cravings().single()
        assertEquals(80, saved.cravingIntensity)
        assertEquals(setOf("Stress", "Kater"), saved.trigger.map { it.name }.toSet())

        val dialogsShown = ShadowDialog.getShownDialogs().size
        openCravingGraph(entryId = saved.id)
        assertEquals("help only on the first visit", dialogsShown, ShadowDialog.getShownDialogs().size)
        assertTrue(screen().containsAll(listOf("Stress", "Kater")))
        slideIntensityTo(30)
        click("Entfernen", inRowOf = "Stress")
        menu(R.id.save)
        assertEquals(listOf(30 to listOf("Kater")), cravings().map { it.cravingIntensity to it.trigger.map { t -> t.name } })

        openCravingGraph(entryId = saved.id)
        menu(R.id.delete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        assertEquals(emptyList<CravingEntity>(), cravings())
    }

    @Test
    fun aCravingInTheFutureIsRefusedWithTheErrorRow() {
        openCravingGraph(entryId = -1L)
        click("Datum")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val tomorrow = LocalDateTime.now().plusDays(1)
        dialog.getCustomView().findViewById<DatePicker>(R.id.datePicker)
            .updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        assertTrue(screen().contains(activity.getString(R.string.date_error)))

        menu(R.id.save)
        assertEquals(emptyList<CravingEntity>(), cravings())
        assertTrue(screen().contains("Wie stark ist der Suchtdruck?"))
    }

    private fun openCravingGraph(entryId: Long) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.create()
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment.create(R.navigation.craving_graph,
            bundleOf("entryId" to entryId, "preSelectedTimestamp" to LocalDateTime.now().toMillis()))
        activity.supportFragmentManager.beginTransaction().replace(container.id, host)
            .setPrimaryNavigationFragment(host).commitNow()
        controller.start().resume().visible()
        settle()
    }

    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun cravings(): List<CravingEntity> =
        GlobalContext.get().get<CravingRepository>().getCravingEventsOnceAndStream().blockingFirst()

    private fun views(v: View = activity.window.decorView): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun screen() = views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private inline fun <reified T : View> find(): T = views().filterIsInstance<T>().first { it.isShown }

    /** Moves the intensity slider with the arrow keys, as a keyboard user does. */
    private fun slideIntensityTo(value: Int) {
        val seekBar = find<SeekBar>()
        while (seekBar.progress != value) {
            val key = if (seekBar.progress < value) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT
            seekBar.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        }
        settle()
    }

    private fun click(text: String, inRowOf: String? = null) {
        val scope = inRowOf?.let { label -> views().first { it is TextView && it.isShown && it.text.toString() == label }.parent as View }
        var view: View? = views(scope ?: activity.window.decorView).filterIsInstance<TextView>()
            .first { it.isShown && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    private fun menu(id: Int) {
        find<Toolbar>().menu.performIdentifierAction(id, 0)
        settle()
    }
}
