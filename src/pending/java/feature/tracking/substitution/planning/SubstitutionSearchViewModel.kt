/*
 * Keeps the substitution list loaded once, the currently displayed (possibly filtered) list, the
 * selected intake and one-shot navigation events. filterSubstitutions always filters the cached
 * full list rather than the displayed one, so widening a query brings back hidden items.
 * selectMedication indexes into the displayed list, so positions must come from the list most
 * recently published. Every subscription is collected and disposed when the view model is cleared.
 */
package feature.tracking.substitution.planning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.usecase.FilterSubstitutionMedsOnceAndStream
import library.data.usecase.GetSubstitutionMedsOnceAndStream
import timber.log.Timber

class SubstitutionSearchViewModel(
    private val getMedsAsStream: GetSubstitutionMedsOnceAndStream,
    private val filterSubstitutionMedsOnceAndStream: FilterSubstitutionMedsOnceAndStream
) : ViewModel() {

    private val substitutions = ArrayList<SubstitutionMedicationEntity>()

    private val mutableMedications = MutableLiveData<List<SubstitutionMedicationEntity>>()
    val medications: LiveData<List<SubstitutionMedicationEntity>> = mutableMedications

    private val mutableSelectedIntake = MutableLiveData<IntakeEntity>()
    val selectedIntake: LiveData<IntakeEntity> = mutableSelectedIntake

    private val mutableNavigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = mutableNavigation

    private val disposables = CompositeDisposable()

    /**
     * The cache is cleared and refilled in place, and that same ArrayList is what gets published
     * as medications.
     */
    fun fetchSubstitutions() {
        getMedsAsStream.invoke(Unit)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    substitutions.clear()
                    substitutions.addAll(it)
                    mutableMedications.value = substitutions
                }
            )
            .addTo(disposables)
    }

    /**
     * Until the fetch succeeds the cache is empty, so an earlier query has nothing to filter.
     */
    fun filterSubstitutions(query: String) {
        filterSubstitutionMedsOnceAndStream
            .invoke(FilterSubstitutionMedsOnceAndStream.Params(substitutions, query))
            .subscribe({ mutableMedications.value = it }, { Timber.e(it) })
            .addTo(disposables)
    }

    /**
     * Does nothing if no list has been published yet. For example, position 2 in a three-item
     * filtered list selects that list's third entry.
     */
    fun selectMedication(position: Int) {
        mutableMedications.value?.get(position)?.let {
            mutableSelectedIntake.value =
                IntakeEntity(
                    agent = it.agent,
                    intakeEntityType = IntakeEntityType.SUBSTITUTION
                )
        }
    }

    /**
     * Wrapped in an Event, which the fragment consumes before navigating.
     */
    fun emitNavigation() {
        mutableNavigation.value = Event(SubstitutionSearchFragmentDirections.toSubstitutionConfig())
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
