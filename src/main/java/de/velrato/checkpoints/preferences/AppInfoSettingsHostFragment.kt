/*
 * Hosts the app info settings in a data-bound layout and installs that layout's toolbar as the
 * activity's action bar with an up button.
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
import de.velrato.checkpoints.databinding.FragmentSettingsHostAppInfoBinding

class AppInfoSettingsHostFragment : Fragment() {

    lateinit var binding: FragmentSettingsHostAppInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings_host_app_info,
            container,
            false
        )
        // Bindings follow the view's lifecycle, not the fragment's, so they stop when the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.preference_app_info_title)
        // The cast requires the fragment to sit in an AppCompatActivity; any other host, or no
        // host at all, throws here.
        activity.run {
            (this as AppCompatActivity)
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        setHasOptionsMenu(true)
    }
}
