/*
 * Shows the timeline screen: it inflates the layout, builds a list controller whose click handlers
 * pass events to the view model, and renders each TimelineData the view model publishes. The view
 * model's LiveData also triggers navigation and locks or unlocks the floating action menu. The
 * toolbar items, the bottom-bar items and the floating menu buttons each navigate to another
 * destination. The floating menu click subscriptions exist only between onResume and onPause, held
 * in one CompositeDisposable.
 */
package de.velrato.checkpoints.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility

import core.android.navigation.navigateTo

import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentMainBinding
import de.velrato.checkpoints.model.TimelineData

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class TimelineFragment: Fragment() {

    private lateinit var binding: FragmentMainBinding
    /**
     * Created in setupList; setData reads it, so it must be set before eventData delivers any
     * data.
     */
    private lateinit var listController: TimelineListController

    private val viewModel: TimelineFragmentViewModel by viewModel()

    /**
     * Holds the floating menu click subscriptions; bindFabMenuClicks fills it in onResume and
     * onPause empties it.
     */
    private val disposables = CompositeDisposable()

    private fun observeViewModel() {

        // Each emitted TimelineData replaces the list controller's data; these observers are bound
        // to the view lifecycle, not the fragment's.
        viewModel.eventData.observe(viewLifecycleOwner, {
            setData(it)
        })

        viewModel.eventScrollTrigger.observe(viewLifecycleOwner, {
            // Navigation happens only when getEventIfNotHandled returns a command; a null result
            // is ignored.
            it.getEventIfNotHandled()?.let { command ->
                navigate(command.directions)
            }
        })

        viewModel.eventFabMenuLock.observe(viewLifecycleOwner, {
            binding.fabMenu.lock(it)
        })
        viewModel.eventFabMenuUnlock.observe(viewLifecycleOwner, {
            binding.fabMenu.unlock(it)
        })

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Removes any items the menu already holds, so that inflating leaves only the entries from
        // menu_main_toolbar.
        menu.clear()
        inflater.inflate(R.menu.menu_main_toolbar, menu)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The order matters here: the binding must exist before setupList and observeViewModel use
        // it, setupList must run before observing so listController is set when data arrives, and
        // update is requested only after the observers are attached.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_main, container, false
        )

        // setup controller
        setupList()

        // hook up view model
        observeViewModel()

        // initialize toolbars
        setupToolbar()
        setupToolbarMenu()

        // fetch data
        viewModel.update()

        return binding.root
    }

    private fun setupToolbarMenu() {
        binding.bottomBar.replaceMenu(R.menu.menu_main_bottom)
        // Returning true marks the statistics item as handled; any other item returns false, so
        // the click is not consumed.
        binding.bottomBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_statistics -> {
                    findNavController().navigate(TimelineFragmentDirections.actionGlobalStatisticsFragment())
                    true
                }
                else -> {
                    // Skips the log call when no Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        Timber.d("Unknown item clicked")
                    }
                    false
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.app_name)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // The cast above needs an AppCompatActivity host. setHasOptionsMenu is needed for
        // onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_settings -> {
                findNavController().navigate(TimelineFragmentDirections.actionNavigationTimelineToSettingsActivity())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // clear instead of dispose, so the subscriptions added again in onResume stay active
        disposables.clear()

        if (Timber.treeCount() > 0) Timber.d("Dispose")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (Timber.treeCount() > 0) Timber.d("Init click")
        // Paired with the clear in onPause, so each resume adds exactly one set of six
        // subscriptions.
        bindFabMenuClicks()
    }

    private fun bindFabMenuClicks() {
        // This consumer makes the overlay visible when it gets true and sets it to View.GONE when
        // it gets false.
        val overlayVisibility = binding.fabMenu.overlay.visibility(View.GONE)

        disposables.add(
            binding.fabMenu.craving.clicks().subscribe {
                findNavController().navigate(
                    TimelineFragmentDirections.actionToCravingGraph()
                )
            }
        )
        disposables.add(
            binding.fabMenu.mood.clicks().subscribe {
                findNavController().navigate(
                    TimelineFragmentDirections.actionToMoodGraph()
                )
            }
        )
        disposables.add(
            binding.fabMenu.consumption.clicks().subscribe {
                findNavController().navigate(
                    TimelineFragmentDirections.actionToConsumptionGraph()
                )
            }
        )
        disposables.add(
            binding.fabMenu.substitution.clicks().subscribe {
                findNavController().navigate(
                    TimelineFragmentDirections.actionExtraIntake()
                )
            }
        )
        disposables.add(
            binding.fabMenu.substitutionPlan.clicks().subscribe {
                findNavController().navigate(
                    TimelineFragmentDirections.actionToTrackingGraph()
                )
            }
        )

        disposables.add(
            Observable
                .merge(binding.mainFab.clicks(), binding.fabMenu.overlay.clicks())
                .subscribe {
                    // Toggles the overlay. If it is visible, false is sent and it becomes GONE; if
                    // it is hidden, true shows it. A tap on the main FAB or on the overlay itself
                    // toggles it.
                    overlayVisibility.accept(!binding.fabMenu.overlay.isVisible)
                }
        )

    }

    /**
     * Passes the directions from eventScrollTrigger on to the navigateTo extension.
     */
    private fun navigate(directions: NavDirections) {
        navigateTo(directions)
    }

    private fun setData(data: TimelineData) {
        listController.setData(data)
    }

    /**
     * Initializes the timeline list and its controller
     */
    private fun setupList() {

        // Each reference wraps the same view model and passes one kind of row click to it.
        listController = TimelineListController(
            requireContext(),
            UpcomingSubstitutionTakenReference(viewModel),
            UpcomingEventSkippedReference(viewModel),
            OverdueEventTakenReference(viewModel),
            OverdueEventSkippedReference(viewModel),
            CravingEventReference(viewModel),
            IntakeEventReference(viewModel),
            MoodEventReference(viewModel),
            ConsumptionEventReference(viewModel)
        )

        binding.timelineList.setController(
            listController
        )

    }

}
