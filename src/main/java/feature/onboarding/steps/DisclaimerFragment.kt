/*
 * Presents the disclaimer onboarding step. A switch shows whether the disclaimer has been
 * accepted, and taps flip that state through the activity-shared OnboardingViewModel. onCreateView
 * assigns the binding before onViewCreated observes settings and wires clicks, since both use it.
 * The switch's checked state comes only from disclaimerAccepted, so a tap shows up once the view
 * model publishes new settings.
 */
package feature.onboarding.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bindings.DisclaimerBinding
import library.core.preferences.AppSettings
import onboarding.LayoutIds
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.jakewharton.rxbinding3.view.clicks

class DisclaimerFragment : Fragment() {

    private val viewModel by sharedViewModel<OnboardingViewModel>()

    private lateinit var binding: DisclaimerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragmentDisclaimer, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is torn down, even if the
        // fragment itself remains.
        viewModel.getSettings().observe(viewLifecycleOwner, ::updateSwitchState)
        bindClickListener()
    }

    @SuppressLint("CheckResult")
    private fun bindClickListener() {
        binding.disclaimerClickOverlay
            .clicks()
            .mergeWith(binding.disclaimerControlSwitch.clicks())
            .subscribe(::onSwitchClicked)
    }

    private fun onSwitchClicked(click: Unit) = viewModel.toggleDisclaimer()

    private fun updateSwitchState(settings: AppSettings) {
        binding.disclaimerControlSwitch.isChecked = settings.disclaimerAccepted
    }
}
