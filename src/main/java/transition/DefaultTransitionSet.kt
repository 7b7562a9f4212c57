/*
 * Default transition holder, wrapping an AutoTransition as its set.
 */
package transition

import androidx.transition.AutoTransition
import androidx.transition.TransitionSet

class DefaultTransitionSet : TransitionSetHolder<TransitionSet>(AutoTransition())
