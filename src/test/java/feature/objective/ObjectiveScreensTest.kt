package feature.objective

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import app.storage.StorageModules
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import de.velrato.checkpoints.R
import library.core.di.preferenceModule
import library.data.Data
import library.data.entity.objective.ObjectiveEntity
import library.data.provider.ResourceProvider
import library.data.store.base.ObjectiveDataStore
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
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * The objective screens in a host holding both objective graphs next to a start screen, as the
 * calendar does, over the real Koin modules and an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObjectiveScreensTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val home = 1
    private lateinit var activity: Host
    private lateinit var navHost: NavHostFragment
    private val store get() = GlobalContext.get().get<ObjectiveDataStore>()
    private val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(listOf(preferenceModule) + Data.modules + StorageModules.getModules() + ObjectiveModules.getModules() +
                module(override = true) {
                    single { Room.inMemoryDatabaseBuilder(app, StorageDatabase::class.java).build() }
                    single<ResourceProvider> {
                        object : ResourceProvider {
                            override fun getString(resInt: Int) = app.getString(resInt)
                            override fun readAssetIntoString(assetName: String) =
                                app.assets.open(assetName).bufferedReader().use { it.readText() }
                        }
                    }
                })
        }
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
        navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        val nav = navHost.navController
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
                .apply { id = home; setClassName(Fragment::class.java.name) })
            addDestination(nav.navInflater.inflate(R.navigation.objective_creation_graph))
            addDestination(nav.navInflater.inflate(R.navigation.objective_edit_graph))
            setStartDestination(home)
        }
    }

    @After
    fun stop() {
        GlobalContext.get().get<StorageDatabase>().close()
        stopKoin()
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun screen(): View = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    private fun <T : View> find(id: Int): T = screen().findViewById(id)
    private fun onHome() = navHost.navController.currentDestination?.id == home
    private fun openDay(date: LocalDate): List<ObjectiveEntity> =
        store.streamUnaccomplishedObjectivesForDay(date).blockingFirst() +
            store.streamAccomplishedObjectivesForDay(date).blockingFirst()

    private fun openEdit(id: Long) {
        navHost.navController.navigate(R.id.objectiveEditGraph, bundleOf("objectiveId" to id, "objectiveDate" to monday.toString()))
        waitUntil { find<ChipGroup>(R.id.chipGroup).checkedChipIds.isNotEmpty() }
    }

    private fun button(text: Int) = (find<View>(R.id.divider).parent as android.view.ViewGroup).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.single { (it as? TextView)?.text == activity.getString(text) }
    }

    @Test
    fun createAccomplishChangeAndDeleteAnObjective() {
        navHost.navController.navigate(R.id.objectiveCreation)
        shadowOf(Looper.getMainLooper()).idle()
        find<TextInputLayout>(R.id.inputLayout).editText!!.setText("Spazieren gehen")
        find<Chip>(R.id.mondayChip).performClick()
        find<Chip>(R.id.wednesdayChip).performClick()
        shadowOf(activity).clickMenuItem(R.id.actionSave)
        waitUntil(::onHome)

        assertEquals(listOf("Spazieren gehen"), openDay(monday).map { it.title })
        assertEquals(emptyList<ObjectiveEntity>(), openDay(monday.plusDays(1)))
        val id = openDay(monday.plusDays(2)).single().id

        openEdit(id)
        assertEquals(listOf(R.id.mondayChip, R.id.wednesdayChip), find<ChipGroup>(R.id.chipGroup).checkedChipIds)
        assertTrue(find<TextView>(R.id.labelOne).isShown)
        button(R.string.objective_accomplished).performClick()
        waitUntil(::onHome)
        assertEquals(listOf(id), store.streamAccomplishedObjectivesForDay(monday).blockingFirst().map { it.id })
        assertEquals(listOf(id), store.streamUnaccomplishedObjectivesForDay(monday.plusWeeks(1)).blockingFirst().map { it.id })

        openEdit(id)
        assertEquals(View.GONE, button(R.string.objective_accomplished).visibility)
        find<TextInputLayout>(R.id.inputLayout).editText!!.setText("Rausgehen")
        find<Chip>(R.id.wednesdayChip).performClick()
        find<Chip>(R.id.fridayChip).performClick()
        shadowOf(activity).clickMenuItem(R.id.action_done)
        waitUntil(::onHome)
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), store.streamEventDaysForObjective(id).blockingFirst())
        assertEquals("Rausgehen", store.streamObjectiveById(id, monday).blockingFirst().title)

        openEdit(id)
        find<View>(R.id.buttonOne).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil(::onHome)
        assertEquals(emptyList<DayOfWeek>(), store.streamEventDaysForObjective(id).blockingFirst())
        assertEquals(emptyList<ObjectiveEntity>(), openDay(monday.plusWeeks(1)))
    }

    @Test
    fun savingWithoutTitleOrWeekdayIsRefused() {
        navHost.navController.navigate(R.id.objectiveCreation)
        shadowOf(Looper.getMainLooper()).idle()
        find<Chip>(R.id.mondayChip).performClick()
        shadowOf(activity).clickMenuItem(R.id.actionSave)
        assertEquals(activity.getString(R.string.actionCreateObjectiveValidationMin), find<TextInputLayout>(R.id.inputLayout).error)

        find<TextInputLayout>(R.id.inputLayout).editText!!.setText("Lesen")
        find<Chip>(R.id.mondayChip).performClick()
        shadowOf(activity).clickMenuItem(R.id.actionSave)
        assertEquals(View.VISIBLE, find<View>(R.id.emptyText).visibility)

        find<View>(R.id.applyButton).performClick()
        assertEquals(7, find<ChipGroup>(R.id.chipGroup).checkedChipIds.size)
        shadowOf(activity).clickMenuItem(R.id.actionSave)
        waitUntil(::onHome)
        assertEquals(listOf("Lesen"), openDay(monday.plusDays(3)).map { it.title })
    }
}
