/*
 * Builds and shows a help bottom sheet from a data-bound layout, filling the title, body and image
 * from resource ids set on the instance beforehand. Each show call inflates a fresh view and
 * creates a new dialog, so property changes take effect from the next call.
 */
package library.core.help

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.DrawableRes

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView

import library.core.R
import library.core.databinding.ViewHelpSectionBinding

class HelpBottomSheet(private val context: Context) {

    @DrawableRes
    var titleRes: Int = 0

    @DrawableRes
    var bodyRes: Int = 0

    @DrawableRes
    var imageRes: Int = R.drawable.ill_vec_placeholder

    var videoCallback: () -> Unit = { }

    fun show() {
        val inflater = LayoutInflater.from(context)

        val binding = ViewHelpSectionBinding.inflate(inflater)
        // A zero id means unset and gives an empty string, because getString(0) would throw.
        binding.helpTitle = if (titleRes != 0) context.getString(titleRes) else ""
        binding.helpBody = if (bodyRes != 0) context.getString(bodyRes) else ""
        binding.imageRes = imageRes

        val dialog =
            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).customView(
                view = binding.root,
                noVerticalPadding = true
            ).cornerRadius(8f)

        // The listener captures the dialog created just above, so each close button dismisses only
        // its own sheet.
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        binding.videoOverlay.setOnClickListener {
            // The property is read at tap time, so a later reassignment still applies; the sheet
            // is not dismissed here.
            videoCallback()
        }

        dialog.show()
    }
}
