/*
 * Hosts the debug settings behind a toolbar wired to the navigation controller. The view is
 * inflated through data binding in `onCreateView`, and the toolbar is connected in
 * `onViewCreated`, after `binding` has been assigned. With an empty set of top-level destinations,
 * every destination shows an Up button.
 */
package de.velrato.checkpoints.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentSettingsHostDebugBinding

class DebugSettingsHostFragment : Fragment() {

    lateinit var binding: FragmentSettingsHostDebugBinding

    private fun setupNavController() {
        val navController = findNavController()

        val configuration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false tells navigation that Up wasn't handled when the back stack
                // can't go further up.
                false
            }
            .build()

        binding.toolbar.setupWithNavController(navController, configuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create databinding and attach LifecycleOwner
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_settings_host_debug,
                container,
                false
            )
        // Lets bound LiveData in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavController()
    }
}
