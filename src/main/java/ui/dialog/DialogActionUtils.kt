/*
 * Checks whether a dialog's action layout shows anything. A null layout reports false. Otherwise
 * it is true when any button or the checkbox prompt is visible.
 */
package ui.dialog

import androidx.annotation.RestrictTo
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import androidx.core.view.isVisible

object DialogActionUtils {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun hasVisibleContent(layout: DialogActionButtonLayout?): Boolean {
        if (layout == null) {
            return false
        }
        return layout.visibleButtons.isNotEmpty() || layout.checkBoxPrompt.isVisible
    }
}
