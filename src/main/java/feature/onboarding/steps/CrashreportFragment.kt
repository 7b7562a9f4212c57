/*
 * Presents the crash-reporting onboarding step. It fills the screen's texts from StringIds, shows
 * the crashreportsActivated setting in a switch, and sends taps to the activity-shared
 * OnboardingViewModel. onCreateView assigns the binding, and all three setup steps in
 * onViewCreated read it. A tap never sets the switch directly. It asks the view model to toggle,
 * and the checked state then follows the observed settings.
 */
package feature.onboarding.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bindings.CrashreportBinding
import library.core.preferences.AppSettings
import onboarding.LayoutIds
import onboarding.OnboardingViewModel
import onboarding.StringIds
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.jakewharton.rxbinding3.view.clicks

class CrashreportFragment : Fragment() {

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so every onboarding step
     * works on the same settings.
     */
    private val viewModel by sharedViewModel<OnboardingViewModel>()

    private lateinit var binding: CrashreportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.layoutConsent, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillCrashreportText()
        bindViewModel()
        bindClickListener()
    }

    private fun fillCrashreportText() {
        binding.apply {
            titleText.setText(StringIds.crashreportTitle)
            subtitleText.setText(StringIds.crashreportSubtitle)
            bodyText.setText(StringIds.crashreportBody)
            linkLabel.setText(StringIds.crashreportLinkLabel)
            linkText.setText(StringIds.crashreportLinkText)
            button.setText(StringIds.crashreportButton)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListener() {
        // Taps on the overlay and on the switch merge into one stream, so a tap on either one
        // causes a single toggle call.
        binding.clickOverlay
            .clicks()
            .mergeWith(binding.consentControlSwitch.clicks())
            .subscribe(::onSwitchClicked)
    }

    private fun onSwitchClicked(click: Unit) = viewModel.toggleCrashreports()

    private fun bindViewModel() {
        viewModel.getSettings().observe(viewLifecycleOwner, ::updateSwitchState)
    }

    private fun updateSwitchState(settings: AppSettings) {
        binding.consentControlSwitch.isChecked = settings.crashreportsActivated
    }
}
