/*
 * Open wrapper holding one Transition of a fixed subtype.
 */
package ui.transition

import androidx.transition.Transition

open class TransitionHolder<T : Transition>(val transition: T)
