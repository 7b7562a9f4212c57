/*
 * Runs the calendar screen: a calendar that switches between a one-row week strip and a six-row
 * month grid, a day pager, a filter button and a floating action menu. User input from day clicks,
 * pager swipes and the toolbar "today" item goes to the shared calendarViewModel. The chosen date
 * comes back through dateLiveData to updateSelectedCalendarDay, which redraws the old and new day
 * cells, rewrites the header, and moves the pager and calendar so they stay in step. Day cells get
 * their status streams through getDayStatus and hand their subscriptions back through
 * onFilterChanged. Those subscriptions collect in one CompositeDisposable, which is cleared in
 * onStop and refilled when onStart rebinds the cells.
 */
package feature.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import app.calendar.binding.CalendarScreenBinding
import library.core.help.HelpBottomSheet
import library.core.util.Event
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.atTimeNow
import library.core.util.startUriAction
import library.data.usecase.CalendarFilter
import library.data.util.toMillis
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/**
 * Acts as the CalendarInteractionHandler that DayCell calls back into for day status, the selected
 * date, clicks and subscription handoff; the view binding is held through the delegated
 * ViewBindingHolder.
 */
class CalendarFragment :
    Fragment(),
    ViewBindingHolder<CalendarScreenBinding> by ViewBindingHolderImpl(),
    CalendarInteractionHandler {
    /**
     * Null until the first dateLiveData value arrives; read by day cells through getSelectedDate
     * and used as the base date for entries opened from the action menu.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Holds subscriptions handed in by day cells; cleared both in onStop and at the start of
     * setupCalendar.
     */
    private val disposables = CompositeDisposable()
    /**
     * Obtained with sharedViewModel, so the instance is scoped to the host activity rather than
     * this fragment, unlike interactionViewModel below.
     */
    val calendarViewModel by sharedViewModel<CalendarViewModel>()
    private val interactionViewModel by viewModel<InteractionViewModel>()
    private val navigator: CalendarNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = CalendarScreenBinding.inflate(layoutInflater)
        // Calendar, listeners, pager and menu are configured before setupObserver registers
        // observers, so view model updates find the binders and the adapter already in place.
        return initBinding(binding, this) {
            setupCalendar(this)
            setupListener(this)
            setupPager(this)
            setupFabOverlay(this)
            setupObserver()
        }
    }

    override fun onStart() {
        super.onStart()
        // Day cells bind again and register their subscriptions through onFilterChanged.
        requireBinding().calendarView.notifyCalendarChanged()
    }

    override fun onStop() {
        super.onStop()
        // Dropping cell subscriptions here is paired with onStart, whose notifyCalendarChanged
        // makes the cells bind and subscribe again.
        disposables.clear()
    }

    /**
     * Status streams are keyed by date only, so cells for the same date in different month pages
     * get equal streams.
     */
    override fun getDayStatus(day: CalendarDay): Flowable<EntryDayStatus> =
        calendarViewModel.observeDayStatus(day.date)

    override fun onDayClicked(day: CalendarDay) {
        // Only the view model is updated here; the visible selection changes when dateLiveData
        // emits and updateSelectedCalendarDay runs.
        calendarViewModel.selectDate(day.date)
    }

    private fun setupObserver() {
        interactionViewModel.getShowSubstitutionPlanFab().observe(viewLifecycleOwner, ::updateSubstitutionMenuVisibility)
        interactionViewModel.getGreetingDialogEvent().observe(
            viewLifecycleOwner,
            ::handleGreetingEvent,
        )
        calendarViewModel.filterLiveData.observe(viewLifecycleOwner, ::updateFilterLabel)

        calendarViewModel.dateLiveData.observe(viewLifecycleOwner, ::updateSelectedCalendarDay)

        // Any loading change, true or false, redraws every cell so each one asks again for its
        // status.
        calendarViewModel.loadingLiveData.observe(viewLifecycleOwner, ::refreshCalendarView)
    }

    private fun showMonthView(binding: CalendarScreenBinding) {
        // Six rows with boundaries gives one whole month per page, with leading and trailing days
        // from the neighbouring months.
        binding.calendarView.maxRowCount = 6
        binding.calendarView.hasBoundaries = true
        binding.calendarView.scrollToDate(getSelectedDate() ?: LocalDate.now())
    }

    override fun getSelectedDate(): LocalDate? {
        return selectedDate
    }

    private fun showHelp() {
        val context = requireContext()
        val bottomSheet =
            HelpBottomSheet(context).apply {
                titleRes = R.string.title_calendar_help
                bodyRes = R.string.content_calendar_help
                imageRes = R.drawable.nature2
                videoCallback = {
                    val url = getString(R.string.calendar_help_video_url)
                    startUriAction(url)
                }
            }
        bottomSheet.show()
    }

    private fun handleGreeting(dialog: GreetingDialog) {
        // Only UPDATE opens the changelog dialog; other greeting kinds do nothing on this screen.
        when (dialog) {
            GreetingDialog.UPDATE -> {
                findNavController().graph
                navigator.showChangelogDialog(findNavController())
            }
            else -> Unit
        }
    }

    private fun refreshCalendarView(loading: Boolean) {
        val binding = requireBinding()
        binding.calendarView.notifyCalendarChanged()
    }

    private fun updateFilterLabel(filter: CalendarFilter) {
        // The when has no else branch, so it must cover every CalendarFilter case; a new filter
        // needs a label here before the code compiles.
        requireBinding().filterButton.text =
            when (filter) {
                CalendarFilter.NoFilter -> getString(R.string.calendar_filter_title)
                CalendarFilter.CravingFilter -> getString(R.string.craving)
                CalendarFilter.ConsumptionFilter -> getString(R.string.consumption)
                CalendarFilter.MoodFilter -> getString(R.string.mood)
                CalendarFilter.SubstitutionFilter -> getString(R.string.substitution)
                CalendarFilter.ObjectiveFilter -> getString(R.string.objective)
            }
    }

    private fun updateSelectedCalendarDay(
        date: LocalDate,
    ) {
        // The old date is read before selectedDate is overwritten, so its cell redraws without the
        // highlight before the new date is refreshed, scrolled to and shown in the header and
        // pager.
        requireBinding {
            val oldDate = getSelectedDate()
            selectedDate = date
            notifyDateChanged(this, oldDate)
            scrollAndSelectDate(this)
            setDateHeaderText(this, date)
            setPagerPosition(this)
        }
    }

    private fun updateSubstitutionMenuVisibility(visible: Boolean) {
        requireBinding {
            fabMenu.apply {
                // Exactly one of the substitution plan entry and the plain substitution entry is
                // shown at a time.
                setSubstitutionPlanVisible(visible)
                setSubstitutionVisible(!visible)
            }
        }
    }

    private fun showWeekView(binding: CalendarScreenBinding) {
        // One row without boundaries makes the calendar scroll week by week across month edges.
        binding.calendarView.maxRowCount = 1
        binding.calendarView.hasBoundaries = false
        binding.calendarView.scrollToDate(
            getSelectedDate() ?: LocalDate.now(),
        )
    }

    /**
     * Shows a popup menu to select the calendar filter.
     */
    private fun showFilterMenu(binding: CalendarScreenBinding) {
        val anchor = binding.filterButton
        val syncPopupMenu = PopupMenu(requireContext(), anchor)

        syncPopupMenu.inflate(R.menu.filter_menu)
        // Any item id without its own case falls back to NoFilter; ObjectiveFilter is never chosen
        // from this menu.
        syncPopupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.calendar_filter_mood ->
                    calendarViewModel.selectFilter(CalendarFilter.MoodFilter)
                R.id.calendar_filter_craving ->
                    calendarViewModel.selectFilter(CalendarFilter.CravingFilter)
                R.id.calendar_filter_consumption ->
                    calendarViewModel.selectFilter(CalendarFilter.ConsumptionFilter)
                R.id.calendar_filter_substitution ->
                    calendarViewModel.selectFilter(CalendarFilter.SubstitutionFilter)
                else ->
                    calendarViewModel.selectFilter(CalendarFilter.NoFilter)
            }
            // Returning true marks the click as consumed.
            true
        }

        syncPopupMenu.show()
    }

    /**
     * Signed day count from today to the selected date: tomorrow gives 1 and yesterday gives -1.
     * setPagerPosition uses it as the page offset.
     */
    private fun days(): Long {
        val month = ChronoUnit.DAYS
        return month.between(
            LocalDate.now(),
            getSelectedDate(),
        )
    }

    /**
     * Names the months of the first and last visible dates. A week from Jan 29 to Feb 4 gives
     * "January - February" and a single year, while a week from Dec 30 to Jan 5 names each month
     * with its own year.
     */
    private fun formatMonthTitle(month: CalendarMonth): String {
        val firstDate = month.weekDays.first().first().date
        val lastDate = month.weekDays.last().last().date

        val firstMonthKey = YearMonth.from(firstDate)
        val lastMonthKey = YearMonth.from(lastDate)

        return if (firstMonthKey == lastMonthKey) {
            "${firstDate.month.getMonthDisplayName()} ${firstDate.year}"
        } else if (firstDate.year == lastDate.year) {
            "${firstDate.month.getMonthDisplayName()} - ${lastDate.month.getMonthDisplayName()} ${firstDate.year}"
        } else {
            "${firstDate.month.getMonthDisplayName()} ${firstDate.year} - ${lastDate.month.getMonthDisplayName()} ${lastDate.year}"
        }
    }

    private fun setupCalendarRange(binding: CalendarScreenBinding) {
        // The range runs from 10 months before to 10 months after the current month, 21 months in
        // all, with the first weekday taken from the default locale.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(10)
        val endMonth = currentMonth.plusMonths(10)
        val firstDayOfWeek =
            WeekFields
                .of(Locale.getDefault())
                .firstDayOfWeek
        with(binding.calendarView) {
            setup(startMonth, endMonth, firstDayOfWeek)
            // Starts in week mode scrolled to today, which the toolbar toggle later recognises by
            // maxRowCount == 1.
            maxRowCount = 1
            hasBoundaries = false
            val today = LocalDate.now()
            scrollToDate(today)
        }
    }

    private fun onToolbarItemClick(
        binding: CalendarScreenBinding,
        item: MenuItem,
    ): Boolean {
        // The toggle reads the current row count to choose: 1 means week mode, so it switches to
        // month view with the collapse icon; otherwise it returns to week view. The method returns
        // true for every item, unknown ids included.
        when (item.itemId) {
            R.id.calendar_toggle ->
                if (binding.calendarView.maxRowCount == 1) {
                    item.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.expand_less))
                    showMonthView(binding)
                } else {
                    item.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.expand_more))
                    showWeekView(binding)
                }
            R.id.calendar_settings ->
                navigator.toSettings(findNavController())
            R.id.action_today ->
                calendarViewModel.selectToday()
            R.id.action_help ->
                showHelp()
        }
        return true
    }

    private fun setDateHeaderText(
        binding: CalendarScreenBinding,
        date: LocalDate,
    ) {
        val millis = date.toMillis()
        val text =
            DateUtils.formatDateTime(
                requireContext(),
                millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_WEEKDAY,
            )
        binding.monthTitle.text = text
    }

    private fun scrollAndSelectDate(binding: CalendarScreenBinding) {
        val date = getSelectedDate()
        // Does nothing while no date is selected; otherwise it refreshes the new date's cell and
        // then scrolls it into view.
        if (date != null) {
            binding.calendarView.notifyDateChanged(date)
            binding.calendarView.scrollToDate(date)
        }
    }

    private fun notifyDateChanged(
        binding: CalendarScreenBinding,
        date: LocalDate?,
    ) {
        // A date can show up in up to three month pages, as its own month's day or as an in-date
        // or out-date of a neighbour, so all three owners are notified and every copy redraws.
        if (date != null) {
            binding.calendarView.notifyDateChanged(date, DayOwner.NEXT_MONTH)
            binding.calendarView.notifyDateChanged(date, DayOwner.THIS_MONTH)
            binding.calendarView.notifyDateChanged(date, DayOwner.PREVIOUS_MONTH)
        }
    }

    private fun setPagerPosition(binding: CalendarScreenBinding) {
        // The page index is the middle position plus the day offset; a date 3 days after today
        // maps to 1073741823 + 3 = 1073741826, which onPageSelected turns back into a date.
        binding.viewPager.currentItem = days().toInt() + PAGER_CURRENT_ITEM
    }

    private fun updateToolbarTitle(
        binding: CalendarScreenBinding,
        month: CalendarMonth,
    ) {
        // Month mode titles the month being scrolled to; week mode uses formatMonthTitle because
        // one week can span two months.
        val title =
            if (binding.calendarView.maxRowCount == 6) {
                val monthTitle = Month.of(month.yearMonth.monthValue)
                monthTitle.getMonthDisplayName() + " " + month.yearMonth.year
            } else {
                formatMonthTitle(month)
            }
        binding.toolbar.title = title
    }

    private fun setupCalendar(
        binding: CalendarScreenBinding,
    ) {
        // Clearing here drops subscriptions left by cells of an earlier view before new cells
        // start handing theirs in.
        disposables.clear()

        binding.calendarView.dayBinder = DayCell(this)
        binding.calendarView.monthHeaderBinder = MonthViewBinder()
        binding.toolbar.setOnMenuItemClickListener { item -> onToolbarItemClick(binding, item) }
        binding.calendarView.setMonthScrollListener { month -> updateToolbarTitle(binding, month) }
        setupCalendarRange(binding)
    }

    @SuppressLint("CheckResult")
    private fun setupFabOverlay(binding: CalendarScreenBinding) {
        val fabMenuOverlay = binding.fabMenu.overlay
        // visibility(View.GONE) returns a consumer that makes the overlay visible on true and sets
        // it to GONE on false.
        val overlayVisbility = fabMenuOverlay.visibility(View.GONE)

        // Each menu entry opens its own screen; craving, mood, consumption and substitution
        // entries pass a time built from the selected date.
        binding.fabMenu.craving.clicks().subscribe { click -> navigateToCraving(click) }
        binding.fabMenu.mood.clicks().subscribe { click -> navigateToMood(click) }
        binding.fabMenu.consumption.clicks().subscribe { click -> navigateToConsumption(click) }
        binding.fabMenu.substitution.clicks().subscribe { click -> navigateToSubstitutionExtra(click) }
        binding.fabMenu.objective.clicks().subscribe { click -> navigateToObjectiveCreation(click) }
        binding.fabMenu.substitutionPlan.clicks().subscribe { click -> navigateToSubstitutionSetup(click) }

        // Clicks on the main button and on the overlay both toggle the overlay
        Observable
            .merge(
                binding.mainFab.clicks(),
                binding.fabMenu.overlay.clicks(),
            )
            .subscribe { click -> toggleFabOverlay(overlayVisbility, binding, click) }
    }

    private fun toggleFabOverlay(
        overlayVisbility: Consumer<in Boolean>,
        binding: CalendarScreenBinding,
        it: Unit,
    ) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both lead to showing the overlay.
        val consume = !(binding.fabMenu.overlay.visibility == View.VISIBLE)
        overlayVisbility.accept(consume)
    }

    private fun navigateToCraving(it: Unit) {
        val navController = findNavController()
        // The entry time comes from atTimeNow applied to the selected date.
        val time = selectedDate.atTimeNow()
        navigator.toCravingInput(
            navController,
            time,
        )
    }

    private fun navigateToSubstitutionSetup(it: Unit) {
        navigator.toSubstitutionSetup(findNavController())
    }

    private fun navigateToObjectiveCreation(it: Unit) {
        navigator.toObjectiveCreation(findNavController())
    }

    private fun navigateToSubstitutionExtra(it: Unit) {
        val navController = findNavController()
        val time = selectedDate.atTimeNow()

        navigator.toSubstitutionExtraInput(
            navController,
            time,
        )
    }

    private fun navigateToConsumption(it: Unit) {
        val navController = findNavController()
        val time = selectedDate.atTimeNow()
        navigator.toConsumptionInput(
            navController,
            time,
        )
    }

    private fun navigateToMood(it: Unit) {
        val navController = findNavController()
        val time = selectedDate.atTimeNow()
        navigator.toMoodInput(
            navController,
            time,
        )
    }

    @SuppressLint("CheckResult")
    private fun setupListener(binding: CalendarScreenBinding) {
        val filterButton = binding.filterButton
        // Each click opens a fresh popup menu anchored on the filter button.
        filterButton
            .clicks()
            .subscribe { showFilterMenu(binding) }
    }

    private fun handleGreetingEvent(event: Event<GreetingDialog>) {
        // handleGreeting runs only when getContentIfNotHandled returns non-null content.
        event.getContentIfNotHandled()?.let(::handleGreeting)
    }

    private fun setupPager(binding: CalendarScreenBinding) {
        val viewPager = binding.viewPager
        // The adapter is given this fragment's child fragment manager and lifecycle, so its pages
        // are hosted inside this fragment.
        viewPager.adapter =
            CalendarPagerAdapter(
                childFragmentManager,
                lifecycle,
            )
        // The pager starts at the middle position, which stands for today, and moves there without
        // animation. Positions on either side give past and future days.
        viewPager.setCurrentItem(PAGER_CURRENT_ITEM, false)
        // With a limit of 1, the pages on each side of the current one are kept ready.
        viewPager.offscreenPageLimit = 1

        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Position minus the middle is a day offset from today: middle + 1 selects
                    // tomorrow and middle - 2 selects the day before yesterday. The date then
                    // returns through dateLiveData.
                    val diff = position - PAGER_CURRENT_ITEM
                    val date =
                        LocalDate
                            .now()
                            .plusDays(
                                diff.toLong(),
                            )
                    calendarViewModel.selectDate(date)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            },
        )
    }

    override fun onFilterChanged(disposable: Disposable) {
        // Subscriptions from day cells land in disposables, which onStop and setupCalendar clear.
        disposable.addTo(disposables)
    }

    /**
     * The middle value 1073741823 leaves about a billion day positions on either side of today.
     */
    companion object {
        // Pager position that stands for today
        private const val PAGER_CURRENT_ITEM = Int.MAX_VALUE / 2
    }
}
