/*
 * Models one text input as reactive streams. The text subject drives validity, error text and
 * helper text. The submitted subject, together with the errorsShown flag, decides whether errors
 * are displayed. All of these streams are merged into a single stream of TextFieldViewState values
 * for the view to render.
 */
package feature.reminder.viewstate

import app.rx.combine.combineFlowableTuple6
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import library.core.util.LocalizedString

open class TextFieldViewModel(
  private val validator: (String) -> Boolean,
  private val errorFor: (String) -> LocalizedString,
  private val helpFor: ((String) -> LocalizedString)?,
) {
  val text = BehaviorSubject.createDefault("")

  /**
   * Every text value, including the initial empty string, is run through the validator.
   */
  val isValid = text.toLatestFlowable().map { validator(it) }

  private val errors = text.map { errorFor(it) }

  private val displayHelper = Observable.just(helpFor != null)

  // Helper text follows the current text only when a helpFor function was given.
  private val helperText = displayHelper.flatMap { displayHelper ->
    if (displayHelper) {
      // The non-null assertion holds because this branch only runs when helpFor was non-null at
      // construction.
      text.map { helpFor!!(it) }
    } else {
      Observable.just(LocalizedString.EmptyString)
    }
  }

  val submitted = BehaviorSubject.createDefault(false)
  /**
   * A plain field rather than a stream, so changing it has no effect until submitted emits again.
   */
  private var errorsShown = false

  // Errors are displayed for invalid input once submitted or once forced via showErrors(true).
  private val displayErrors = Flowables.combineLatest(
    submitted.toLatestFlowable(), isValid
  ) { submitted, valid -> (submitted || errorsShown) && !valid }

  val state = combineFlowableTuple6(
    text.toLatestFlowable(),
    isValid,
    displayErrors,
    errors.toLatestFlowable(),
    displayHelper.toLatestFlowable(),
    helperText.toLatestFlowable()
  ).map { (text, isValid, displayErrors, errors, displayHelper, helperText) ->
    TextFieldViewState(text, isValid, displayErrors, errors, displayHelper, helperText)
  }

  fun showErrors(flag: Boolean) {
    if (flag) {
      errorsShown = true
      // Re-emitting the current submitted value (false if there is none) makes displayErrors
      // recompute now that errorsShown is true; passing false changes nothing.
      submitted.onNext(submitted.value ?: false)
    }
  }
}
