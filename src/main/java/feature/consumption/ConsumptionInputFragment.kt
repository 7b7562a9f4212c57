/*
 * Hosts the consumption input screen: it inflates a toolbar-and-list layout, feeds view-model
 * state into a list controller and routes the controller's user actions back to the view model.
 * The view model is shared through the consumption navigation graph and created with the entry id
 * and preselected timestamp from the navigation arguments. Navigation and dialog requests come
 * back from the view model as events, which open date, time or deletion dialogs whose results go
 * back to the view model. Toolbar menu items trigger save, cancel or the help sheet.
 */
package feature.consumption

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerToolbarBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.convertToLocalDateTime
import library.core.util.hideKeyboardAndNavigate
import library.core.util.startUriAction

class ConsumptionInputFragment : Fragment() {

    lateinit var binding: RecyclerToolbarBinding
    private lateinit var listController: ConsumptionInputListController
    private val navArgs by navArgs<ConsumptionInputFragmentArgs>()
    private val viewModel: ConsumptionInputViewModel by lazy {
        // The view model is stored in the navigation graph's ViewModelStore rather than the
        // fragment's, so every destination in that graph gets the same instance. The factory runs
        // only when the store has no instance yet, so the Koin parameters from the arguments apply
        // only at first creation. Being lazy, this lookup first runs in onViewCreated, when
        // findNavController can resolve the graph.
        val viewModelStoreOwner = findNavController().getViewModelStoreOwner(ResourceIds.consumptionGraph)
        val factory = object : ViewModelProvider.Factory, KoinComponent {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this factory is only asked for
                // ConsumptionInputViewModel at the get call below.
                return getKoin().get<ConsumptionInputViewModel> {
                    parametersOf(navArgs.entryId, navArgs.preSelectedTimestamp.convertToLocalDateTime())
                } as T
            }
        }
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory).get(ConsumptionInputViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer gets a screen key and showHelp as its callback; when it calls back is up to
        // that observer class.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("consumption_input_screen") { showHelp() })
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Fragment Lifecycle                                                        ///
    ////////////////////////////////////////////////////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.consumptionInput, container, false)
        return binding.root
    }

    /**
     * Order matters: bindListController must run before bindViewModel, because the viewState
     * observer passes data to the lateinit listController and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        bindListController()
        bindViewModel()
        bindClickListener()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items other menu owners already inflated, so only this fragment's
        // menu shows.
        menu.clear()
        // An entry id of -1 selects the first menu resource; any other id selects the second.
        if (navArgs.entryId != -1L) {
            inflater.inflate(ConsumptionColorIds.secondResId, menu)
        } else {
            inflater.inflate(ConsumptionColorIds.firstResId, menu)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // View Bindings                                                             ///
    ////////////////////////////////////////////////////////////////////////////////
    private fun bindListController() {
        // The ten view-model callbacks are passed by position, so their order must match the
        // controller constructor's parameter order.
        listController = ConsumptionInputListController(
            viewModel::onDateClicked,
            viewModel::onTimeClicked,
            viewModel::onSearchButtonClicked,
            viewModel::openDeliveryMethodPicker,
            viewModel::openUnitPicker,
            viewModel::onAmountChanged,
            viewModel::onAddConsumptionClicked,
            viewModel::onRemoveClicked,
            viewModel::openReasonEditor,
            viewModel::onReasonToggled
        )
        binding.recyclerView.setController(listController)
        // Scroll towards newly inserted entries
        listController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Scrolls to the position just past the inserted range: inserting 2 items at
                // position 3 scrolls to position 5.
                binding.recyclerView.smoothScrollToPosition(positionStart + itemCount)
            }
        })
    }

    private fun bindViewModel() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and re-added on the next onViewCreated.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(listController::setData))
        viewModel.navigation.observe(viewLifecycleOwner, Observer(::handleNavigationEvent))
        viewModel.effects.observe(viewLifecycleOwner, Observer(::handleDialogEvent))
    }

    private fun bindClickListener() {}

    private fun setupToolbar() {
        binding.toolbar.title = getString(StringIds.toolbarTitle)
        (this.activity as AppCompatActivity).apply {
            // Requires the host activity to be an AppCompatActivity; any other host makes this
            // cast throw.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the three items handled here; any other id goes to the default
        // handling.
        return when (item.itemId) {
            ResourceIds.saveItem -> {
                viewModel.onSaveClicked()
                true
            }
            ResourceIds.cancelItem -> {
                viewModel.onCancelClicked()
                true
            }
            ResourceIds.helpItem -> {
                showHelp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Observers                                                                 ///
    ////////////////////////////////////////////////////////////////////////////////
    private fun handleNavigationEvent(event: Event<NavigationEvent>) {
        // Acts only when getContentIfNotHandled returns content; a null result does nothing.
        event.getContentIfNotHandled()?.let(::navigate)
    }

    private fun handleDialogEvent(event: Event<ReasonInputEvent>) {
        event.getContentIfNotHandled()?.let(::showDialog)
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Helpers                                                                   ///
    ////////////////////////////////////////////////////////////////////////////////
    private fun navigate(event: NavigationEvent) {
        // The keyboard is hidden before the event's navigation is carried out.
        hideKeyboardAndNavigate(event.navigation)
    }

    private fun showDialog(event: ReasonInputEvent) {
        // DateSelection opens the date picker, TimeSelection the time picker, Cancel the deletion
        // prompt. Any other event throws.
        when (event) {
            ReasonInputEvent.DateSelection -> showDateSelectionDialog()
            ReasonInputEvent.TimeSelection -> showTimeSelectionDialog()
            ReasonInputEvent.Cancel -> showDeletionConfirmationDialog()
            else -> throw IllegalStateException("Unsupported dialog event")
        }
    }

    private fun showHelp() {
        HelpBottomSheet(requireContext()).apply {
            titleRes = StringIds.helpTitle
            bodyRes = StringIds.helpBody
            imageRes = ConsumptionDrawableIds.secondResId
            // The video button reads the URL from a string resource and opens it via
            // startUriAction.
            videoCallback = {
                val videoUrl = getString(StringIds.helpVideoUrl)
                startUriAction(videoUrl)
            }

            show()
        }
    }

    private fun showDateSelectionDialog() {
        // In the click handler each date field falls back to -1 when the DatePicker isn't found in
        // the custom view, and onDateSubmitted receives those values as they are.
        MaterialDialog(requireContext())
            .customView(viewRes = LayoutIds.dateSelection)
            .positiveButton(res = StringIds.positive)
            .positiveButton(click = {
                val datePicker = it.getCustomView().findViewById<DatePicker>(ResourceIds.datePicker)
                val dayOfMonth = datePicker?.dayOfMonth ?: -1
                val month = datePicker?.month ?: -1
                val year = datePicker?.year ?: -1
                viewModel.onDateSubmitted(dayOfMonth, month, year)
            })
            .apply {
                val datePicker = this.getCustomView().findViewById<DatePicker>(ResourceIds.datePicker)
            }
            .show()
    }

    private fun showTimeSelectionDialog() {
        // As with the date dialog, hour and minute fall back to -1 when the TimePicker can't be
        // found before onTimeSubmitted is called.
        MaterialDialog(requireContext())
            .customView(viewRes = LayoutIds.timeSelection)
            .positiveButton(res = StringIds.positive)
            .positiveButton(click = {
                val timePicker = it.getCustomView().findViewById<TimePicker>(ResourceIds.timePicker)
                val hour = timePicker?.hourCompat ?: -1
                val minute = timePicker?.minuteCompat ?: -1
                viewModel.onTimeSubmitted(hour, minute)
            })
            .also {
                // The picker is configured before show, so it opens in 24-hour mode exactly when
                // the device's time format setting is 24-hour.
                val timePicker = it.getCustomView().findViewById<TimePicker>(ResourceIds.timePicker)
                timePicker?.apply {
                    setIs24HourView(DateFormat.is24HourFormat(requireContext()))
                }
            }
            .show()
    }

    private fun showDeletionConfirmationDialog() {
        MaterialDialog(requireContext()).apply {
            title(StringIds.deleteTitle)
            message(StringIds.deleteMessage)
            // Only the positive button reaches the view model through onDeleteClicked; the
            // negative button just closes the dialog.
            positiveButton(StringIds.deleteConfirm) { viewModel.onDeleteClicked() }
            negativeButton(StringIds.cancel)
            show()
        }
    }
}
