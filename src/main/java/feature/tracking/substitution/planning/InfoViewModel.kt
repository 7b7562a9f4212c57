/*
 * Exposes one fixed info caption and picture to the view through read-only LiveData.
 */
package feature.tracking.substitution.planning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.R

class InfoViewModel : ViewModel() {

    private val infoModel = MutableLiveData<InfoModel>()

    val infoModels: LiveData<InfoModel>
        get() = infoModel

    init {
        // Set in init, so every observer receives this value as soon as it subscribes.
        infoModel.value = InfoModel(
            R.string.title_substitution_info,
            R.drawable.substitution_info
        )
    }
}
