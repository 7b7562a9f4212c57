/*
 * Extension builders on Epoxy's ModelCollector, one for each of thirteen calendar row models. Each
 * builder creates its model with the no-argument constructor, runs the caller's block with the
 * model as receiver, and passes the result to add.
 */
package feature.calendar

import com.airbnb.epoxy.ModelCollector

/*
 * Kotlin builders for the day list rows: each adds one model, set up by the block, to the
 * controller.
 */

inline fun ModelCollector.consumptionDividerModel(modelInitializer: ConsumptionDividerModel.() -> Unit) {
    // Setters run inside apply, before add, so each value is in place by the time the collector
    // receives the model. A setter called afterwards changes a model that has already been added.
    add(ConsumptionDividerModel().apply { modelInitializer() })
}

inline fun ModelCollector.markNonConsumptionModel(modelInitializer: MarkNonConsumptionModel.() -> Unit) {
    add(MarkNonConsumptionModel().apply { modelInitializer() })
}

inline fun ModelCollector.consumptionItemModel(modelInitializer: ConsumptionItemModel.() -> Unit) {
    add(ConsumptionItemModel().apply { modelInitializer() })
}

/**
 * CravingDividerModel shows the pattern: the block sets label, showIndicator and isNonCraving,
 * each of which may be null, before the model is added.
 */
inline fun ModelCollector.cravingDividerModel(modelInitializer: CravingDividerModel.() -> Unit) {
    add(CravingDividerModel().apply { modelInitializer() })
}

inline fun ModelCollector.markNonCravingModel(modelInitializer: MarkNonCravingModel.() -> Unit) {
    add(MarkNonCravingModel().apply { modelInitializer() })
}

inline fun ModelCollector.cravingItemModel(modelInitializer: CravingItemModel.() -> Unit) {
    add(CravingItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.moodDividerModel(modelInitializer: MoodDividerModel.() -> Unit) {
    add(MoodDividerModel().apply { modelInitializer() })
}

inline fun ModelCollector.moodItemModel(modelInitializer: MoodItemModel.() -> Unit) {
    add(MoodItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.timelineNoEntriesModel(modelInitializer: TimelineNoEntriesModel.() -> Unit) {
    add(TimelineNoEntriesModel().apply { modelInitializer() })
}

inline fun ModelCollector.objectiveDividerModel(modelInitializer: ObjectiveDividerModel.() -> Unit) {
    add(ObjectiveDividerModel().apply { modelInitializer() })
}

inline fun ModelCollector.objectiveAccomplishedModel(modelInitializer: ObjectiveAccomplishedModel.() -> Unit) {
    // Because the builders are inline, each builder and its block compile into the caller, so no
    // lambda object is created per row.
    add(ObjectiveAccomplishedModel().apply { modelInitializer() })
}

inline fun ModelCollector.objectiveItemModel(modelInitializer: ObjectiveItemModel.() -> Unit) {
    add(ObjectiveItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.substitutionDividerModel(modelInitializer: SubstitutionDividerModel.() -> Unit) {
    add(SubstitutionDividerModel().apply { modelInitializer() })
}
