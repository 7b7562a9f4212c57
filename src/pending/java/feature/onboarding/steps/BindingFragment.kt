/*
 * Fragment that inflates the onboarding lottieText layout through data binding and shows it with
 * no further setup. The binding is created in onCreateView and released in onDestroy.
 */
package feature.onboarding.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import feature.onboarding.OnboardingLayouts
import feature.onboarding.binding.LottieTextBinding

class BindingFragment : Fragment() {

  private lateinit var binding: LottieTextBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflated without attaching to the container, so the fragment manager adds the returned root
    // itself.
    binding = DataBindingUtil.inflate(layoutInflater, OnboardingLayouts.lottieText, container, false)

    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Relies on onCreateView having assigned the lateinit binding before the fragment is
    // destroyed.
    binding.unbind()
  }

}
