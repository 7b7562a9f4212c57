/*
 * Publishes each view state it receives to the given LiveData; setting value this way must run on
 * the main thread.
 */
package feature.statistics.consumption

import androidx.lifecycle.MutableLiveData

internal class ViewStateSetter(
    private val data: MutableLiveData<ConsumptionStatisticViewState>
) : (ConsumptionStatisticViewState) -> Unit {
    override fun invoke(state: ConsumptionStatisticViewState) {
        data.value = state
    }
}
