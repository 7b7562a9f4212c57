/*
 * Sets a MaterialDialog's message text and its line spacing. setLineSpacing records that a spacing
 * was chosen, so a later setMessage keeps it; otherwise setMessage asks MessageResolver for a
 * spacing, with 1.1 as the fallback. Explicit text is shown when given, and only when it is null
 * is the string resource resolved.
 */
package app.ui.dialog

import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import k.DimensionIds
import x.MessageResolver

/**
 * Html.fromHtml(String) is deprecated on newer API levels, which is why the warning is suppressed.
 */
@Suppress("DEPRECATION")
class MessageTextFormatter(
    private val dialog: MaterialDialog,
    private val messageView: TextView
) {

    private var htmlEnabled: Boolean = false
    private var lineSpacingSet: Boolean = false

    private fun CharSequence?.toHtmlIf(isHtml: Boolean): CharSequence? {
        if (this == null) {
            return null
        }
        return if (isHtml) {
            Html.fromHtml(this.toString())
        } else {
            this
        }
    }

    fun setLineSpacing(mult: Float): MessageTextFormatter {
        lineSpacingSet = true
        messageView.setLineSpacing(0f, mult)
        return this
    }

    fun setMessage(
        @StringRes messageRes: Int?,
        text: CharSequence?
    ) {
        if (!lineSpacingSet) {
            val sizeDefault = 1.1f
            val size = MessageResolver.lineSpacingFor(
                dialog.windowContext,
                DimensionIds.lineSpacing,
                sizeDefault
            )
            setLineSpacing(size)
        }
        // Explicit text wins; otherwise fall back to the string resource
        messageView.text = text.toHtmlIf(htmlEnabled)
            ?: MessageResolver.resolve(dialog, messageRes, html = htmlEnabled)
    }
}
