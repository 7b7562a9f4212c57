/*
 * Closed set of dialog actions; only TextInputDialog carries data, its prefilled text.
 */
package feature.mood

sealed class DialogAction {
    object Dismiss : DialogAction()

    object Retry : DialogAction()

    object Cancel : DialogAction()

    data class TextInputDialog(val prefilledText: String) : DialogAction()

    object Confirm : DialogAction()
}
