/*
 * Shows the changelog in a toolbar-plus-recycler layout. It records a changelog visit when
 * created, binds the layout through the tag helper, wires the toolbar to navigation, and feeds
 * each version list the ViewModel emits into the Epoxy controller, which rebuilds the rows.
 */
package feature.changelog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import library.core.util.bindIntoTag
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.BaseRecyclerToolbarBinding

class ChangelogFragment : Fragment() {

    private val viewModel by viewModel<ChangelogViewModel>()
    private val controller = ChangelogEpoxyController()
    /**
     * Lazy because findNavController can only resolve once the fragment is attached to a
     * navigation host.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation, while the ViewModel itself
        // survives.
        viewModel.recordChangelogVisit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindIntoTag(ChangelogLayoutIds.base_recycler_toolbar, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindIntoTag stores the binding in the root view's tag
        val binding = requireNotNull(requireNotNull(this.view).tag) as BaseRecyclerToolbarBinding

        setupNavController(binding)
        binding.recyclerView.setController(controller)
        setupObserver()
    }

    private fun setupNavController(binding: BaseRecyclerToolbarBinding) = binding.toolbar.setupWithNavController(
        navController,
        AppBarConfiguration(emptySet())
    )

    private fun setupObserver() {
        // Tied to the view lifecycle so updates stop when the view is destroyed; the current
        // value, initially an empty list, is delivered at once.
        viewModel.versions.observe(viewLifecycleOwner,) {
            controller.setData(it)
        }
    }
}
