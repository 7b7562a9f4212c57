/*
 * Settings screen that shows the crash-report privacy texts with a back-enabled toolbar.
 * onCreateView inflates a data-binding layout and stores it. onViewCreated then uses that binding
 * to install the toolbar as the activity's action bar and to fill four text views from fixed
 * string resources. The binding is unbound in onDestroy.
 */
package de.velrato.checkpoints.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentSettingsCrashreportInfoBinding

/**
 * Shows the users about the privacy regulations for the crashreporting. The information
 * is currently taken from the onboarding strings.
 */
class CrashreportInformationFragment : Fragment() {

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsCrashreportInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_settings_crashreport_info,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls run here rather than in onCreateView so that binding is already assigned.
        setupToolbar()
        fillCrashreportText()
    }

    private fun setupToolbar() {
        binding.apply {
            toolbar.title = getString(R.string.app_settings_crashreport_info_title)
            (activity as AppCompatActivity).apply {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
        }
        setHasOptionsMenu(true)
    }

    private fun fillCrashreportText() {
        binding.apply {
            consentMotivation.setText(R.string.onboarding_crashreport_motivation)
            consentPersonalData.setText(R.string.onboarding_crashreport_personal_data)
            consentUsage.setText(R.string.onboarding_crashreport_usage)
            consentRetention.setText(R.string.onboarding_crashreport_retention)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the binding's listeners from its views.
        binding.unbind()
    }
}
