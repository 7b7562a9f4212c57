/*
 * Open base holder that limits TransitionHolder to TransitionSet transitions.
 */
package transition

import androidx.transition.TransitionSet
import ui.transition.TransitionHolder

open class TransitionSetHolder<out T : TransitionSet>(transitionSet: T) :
    TransitionHolder<TransitionSet>(transitionSet)
