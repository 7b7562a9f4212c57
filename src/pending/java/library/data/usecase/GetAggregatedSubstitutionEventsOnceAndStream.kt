/*
 * Builds a stream of per-day substitution intake totals: repository events are grouped by a
 * LocalDate key, summed into one DailyIntakeAggregate per day and sorted by eventDate.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.intake.DailyIntakeAggregate
import library.data.entity.intake.IntakeEventEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class GetAggregatedSubstitutionEventsOnceAndStream(
    private val intakeDataRepository: IntakeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<DailyIntakeAggregate>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * Events of 1.5 and 2.0 on one day give one aggregate of 3.5; an empty list gives an empty
     * result.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<DailyIntakeAggregate>> {
        return intakeDataRepository
            .getAllRecordedSubstitutionIntakeEventsOnceAndStream()
            .z { list ->
                list.groupingBy { it.intakeDate.O() }
                    .fold(createInitialIntake(), addIntakeAmounts())
                    .values
                    .sortedBy { it.eventDate }
            }

    }


    /**
     * Only the amount grows; intake and date stay as the initial value set them.
     */
    private fun addIntakeAmounts() = { _: LocalDate, accumulator: DailyIntakeAggregate, element: IntakeEventEntity ->
        accumulator.copy(
            amount = accumulator.amount + element.amount
        )
    }

    /**
     * Starts at 0.0 because Grouping.fold also applies addIntakeAmounts to each group's first
     * element, so its amount is counted once.
     */
    private fun createInitialIntake() = { key: LocalDate, element: IntakeEventEntity ->
        DailyIntakeAggregate(element.intake, key, 0.0)
    }
}
