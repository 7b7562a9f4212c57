package feature.statistics

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import app.storage.StorageModules
import feature.provider.ProviderModules
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import library.data.Data
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.provider.ResourceProvider
import library.data.store.base.UserPreferenceDataStore
import library.storage.db.StorageDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts the screens under test in a Material Components theme. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

/** The substance slots, kept in memory (the preferences store belongs to the start slice). */
class SlotPreferences : UserPreferenceDataStore {
    private val slots = BehaviorSubject.createDefault(List(5) { "" })
    override fun streamSavedConsumptionStatisticSubstances(): Flowable<List<String>> = slots.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    override fun setSavedSubstanceConsumptionStatisticsSubstance(index: Int, name: String) =
        Completable.fromAction { slots.onNext(slots.value!!.toMutableList().also { it[index] = name }) }
    override fun isSubstitutionExtraNotifcationActiveOnceAndStream(): Flowable<Boolean> = Flowable.just(false)
    override fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long): Completable = Completable.complete()
    override fun getSubstitutionExtraLeadActiveOnceAndStream(): Flowable<Long> = Flowable.just(0L)
    override fun isSubstitutionNotifcationActiveOnce(): Single<Boolean> = Single.just(false)
    override fun isSubstitutionNotifcationActiveOnceAndStream(): Flowable<Boolean> = Flowable.just(false)
    override fun saveSubstitutionNotifcationActiveOnce(enabled: Boolean): Completable = Completable.complete()
}

/**
 * The real data, storage, statistics and provider modules over an in-memory database; use cases run
 * on the calling thread and queries in place; results reach the screens on the main thread. What the start slice provides (preferences store, threads) is stood in here.
 */
object StatisticsTestGraph {
    fun start(): Koin {
        val app: Application = RuntimeEnvironment.getApplication()
        return startKoin {
            androidContext(app)
            modules(Data.modules + StorageModules.getModules() + StatisticsModuleProvider.getModules() +
                ProviderModules.getModules() + module(override = true) {
                single {
                    Room.inMemoryDatabaseBuilder(app, StorageDatabase::class.java).allowMainThreadQueries()
                        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
                }
                single<ResourceProvider> {
                    object : ResourceProvider {
                        override fun getString(resInt: Int) = app.getString(resInt)
                        override fun readAssetIntoString(assetName: String) =
                            app.assets.open(assetName).bufferedReader().use { it.readText() }
                    }
                }
                single<ThreadExecutor> { object : ThreadExecutor { override fun execute(command: Runnable) = command.run() } }
                single<PostExecutionThread> { object : PostExecutionThread { override val scheduler = AndroidSchedulers.mainThread() } }
                single<UserPreferenceDataStore> { SlotPreferences() }
                single(named("CustomPreferences")) { app.getSharedPreferences("statistics_test", 0) }
            })
        }.koin
    }

    fun stop() {
        GlobalContext.get().get<StorageDatabase>().close()
        stopKoin()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows [start] in a NavHostFragment whose graph holds the actions the screen takes. */
    fun <F : Fragment> launch(start: Int, graph: NavGraphBuilder.() -> Unit): Pair<HostActivity, F> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = start, builder = graph)
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to (host.childFragmentManager.primaryNavigationFragment as F)
    }
}
