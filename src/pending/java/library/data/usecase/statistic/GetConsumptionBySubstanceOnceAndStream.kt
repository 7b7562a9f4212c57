/*
 * Builds a per-day table of total amounts for each unit of one selected substance. It pairs the
 * substance's unit list, fetched once, with a stream of consumptions grouped by date. Each
 * combined emission is summed per unit and returned as a date-sorted map.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.util.SortedMap

import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.SubstanceUnitEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase

import org.threeten.bp.LocalDate

class GetConsumptionBySubstanceOnceAndStream(
    private val consumptionRepository: ConsumptionRepository,
    private val getFilteredConsumptionForTimeFrame: GetFilteredConsumptionForTimeFrame,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SortedMap<LocalDate, List<GetSubstancesWithConsumptionAmountForTimeFrame.SubstanceAmount>>, GetConsumptionBySubstanceOnceAndStream.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * Sums the amounts on one date whose unit name matches exactly.
     */
    private fun sumAmountForSubstanceUnit(
        consumptions: SortedMap<LocalDate, List<ConsumptionEntity>>,
        date: LocalDate,
        substanceUnit: SubstanceUnitEntity
    ): Double {
        var amount = 0.0
        // A date missing from the map leaves the sum at 0.0.
        consumptions[date]?.forEach {
            if (it.unit == substanceUnit.name) {
                amount += it.amount
            }
        }
        return amount
    }

    /**
     * Keys come only from dates present in consumptions. Every unit appears for each date, with
     * 0.0 if unused. Example: amounts 2 mg, 3 mg and 1 g with units mg and g give [mg 5.0, g 1.0].
     */
    private fun transformIntoConsumptionData(
        consumptions: SortedMap<LocalDate, List<ConsumptionEntity>>,
        substances: List<SubstanceUnitEntity>
    ): SortedMap<LocalDate, List<GetSubstancesWithConsumptionAmountForTimeFrame.SubstanceAmount>> =
        consumptions.keys
            .associateWith { date ->
                substances.map { unit ->
                    GetSubstancesWithConsumptionAmountForTimeFrame.SubstanceAmount(
                        unit.name,
                        sumAmountForSubstanceUnit(consumptions, date, unit)
                    )
                }
            }
            .toSortedMap()

    override fun buildUseCaseObservable(
        params: Params
    ): Flowable<SortedMap<LocalDate, List<GetSubstancesWithConsumptionAmountForTimeFrame.SubstanceAmount>>> {
        val (days, selectedSubstance) = params
        // The unit list is emitted once. After that, each new consumption emission recomputes the
        // table using the latest units.
        return Flowable.combineLatest(
            consumptionRepository.getAvailableSubstancesOnce()
                .map { list -> list.first { it.name == selectedSubstance } }
                .map { it.units }
                .toFlowable(),
            getFilteredConsumptionForTimeFrame(
                GetFilteredConsumptionForTimeFrame.TimeFrameSelectedSubstance(
                    days,
                    selectedSubstance
                )
            ),
            BiFunction { substances: List<SubstanceUnitEntity>, consumptions: SortedMap<LocalDate, List<ConsumptionEntity>> ->
                transformIntoConsumptionData(consumptions, substances)
            }
        )
    }

    /**
     * The days value is passed unchanged to the time-frame filter.
     */
    data class Params(
        val days: Long,
        val selectedSubstance: String
    )
}
