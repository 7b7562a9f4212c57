/*
 * Checks the substitution rules one piece at a time, without starting the app's screens. It covers
 * the plan form's validity check and the mapper round trip between stored schedule rows and form
 * slots. It also covers the future flag of an extra intake and how the repository merges a day's
 * schedules with saved events into one action per slot. A last test checks the notification view
 * model, which shows the stored extra-notification lead time in hours and saves it back in
 * milliseconds. Collaborators are hand-written objects that override only the methods each test
 * needs and delegate the rest to unused().
 */
package feature.tracking

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import feature.tracking.mapper.ScheduleItemMapper
import feature.tracking.substitution.intake.extra.SubstitutionExtraIntakeViewState
import feature.tracking.substitution.planning.ScheduleModel
import feature.tracking.substitution.planning.SubstitutionNotificationViewModel
import feature.tracking.substitution.planning.SubstitutionSelectionViewState
import io.reactivex.Completable
import io.reactivex.Flowable
import library.core.notification.NotificationChannelManager
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.IntakeScheduleEntity
import library.data.repository.SubstitutionDataRepository
import library.data.store.base.ScheduleDataStore
import library.data.usecase.IntakeEventAction
import org.threeten.bp.LocalDate
import library.data.repository.base.SubstitutionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.sameThread
import library.data.trampoline
import library.data.unused
import library.data.usecase.GetSubstitutionExtraNotificationLeadOnceAndStream
import library.data.usecase.IsSubstitutionExtraNotificationActiveOnceAndStream
import library.data.usecase.IsSubstitutionNotificationActiveOnceAndStream
import library.data.usecase.SaveNotificationActiveOnce
import library.data.usecase.SetRetroactivePlanOnceUsecase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SubstitutionPlanRulesTest {

    /**
     * Shared product of the tests; the day-list test copies it with an id so that schedules and
     * events can refer to the same intake.
     */
    private val product = IntakeEntity(product = "Methadon", type = IntakeEntityType.SUBSTITUTION)
    /**
     * A complete slot, with a chosen time and a positive amount; the validity test breaks one of
     * these at a time through copy().
     */
    private val slot = ScheduleModel(isTimeSelected = true, amount = 2.0, hour = 8, minute = 0)

    @Test
    fun planIsSavedOnlyWithCompleteSlots() {
        // A slot whose time was never picked makes the plan invalid even though its amount is set.
        assertFalse(SubstitutionSelectionViewState(product, listOf(slot.copy(isTimeSelected = false))).isValid())
        // An amount of zero also fails, so a slot needs a positive amount as well as a time.
        assertFalse(SubstitutionSelectionViewState(product, listOf(slot.copy(amount = 0.0))).isValid())
        // One complete slot next to a blank ScheduleModel() still fails: every slot in the list
        // must be complete, not just one.
        assertFalse(SubstitutionSelectionViewState(product, listOf(slot, ScheduleModel())).isValid())
        // Two complete slots, the second with its own modelId and an evening hour, pass.
        assertTrue(SubstitutionSelectionViewState(product, listOf(slot, slot.copy(modelId = "2", hour = 20))).isValid())
    }

    @Test
    fun storedSlotsComeBackWithTheirTimeAndEntity() {
        val mapper = ScheduleItemMapper()
        val created = LocalDateTime.of(2026, 1, 5, 10, 0)
        // Positional fields, in the same order seedPlan uses: id 7, amount 1.5, hour 20, minute
        // 30, intake id 3, creation time.
        val stored = ScheduleEntity(7, 1.5, 20, 30, 3, created)

        val model = mapper.toScheduleItem(stored)

        assertTrue(model.isTimeSelected)
        // Hour 20 and minute 30 are joined as "20:30", with the minute written in two digits.
        assertEquals("20:30", model.timeText)
        // Mapping back must give an equal entity, so the id, intake id and creation time have to
        // survive the trip through the form model.
        assertEquals(stored, mapper.toScheduleEntity(model))
        // An hour of -1 stands for a slot without a time, and the model then reports no time
        // selected.
        assertFalse(mapper.toScheduleItem(stored.copy(hour = -1)).isTimeSelected)
    }

    @Test
    fun extraIntakeInTheFutureIsFlagged() {
        // A margin of one hour keeps the result stable even though now() is read again inside the
        // view state.
        assertTrue(SubstitutionExtraIntakeViewState(intakeDate = LocalDateTime.now().plusHours(1)).isIntakeDateInFuture)
        assertFalse(SubstitutionExtraIntakeViewState(intakeDate = LocalDateTime.now().minusHours(1)).isIntakeDateInFuture)
    }

    @Test
    fun aDaysSlotsAreOverdueOrUpcomingUntilAnIntakeIsSaved() {
        val yesterday = LocalDate.now().minusDays(1)
        // Schedules created two days ago already apply to yesterday.
        val since = LocalDateTime.now().minusDays(2)
        val intake = product.copy(id = 1)
        val schedules = listOf(
            IntakeScheduleEntity.DirectIntakeScheduleEntity(intake, ScheduleEntity(1, 2.0, 8, 0, 1, since)),
            IntakeScheduleEntity.DirectIntakeScheduleEntity(intake, ScheduleEntity(2, 3.0, 20, 0, 1, since))
        )
        // Shadows the class's slot field; this is yesterday at 08:00, the first of the two
        // schedules.
        val slot = yesterday.atTime(8, 0)
        // A TAKEN event for the 08:00 slot with its planned amount of 2.0.
        val taken = IntakeEventEntity.ScheduledIntakeEventEntity(intake, slot, 2.0, slot, IntakeEventAction.TAKEN)
        // A var on purpose: the store reads it on each call, so reassigning it changes what later
        // calls of actions() see.
        var saved = emptyList<IntakeEventEntity.ScheduledIntakeEventEntity>()
        // Provides only the two day queries the repository uses here; every other member delegates
        // to unused().
        val store = object : ScheduleDataStore by unused() {
            override fun getIntakeSchedulesOnceAndStream(date: LocalDate) = Flowable.just(schedules)
            override fun getScheduledIntakeEventsForDayStream(date: LocalDate) = Flowable.just(saved)
        }
        val repository = SubstitutionDataRepository(unused(), unused(), store, unused())
        // Takes the first emission for the date and keeps only each entry's action, in schedule
        // order.
        fun actions(date: LocalDate) = repository.getScheduledIntakeEntitiesForDayStream(date).blockingFirst().map { it.action }

        // Yesterday with nothing saved: both slots are past and open, so both are OVERDUE.
        assertEquals(listOf(IntakeEventAction.OVERDUE, IntakeEventAction.OVERDUE), actions(yesterday))
        // Two days after yesterday, which is tomorrow, the same slots are still ahead and come
        // back as UPCOMING.
        assertEquals(listOf(IntakeEventAction.UPCOMING, IntakeEventAction.UPCOMING), actions(yesterday.plusDays(2)))
        saved = listOf(taken)
        // The saved event turns only the 08:00 slot into TAKEN, while the 20:00 slot stays
        // OVERDUE.
        assertEquals(listOf(IntakeEventAction.TAKEN, IntakeEventAction.OVERDUE), actions(yesterday))
    }

    @Test
    fun leadTimeIsShownAndSavedInHours() {
        // -1 cannot come from a real save, so the assertion below proves that the save really ran.
        var savedLead = -1L
        val preferences = object : UserPreferenceRepository by unused() {
            // The stored lead time is 2 hours, given in milliseconds.
            override fun getSubstitutionExtraLeadOnceAndStream() = Flowable.just(Duration.ofHours(2).toMillis())
            override fun isSubstitutionNotificationActiveOnceAndStream() = Flowable.just(true)
            override fun isSubstitutionExtraNotificationOnceAndStream() = Flowable.just(true)
            override fun saveSubstitutionNotificationActiveOnce(enabled: Boolean) = Completable.complete()
            // Captures the lead that the view model hands over on saving.
            override fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long) =
                Completable.fromAction { savedLead = leadMilli }
        }
        // Real use cases over the fake preferences, so the test runs the view model's whole read
        // and save path.
        val viewModel = SubstitutionNotificationViewModel(
            NotificationChannelManager(RuntimeEnvironment.getApplication()),
            IsSubstitutionNotificationActiveOnceAndStream(preferences, sameThread, trampoline),
            IsSubstitutionExtraNotificationActiveOnceAndStream(preferences, sameThread, trampoline),
            GetSubstitutionExtraNotificationLeadOnceAndStream(preferences, sameThread, trampoline),
            SetRetroactivePlanOnceUsecase(unused<SubstitutionRepository>(), sameThread, trampoline),
            SaveNotificationActiveOnce(preferences, sameThread, trampoline)
        )
        // Runs the work posted to the main looper so that the view model's values are delivered
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // 2 hours in milliseconds is shown as 2.
        assertEquals(2, viewModel.extraNotificationLeadTime.value)

        // the third entry of the lead-time list
        viewModel.incrementLeadTime(2)
        viewModel.saveNotificationPreferences()
        shadowOf(Looper.getMainLooper()).idle()

        // The third entry stands for 3 hours, so the save receives 3 hours converted back to
        // milliseconds.
        assertEquals(Duration.ofHours(3).toMillis(), savedLead)
    }
}
