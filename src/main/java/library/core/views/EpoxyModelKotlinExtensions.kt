/*
 * Kotlin builders for Epoxy models. Each one creates a model, runs the caller's block on it to set
 * attributes, and adds it to the collector in one step.
 */
package library.core.views

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.addActionButton(modelInitializer: AddActionButtonModelBuilder.() -> Unit) {
    add(AddActionButtonModel_().apply { modelInitializer() })
}

inline fun ModelCollector.emptyView(modelInitializer: EmptyViewModelBuilder.() -> Unit) {
    add(EmptyViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.labelDividerView(modelInitializer: LabelDividerViewModelBuilder.() -> Unit) {
    add(LabelDividerViewModel_().apply { modelInitializer() })
}
