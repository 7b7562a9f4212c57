/*
 * Declares one timeline stream for each event kind: craving, unplanned intake, mood, consumption
 * and scheduled intake. It also declares one write, which records an intake event from its id,
 * intake time, schedule time, action and amount.
 */
package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.timeline.TimelineEntity
import library.data.usecase.IntakeEventAction
import org.threeten.bp.LocalDateTime

interface TimelineRepository {

    /**
     * Each stream emits lists of only one TimelineEntity subtype.
     */
    fun getTimelineCravingEventsOnceAndStream(): Flowable<List<TimelineEntity.CravingTimelineEntity>>
    fun getTimelineIntakeEventsOnceAndStream(): Flowable<List<TimelineEntity.UnplannedTimelineEntity>>
    fun getTimelineMoodEventsOnceAndStream(): Flowable<List<TimelineEntity.MoodTimelineEntity>>
    fun getTimelineConsumptionEventsOnceAndStream(): Flowable<List<TimelineEntity.ConsumptionTimelineEntity>>
    fun getTimelineScheduledIntakeEventsOnceAndStream(): Flowable<List<TimelineEntity.ScheduledIntakeTimelineEntity>>
    fun saveIntakeEventOnce(intakeId: Long, intakeDate: LocalDateTime, scheduleDate: LocalDateTime, action: IntakeEventAction, amount: Double): Completable
}
