package app.intake

import com.airbnb.epoxy.ModelCollector

/**
 * Builds the plan screen's data-binding rows in an Epoxy controller: each call configures a new
 * model through its builder and adds it.
 */
inline fun ModelCollector.substitutionSelector(modelInitializer: SubstitutionSelectorModelBuilder.() -> Unit) {
    add(SubstitutionSelectorBindingModel().apply(modelInitializer))
}

inline fun ModelCollector.scheduleHeader(modelInitializer: ScheduleHeaderModelBuilder.() -> Unit) {
    add(ScheduleHeaderBindingModel().apply(modelInitializer))
}

inline fun ModelCollector.addButton(modelInitializer: ScheduleAddButtonModelBuilder.() -> Unit) {
    add(ScheduleAddButtonBindingModel().apply(modelInitializer))
}
