/*
 * Publishes each list of substance names it receives to the LiveData given at construction,
 * replacing the previous list.
 */
package feature.statistics.consumption

import androidx.lifecycle.MutableLiveData

internal class UsedSubstancesSetter(
    private val data: MutableLiveData<List<String>>
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        data.value = list
    }
}
