/*
 * Shows a searchable list of substitution medications and passes the one the user picks on to the
 * next destination. The fragment sets up a list controller, a search view and a toolbar, then asks
 * its view model to load the full list. Typed queries are trimmed, debounced and sent back as
 * filter requests, and each resulting list flows through LiveData into the controller. A tap
 * reports a row position, which the view model turns into an intake. The fragment copies that
 * intake into a view model shared across the navigation graph and only then triggers navigation,
 * which it consumes as a one-shot event.
 */
package feature.tracking.substitution.planning

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import feature.tracking.R
import feature.tracking.databinding.SubstitutionSearchBinding
import library.core.util.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import java.util.concurrent.TimeUnit

/**
 * Milliseconds of typing pause needed before a query is sent for filtering.
 */
private const val SEARCH_DEBOUNCE_DELAY = 250L

class SubstitutionSearchFragment : Fragment() {

    private val searchViewModel: SubstitutionSearchViewModel by viewModel()
    /**
     * Built lazily because findNavController only works once the fragment is attached to a nav
     * host; it is first touched inside the selectedIntake observer.
     */
    private val selectionViewModel: SubstitutionSelectionViewModel by lazy {
        val viewModelStore = findNavController().getViewModelStoreOwner(R.id.nav_substitution).viewModelStore
        // Koin-backed factory so the view model is shared within the navigation graph
        val factory = object : ViewModelProvider.Factory, KoinComponent {
            // The modelClass argument is ignored and a Koin-provided
            // SubstitutionSelectionViewModel is returned, so this factory only serves that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getKoin().get(SubstitutionSelectionViewModel::class, null, null)
        }
        ViewModelProvider(viewModelStore, factory).get(SubstitutionSelectionViewModel::class.java)
    }
    private lateinit var listController: SubstitutionSearchListController
    private lateinit var binding: SubstitutionSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.substitution_search, container, false)
        return binding.root
    }

    /**
     * The controller must exist before the observers can push lists into it, and fetching runs
     * last so the first list arrives at a bound controller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListController()
        observeViewModel()
        observeSearchInput()
        setupToolbar()

        searchViewModel.fetchSubstitutions()
    }

    private fun setupListController() {
        listController = SubstitutionSearchListController { position ->
            searchViewModel.selectMedication(position)
        }
        binding.recyclerView.setController(listController)
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.substitution_search_title)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // Opts this fragment into options-menu callbacks for the toolbar it just installed.
        setHasOptionsMenu(true)
    }

    @SuppressLint("CheckResult")
    private fun observeSearchInput() {
        binding.searchView
            .queryTextChanges()
            .map { it.trim() }
            // The first emission is the current query, not user input
            .skip(1)
            .debounce(SEARCH_DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe { input ->
                searchViewModel.filterSubstitutions(input.toString())
            }
    }

    private fun observeViewModel() {
        searchViewModel.medications.observe(viewLifecycleOwner, Observer { meds ->
            listController.setData(meds)
        })

        // The intake is handed to the graph-scoped view model before navigation is emitted, so the
        // next destination can read it.
        // An intake already held when the view is created was handled before, so its replay is skipped.
        var staleIntake = searchViewModel.selectedIntake.value
        searchViewModel.selectedIntake.observe(viewLifecycleOwner, Observer { intake ->
            val isReplay = staleIntake != null && intake === staleIntake
            // Only the first callback can be treated as a replay; every later emission passes
            // through.
            staleIntake = null
            if (isReplay) return@Observer
            selectionViewModel.selectIntake(intake)
            searchViewModel.emitNavigation()
        })

        // Navigation runs only when consume returns directions; a null result is skipped.
        searchViewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            event.consume()?.let { navigate(it) }
        })
    }

    private fun navigate(directions: NavDirections) {
        navigateTo(directions)
    }
}
