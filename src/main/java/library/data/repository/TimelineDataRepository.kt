/*
 * Builds the timeline by mapping each store's list stream element by element into the matching
 * TimelineEntity subtype. Each read method re-emits whenever its store emits. saveIntakeEventOnce
 * is the one write path: it loads an intake and then inserts a scheduled intake event that carries
 * it.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.intake.IntakeEventEntity.ScheduledIntakeEventEntity
import library.data.entity.timeline.TimelineEntity.ConsumptionTimelineEntity
import library.data.entity.timeline.TimelineEntity.CravingTimelineEntity
import library.data.entity.timeline.TimelineEntity.MoodTimelineEntity
import library.data.entity.timeline.TimelineEntity.ScheduledIntakeTimelineEntity
import library.data.entity.timeline.TimelineEntity.UnplannedTimelineEntity
import library.data.repository.base.TimelineRepository
import library.data.store.base.ApplicationInformationDataStore
import library.data.store.base.ConsumptionDataStore
import library.data.store.base.CravingDataStore
import library.data.store.base.IntakeDataStore
import library.data.store.base.MoodDataStore
import library.data.store.base.ScheduleDataStore
import library.data.usecase.IntakeEventAction
import org.threeten.bp.LocalDateTime

/**
 * Of the six injected stores, only the five read in the methods below are used in this class.
 */
class TimelineDataRepository(
    private val appInfoDataStore: ApplicationInformationDataStore,
    private val scheduleDataStore: ScheduleDataStore,
    private val cravingDataStore: CravingDataStore,
    private val intakeDataStore: IntakeDataStore,
    private val moodDataStore: MoodDataStore,
    private val consumptionDataStore: ConsumptionDataStore
) : TimelineRepository {

    /**
     * The mapping keeps list order and size, so an empty store list gives an empty timeline list.
     * The four read methods below follow the same pattern.
     */
    override fun getTimelineConsumptionEventsOnceAndStream(): Flowable<List<ConsumptionTimelineEntity>> =
        consumptionDataStore
            .getConsumptionsOnceAndStream()
            .map { list -> list.map { ConsumptionTimelineEntity(it) } }

    override fun getTimelineCravingEventsOnceAndStream(): Flowable<List<CravingTimelineEntity>> =
        cravingDataStore
            .getCravingsOnceAndStream()
            .map { list -> list.map { CravingTimelineEntity(it) } }

    override fun getTimelineIntakeEventsOnceAndStream(): Flowable<List<UnplannedTimelineEntity>> =
        intakeDataStore
            .getIntakeEventsOnceAndStream()
            .map { list -> list.map { UnplannedTimelineEntity(it) } }

    override fun getTimelineMoodEventsOnceAndStream(): Flowable<List<MoodTimelineEntity>> =
        moodDataStore
            .getMoodsOnceAndStream()
            .map { list -> list.map { MoodTimelineEntity(it) } }

    /**
     * This reads every scheduled intake event without a date filter. SubstitutionDataRepository
     * instead asks the same store for a single day's events.
     */
    override fun getTimelineScheduledIntakeEventsOnceAndStream(): Flowable<List<ScheduledIntakeTimelineEntity>> =
        scheduleDataStore
            .getScheduledIntakeEventsOnceAndStream()
            .map { list -> list.map { ScheduledIntakeTimelineEntity(it) } }

    /**
     * The insert is subscribed only after getIntakeOnce yields an intake. If that lookup fails,
     * the Completable ends with its error and nothing is inserted. The stored event gets the
     * loaded intake together with the caller's dates, action and amount.
     */
    override fun saveIntakeEventOnce(
        intakeId: Long,
        intakeDate: LocalDateTime,
        scheduleDate: LocalDateTime,
        action: IntakeEventAction,
        amount: Double
    ): Completable =
        scheduleDataStore
            .getIntakeOnce(intakeId)
            .flatMapCompletable { intake ->
                scheduleDataStore.insertIntakeEventOnce(
                    ScheduledIntakeEventEntity(
                        intake = intake,
                        intakeDate = intakeDate,
                        amount = amount,
                        scheduleDate = scheduleDate,
                        action = action
                    )
                )
            }
}
