package library.storage.db

import android.app.Application
import androidx.room.Room
import app.data.entity.ConsumptionData
import app.data.entity.ConsumptionUnitEntity2
import app.data.entity.ConsumptionWithReasonsData
import app.data.entity.CravingEntity2
import app.data.entity.CravingTriggerEntity
import app.data.entity.DeliveryMethodData
import app.data.entity.NonEntryData
import app.data.entity.SelectedCravingTriggerEntity
import app.data.entity.SubstanceData
import dao.SubstanceNameData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageDatabaseTest {
    private lateinit var db: StorageDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StorageDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun cravingRowsCarryTheirTriggers() {
        val dao = db.getScheduleDao()
        val id = dao.insertCravingOnce(CravingEntity2(0, 3, LocalDateTime.of(2024, 3, 1, 9, 0))).blockingGet()
        listOf("Stress", "Langeweile").forEach { title ->
            dao.insertNewCravingTriggerOnce(CravingTriggerEntity(title, "Gefühle")).blockingGet()
            dao.insertSelectedTriggerOnce(SelectedCravingTriggerEntity().apply { cravingId = id; triggerId = title })
                .blockingAwait()
        }
        dao.insertCravingOnce(CravingEntity2(0, 1, LocalDateTime.of(2024, 3, 2, 9, 0))).blockingGet()

        val rows = dao.getCravingsOnceAndStream().blockingFirst()
        assertEquals(3, rows.size)
        assertEquals(setOf("Stress", "Langeweile"), rows.filter { it.cravingEntry.id == id }.map { it.cravingTrigger?.title }.toSet())
        assertEquals(listOf(null), rows.filter { it.cravingEntry.id != id }.map { it.cravingTrigger })
    }

    @Test
    fun consumptionSavedAgainReplacesRowAndReasons() {
        db.getNoteDao().insert(SubstanceData("Alkohol")).blockingAwait()
        db.getConsumptionDao().insert(ConsumptionUnitEntity2("Gläser")).blockingAwait()
        db.getIntakeEventDao().insert(DeliveryMethodData("Trinken")).blockingAwait()
        val dao = db.getSubstanceDao()
        val time = LocalDateTime.of(2024, 3, 1, 20, 0)
        val first = ConsumptionData(0, "Alkohol", 2.0, "Gläser", "Trinken", time)
        dao.insertConsumptionWithReason(ConsumptionWithReasonsData(first, listOf(CravingTriggerEntity("Feier", "Situation"))))
        val id = dao.getConsumptionsOnceAndStream().blockingFirst().single().consumption.id

        dao.insertConsumptionWithReason(
            ConsumptionWithReasonsData(first.copy(id = id, amount = 3.0), listOf(CravingTriggerEntity("Stress", "Gefühle")))
        )

        val saved = dao.getConsumptionForIdOnce(id).blockingGet()
        assertEquals(3.0, saved.consumption.amount, 0.0)
        assertEquals(listOf("Stress"), saved.reasons.map { it.title })
        assertEquals(1, dao.getConsumptionsOnceAndStream().blockingFirst().size)
        assertEquals("Gläser", dao.getLastUsedUnitForSubstanceOnce("Alkohol").blockingGet())
    }

    @Test
    fun hiddenUserEnteredSubstanceLeavesTheList() {
        val dao = db.getNoteDao()
        dao.insert(SubstanceData("Kräutermischung", userEntered = true)).blockingAwait()
        dao.insert(SubstanceData("Tabak", userEntered = true)).blockingAwait()
        dao.insert(SubstanceData("Alkohol")).blockingAwait()

        dao.deleteSubstance(SubstanceNameData("Tabak", false)).blockingAwait()

        assertEquals(listOf("Kräutermischung"), dao.streamVisibleUserEntered().blockingFirst().map { it.substance })
    }

    @Test
    fun dayMarkedWithoutCravingAndConsumptionSharesOneRow() {
        val day = LocalDate.of(2024, 3, 5)
        assertEquals(0, db.getScheduleDao().markDayAsCraving(day).blockingGet())
        db.getScheduleDao().insertNonCravingDay(NonEntryData(day, nonCraving = true)).blockingAwait()

        assertEquals(1, db.getSubstanceDao().markDayAsNonConsumption(day).blockingGet())

        assertEquals(listOf(NonEntryData(day, nonConsumption = true, nonCraving = true)),
            db.getSubstanceDao().getNonConsumptionEntryForDay(day).blockingFirst())
        assertEquals(emptyList<NonEntryData>(), db.getScheduleDao().getNonCravingEntryForDay(day.plusDays(1)).blockingFirst())
    }
}
