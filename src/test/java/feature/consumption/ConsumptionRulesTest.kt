/*
 * Unit-tests the consumption view model's save rules against fakes. A save writes one
 * ConsumptionEntity per picked intake, fills in the unit and delivery method last stored for that
 * substance, keeps the entry time and emits the navigation out of the graph. A time in the future
 * blocks the save. The repository and reason store delegate to unused(), with only the methods
 * these tests call overridden, and every use case is built with sameThread and trampoline.
 */
package feature.consumption

import android.app.Application
import app.consumption.mapper.ConsumptionMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.core.views.search.SearchEntryModel
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.repository.base.ConsumptionRepository
import library.data.sameThread
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.trampoline
import library.data.unused
import library.data.usecase.ClearSelectedConsumptionReasonOnce
import library.data.usecase.DeleteConsumptionOnce
import library.data.usecase.GetConsumptionForIdOnce
import library.data.usecase.GetLastDeliveryMethodUnitForSubstanceOnce
import library.data.usecase.GetLastUsedConsumptionUnitForSubstanceUsecase
import library.data.usecase.SaveConsumptionUsecase
import library.data.usecase.SetSelectedConsumptionReasons
import library.data.usecase.StreamSelectedConsumptionReasons
import library.data.usecase.ToggleSelectedConsumptionReasonOnce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/** The rules the consumption entry rests on: what a save stores, when it is refused, what a pick fills in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumptionRulesTest {

    /**
     * Records what the fake repository was asked to save, in order. JUnit creates a new instance
     * for each test, so every test starts with an empty list.
     */
    private val saved = mutableListOf<ConsumptionEntity>()

    private val repository = object : ConsumptionRepository by unused() {
        override fun saveConsumptionOnce(consumption: ConsumptionEntity) = Completable.fromAction { saved += consumption }
        // Only "Cannabis" has a last unit and delivery method; any other name, such as "Alkohol",
        // gets empty strings.
        override fun getLastUsedConsumptionUnitForSubstanceName(name: String) =
            Single.just(if (name == "Cannabis") "Gramm" else "")
        override fun getLastUsedDeliveryMethodForSubstanceName(name: String) =
            Single.just(if (name == "Cannabis") "geraucht" else "")
    }

    private val reasons = object : SelectedConsumptionReasonDataStore by unused() {
        // This never emits, so the stream adds no selected reasons.
        override fun streamSelectedReasons() = Flowable.never<HashMap<Int, List<ConsumptionReasonEntity>>>()
        override fun clearSelectedReasons() = Completable.complete()
    }

    /**
     * Builds a new view model for an entry at the given time, with every use case wrapping the
     * fakes above.
     */
    private fun inputAt(time: LocalDateTime) = ConsumptionInputViewModel(
        -1, time,
        SaveConsumptionUsecase(repository, sameThread, trampoline),
        DeleteConsumptionOnce(repository, sameThread, trampoline),
        GetConsumptionForIdOnce(repository, sameThread, trampoline),
        GetLastUsedConsumptionUnitForSubstanceUsecase(repository, sameThread, trampoline),
        GetLastDeliveryMethodUnitForSubstanceOnce(repository, sameThread, trampoline),
        ConsumptionMapper(),
        StreamSelectedConsumptionReasons(reasons, sameThread, trampoline),
        SetSelectedConsumptionReasons(reasons, sameThread, trampoline),
        ClearSelectedConsumptionReasonOnce(reasons, sameThread, trampoline),
        ToggleSelectedConsumptionReasonOnce(reasons, sameThread, trampoline)
    )

    @Test
    fun saveStoresOneEntryPerPickedIntakeWithItsLastUnitAndMethodAtTheEntryTime() {
        // Two hours ago lies in the past, so the save is allowed.
        val time = LocalDateTime.now().minusHours(2).withNano(0)
        val input = inputAt(time)

        // The index chooses which intake the search is opened for, and the next pick fills that
        // intake.
        input.onSearchButtonClicked(0)
        input.onSubstitutionSelected(SearchEntryModel("Cannabis", false))
        // "1,5" is read as 1.5; the second intake gets no amount and is saved with 0.0.
        input.onAmountChanged(0, "1,5")
        input.onAddConsumptionClicked()
        input.onSearchButtonClicked(1)
        input.onSubstitutionSelected(SearchEntryModel("Alkohol", false))
        input.onAddConsumptionClicked()
        input.onSaveClicked()

        assertEquals(listOf("Cannabis", "Alkohol"), saved.map { it.substance })
        assertEquals(listOf("Gramm" to "geraucht", "" to ""), saved.map { it.unit to it.deliveryMethod })
        assertEquals(listOf(1.5, 0.0), saved.map { it.amount })
        assertTrue(saved.all { it.eventTime == time })
        // The navigation event hands out its content once, through getContentIfNotHandled.
        assertEquals(R.id.action_leave_consumption_graph,
            input.navigation.value?.getContentIfNotHandled()?.navigation?.actionId)
    }

    @Test
    fun saveIsRefusedWhileTheTimeLiesInTheFuture() {
        // A day ahead puts the entry time in the future.
        val input = inputAt(LocalDateTime.now().plusDays(1))
        input.onSubstitutionSelected(SearchEntryModel("Cannabis", false))

        input.onSaveClicked()

        // The refusal shows only in the view state: nothing is saved and no navigation event is
        // set.
        assertTrue(input.viewState.value!!.isInFuture)
        assertTrue(saved.isEmpty())
        assertNull(input.navigation.value)
    }
}
