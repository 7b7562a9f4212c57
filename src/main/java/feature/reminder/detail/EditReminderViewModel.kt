/*
 * Drives a screen that creates or edits one reminder, where a non-zero id means an existing
 * reminder is loaded and edited. Title and body validation models, a reminder model for type,
 * days, date and time, and subjects for the leave and delete-dialog flags are combined into one
 * view state. That state is posted to LiveData on the main thread. Saving validates all inputs
 * first, then takes one snapshot of the entered values and writes it through the interactor, and a
 * true result sets the leave flag. Picker requests go out as one-shot LiveData events, and
 * onCleared disposes every subscription.
 */
package feature.reminder.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.combine.combineFlowableTuple7
import app.rx.combine.combineObservableTuple6
import com.zhuinden.tupleskt.Tuple6
import com.zhuinden.tupleskt.Tuple7
import feature.reminder.model.ReminderTypeModel
import feature.reminder.utility.SingleLiveEvent
import feature.reminder.utility.setupSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import library.core.util.LocalizedString
import library.data.interactor.CyclicReminderDto
import library.data.interactor.ReminderDto
import library.data.interactor.ReminderInteractor
import library.data.interactor.SingularReminderDto
import library.data.util.toLocalDate
import library.data.util.toUtcMillis
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import feature.reminder.ui.ReminderStrings
import feature.reminder.viewstate.DaySelectionModel
import feature.reminder.viewstate.ReminderViewModel
import feature.reminder.viewstate.ReminderViewState
import feature.reminder.viewstate.TextFieldViewState
import feature.reminder.viewstate.toLatestFlowable

class EditReminderViewModel(
    private val reminderId: Long,
    private val reminderInteractor: ReminderInteractor
) : ViewModel() {
    private companion object {
        /**
         * Picks the screen title resource from the edit flag, so an id of 0 shows the add title
         * and any other id shows the edit title.
         */
        fun editTitleRes(isEdit: Boolean) = if (isEdit) ReminderStrings.editReminder else ReminderStrings.addReminder

        fun Int.toResourceString(): LocalizedString.ResourceString = LocalizedString.ResourceString(this)

        fun toViewState(
            tuple: Tuple7<TextFieldViewState, TextFieldViewState, Boolean, ReminderViewState, Boolean, LocalizedString.ResourceString, Boolean>
        ): EditReminderViewState {
            // The destructuring order must match the source order passed to combineFlowableTuple7
            // in init. Several slots share a type (two TextFieldViewState, three Booleans), so a
            // mismatch would still compile but wire the wrong values.
            val (title, body, isReminderDeletable, reminderModel, isDone, titleText, showDeleteDialog) = tuple

            return EditReminderViewState(
                title = title,
                body = body,
                deleteAllowed = isReminderDeletable,
                reminder = reminderModel,
                leaveScreen = isDone,
                screenTitle = titleText,
                showDeleteDialog = showDeleteDialog
            )
        }

        fun selectedDayValues(list: List<DaySelectionModel>): List<DayOfWeek> =
            list
                .filter { it.isSelected }
                .map { it.dayOfWeek }

        fun saveFromTuple(
            model: EditReminderViewModel,
            tuple: Tuple6<String, String, ReminderTypeModel?, List<DayOfWeek>, LocalDate, LocalTime>
        ): Single<Boolean> {
            // Body comes before title here, matching the order in buildSaveSingle. Both are
            // Strings, so swapping only one side would silently swap the saved title and body.
            val (body, title, reminderType, days, date, time) = tuple
            // A cyclic reminder saves time plus weekdays and ignores the date. A singular reminder
            // merges date and time, so a date D with time 09:30 is saved as D at 09:30.
            val completable = when (reminderType) {
                ReminderTypeModel.CYCLIC ->
                    model
                        .reminderInteractor
                        .saveReminder(
                            model.reminderId,
                            title = title,
                            body = body,
                            time = time,
                            days = days
                        )

                ReminderTypeModel.SINGULAR ->
                    model
                        .reminderInteractor
                        .saveReminder(
                            model.reminderId,
                            title = title,
                            body = body,
                            dateTime = date.atTime(time)
                        )

                // Throwing inside the flatMap mapper makes RxJava deliver it as an error of the
                // save Single, not as a crash on the caller's thread.
                null ->
                    throw NullPointerException("ReminderType enum is null")
            }
            // Turns the save's completion into a true result, which requestSave forwards to
            // leaveScreen.
            return completable.toSingleDefault(true)
        }
    }

    /**
     * An id of 0 marks a new reminder, and this flag also controls whether deletion is allowed.
     */
    private val isEdit = reminderId != 0L

    /**
     * A subject with one fixed default value, so this stream emits a single title and never
     * changes.
     */
    private val screenTitle = BehaviorSubject.createDefault(isEdit)
        .map { editTitleRes(it) }
        .map { it.toResourceString() }
        .toFlowable(BackpressureStrategy.LATEST)

    private val deleteAllowed = BehaviorSubject.createDefault(isEdit)
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * The title is limited to 30 characters and is required. The body below only sets a
     * 140-character limit.
     */
    private val title = ReminderTextValidationModel(
        charLimit = 30,
        required = true
    )

    private val body = ReminderTextValidationModel(
        charLimit = 140
    )

    private val reminderModel = ReminderViewModel()

    private val mutableViewState = MutableLiveData<EditReminderViewState>()
    val viewState: LiveData<EditReminderViewState> = mutableViewState

    private val disposables = CompositeDisposable()

    private val pickerEventSubject = SingleLiveEvent<PickerEvent>()
    val pickerEvents: LiveData<PickerEvent> = pickerEventSubject

    private val leaveScreen: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val showDeleteDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        // Only existing reminders are streamed. Each emission rewrites the title, body and
        // schedule fields through updateViewState.
        if (isEdit) {
            reminderInteractor.streamReminderDetails(reminderId)
                .setupSubscription(
                    disposable = disposables,
                ) {
                    updateViewState(it)
                }
        }

        // The seven sources must stay in the order toViewState destructures them. The combining
        // work is subscribed on the io scheduler, and results are observed on the main thread
        // before reaching LiveData.
        combineFlowableTuple7(
            title.state,
            body.state,
            deleteAllowed,
            reminderModel.viewState,
            leaveScreen.toLatestFlowable(),
            screenTitle,
            showDeleteDialog.toLatestFlowable()
        )
            .map { toViewState(it) }
            .subscribeOn(Schedulers.io())
            .setupSubscription(
                observeOn = AndroidSchedulers.mainThread(),
                disposable = disposables,
            ) { mutableViewState.value = it }
    }

    /**
     * firstOrError takes the first combined emission, so a save uses the values present at
     * subscription and no later edits.
     */
    private fun buildSaveSingle(): Single<Boolean> =
        combineObservableTuple6(
            body.text,
            title.text,
            reminderModel.selectedReminder,
            reminderModel.selectedDays.map { selectedDayValues(it) },
            reminderModel.selectedDate,
            reminderModel.selectedTime
        )
            .firstOrError()
            .flatMap { saveFromTuple(this@EditReminderViewModel, it) }

    /**
     * A cyclic DTO sets the time and weekdays, while a singular DTO splits its dateTime into time
     * and date. Any other DTO type only updates the text fields.
     */
    private fun updateViewState(dto: ReminderDto) {
        body.text.onNext(dto.body)
        title.text.onNext(dto.title)

        if (dto is CyclicReminderDto) {
            reminderModel.selectReminderType(ReminderTypeModel.CYCLIC)
            reminderModel.selectedTime.onNext(dto.time)
            reminderModel.setSelectedDays(dto.days)
        } else if (dto is SingularReminderDto) {
            reminderModel.selectReminderType(ReminderTypeModel.SINGULAR)
            reminderModel.selectedTime.onNext(dto.dateTime.toLocalTime())
            reminderModel.selectedDate.onNext(dto.dateTime.toLocalDate())
        }
    }

    private fun isInputValid(): Single<Boolean> {
        // Force all potential errors to be shown
        val bodyIsValid = body
            .isValid
            .firstOrError()
            .doOnSuccess { body.submitted.onNext(!it) }

        val titleIsValid = title
            .isValid
            .firstOrError()
            .doOnSuccess { title.submitted.onNext(!it) }

        val reminderIsValid = reminderModel
            .reminderValid
            .firstOrError()
            .doOnSuccess { reminderModel.forceShowError.onNext(!it) }

        // All three checks must succeed for a true result. For example, body true, title false and
        // reminder true give false.
        return Single.zip(bodyIsValid, titleIsValid, reminderIsValid, AllTrueCombiner())
    }

    /**
     * An invalid form skips the interactor and yields false, so leaveScreen stays false and the
     * screen remains open.
     */
    private fun saveIfValid(isValid: Boolean): Single<Boolean> {
        return if (isValid) {
            buildSaveSingle()
        } else Single.just(false)
    }

    fun setBody(newValue: String) = body.text.onNext(newValue)

    fun setBodyEnabled(enabled: Boolean) = body.showErrors(enabled)

    fun setReminderType(selection: ReminderTypeModel) = reminderModel.selectReminderType(selection)

    fun setTitle(newValue: String) = title.text.onNext(newValue)

    fun setTitleEnabled(enabled: Boolean) = title.showErrors(enabled)

    fun requestDatePicker() {
        // Throws IllegalArgumentException if no date has been selected yet, because the picker
        // needs an initial selection.
        val date = requireNotNull(reminderModel.selectedDate.value)
        // The picker takes UTC epoch millis, and setReminderDate converts the picker result back
        // with toLocalDate.
        pickerEventSubject.value = PickerEvent.ShowDatePicker(selection = date.toUtcMillis())
    }

    fun openDeleteDialog() {
        showDeleteDialog.onNext(true)
    }

    /**
     * Validation runs first, and only a valid form reaches saveIfValid. The boolean result is
     * pushed into leaveScreen, where true closes the screen.
     */
    fun requestSave() {
        isInputValid()
            .flatMap {
                saveIfValid(it)
            }
            .subscribeOn(Schedulers.io())
            .setupSubscription(
                disposable = disposables,
            ) { leaveScreen.onNext(it) }
    }

    fun requestTimePicker() {
        val time = requireNotNull(reminderModel.selectedTime.value)
        // Passes hour and minute separately, and setReminderTime rebuilds a LocalTime from the
        // values that come back.
        pickerEventSubject.value = PickerEvent.ShowTimePicker(
            hour = time.hour,
            minute = time.minute
        )
    }

    fun resetReminderModel() {
        reminderModel.selectAllDays()
    }

    fun setSelectedDay(day: Int) = reminderModel.toggleDay(day)

    fun setReminderDate(epochMillis: Long) = reminderModel.selectedDate.onNext(epochMillis.toLocalDate())

    /**
     * LocalTime.of throws DateTimeException for an hour outside 0..23 or a minute outside 0..59.
     */
    fun setReminderTime(hour: Int, minute: Int) = reminderModel.selectedTime.onNext(LocalTime.of(hour, minute))
    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the view-state, load, save and delete subscriptions together, so none
        // of them outlives the ViewModel.
        disposables.clear()
    }
    
    fun hideDeleteDialog() {
        showDeleteDialog.onNext(false)
    }
    
    fun confirmDelete() {
        // The dialog is hidden before the delete starts. leaveScreen becomes true only once the
        // delete completes.
        showDeleteDialog.onNext(false)
        reminderInteractor.deleteReminder(reminderId)
            .setupSubscription(
                disposable = disposables,
            ) { leaveScreen.onNext(true) }
    }

    private class AllTrueCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
        /**
         * Logical AND of the three validation results, used by Single.zip in isInputValid.
         */
        override fun apply(t1: Boolean, t2: Boolean, t3: Boolean) = t1 && t2 && t3
    }
}
