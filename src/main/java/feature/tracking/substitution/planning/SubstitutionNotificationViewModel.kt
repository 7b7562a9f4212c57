/*
 * Keeps the substitution notification settings screen's state in LiveData and writes it back
 * through use cases. The init block subscribes to the stored main and extra notification flags and
 * to the extra notification lead, so later store emissions overwrite local toggles. The toggle
 * methods change the LiveData locally, keeping the extra notification and its dropdown tied to the
 * main switch. saveNotificationPreferences reads the current values, saves them, optionally sets
 * the retroactive plan, then emits a navigation event, with every subscription held in one
 * CompositeDisposable that onCleared disposes.
 */
package feature.tracking.substitution.planning

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import library.core.notification.NotificationChannelManager
import library.core.notification.NotificationType
import library.core.util.Event
import library.data.usecase.GetSubstitutionExtraNotificationLeadOnceAndStream
import library.data.usecase.IsSubstitutionExtraNotificationActiveOnceAndStream
import library.data.usecase.IsSubstitutionNotificationActiveOnceAndStream
import library.data.usecase.SaveNotificationActiveOnce
import library.data.usecase.SetRetroactivePlanOnceUsecase

/** Holds and saves the substitution notification, extra notification and retroactive plan settings */
class SubstitutionNotificationViewModel(
		private val notificationChannelManager: NotificationChannelManager,
		isSubstitutionNotificationActiveOnceAndStream: IsSubstitutionNotificationActiveOnceAndStream,
		isSubstitutionExtraNotificationActiveOnceAndStream: IsSubstitutionExtraNotificationActiveOnceAndStream,
		getSubstitutionExtraNotificationLeadOnceAndStream: GetSubstitutionExtraNotificationLeadOnceAndStream,
		private val setRetroactivePlanOnce: SetRetroactivePlanOnceUsecase,
		private val saveNotificationActiveOnce: SaveNotificationActiveOnce) : ViewModel() {

    private val _notificationActivated = MutableLiveData<Boolean>()
    val notificationActivated: LiveData<Boolean> = _notificationActivated

    private val _settingsIntentEvent = MutableLiveData<Event<Intent>>()
    val settingsIntentEvent: LiveData<Event<Intent>> = _settingsIntentEvent

    /**
     * Holds the store subscriptions from init and each save chain, so disposing it in onCleared
     * ends all of them.
     */
    private val compositeDisposable = CompositeDisposable()

    // Extra notification live data
    private val _extraNotificationActivated = MutableLiveData<Boolean>()
    val extraNotificationActivated: LiveData<Boolean> = _extraNotificationActivated
    /**
     * Tells whether the extra notification switch can be used; it mirrors the main notification
     * flag, both from the store and on toggle.
     */
    private val _extraNotificationEnabled = MediatorLiveData<Boolean>()
    val extraNotificationEnabled: LiveData<Boolean> = _extraNotificationEnabled
    /**
     * Starts false and is not loaded from any stream, so only toggleRetroactivePlan changes it.
     */
    private val _retroactivePlanEnabled = MutableLiveData(false)
    val retroactivePlanEnabled: LiveData<Boolean> = _retroactivePlanEnabled
    private val _extraNotificationDropdownEnabled = MutableLiveData<Boolean>()
    val extraNotificationDropdownEnabled: LiveData<Boolean> = _extraNotificationDropdownEnabled
    /**
     * Lead time in whole hours; the initial 1 stays until the lead stream emits.
     */
    private val _extraNotificationLeadTime = MutableLiveData(1)
    val extraNotificationLeadTime: LiveData<Int> = _extraNotificationLeadTime
    private val _navigationEvent = MutableLiveData<Event<NavDirections>>()
    val navigationEvent: LiveData<Event<NavDirections>> = _navigationEvent

    init {
        // initialize notification defaults
        _notificationActivated.value = false
        // These defaults hold until combineLatest has one value from each stream; after that, each
        // new value from either stream reapplies both flags and their dependent states.
        _extraNotificationActivated.value = false

        // initialize notification states
        val selectionSubscription = Flowable.combineLatest(
            isSubstitutionNotificationActiveOnceAndStream(Unit),
            isSubstitutionExtraNotificationActiveOnceAndStream(Unit),
            BiFunction<Boolean, Boolean, Unit> { notificationActivated, extraNotificationActivated ->
            _notificationActivated.value = notificationActivated
            _extraNotificationEnabled.value = notificationActivated
            _extraNotificationActivated.value = extraNotificationActivated
            _extraNotificationDropdownEnabled.value = extraNotificationActivated
        }).subscribe()
        selectionSubscription.addTo(compositeDisposable)

        // Each emitted lead value passes through millisToHours before it reaches the lead time
        // shown in the view.
        compositeDisposable.add(
            getSubstitutionExtraNotificationLeadOnceAndStream(Unit)
                .map(::millisToHours)
                .subscribe { _extraNotificationLeadTime.value = it })
    }

    fun toggleExtraNotificationActivated() {
        // A null value becomes false instead of being flipped; otherwise the flag is inverted and
        // the dropdown follows it.
        _extraNotificationActivated.value = _extraNotificationActivated.value?.not() ?: false
        _extraNotificationDropdownEnabled.value = _extraNotificationActivated.value ?: false
    }

    fun toggleNotificationActivated() {
        _notificationActivated.value = _notificationActivated.value?.not() ?: false
        _extraNotificationEnabled.value = _notificationActivated.value
        // Turning the main notification off forces the extra notification off, e.g. main true and
        // extra true give main false and extra false; turning main back on leaves extra false
        // until it is toggled again.
        _extraNotificationActivated.value = _extraNotificationActivated.value?.and(_extraNotificationEnabled.value ?: false)
        _extraNotificationDropdownEnabled.value = _extraNotificationActivated.value ?: false
    }

    fun toggleRetroactivePlan() {
        _retroactivePlanEnabled.value = _retroactivePlanEnabled.value?.not() ?: false
    }

    fun openNotificationSettings() {
        // Wraps the substitution channel's settings intent in an Event for the observer of
        // settingsIntentEvent.
        Event(notificationChannelManager.getSettingsIntent(NotificationType.SUBSTITUTION)).apply {
            _settingsIntentEvent.value = this
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun saveNotificationPreferences() {
        // The lead time (in hours) is saved only while the extra notification is active. The !!
        // relies on the lead time never being null, and it starts at 1.
        val extraNotificationPreferenceParams = if (_extraNotificationActivated.value == true) {
            // Hours are turned back into milliseconds, e.g. 2 hours become 7,200,000 ms, the unit
            // millisToHours takes from the lead stream.
            SaveNotificationActiveOnce.ExtraNotificationPreferenceParams.ExtraNotificationLeadTime(
                org.threeten.bp.Duration.ofHours(_extraNotificationLeadTime.value!!.toLong()).toMillis()
            )
        } else {
            SaveNotificationActiveOnce.ExtraNotificationPreferenceParams.ExtraNotificationDisabled
        }
        val notificationPreferenceParams = SaveNotificationActiveOnce.NotificationPreferenceParams(
            _notificationActivated.value == true,
            extraNotificationPreferenceParams
        )
        val saveStatus = saveNotificationActiveOnce(notificationPreferenceParams)
        // The retroactive plan step is chained after the save, so it starts only once the save
        // completes; without the flag the save runs alone.
        val saveStatusWithRetroactive = if (_retroactivePlanEnabled.value == true) {
            val retroactivePlanStatus = setRetroactivePlanOnce(Unit)
            saveStatus.andThen(retroactivePlanStatus)
        } else saveStatus
        // The navigation event is emitted from the subscriber after the whole chain finishes, and
        // adding the subscription to the disposable lets clearing the ViewModel cancel a save
        // still running.
        saveStatusWithRetroactive.subscribe { _navigationEvent.value = Event(PlanningDirections.toNotificationSettings()) }
            .let(compositeDisposable::add)
    }

    fun incrementLeadTime(currentValue: Int) {
        // Increments the passed value, not the stored one, so the caller supplies the current
        // count; e.g. 3 gives 4.
        _extraNotificationLeadTime.value = currentValue.inc()
    }

    companion object {

        /**
         * Truncates to whole hours, so 5,400,000 ms (1.5 h) gives 1, and a saved lead that is not
         * a whole number of hours is shown and resaved rounded down.
         */
        private fun millisToHours(leadInMillis: Long): Int {
            val duration = org.threeten.bp.Duration.ofMillis(leadInMillis)
            val hours = duration.toHours().toInt()
            return hours
        }
    }
}
