/*
 * Shows a toolbar screen whose Epoxy list renders substance names from a view model that Koin's
 * sharedViewModel scopes to the host activity, so it is shared with the other consumption screens.
 * onCreateView inflates the binding and then, in order, creates the controller, subscribes to the
 * view model and installs the toolbar as the action bar. Substance updates feed the controller,
 * and a navigation event from the view model pops this screen off the back stack.
 */
package feature.statistics.consumption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.statistics.binding.EpoxyToolbarBinding
import feature.statistics.R
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConsumptionSubstanceListFragment : Fragment(), ViewBindingHolder<EpoxyToolbarBinding> by
ViewBindingHolderImpl() {

    val viewModel: ConsumptionSubstanceSelectionViewModel by sharedViewModel()

    /**
     * Assigned in setupController during onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var substanceListController: SubstanceNameListController

    private fun setupController(binding: EpoxyToolbarBinding) {
        substanceListController = SubstanceNameListController(viewModel)
        binding.recyclerView.setController(substanceListController)
    }

    private fun setupObserver() {
        with(viewModel) {
            // The bound reference reads substanceListController at this point, so setupController
            // has to run before this method.
            substances.observe(viewLifecycleOwner, substanceListController::setData)
            navigationEvent.observe(viewLifecycleOwner) { event ->
                event.handleEventIfNotHandled {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun setupToolbar() {
        with(requireBinding()) {
            toolbar.title = getString(R.string.statistics_substance_list_title)
        }

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        with(activity as AppCompatActivity) {
            setSupportActionBar(requireBinding().toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return initBinding(EpoxyToolbarBinding.inflate(layoutInflater), this) {
            setupController(this)
            setupObserver()
            setupToolbar()
        }
    }
}
