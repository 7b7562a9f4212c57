/*
 * Shows the PIN lock settings screen: it inflates a data-bound layout, forwards view events from
 * RxBinding streams to PinSettingsViewModel, and renders the view model's LiveData back into the
 * views. onViewCreated sets up the toolbar, then the LiveData observers, then the Rx
 * subscriptions, and each of these needs the binding that onCreateView assigns. One-shot results
 * such as dialogs, navigation and the saved-PIN notice arrive wrapped in Event, so each is acted
 * on only when getContentIfNotHandled returns content.
 */
package de.velrato.checkpoints.preferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.itemSelections
import com.jakewharton.rxbinding3.widget.textChanges
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentSettingsPinBinding
import io.reactivex.rxkotlin.Observables
import library.core.util.Event
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsPinBinding

    private val viewModel: PinSettingsViewModel by viewModel()

    @SuppressLint("CheckResult")
    private fun bindClickListener() {
        binding.run {
            // Nothing here toggles the switch, so the requested state is the opposite of what the
            // switch shows now, and the view model decides whether that request takes effect.
            clickOverlay.clicks().subscribe {
                viewModel.onActivatePinClicked(!controlSwitch.isChecked)
            }

            // The switch toggles itself before the click is delivered, so its current checked
            // state is already the requested one.
            controlSwitch.clicks().subscribe {
                viewModel.onActivatePinClicked(controlSwitch.isChecked)
            }

            // combineLatest emits only after both fields have emitted; textChanges emits the
            // current text on subscription, so the view model gets a first pair at once and then a
            // new pair after every edit in either field.
            Observables.combineLatest(
                pinEditText.textChanges(),
                pinConfirmationEditText.textChanges()
            ).subscribe {
                viewModel.onPinTextChanged(it.first, it.second)
            }

            // The first emission is the spinner's selection at subscription time, not a user
            // choice, so it is skipped rather than stored as a timeout.
            timeoutSpinner.itemSelections().skipInitialValue().subscribe {
                viewModel.onTimeoutSpinnerSelected(it)
            }

            pinActivation.clicks().subscribe {
                viewModel.onSaveActivationClicked()
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view while the view model
     * lives on.
     */
    private fun bindViewModel() = viewModel.run {
        spinnerTimeoutValue.observe(viewLifecycleOwner) {
            setTimeoutSpinnerValue(it)
        }

        switchActiveAndSpinnerVisible.observe(viewLifecycleOwner) {
            binding.group.visibility = when (it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // The switch's checked state follows the view model's requested state, not only the
            // user's last tap.
            binding.controlSwitch.isChecked = it
        }

        pinAndConfirmationEqual.observe(viewLifecycleOwner) {
            when (it) {
                false -> {
                    binding.pinConfirmation.error =
                            getString(R.string.app_settings_pin_confirmation_unequal)
                }
                else -> {
                    binding.pinConfirmation.error = null
                }
            }
        }

        pinInputVisibility.observe(viewLifecycleOwner) {
            setPinInputAreaState(it)
        }

        // Only content that is true clears both fields and shows the notice; false content or an
        // already handled event does nothing.
        pinSetEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if(it) {
                    clearTextFields()
                    showSnackbar()
                }
            }
        }

        dialogState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showDialog(it)
            }
        }

        navigationEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(it)
            }
        }
    }

    private fun clearTextFields() {
        // Clearing the fields makes both textChanges streams emit again, so the view model's
        // stored input and match flag are reset to the empty texts.
        binding.pinConfirmationEditText.text = null
        binding.pinEditText.text = null
    }

    private fun setPinInputAreaState(visible: Boolean) {
        binding.pinInputGroup.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun setTimeoutSpinnerValue(value: Int) {
        // Stored multipliers start at 1 and spinner positions at 0, so multiplier 3 selects
        // position 2; onTimeoutSpinnerSelected adds the 1 back.
        binding.timeoutSpinner.setSelection(value - 1)
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.preference_pin_lock_title)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        setHasOptionsMenu(true)
    }

    private fun showDialog(state: PinSettingsDialogState) {
        when (state) {
            is PinSettingsDialogState.NoPinInput -> {
                showPinAlertDialog(
                    R.string.app_settings_pin_not_entered_title,
                    R.string.app_settings_pin_not_entered_message
                )
            }
            is PinSettingsDialogState.PinNotSame -> {
                showPinAlertDialog(
                    R.string.app_settings_pin_not_same_title,
                    R.string.app_settings_pin_not_same_message
                )
            }
        }
    }

    private fun showPinAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int
    ) {
        MaterialDialog(requireContext()).show {
            title(res = titleRes)
            message(res = messageRes)
            positiveButton { }
        }
    }

    private fun showSnackbar() {
        Snackbar.make(
            binding.root,
            R.string.app_settings_pin_activated_msg,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_pin, container, false)
        // Lets binding expressions in the layout observe LiveData for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        bindViewModel()

        bindClickListener()
    }
}
