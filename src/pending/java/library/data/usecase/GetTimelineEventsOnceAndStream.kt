package library.data.usecase

import a7.e_2
import library.data.entity.timeline.TimelineEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.TimelineRepository
import library.data.usecase.base.FlowableUseCase
import corelib.l_2

/**
 * Merges five repository streams into one timeline list, newest first. params is never read.
 */
class GetTimelineEventsOnceAndStream(
    private val timelineRepo: TimelineRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<TimelineEntity>, l_2>(threadExecutor, postExecutionThread) {
    /**
     * Each timeline type keeps its date in a different field, so the sort key is picked per
     * subtype.
     */
    override fun buildUseCaseObservable(params: l_2): e_2<List<TimelineEntity>> {
        return e_2.e(
            timelineRepo.getTimelineScheduledIntakeEventsOnceAndStream(),
            timelineRepo.getTimelineCravingEventsOnceAndStream(),
            timelineRepo.getTimelineIntakeEventsOnceAndStream(),
            timelineRepo.getTimelineMoodEventsOnceAndStream(),
            timelineRepo.getTimelineConsumptionEventsOnceAndStream()
        ) { scheduledIntakes, craving, extraIntakes, moods, consumptions ->
            // Newest events first
            return@e scheduledIntakes.union(craving).union(extraIntakes).union(moods).union(consumptions).sortedByDescending {
                // With no else branch, a new TimelineEntity subtype won't compile until it gets a
                // date here.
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
