/*
 * Shows an intro info page whose title and text come from string resource ids that newInstance
 * stores in the arguments. onCreateView inflates the binding before reading the arguments, so the
 * binding exists by the time showInfo writes to it. Styled text has its annotations substituted
 * before display, while plain strings pass through unchanged.
 */
package app.ui.intro

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import library.core.extensions.substituteAnnotations
import v5.InfoFragmentBinding

class InfoFragment : Fragment() {

    lateinit var binding: InfoFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoFragmentBinding.inflate(inflater)
        bindArguments()
        return binding.root
    }

    private fun processAnnotations(text: CharSequence): CharSequence {
        // getText returns a plain String when the resource has no spans, so only styled text is
        // copied into a builder for annotation substitution.
        if (text is String) {
            return text
        }
        return SpannableStringBuilder(text as SpannedString).substituteAnnotations(requireContext(), 2)
    }

    private fun bindArguments() {
        // Without arguments the title and text views keep their layout defaults.
        arguments?.let {
            showInfo(
                it.getInt(INFO_TITLE),
                it.getInt(INFO_TEXT)
            )
        }
    }

    private fun showInfo(
        @StringRes infoTitleResId: Int,
        @StringRes infoTextResId: Int,
    ) {
        binding.title.text = getString(infoTitleResId)
        binding.text.text = processAnnotations(getText(infoTextResId))
    }

    companion object {

        private const val INFO_TITLE = "info_title_res"
        private const val INFO_TEXT = "info_text_res"

        /**
         * The argument keys are private, so this factory is the way to supply the title and text
         * ids.
         */
        fun newInstance(
            @StringRes infoTitleResId: Int,
            @StringRes infoTextResId: Int,
        ): InfoFragment = InfoFragment().apply {
            Bundle()
                .apply {
                    putInt(INFO_TEXT, infoTextResId)
                    putInt(INFO_TITLE, infoTitleResId)
                }.also { arguments = it }
        }

    }

}
