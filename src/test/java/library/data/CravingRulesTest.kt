/*
 * Checks two craving rules through the real CravingDataRepository and use cases over a fake store:
 * saving chooses insert or update by id, and the filtered statistics keep entries inside a day
 * window and of the chosen intensity scale. The fake records each insert or update call in
 * `saved`. It returns whatever `cravings` holds when its stream method is called, so the
 * statistics test fills `cravings` before invoking the filter. The use cases run on the calling
 * thread with a trampoline scheduler, so `test()` sees results at once.
 */
package library.data

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingIntensityScale
import library.data.repository.CravingDataRepository
import library.data.store.base.CravingDataStore
import library.data.usecase.SaveCravingOnce
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime

class CravingRulesTest {

    private val saved = mutableListOf<String>()
    private var cravings = emptyList<CravingEntity>()

    /**
     * Members not overridden fail with UnsupportedOperationException, so any unexpected store call
     * breaks the test.
     */
    private val store = object : CravingDataStore by unused() {
        override fun insertCravingOnce(cravingEntity: CravingEntity) =
            Completable.fromAction { saved += "insert ${cravingEntity.id}" }
        override fun updateCravingOnce(cravingEntity: CravingEntity) =
            Completable.fromAction { saved += "update ${cravingEntity.id}" }
        override fun getCravingsOnceAndStream() = Flowable.just(cravings)
        override fun streamNonCravingDaysAsEntries() = Flowable.just(emptyList<CravingEntity>())
    }
    private val repository = CravingDataRepository(store)

    @Test
    fun saveInsertsANewCravingAndUpdatesAStoredOne() {
        val save = SaveCravingOnce(repository, sameThread, trampoline)
        save(SaveCravingOnce.Params(CravingEntity(id = 0))).test().assertComplete()
        save(SaveCravingOnce.Params(CravingEntity(id = 7))).test().assertComplete()
        // Id 0 went to insert and id 7 to update, in call order.
        assertEquals(listOf("insert 0", "update 7"), saved)
    }

    @Test
    fun statisticsKeepOnlyTheLastDaysAndTheChosenIntensity() {
        val now = LocalDateTime.now()
        val recentHigh = CravingEntity(1, 80, now.minusDays(2))
        val recentLow = CravingEntity(2, 10, now.minusDays(3))
        val oldHigh = CravingEntity(3, 80, now.minusDays(30))
        cravings = listOf(recentHigh, recentLow, oldHigh)
        val filter = StreamFilteredCravingEntriesUsecase(
            StreamCravingEntriesUsecase(repository, sameThread, trampoline), sameThread, trampoline
        )

        // Window 7 with HIGH: recentHigh (80, 2 days ago) passes, recentLow fails on intensity,
        // and oldHigh fails on its 30 days.
        filter(StreamFilteredCravingEntriesUsecase.TimeFrameCravingScale(7, CravingIntensityScale.HIGH))
            .test().assertValue(listOf(recentHigh))
        // UNDEFINED drops the intensity condition but keeps the window, so both recent entries
        // remain, in input order.
        filter(StreamFilteredCravingEntriesUsecase.TimeFrameCravingScale(7, CravingIntensityScale.UNDEFINED))
            .test().assertValue(listOf(recentHigh, recentLow))
    }
}
