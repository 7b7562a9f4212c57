/*
 * Exercises each storage data store as Koin builds it, writing through the store and reading back
 * to pin down its rules. start() launches Koin with StorageModules overridden by an in-memory Room
 * database and a ResourceProvider backed by the Robolectric application's strings and assets.
 * stop() closes the database and Koin, so every test begins with empty tables. Tests obtain stores
 * by interface through store() and block on every Rx call, so each read sees the finished write.
 * The tests cover replace-on-save by id, relinking of triggers and reasons, hidden and deleted
 * user entries, marked days, asset catalogues, objective status per date, reminder order and
 * intake events.
 */
package library.storage

import android.app.Application
import androidx.room.Room
import app.storage.StorageModules
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.objective.ObjectiveEventEntity
import library.data.entity.objective.ObjectiveStatus
import library.data.entity.reminder.CyclicReminderEntity
import library.data.entity.reminder.SingularReminderEntity
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.DeliveryMethodEntity
import library.data.entity.substance.SubstanceEntity
import library.data.provider.ResourceProvider
import library.data.store.base.ConsumptionDataStore
import library.data.store.base.ConsumptionUnitDataStore
import library.data.store.base.CravingDataStore
import library.data.store.base.DeliveryMethodDataStore
import library.data.store.base.IntakeDataStore
import library.data.store.base.MedicationDataStore
import library.data.store.base.MoodDataStore
import library.data.store.base.ObjectiveDataStore
import library.data.store.base.ReminderDataStore
import library.data.store.base.SubstanceDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.store.base.SubstitutionUnitDataStore
import library.data.usecase.IntakeEventAction
import library.storage.db.StorageDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * The stores as Koin builds them from the storage modules, over an in-memory StorageDatabase and
 * the bundled assets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageStoresTest {

    /**
     * Looks the store up in the global Koin context on each call, so it only works between start()
     * and stop().
     */
    private inline fun <reified T : Any> store(): T = GlobalContext.get().get()

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            // override = true lets these two definitions take the place of same-typed ones in
            // StorageModules instead of being rejected as duplicates.
            modules(StorageModules.getModules() + module(override = true) {
                // Robolectric runs tests on the main thread, where Room refuses queries unless
                // allowMainThreadQueries is set; the blocking calls below need it.
                single { Room.inMemoryDatabaseBuilder(app, StorageDatabase::class.java).allowMainThreadQueries().build() }
                single<ResourceProvider> {
                    object : ResourceProvider {
                        override fun getString(resInt: Int) = app.getString(resInt)
                        /**
                         * Returns the whole asset as text, so stores that read catalogues get the
                         * bundled files.
                         */
                        override fun readAssetIntoString(assetName: String) =
                            app.assets.open(assetName).bufferedReader().use { it.readText() }
                    }
                }
            })
        }
    }

    @After
    fun stop() {
        // Fetched before stopKoin, which would leave no context to fetch it from.
        GlobalContext.get().get<StorageDatabase>().close()
        stopKoin()
    }

    /**
     * Also expected among the "Gefühle" defaults in the catalogue test.
     */
    private val stress = TriggerEntity("Stress", "Gefühle")
    private val party = TriggerEntity("Feier", "Situationen")

    @Test
    fun cravingsAreGroupedWithTheirTriggersAndUpdateRelinksThem() {
        val cravings = store<CravingDataStore>()
        // Id 0 leaves the id to the store; the two cravings are told apart by intensity below.
        cravings.insertCravingOnce(CravingEntity(0, 50, LocalDateTime.of(2024, 3, 1, 9, 0), listOf(stress, party))).blockingAwait()
        cravings.insertCravingOnce(CravingEntity(0, 10, LocalDateTime.of(2024, 3, 2, 9, 0))).blockingAwait()

        val stored = cravings.getCravingsOnceAndStream().blockingFirst()
        assertEquals(2, stored.size)
        val first = stored.single { it.cravingIntensity == 50 }
        assertEquals(setOf(stress, party), first.trigger.toSet())
        // A craving without triggers is kept, with an empty list, rather than dropped.
        assertEquals(emptyList<TriggerEntity>(), stored.single { it.cravingIntensity == 10 }.trigger)

        // Update relinks triggers: stress is unlinked and party alone remains.
        cravings.updateCravingOnce(first.copy(cravingIntensity = 70, trigger = listOf(party))).blockingAwait()

        val updated = cravings.getCravingForIdOnce(first.id).blockingGet()
        assertEquals(70, updated.cravingIntensity)
        assertEquals(listOf(party), updated.trigger)
        // Still two rows, so the update rewrote the existing craving rather than adding one.
        assertEquals(2, cravings.getCravingsOnceAndStream().blockingFirst().size)
    }

    @Test
    fun hiddenUserEnteredEntriesLeaveTheirLists() {
        val cravings = store<CravingDataStore>()
        val own = TriggerEntity("Geldsorgen", "Eigene", userEntered = true)
        cravings.insertCravingOnce(CravingEntity(0, 40, LocalDateTime.of(2024, 3, 1, 9, 0), listOf(own))).blockingAwait()
        cravings.insertTriggerOnce(TriggerEntity("Nachbarn", "Eigene", userEntered = true)).blockingAwait()

        // Hiding takes the trigger off the user-entered list only; the craving that used it still
        // lists it.
        cravings.setUserTriggerInvisible(own).blockingAwait()

        assertEquals(listOf("Nachbarn"), cravings.getUserEnteredTriggerOnceAndStream().blockingFirst().map { it.name })
        assertEquals(listOf(own), cravings.getCravingsOnceAndStream().blockingFirst().single().trigger)

        val substances = store<SubstanceDataStore>()
        substances.insert(SubstanceEntity("Kräutermischung", userEntered = true)).blockingAwait()
        substances.insert(SubstanceEntity("Tabak", userEntered = true)).blockingAwait()
        // Deleting a user-entered substance by name removes it from the visible list in the same
        // way.
        substances.deleteByName("Tabak").blockingAwait()
        assertEquals(listOf("Kräutermischung"), substances.streamVisibleUserEntered().blockingFirst().map { it.name })
    }

    @Test
    fun daysMarkedWithoutCravingOrConsumption() {
        val cravings = store<CravingDataStore>()
        val consumptions = store<ConsumptionDataStore>()
        val day = LocalDate.of(2024, 3, 5)
        assertFalse(cravings.isDayMarkedAsNonCraving(day).blockingFirst())

        cravings.markDayAsNonCraving(day).blockingAwait()
        // The second mark of the same day is accepted and adds no second entry, as the
        // single-element list at the end shows.
        cravings.markDayAsNonCraving(day).blockingAwait()
        // Non-consumption is marked through its own store; only that day reads true, and day + 1
        // reads false.
        consumptions.markDayAsNonConsumption(day).blockingAwait()

        assertTrue(cravings.isDayMarkedAsNonCraving(day).blockingFirst())
        assertTrue(consumptions.isDayMarkedAsNonConsumption(day).blockingFirst())
        assertFalse(consumptions.isDayMarkedAsNonConsumption(day.plusDays(1)).blockingFirst())
        // Each marked day comes back as a CravingEntity with id -1, intensity 0 and the day's
        // midnight as its time.
        assertEquals(listOf(CravingEntity(-1, 0, day.atStartOfDay())), cravings.streamNonCravingDaysAsEntries().blockingFirst())
    }

    @Test
    fun consumptionSavedAgainReplacesItsRowAndReasonsAndSetsTheLastUsedUnit() {
        // The substance, both units and the delivery method that the consumption names are
        // inserted before it is saved.
        store<SubstanceDataStore>().insert(SubstanceEntity("Alkohol")).blockingAwait()
        listOf("Gläser", "Flaschen").forEach { store<ConsumptionUnitDataStore>().insert(ConsumptionUnitEntity(it)).blockingAwait() }
        store<DeliveryMethodDataStore>().insert(DeliveryMethodEntity("Getrunken")).blockingAwait()
        val consumptions = store<ConsumptionDataStore>()
        val evening = LocalDateTime.of(2024, 3, 1, 20, 0)
        consumptions.createConsumptionOnce(ConsumptionEntity(0, "Alkohol", 2.0, "Gläser", "Getrunken", evening,
            listOf(ConsumptionReasonEntity("Feier", "Situationen", false)))).blockingAwait()
        val saved = consumptions.getConsumptionsOnceAndStream().blockingFirst().single()

        // Same id, so the row is replaced: amount 2.0 becomes 1.0, Gläser becomes Flaschen, and
        // reason Feier gives way to Stress.
        consumptions.createConsumptionOnce(saved.copy(amount = 1.0, unit = "Flaschen",
            reasons = listOf(ConsumptionReasonEntity("Stress", "Gefühle", false)))).blockingAwait()
        // Id 0 adds a second row with the original Gläser, 2.0 and Feier, dated one day earlier.
        consumptions.createConsumptionOnce(saved.copy(id = 0, eventTime = evening.minusDays(1))).blockingAwait()

        val edited = consumptions.getConsumptionForIdOnce(saved.id).blockingGet()
        assertEquals(1.0, edited.amount, 0.0)
        assertEquals(listOf("Stress"), edited.reasons.map { it.name })
        assertEquals(2, consumptions.getConsumptionsOnceAndStream().blockingFirst().size)
        // The result is Flaschen, not the Gläser of the last save: the last-used unit matches the
        // row with the later eventTime.
        assertEquals("Flaschen", consumptions.findLastUsedUnitForSubstanceOnce("Alkohol").blockingGet())
    }

    @Test
    fun defaultCataloguesAreReadFromTheAssets() {
        // Spot checks against the bundled catalogues rather than full lists.
        assertTrue(SubstanceEntity("Alkohol") in store<SubstanceDataStore>().streamDefault().blockingFirst())
        assertTrue(ConsumptionUnitEntity("Gramm") in store<ConsumptionUnitDataStore>().streamDefault().blockingFirst())
        assertTrue(DeliveryMethodEntity("Geraucht") in store<DeliveryMethodDataStore>().streamDefault().blockingFirst())
        assertTrue(store<SubstitutionUnitDataStore>().streamDefault().blockingFirst().any { it.name == "ml" })
        val medications = store<MedicationDataStore>().getSubstitutionsOnceAndStream().blockingFirst().map { it.agent }
        // Medications must arrive already sorted, ignoring case.
        assertEquals(medications.sortedBy { it.lowercase() }, medications)
        val triggers = store<CravingDataStore>().getDefaultCravingTriggerOnce().blockingGet()
        assertTrue(triggers.single { it.name == "Gefühle" }.entries.contains(stress))
        // Craving and mood defaults have the same category names in the same order.
        assertEquals(triggers.map { it.name }, store<MoodDataStore>().getDefaultMoodTriggerOnce().blockingGet().map { it.name })
    }

    @Test
    fun objectivesAreOpenOnTheirWeekdaysUntilAccomplishedThatDay() {
        val objectives = store<ObjectiveDataStore>()
        val id = objectives.createNewObjective("Spazieren gehen").blockingGet()
        // One event per weekday ties the objective to Tuesday and Friday.
        objectives.createObjectiveEvents(listOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY).map { ObjectiveEventEntity(0, id, it) }).blockingAwait()
        // next() is strictly after today, so on a Tuesday this gives the Tuesday a week later,
        // never today.
        val tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))

        assertEquals(listOf(id), objectives.streamUnaccomplishedObjectivesForDay(tuesday).blockingFirst().map { it.id })
        // The Wednesday after has no event, so nothing is open then.
        assertEquals(emptyList<Long>(), objectives.streamUnaccomplishedObjectivesForDay(tuesday.plusDays(1)).blockingFirst().map { it.id })

        // Accomplishment is stored per date.
        objectives.accomplishObjective(id, tuesday).blockingAwait()
        assertEquals(emptyList<Long>(), objectives.streamUnaccomplishedObjectivesForDay(tuesday).blockingFirst().map { it.id })
        assertEquals(listOf(id), objectives.streamAccomplishedObjectivesForDay(tuesday).blockingFirst().map { it.id })
        assertEquals(ObjectiveStatus.ACCOMPLISHED, objectives.streamObjectiveById(id, tuesday).blockingFirst().status)
        // tuesday + 3 is the following Friday, which is still OPEN although the Tuesday is
        // accomplished.
        assertEquals(ObjectiveStatus.OPEN, objectives.streamObjectiveById(id, tuesday.plusDays(3)).blockingFirst().status)

        // Unaccomplishing puts the same date back to open.
        objectives.unaccomplishObjective(id, tuesday).blockingAwait()
        assertEquals(listOf(id), objectives.streamUnaccomplishedObjectivesForDay(tuesday).blockingFirst().map { it.id })
    }

    @Test
    fun remindersKeepTheirRuleAndAreListedByTimeOfDay() {
        val reminders = store<ReminderDataStore>()
        val created = LocalDateTime.of(2024, 3, 1, 8, 0)
        val days = listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)
        // Returns the stored entity, which is compared whole below with the id the store gave it.
        val daily = reminders.insertDaily(0, "Tagebuch", "Eintrag schreiben", LocalTime.of(20, 0), days, created).blockingGet()
        val once = reminders.insertSingular(0, "Termin", "Praxis", LocalDateTime.of(2024, 3, 4, 9, 30), created).blockingGet()

        assertEquals(CyclicReminderEntity(LocalTime.of(20, 0), days, daily.id, "Tagebuch", "Eintrag schreiben", created), daily)
        assertEquals(LocalDateTime.of(2024, 3, 4, 9, 30), (once as SingularReminderEntity).dateTime)
        // Ordered by time of day: the 09:30 singular reminder comes before the 20:00 daily one,
        // though it was inserted second.
        assertEquals(listOf(once.id, daily.id), reminders.streamCustomReminder().blockingFirst().map { it.id })

        reminders.deleteReminder(once.id).blockingAwait()
        // Deleting by id leaves exactly the daily entity as it was inserted.
        assertEquals(listOf(daily), reminders.streamCustomReminder().blockingFirst())
    }

    @Test
    fun substitutionPlanAndUnplannedIntakesAreStoredWithTheirMedication() {
        val plans = store<SubstitutionDataStore>()
        // The medication and unit are inserted before the intake that names them.
        plans.insertSubstitution(SubstitutionMedicationEntity("Methadon", false)).blockingAwait()
        store<SubstitutionUnitDataStore>().insertIfNotExists(SubstitutionUnitEntity("ml")).blockingAwait()
        val created = LocalDateTime.of(2024, 3, 1, 8, 0)
        // The generated intake id links the schedule row below.
        val intakeId = plans.insertIntakeEntityOnce(IntakeEntity(0, "Methadon", true, "ml", IntakeEntityType.SUBSTITUTION)).blockingGet()
        // One planned dose: 5.0 at 8:00.
        plans.insertScheduleDataOnce(listOf(ScheduleEntity(0, 5.0, 8, 0, intakeId, created))).blockingAwait()

        val plan = plans.getIntakeScheduleOnceAndStream().blockingFirst().single()
        assertEquals("Methadon", plan.intake.product)
        assertEquals(8 to 5.0, plan.schedule.hour to plan.schedule.amount)

        val intakes = store<IntakeDataStore>()
        val extra = UnplannedIntakeEventEntity(0, plan.intake, created.plusHours(6), 2.0, false, "", IntakeEventAction.TAKEN)
        intakes.saveIntakeEventOnce(extra).blockingAwait()
        // Id 0 again, so this is a second event two hours after creation, not a replacement.
        intakes.saveIntakeEventOnce(extra.copy(intakeDate = created.plusHours(2))).blockingAwait()
        val saved = intakes.getIntakeEventsOnceAndStream().blockingFirst()
        // Newest first: +6 h comes before +2 h, the reverse of save order.
        assertEquals(listOf(created.plusHours(6), created.plusHours(2)), saved.map { it.intakeDate })

        // saved.first() now carries its generated id, so this save changes the +6 h event's amount
        // to 3.0 in place; the +2 h event is then deleted.
        intakes.saveIntakeEventOnce(saved.first().copy(amount = 3.0)).blockingAwait()
        intakes.deleteIntakeEventForIdOnce(saved.last()).blockingAwait()
        assertEquals(listOf(3.0), intakes.getIntakeEventsOnceAndStream().blockingFirst().map { it.amount })
        // The unit of Methadon's intake is reported as its last-used substitution unit.
        assertEquals("ml", store<SubstitutionUnitDataStore>().getLastUsedSubstitutionUnitForSubstanceName("Methadon").blockingGet())
    }

    @Test
    fun moodsAreGroupedWithTheirReasonsAndUpdateRelinksThem() {
        val moods = store<MoodDataStore>()
        val tired = MoodReasonEntity("Müdigkeit", "Körper")
        val talk = MoodReasonEntity("Gespräch", "Situationen")
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.BAD, LocalDateTime.of(2024, 3, 1, 9, 0), listOf(tired))).blockingAwait()
        // Saved without reasons; checked at the end to make sure the list stays empty.
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GREAT, LocalDateTime.of(2024, 3, 1, 18, 0))).blockingAwait()
        val bad = moods.getMoodsOnceAndStream().blockingFirst().single { it.moodValue == MoodValueScale.BAD }
        assertEquals(listOf(tired), bad.trigger)

        // Update changes the value from BAD to GOOD and the reasons from tired to talk, keeping id
        // and entryDate.
        moods.updateMoodOnce(bad.copy(moodValue = MoodValueScale.GOOD, trigger = listOf(talk))).blockingAwait()

        assertEquals(MoodEntity(bad.id, MoodValueScale.GOOD, bad.entryDate, listOf(talk)), moods.getMoodForIdOnce(bad.id).blockingGet())
        // The GREAT mood keeps its empty reason list after the other mood's update.
        assertEquals(emptyList<MoodReasonEntity>(), moods.getMoodsOnceAndStream().blockingFirst().single { it.moodValue == MoodValueScale.GREAT }.trigger)
    }
}
