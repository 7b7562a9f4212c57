/*
 * Backup screen that exports and imports the app database. The export button asks BackupViewModel
 * to export, and the resulting ExportCreated event becomes a share intent for a zip stream. The
 * import button first shows an overwrite warning. Confirming it opens the system file picker
 * filtered to zip files, and the chosen uri goes to the view model. The resulting ImportResult
 * event becomes a success or failure snackbar. Each event arrives through LiveData tied to the
 * view lifecycle and is read with handleEventIfNotHandled.
 */
package de.velrato.checkpoints.preferences

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentBackupBinding
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupFragment : Fragment(),
    ViewBindingHolder<FragmentBackupBinding> by ViewBindingHolderImpl() {

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment is started. The picker delivers a null uri when nothing is chosen.
     */
    private val getContent: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()){
        handleImportFile(it)
    }

    /**
     * Supplied lazily by Koin, scoped to this fragment.
     */
    val viewModel : BackupViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Click listeners and the event observer are attached once per inflated view, so a
        // recreated view gets fresh subscriptions.
        return FragmentBackupBinding.inflate(layoutInflater).initBinding(this) {
            setupListener(this)
            setupObserver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs the binding from onCreateView and a host activity that is an AppCompatActivity,
        // because the cast below fails otherwise.
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)

    }

    private fun setupToolbar(){
        requireBinding().toolbar.title = getString(R.string.preference_backup_title)
        (activity as AppCompatActivity).setSupportActionBar(requireBinding().toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // Lets the fragment take part in the options menu, where the up arrow is delivered.
        setHasOptionsMenu(true)
    }

    /**
     * The disposables returned by subscribe are not kept, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private fun setupListener(binding: FragmentBackupBinding) {
        binding.exportButton.clicks().subscribe {
            viewModel.exportDatabase()
        }

        binding.importButton.clicks().subscribe {
            showImportDialog()
        }
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed while the
        // ViewModel outlives it.
        viewModel.backupEvents.observe(viewLifecycleOwner) {
            it.handleEventIfNotHandled { event ->
                when (event) {
                    is BackupEvent.ExportCreated -> createSendIntent(event.uri)
                    is BackupEvent.ImportResult -> createResultSnackbar(event.isSuccess)
                }
            }
        }
    }

    private fun showImportDialog(){
        // Only the positive button continues to the file picker; the negative one just closes the
        // dialog.
        MaterialDialog(requireContext()).show {
            title(R.string.backup_import_override_warning_title)
            message(R.string.backup_import_override_warning_text)
            positiveButton(R.string.backup_import_override_positive_button) { startImport() }
            negativeButton(R.string.backup_import_override_negative_button)
        }
    }

    private fun startImport(){
        // The MIME type restricts what the picker offers, and its result comes back in
        // handleImportFile.
        getContent.launch("application/zip")
    }

    private fun createSendIntent(uri: Uri) {
        // The exported uri is attached as the shared stream, so the receiving app reads the zip
        // through it.
        val intent = ShareCompat.IntentBuilder.from(requireActivity())
            .setType("application/zip")
            .setStream(uri)
            .intent
        startActivity(intent)
    }

    private fun createResultSnackbar(isSuccess: Boolean) {
        val message = if (isSuccess) R.string.backup_import_success_message else R.string.backup_import_failure_message
        Snackbar.make(requireBinding().root, message, BaseTransientBottomBar.LENGTH_SHORT).show()
    }

    /**
     * A null uri shows a reading-file message and returns without calling the view model.
     */
    private fun handleImportFile(uri: Uri?) {
        val dataURI = uri ?: run {
            Snackbar.make(requireBinding().root, getString(R.string.backup_reading_import_file), BaseTransientBottomBar.LENGTH_SHORT).show()
            return
        }
        viewModel.importDatabase(dataURI)
    }
}
