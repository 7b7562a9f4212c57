/*
 * Shows a PIN entry screen and passes each unlock attempt to LockScreenViewModel, which it gets
 * through Koin. A click on the deactivation view sends the current text of the PIN field to
 * onUnlockClicked. The view model answers through two LiveData events: one carries navigation
 * directions and the other signals a wrong PIN. The binding must be inflated in onCreateView
 * before onViewCreated wires up the observers and listeners, because both of them read it.
 */
package de.velrato.checkpoints.lockscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentLockScreenBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

class LockScreenFragment : Fragment() {

    lateinit var binding: FragmentLockScreenBinding

    val viewModel: LockScreenViewModel by viewModel()

    @SuppressLint("CheckResult")
    private fun bindListener() {
        binding.pinDeactivation.clicks().subscribe {
            viewModel.onUnlockClicked(
                binding.pinConfirmationEditText.text.toString()
            )
        }

        // Any edit to the PIN field clears the error on its container, so a wrong-PIN message goes
        // away as soon as the user types again.
        binding.pinConfirmationEditText.textChanges().subscribe {
            binding.pinConfirmation.error = null
        }
    }

    private fun bindViewModel() {
        viewModel.unlockEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Popping up to the app graph inclusively removes the lock screen and everything
                // below it from the back stack, so Back cannot return here after unlocking.
                findNavController().navigate(
                    it,
                    NavOptions.Builder().setPopUpTo(R.id.app_graph, true).build()
                )
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.pinConfirmation.error =
                    getString(R.string.app_lock_screen_confirmation_pin_incorrect)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_lock_screen, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        bindListener()
    }

}
