/*
 * Builds the imprint list with Epoxy from a list of ImprintInfo. A fixed contact block comes
 * first, then one info row per entry, then a footer. Tap listeners on the models call the five
 * lambdas supplied by the fragment.
 */
package de.velrato.checkpoints.preferences

import com.airbnb.epoxy.TypedEpoxyController
import de.velrato.checkpoints.ImprintContactModel
import de.velrato.checkpoints.ImprintFooterBindingModel_
import de.velrato.checkpoints.ImprintInfoBindingModel_

class ImprintInfoListController(
    val onWebsiteClicked: () -> Unit,
    val onEmailClicked: () -> Unit,
    val onFacebookClicked: () -> Unit,
    val onInstagramClicked: () -> Unit,
    val onLogoClicked:  () -> Unit
): TypedEpoxyController<List<ImprintInfo>>() {
    override fun buildModels(data: List<ImprintInfo>) {
        // Each listener ignores the view argument and just calls the stored lambda.
        ImprintContactModel()
            .id("contact")
            .onEmailClicked { _ -> onEmailClicked() }
            .onWebsiteClicked { _ -> onWebsiteClicked() }
            .onFacebookClicked { _ -> onFacebookClicked() }
            .onInstagramClicked { _ -> onInstagramClicked() }
            .addTo(this)

        // Each row uses its header as its id, so two entries with the same header would share an
        // Epoxy id. The contact block and footer use fixed string ids.
        data.forEach {
            ImprintInfoBindingModel_()
                .id(it.header)
                .title(it.title)
                .header(it.header)
                .info(it.info)
                .addTo(this)
        }

        ImprintFooterBindingModel_()
            .id("footer")
            .onLogoClicked { _ -> onLogoClicked() }
            .addTo(this)
    }
}
