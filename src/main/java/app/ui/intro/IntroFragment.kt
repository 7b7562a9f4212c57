/*
 * Displays an intro page inflated through data binding from LayoutIds.fragmentIntro. The binding
 * is created in onCreateView and unbound in onDestroyView, so it is only valid between those two
 * calls.
 */
package app.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import onboarding.LayoutIds
import v5.IntroBinding

class IntroFragment : Fragment() {
    private lateinit var binding: IntroBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragmentIntro, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding's listeners once the fragment's view is destroyed.
        binding.unbind()
    }
}
