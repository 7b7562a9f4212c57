/*
 * Shows a dialog highlighting one changelog version, filled in from ChangelogViewModel once its
 * version value arrives. onCreateDialog inflates the binding, wires the action button and builds
 * the Material dialog around the binding root. onCreateView then returns that same root and
 * records that the dialog was shown. onViewCreated observes version to set the subtitle, body and
 * title. The action button navigates to the full changelog, OK dismisses, and onDestroyView drops
 * the binding and the click subscription.
 */
package feature.changelog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import ui.binding.BaseHeadlineBinding
import feature.changelog.domain.entities.VersionEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpdateHighlightDialogFragment : DialogFragment() {

    private val viewModel by viewModel<ChangelogViewModel>()
    private val disposables = CompositeDisposable()

    private var _binding: BaseHeadlineBinding? = null

    // Only valid between onCreateDialog and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = BaseHeadlineBinding.inflate(LayoutInflater.from(context))
        bindClickListener()

        // The headline is first formatted with an empty version, and showVersion replaces it with
        // the real one.
        return MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_CheckpointS_Dialog)
            .setView(binding.root)
            .setTitle(getString(R.string.changelog_version_headline, ""))
            .setPositiveButton(android.R.string.ok, ::onPositiveButtonClicked)
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.version.observe(viewLifecycleOwner, ::showVersion)
    }

    /**
     * Runs each time the view is created, so a recreated dialog records another display.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.recordHighlightDialogDisplay()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear() rather than dispose() keeps the composite usable if a new view is created later.
        disposables.clear()
    }

    private fun onPositiveButtonClicked(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    private fun showVersion(version: VersionEntity) {
        binding.setSubtitle(version.title)
        binding.setBody(version.body)
        dialog?.setTitle(getString(R.string.changelog_version_headline, version.version))
    }

    private fun bindClickListener() {
        // Subscribes before the dialog is built; the subscription stays in disposables until
        // onDestroyView.
        binding.actionButton.clicks()
            .subscribeBy {
                findNavController().navigate(ChangelogDirections.navigateToFullChangelog())
            }
            .addTo(disposables)
    }
}
