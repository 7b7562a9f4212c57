package feature.mood

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.navigation.fragment.NavHostFragment
import app.storage.StorageModules
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.chip.Chip
import feature.mood.di.MoodModules
import io.reactivex.android.schedulers.AndroidSchedulers
import library.core.di.preferenceModule
import library.data.Data
import library.data.entity.mood.MoodValueScale
import library.data.executor.PostExecutionThread
import library.data.provider.ResourceProvider
import library.data.repository.base.MoodRepository
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Hosts the mood graph the way the app's navigation opens it. */
class MoodHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment.create(R.navigation.mood_graph, intent.extras)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1200dp")
class MoodEntryTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(listOf(preferenceModule) + Data.modules + StorageModules.getModules() + MoodModules.modules + module {
                single<PostExecutionThread> { object : PostExecutionThread { override val scheduler = AndroidSchedulers.mainThread() } }
                single<ResourceProvider> {
                    object : ResourceProvider {
                        override fun getString(resInt: Int) = app.getString(resInt)
                        override fun readAssetIntoString(assetName: String) = app.assets.open(assetName).reader().readText()
                    }
                }
            })
        }
        // the app's binder mapper lists the feature mappers; here only the mood one is needed
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(DataBinderMapperImpl() as DataBinderMapper)
    }

    @After
    fun stop() = stopKoin()

    private fun open(vararg args: Pair<String, Long>) = Robolectric.buildActivity(
        MoodHostActivity::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), MoodHostActivity::class.java)
            .putExtras(bundleOf("preSelectedTimestamp" to System.currentTimeMillis() - 60_000, *args))
    ).setup().get()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun AppCompatActivity.find(text: String): View? =
        window.decorView.all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun AppCompatActivity.tap(text: String) {
        waitUntil("'$text' shown") { find(text) != null }
        var view: View = find(text)!!
        while (!view.hasOnClickListeners() && view !is Chip) view = view.parent as View
        view.performClick()
    }

    private fun AppCompatActivity.menu(id: Int) {
        window.decorView.all().filterIsInstance<Toolbar>().first().menu.performIdentifierAction(id, 0)
    }

    private fun AppCompatActivity.leftTheGraph() =
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination == null

    private fun moods() = GlobalContext.get().get<MoodRepository>().getMoodEventsOnceAndStream().blockingFirst()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun addAMoodWithTwoReasonsThenEditAndDeleteIt() {
        val activity = open()
        activity.tap("Gut")
        activity.tap("Grund hinzufügen")
        val search = { activity.window.decorView.all().filterIsInstance<SearchView>().first() }
        waitUntil("reason screen") { activity.find("Freude") != null }
        search().setQuery("stre", false)
        activity.tap("Stress")
        search().setQuery("Schlafmangel", false)
        activity.tap("Eigenen Grund hinzufügen")
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil("both reasons selected") {
            activity.window.decorView.all().filterIsInstance<Chip>().map { it.text.toString() } == listOf("Schlafmangel", "Stress")
        }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("reasons on the entry") { activity.find("Stress") != null && activity.find("Schlafmangel") != null }
        activity.menu(R.id.mood_input_edit)
        waitUntil("saved") { activity.leftTheGraph() }
        val saved = moods().single()
        assertEquals(MoodValueScale.GOOD, saved.moodValue)
        assertEquals(setOf("Stress", "Schlafmangel"), saved.trigger.map { it.name }.toSet())

        val edit = open("entryId" to saved.id)
        waitUntil("entry loaded") { edit.find("Schlafmangel") != null }
        edit.tap("Sehr gut")
        edit.menu(R.id.mood_input_edit)
        waitUntil("updated") { edit.leftTheGraph() }
        assertEquals(MoodValueScale.GREAT, moods().single().moodValue)

        val delete = open("entryId" to saved.id)
        waitUntil("entry loaded") { delete.find("Stress") != null }
        delete.menu(R.id.mood_input_delete)
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil("deleted") { delete.leftTheGraph() }
        assertEquals(emptyList<Any>(), moods())
    }
}
