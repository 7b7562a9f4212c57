/*
 * Onboarding page that shows a title and a styled body text, both chosen by string resource ids.
 * newInstance stores the two ids in the fragment arguments. onCreateView inflates the binding and
 * then reads the arguments back through applyArguments, which passes them to bindInfo. bindInfo
 * writes into the views, so the binding must exist before the arguments are applied.
 */
package feature.onboarding.steps

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import feature.onboarding.binding.FragmentOnboardingInfoBinding
import library.core.text.SpannableAnnotations

class InfoFragment : Fragment() {

  lateinit var binding: FragmentOnboardingInfoBinding

  /**
   * A plain String has no spans to process, so it is returned unchanged. Otherwise the text is
   * copied into a mutable builder so SpannableAnnotations can apply its styling.
   */
  private fun styleText(text: CharSequence): CharSequence {
    return if (text is String) {
      text
    } else {
      // styled resource text comes as a SpannedString
      SpannableStringBuilder(text as SpannedString).apply {
        SpannableAnnotations.applyAnnotations(this, requireContext(), 2)
      }
    }
  }

  private fun applyArguments() {
    // With no arguments nothing is bound, and the views keep their layout defaults.
    arguments?.run {
      bindInfo(getInt("info_title_res"), getInt("info_text_res"))
    }
  }

  private fun bindInfo(@StringRes infoTitleRes: Int, @StringRes infoTextRes: Int) {
    binding.dueInfoTitle.text = getString(infoTitleRes)
    // getText keeps the resource's styling spans, which getString would drop.
    binding.firstText.text = styleText(getText(infoTextRes))
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentOnboardingInfoBinding.inflate(inflater)
    applyArguments()
    return binding.root
  }

  companion object {
    /**
     * The argument keys must match the ones read in applyArguments.
     */
    fun newInstance(@StringRes infoTitleRes: Int, @StringRes infoTextRes: Int) =
        InfoFragment().apply {
          arguments = Bundle().apply {
            putInt("info_text_res", infoTextRes)
            putInt("info_title_res", infoTitleRes)
          }
        }
  }
}
