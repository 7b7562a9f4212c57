/*
 * Builds the Epoxy list for the statistics screens from a data holder. Each item becomes one model
 * whose type is chosen by the item's StatisticsItem subtype. An empty list yields a single no-data
 * row that shows the holder's message resource.
 */
package feature.statistics

import com.airbnb.epoxy.TypedEpoxyController

class StatisticsListController() :
    TypedEpoxyController<StatisticListDataHolder>() {
        override fun buildModels(holder: StatisticListDataHolder) {
            if (holder.data.isNotEmpty()) {
                holder.data.forEach {
                    // Each branch maps one item subtype to its model class and sets an ID that
                    // Epoxy uses to diff rows between builds.
                    when (it) {
                        is StatisticsItem.SubstitutionStatisticsItem -> {
                            add(StatisticSubstitutionModel().apply {
                                // The ID stays unique only while no two substitution items share
                                // both a product name and a timestamp.
                                id("${it.productName}_${it.timestamp}")
                                setItem(it)
                            })
                        }
                        is StatisticsItem.CravingStatisticsItem -> {
                            add(StatisticCravingModel().apply {
                                id(it.itemKey())
                                setSubstance(it)
                            })
                        }
                        is StatisticsItem.MoodStatisticsItem -> {
                            add(StatisticMoodModel().apply {
                                id(it.itemKey())
                                setItem(it)
                            })
                        }
                        is StatisticsItem.ConsumptionStatisticsItem -> {
                            add(StatisticConsumptionBindingModel().apply {
                                id("${it.productName}_${it.timestamp}")
                                setItem(it)
                            })
                        }
                    }
                }
            } else {
                // A fixed ID is enough because the empty state is only ever one row.
                add(StatisticNoDataModel().apply {
                    id("empty_screen")
                    setMessage(holder.emptyTextRes)
                })
            }
        }
    }
