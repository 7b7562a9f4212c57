/*
 * Builds one timeline from five repository streams: scheduled intakes, cravings, unplanned
 * intakes, moods and consumptions. Each time any source emits, the latest lists are merged and
 * sorted newest first. The result is emitted as a single list through the FlowableUseCase base.
 */
package library.data.usecase

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.entity.timeline.TimelineEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.TimelineRepository
import library.data.usecase.base.FlowableUseCase

class GetTimelineEventsOnceAndStream(
    private val timelineRepo: TimelineRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<TimelineEntity>, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Unit): Flowable<List<TimelineEntity>> {
        // combineLatest emits nothing until all five sources have emitted at least once. After
        // that, each new emission re-merges the latest lists. An error from any source ends the
        // stream.
        return Flowables.combineLatest(
            timelineRepo.getTimelineScheduledIntakeEventsOnceAndStream(),
            timelineRepo.getTimelineCravingEventsOnceAndStream(),
            timelineRepo.getTimelineIntakeEventsOnceAndStream(),
            timelineRepo.getTimelineMoodEventsOnceAndStream(),
            timelineRepo.getTimelineConsumptionEventsOnceAndStream()
        ) { scheduledIntakes, craving, extraIntakes, moods, consumptions ->
            // Newest events first
            return@combineLatest scheduledIntakes.union(craving).union(extraIntakes).union(moods).union(consumptions).sortedByDescending {
                // The when has no else branch, so a new TimelineEntity subtype will not compile
                // until it gets a date branch here.
                when (it) {
                    is TimelineEntity.ScheduledIntakeTimelineEntity -> it.entity.intakeDate
                    is TimelineEntity.UnplannedTimelineEntity -> it.entity.intakeDate
                    is TimelineEntity.CravingTimelineEntity -> it.entity.entryDate
                    is TimelineEntity.MoodTimelineEntity -> it.entity.entryDate
                    is TimelineEntity.ConsumptionTimelineEntity -> it.entity.eventTime
                }
            }
        }
    }
}
