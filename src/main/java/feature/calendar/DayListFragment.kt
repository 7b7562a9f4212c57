/*
 * Shows one calendar day's entries in an Epoxy list and turns each item click into a navigation
 * call. The day to show arrives as an integer offset in the fragment arguments, set by newInstance
 * and read in onCreate before any view exists. onCreateView connects a DayListController to this
 * fragment's own view model and forwards the filter from the view model shared with the host
 * activity. Clicks on items come back through the ItemHandler overrides, which pass ids or dates
 * on to the injected navigator.
 */
package feature.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.calendar.binding.EpoxyListBinding
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.atTimeNow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class DayListFragment : Fragment(), DayListController.ItemHandler,
        ViewBindingHolder<EpoxyListBinding> by ViewBindingHolderImpl() {
    /**
     * Scoped to this fragment, so each day page keeps its own selected date and filter.
     */
    private val viewModel by viewModel<DayListViewModel>()
    /**
     * Shared with the host activity, so the selected date and filter are common to all pages.
     */
    private val calendarViewModel by sharedViewModel<CalendarViewModel>()
    private val navigator by inject<CalendarNavigator>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onNoConsumptionClick() {
        // The time is based on the shared selected date, not on this page's own day offset.
        val clickTime = calendarViewModel.selectedDate.value.atTimeNow()

        navigator.toConsumptionInput(findNavController(), clickTime)
    }

    override fun onNoCravingClick() {
        val clickTime = calendarViewModel.selectedDate.value.atTimeNow()

        navigator.toCravingInput(findNavController(), clickTime)
    }

    override fun onCravingClick(id: Long) {
        navigator.toCravingDetails(findNavController(), id)
    }

    override fun onSubstitutionClick(id: Long) {
        navigator.toExtraSubstitutionDetails(findNavController(), id)
    }

    override fun onObjectiveClick(id: Long, date: LocalDate) {
        navigator.toObjectiveDetails(findNavController(), id, date)
    }

    override fun onConsumptionClick(id: Long) {
        navigator.toConsumptionDetails(findNavController(), id)
    }

    override fun onSubstitutionEntryClick(id: Long, amountString: String, amount: Long) {
        navigator.toPlannedSubstitutionDetails(
            findNavController(),
            id,
            amountString,
            amount
        )
    }

    override fun onMoodClick(id: Long) {
        navigator.toMoodDetails(findNavController(), id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle skips selection, but a bundle without the key selects offset 0;
        // newInstance(-2) leads to selectDate(-2L).
        arguments?.getInt("day_offset")?.toLong()?.let(viewModel::selectDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EpoxyListBinding.inflate(layoutInflater)

        return initBinding(binding, this) {
            // Passing the fragment as handler routes list clicks to the overrides above.
            val controller = DayListController(this@DayListFragment, viewModel)

            recyclerView.setController(controller)

            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view does not add duplicates.
            viewModel.getDisplayState().observe(
                viewLifecycleOwner,
                Observer { controller.setData(it) })

            calendarViewModel.filterLiveData.observe(
                viewLifecycleOwner,
                Observer { viewModel.selectFilter(it) })
        }
    }

    companion object Factory {
        fun newInstance(dayOffset: Int): DayListFragment =
            DayListFragment()
                .apply {
                    // The key must match the one read in onCreate.
                    arguments = bundleOf(
                        "day_offset" to dayOffset
                    )
                }
    }
}
