package feature.craving

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageModules
import com.chibatching.kotpref.Kotpref
import de.velrato.checkpoints.executor.UiThread
import feature.craving.di.CravingModules
import library.core.di.coreModule
import library.core.di.preferenceModule
import library.core.di.telemetryModule
import library.core.di.toolsModule
import library.data.Data
import library.data.executor.PostExecutionThread
import library.data.provider.ResourceProvider
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import library.data.util.toMillis
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CravingJobTest {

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
    fun stop() = stopKoin()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun explore() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.create()
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment.create(R.navigation.craving_graph,
            bundleOf("entryId" to -1L, "preSelectedTimestamp" to LocalDateTime.now().toMillis()))
        activity.supportFragmentManager.beginTransaction().replace(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        controller.start().resume().visible()
        settle()
        println("SCREEN: " + texts(activity.window.decorView))
    }
}
