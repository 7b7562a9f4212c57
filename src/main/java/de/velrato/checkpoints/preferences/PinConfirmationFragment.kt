/*
 * Screen where the user types a PIN and, if it matches, the PIN is deactivated and the screen
 * closes. onViewCreated sets up the toolbar, then observes the view model's one-shot events, then
 * subscribes to the Rx click and text-change streams. A click passes the typed text to
 * PinConfirmationViewModel.onDeactivatePinClicked. The resulting event either pops the back stack
 * or sets an error on the input layout, and any later typing clears that error. The Rx
 * subscriptions share one CompositeDisposable, disposed in onDestroy.
 */
package de.velrato.checkpoints.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentPinConfirmationBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.koin.androidx.viewmodel.ext.android.viewModel

class PinConfirmationFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentPinConfirmationBinding
    private val viewModel: PinConfirmationViewModel by viewModel()
    private val compositeDisposable = CompositeDisposable()

    private fun bindListener() {
        // The text is read when the click happens, so the view model gets the field's current
        // content.
        binding.pinDeactivation.clicks().subscribe {
            viewModel.onDeactivatePinClicked(binding.pinConfirmationEditText.text.toString())
        }.addTo(compositeDisposable)

        binding.pinConfirmationEditText.textChanges().subscribe {
            // textChanges also emits the current text on subscribe, so this runs once right away.
            binding.pinConfirmation.error = null
        }.addTo(compositeDisposable)
    }

    private fun bindViewModel() {
        // Tied to the view's lifecycle, so events only arrive while binding refers to a live view.
        viewModel.pinConfirmationEvent.observe(viewLifecycleOwner, Observer {
            // An event already handled gives null, which does nothing.
            when (it.getContentIfNotHandled()) {
                PinConfirmationEvent.PinCorrectEvent -> findNavController().popBackStack()
                PinConfirmationEvent.PinIncorrectEvent -> setPinFieldError()
                null -> Unit
            }
        })
    }

    private fun setPinFieldError() {
        binding.pinConfirmation.error = getString(R.string.app_settings_pin_confirmation_pin_incorrect)
    }

    private fun setupToolbar() {
        binding.toolbar.title = ""
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_pin_confirmation, container, false
        )
        // Lets layout expressions that use LiveData update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindViewModel()
        bindListener()
    }
}
