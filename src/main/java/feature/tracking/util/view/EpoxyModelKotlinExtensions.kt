package feature.tracking.util.view

import com.airbnb.epoxy.ModelCollector

/**
 * Builds the plan screen's view rows in an Epoxy controller: each call configures a new model
 * through its builder and adds it.
 */
inline fun ModelCollector.unitInput(modelInitializer: SubstitutionUnitInputViewModelBuilder.() -> Unit) {
    add(SubstitutionUnitInputViewModel().apply(modelInitializer))
}

inline fun ModelCollector.scheduleItem(modelInitializer: TextAwareScheduleItemModelBuilder.() -> Unit) {
    add(TextAwareScheduleItemModel().apply(modelInitializer))
}
