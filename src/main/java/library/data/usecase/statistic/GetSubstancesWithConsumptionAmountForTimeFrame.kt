package library.data.usecase.statistic

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate
import java.util.SortedMap

/**
 * This usecase observes a live stream of changes in all substances that are
 * marked to be selected in the quantity statistic and combines it with the
 * consumptions of the requested time frame.
 * For each day, it emits the consumed amount of every selected substance.
 */
class GetSubstancesWithConsumptionAmountForTimeFrame(
    private val getFilteredConsumptionForTimeFrame: GetFilteredConsumptionForTimeFrame,
    private val getSavedSubstanceSelection: GetSavedSubstanceSelectionUsecase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SortedMap<LocalDate, List<GetSubstancesWithConsumptionAmountForTimeFrame.SubstanceAmount>>,
    GetSubstancesWithConsumptionAmountForTimeFrame.TimeFrameParam>(
    threadExecutor, postExecutionThread
) {

    /* Data classes */
    data class SubstanceAmount(val substance: String, val amount: Double)
    /**
     * Both fields are handed unchanged to GetFilteredConsumptionForTimeFrame, which does the day
     * and substance filtering.
     */
    data class TimeFrameParam(val days: Long, val selectedSubstance: String = "")

    /* Helper methods */

    /**
     * As this usecase combines the consumption events and stored substance preferences
     * this method adds up all consumptions of an substance for one date.
     */
    private fun sumAmountForSubstance(
        consumptions: SortedMap<LocalDate, List<ConsumptionEntity>>,
        date: LocalDate,
        substanceName: String
    ) = consumptions[date]?.filter {
        /**
         * Names must match exactly. A date with no entries, or a substance missing from that date,
         * yields 0.0. For example, entries of 2.0 and 1.5 for one substance on one day give 3.5.
         */
        it.substance == substanceName
    }?.sumByDouble { it.amount }
        ?: 0.0

    /**
     * Transforms the consumptions into a structure split up by the day.
     * For each day, a list of the given substances with their summed amount is created.
     */
    private fun transformIntoConsumptionData(
        consumptions: SortedMap<LocalDate, List<ConsumptionEntity>>,
        substances: List<String>
    ) = consumptions.keys.map { date ->
        date to substances.map { substance ->
            SubstanceAmount(
                substance = substance,
                amount = sumAmountForSubstance(consumptions, date, substance)
            )
        }
    }.toMap().toSortedMap()

    /**
     * combineLatest waits until both sources have emitted once, then recomputes on every change of
     * either. The output has one key per date present in the consumptions. Each day's list follows
     * the order of the saved selection, blank slots included.
     */
    override fun buildUseCaseObservable(
        params: TimeFrameParam
    ): Flowable<SortedMap<LocalDate, List<SubstanceAmount>>> = Flowables.combineLatest(
        getSavedSubstanceSelection(Unit)
            .map {
                // Only the names are passed on and isAllEmpty is not checked, so an all-blank
                // selection still produces a zero-amount entry per slot.
                it.substances
            },
        getFilteredConsumptionForTimeFrame(
            GetFilteredConsumptionForTimeFrame.TimeFrameSelectedSubstance(
                params.days, params.selectedSubstance
            )
        )
    ) { selectedSubstances: List<String>,
        consumptions: SortedMap<LocalDate, List<ConsumptionEntity>> ->
        // combine the selected substances with the consumptions of each day
        transformIntoConsumptionData(consumptions, selectedSubstances)
    }
}
