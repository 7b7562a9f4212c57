/*
 * Builds craving rows inside an EpoxyController's model-building code, with one function per model
 * type, all of the same shape.
 */
package feature.craving

import com.airbnb.epoxy.EpoxyController

/**
 * Kotlin builders for the craving input rows: each creates its model, applies the block and adds
 * the model to the controller.
 */
inline fun EpoxyController.dateInput(modelInitializer: DateInputModel.() -> Unit) {
    // The model is added right after the block, so every field and the id must be set inside it.
    // Because the functions are inline, a bare return inside the block leaves the enclosing
    // function and skips addTo, so no row is added.
    DateInputModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.errorRow(modelInitializer: ErrorRowModel.() -> Unit) {
    ErrorRowModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.cravingIntensityHeadline(modelInitializer: CravingIntensityHeadlineModel.() -> Unit) {
    CravingIntensityHeadlineModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.cravingIntensityScaleBinding(modelInitializer: CravingIntensityScaleBindingModel.() -> Unit) {
    CravingIntensityScaleBindingModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.cravingTriggerHeadline(modelInitializer: CravingTriggerHeadlineModel.() -> Unit) {
    CravingTriggerHeadlineModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.cravingTriggerAddButton(modelInitializer: CravingTriggerAddModel.() -> Unit) {
    CravingTriggerAddModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.triggerSelected(modelInitializer: TriggerSelectedModel.() -> Unit) {
    TriggerSelectedModel().apply(modelInitializer).addTo(this)
}
