/*
 * Shows a Material dialog whose three buttons decline the survey request, ask to be reminded
 * later, or open the survey website. onCreateDialog inflates the binding and builds the dialog
 * around its root. onCreateView, which the fragment calls afterwards, wires the button clicks and
 * returns that same root. Each click subscription goes into a shared CompositeDisposable, which
 * onDestroyView clears along with the binding.
 */
package de.velrato.checkpoints.survey

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.SurveyDialogBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import library.core.util.openWebsite
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyRequestDialog : DialogFragment() {

    /* ============================== Attributes ============================= */

    private val viewModel: SurveyRequestViewModel by viewModel()

    /**
     * Holds the three click subscriptions. It is cleared rather than disposed in onDestroyView, so
     * it can accept new subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    private var _binding: SurveyDialogBinding? = null

    // Only set between onCreateDialog and onDestroyView
    private val binding get() = _binding!!


    /* ========================= Lifecycle-Callbacks ========================= */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupNegativeButton()
        setupPositiveButton()
        setupNeutralButton()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here rather than in onCreateView because the dialog is built
        // first and needs the root as its view.
        _binding = SurveyDialogBinding.inflate(LayoutInflater.from(context))

        return MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_CheckpointS_Dialog)
                .setView(binding.root)
                .setTitle(getString(R.string.survey_dialog_title))
                .setCancelable(false)
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        disposables.clear()
    }


    /* =========================== General-Methods =========================== */

    private fun setupNegativeButton() {
        val disposable = binding.negativeButton.clicks().subscribe {
            viewModel.cancel()

            // The view model is notified before the dialog closes.
            dismiss()
        }

        disposable.addTo(disposables)
    }

    private fun setupNeutralButton() {
        val disposable = binding.neutralButton.clicks().subscribe {
            viewModel.remindLater()

            dismiss()
        }

        disposable.addTo(disposables)
    }

    private fun setupPositiveButton() {
        val disposable = binding.positiveButton.clicks().subscribe {
            val url = getString(R.string.survey_dialog_target_url)
            openWebsite(url)

            // Unlike the other two buttons, this one makes no view model call before dismissing.
            dismiss()
        }

        disposable.addTo(disposables)
    }

}
