/*
 * Hosts the settings toolbar and links it to the navigation controller that owns this fragment.
 * onCreateView sets the binding through data binding, and onViewCreated then connects the toolbar,
 * so the binding is assigned before it is read. The nav controller is looked up lazily on first
 * use, which happens only once the view exists.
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
import com.google.android.material.appbar.MaterialToolbar
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentSettingsHostMainBinding

class SettingHostFragment : Fragment() {
    lateinit var binding: FragmentSettingsHostMainBinding
    private val navController by lazy{ (findNavController()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_host_main, container, false)
        binding.lifecycleOwner = viewLifecycleOwner;
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Set up the toolbar for the settings fragment
     */
    private fun setupToolbar() {

        // With an empty top-level set, every destination shows an up arrow. Passing no openable
        // layout means there is no drawer, and the fallback listener returns false when navigating
        // up cannot be handled.
        val appBarConfiguration = AppBarConfiguration
            .Builder(setOf())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        val toolbar: MaterialToolbar = binding.toolbar
        toolbar.setupWithNavController(navController, appBarConfiguration)
    }
}
