/*
 * Shows the privacy screen by inflating a data-bound layout tied to the view lifecycle, then
 * installing the layout's toolbar as the hosting activity's action bar with an up arrow.
 * onCreateView must run before onViewCreated, because the toolbar setup reads the binding assigned
 * there.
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
import de.velrato.checkpoints.databinding.FragmentPrivacyBindingImpl

class PrivacyFragment : Fragment() {
    lateinit var binding: FragmentPrivacyBindingImpl

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.preference_privacy_title)
        // Despite its name, this variable holds the hosting activity, which must be an
        // AppCompatActivity for the cast to succeed.
        val toolbar = activity as AppCompatActivity
        toolbar.setSupportActionBar(binding.toolbar)
        toolbar.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.supportActionBar?.setDisplayShowHomeEnabled(true)
        // Lets this fragment take part in options menu callbacks, where the up item is delivered.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)
    }
}
