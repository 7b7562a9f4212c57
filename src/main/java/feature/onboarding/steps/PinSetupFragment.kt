/*
 * Presents the PIN-lock onboarding step. A switch turns the lock on or off, two text fields take
 * the PIN and its confirmation, and a spinner picks the timeout. Input leaves as Rx streams to the
 * activity-shared OnboardingViewModel. Settings and the PIN equality flag come back as LiveData.
 * These set the switch and reveal or hide the PIN inputs with an animated transition. They also
 * select the spinner entry and show or clear a mismatch error. onCreateView assigns the binding
 * before onViewCreated wires either direction.
 */
package feature.onboarding.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import bindings.PinSetupBinding
import combiners.PinCombiner
import library.core.preferences.AppSettings
import onboarding.LayoutIds
import onboarding.OnboardingViewModel
import onboarding.StringIds
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import transition.DefaultTransitionSet
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.itemSelections
import com.jakewharton.rxbinding3.widget.textChanges

class PinSetupFragment : Fragment() {

    private lateinit var binding: PinSetupBinding

    private val viewModel by sharedViewModel<OnboardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragmentPinSetup, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListener()
        bindViewModel()
    }

    @SuppressLint("CheckResult")
    private fun bindClickListener() {
        binding.apply {
            clickOverlay.clicks()
                .mergeWith(controlSwitch.clicks())
                .subscribe(::onSwitchClicked)

            // PinCombiner joins both fields' text changes into one pair, which reaches the view
            // model as PIN and confirmation.
            PinCombiner.combine(
                pinEditText.textChanges(),
                pinConfirmationEditText.textChanges()
            )
                .subscribe(::handlePinTextChanged)

            timeoutSpinner.itemSelections()
                .subscribe(::handleTimeoutSelected)
        }
    }

    private fun bindViewModel() {
        viewModel.getSettings().observe(viewLifecycleOwner, ::applySettings)
        viewModel.pinAndConfirmationEqual.observe(viewLifecycleOwner, ::showPinMismatchError)
    }

    /**
     * The spinner position is the multiplier minus one, so a multiplier of 3 selects position 2.
     */
    private fun setTimeoutSpinnerValue(timeoutMultiplier: Int) =
        binding.timeoutSpinner.setSelection(timeoutMultiplier - 1)

    private fun updatePinLockState(pinLockActivated: Boolean) {
        binding.controlSwitch.isChecked = pinLockActivated
        val scene = binding.constraintLayout.apply {
            // drop focus from the inputs before the animated layout change
            clearFocus()
        }

        // This runs before the visibility changes below so that they animate inside the constraint
        // layout.
        TransitionManager.beginDelayedTransition(
            scene,
            DefaultTransitionSet().transition
        )

        binding.apply {
            // The PIN group and the description swap: with the lock on, the inputs show and the
            // description hides, and the reverse when it is off.
            group.isVisible = pinLockActivated
            description.isGone = pinLockActivated
        }
    }

    private fun onSwitchClicked(click: Unit) = viewModel.togglePinLock()

    private fun handlePinTextChanged(pinTextPair: Pair<CharSequence, CharSequence>) =
        viewModel.onPinTextChanged(pinTextPair.first, pinTextPair.second)

    private fun handleTimeoutSelected(position: Int) =
        viewModel.onTimeoutSpinnerSelected(position)

    private fun applySettings(settings: AppSettings) {
        updatePinLockState(settings.pinLockActivated)
        setTimeoutSpinnerValue(settings.pinTimeoutAsMultiplier)
    }

    private fun showPinMismatchError(equal: Boolean) {
        // A false flag puts the pinMismatch text on the PIN input layout, and true clears the
        // error by setting it to null.
        if (!equal) {
            binding.pinInputLayout.error =
                getString(StringIds.pinMismatch)
        } else {
            binding.pinInputLayout.error = null
        }
    }
}
