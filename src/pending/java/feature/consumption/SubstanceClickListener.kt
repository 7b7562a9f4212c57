/*
 * Passes the substance of a clicked row to the controller's listener.
 */
package feature.consumption

import android.view.View
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.h_2
import library.data.entity.substance.SubstanceEntity

class SubstanceClickListener(
        substance: SubstanceEntity,
        private val controller: ConsumptionSearchListController
) : OnModelClickListener<SubstanceModel, h_2.a> {

    override fun onClick(model: SubstanceModel, view: h_2.a, clickedView: View, position: Int) {
        // Takes the substance from the clicked model. The position and the views are not used.
        controller.listener.invoke(model.item())
    }

}
