/*
 * Lets the user edit substitution reminder notification settings through a data-bound layout
 * driven by SubstitutionNotificationViewModel. onCreateView inflates the view; onViewCreated then
 * sets the binding's lifecycle owner, installs the toolbar, hands the view model to the layout,
 * observes its intent and navigation events, and finally subscribes to clicks. Each switch and the
 * save button forwards straight to a view model action, and errors from those streams are only
 * logged. Results leave the fragment either as a started activity or as a navigation direction.
 */
package feature.tracking.substitution.planning

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.binding2.PlanDetailBaseBinding
import app.intake.LayoutIds
import app.intake.ScheduleStringIds
import app.intake.ScheduleViewIds
import app.intake.StringIds
import app.intake.ViewIds
import library.core.help.HelpBottomSheet
import library.core.util.Event
import library.core.util.hideKeyboardAndNavigate
import library.core.util.startUriAction
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.jakewharton.rxbinding3.view.clicks

/**
 * Fragment to edit substitution reminder notification
 */
class SubstitutionReminderFragment : Fragment() {
  private lateinit var binding: PlanDetailBaseBinding

  private val viewModel: SubstitutionNotificationViewModel by viewModel()

  /**
   * The Unit click event carries no data; only the fact of the click matters, so the handler just
   * calls the view model.
   */
  private fun onSettingsClicked(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.openNotificationSettings()

  private fun onSettingsError(t: Throwable) {
    Timber.e(t)
  }

  private fun onRetroactivePlanChanged(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.toggleRetroactivePlan()

  private fun onNotificationSwitchChanged(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.toggleNotificationActivated()

  private fun onNotificationSwitchError(t: Throwable) {
    Timber.e(t)
  }

  private fun onExtraSwitchChanged(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.toggleExtraNotificationActivated()

  private fun onExtraSwitchError(t: Throwable) {
    Timber.e(t)
  }

  private fun onIntentEvent(event: Event<Intent>) {
    // Nothing is started when getContentIfNotHandled returns null, so an event whose content it
    // withholds is skipped.
    event.getContentIfNotHandled()?.let { startActivity(it) }
  }

  private fun onNavigateEvent(event: Event<NavDirections>) {
    event.getContentIfNotHandled()?.let { navigateTo(it) }
  }

  /**
   * Only the selected position reaches incrementLeadTime; the parent, view and id arguments are
   * ignored.
   */
  private fun onSelectionChanged(
    @Suppress("UNUSED_PARAMETER") parent: AdapterView<*>,
    @Suppress("UNUSED_PARAMETER") view: View,
    position: Int,
    @Suppress("UNUSED_PARAMETER") id: Long
  ) = viewModel.incrementLeadTime(position)

  private fun navigateTo(direction: NavDirections) {
    hideKeyboardAndNavigate(direction)
  }

  private fun showHelp() {
    // The help sheet's video callback resolves the help video URL string and opens it through
    // startUriAction.
    HelpBottomSheet(requireContext()).apply {
      titleRes = StringIds.helpLinkTitle
      bodyRes = StringIds.substitutionReminderNotificationHint
      imageRes = ScheduleViewIds.HintIntakePattern
      videoCallback = { startUriAction(getString(StringIds.substitutionPlanningHelpVideoUrl)) }
    }.show()
  }

  /**
   * The results returned by subscribe are not kept, which is why the CheckResult lint warning is
   * suppressed.
   */
  @SuppressLint("CheckResult")
  private fun bindListener() {
    binding.enabledSwitch.clicks()
      .subscribe(::onNotificationSwitchChanged, ::onNotificationSwitchError)

    binding.repeatSwitch.clicks()
      .subscribe(::onExtraSwitchChanged, ::onExtraSwitchError)

    binding.saveButton.clicks()
      .subscribe(::onSettingsClicked, ::onSettingsError)

    binding.activeSwitch.clicks()
      .subscribe(::onRetroactivePlanChanged)
  }

  private fun bindViewModel() {
    // The layout reads its state from viewModel; because lifecycleOwner was set beforehand,
    // LiveData used in the layout refreshes the views while they are alive.
    binding.setViewModel(viewModel)

    viewModel.settingsIntentEvent.observe(viewLifecycleOwner) { onIntentEvent(it) }
    viewModel.navigationEvent.observe(viewLifecycleOwner) { onNavigateEvent(it) }

    // The layout's item-selected variable receives a lambda that forwards all four adapter
    // arguments to onSelectionChanged.
    binding.setOnItemSelected { parent, view, position, id -> onSelectionChanged(parent, view, position, id) }
  }

  private fun setupToolbar() {
    // The toolbar becomes the activity's support action bar with an Up button; each cast throws if
    // the host is not an AppCompatActivity.
    binding.toolbar.title = getString(StringIds.substitutionReminderNotification)
    (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

    // Without this call the framework would not invoke onCreateOptionsMenu or
    // onOptionsItemSelected for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Clearing first drops items added by the activity or other fragments, so the menu holds only
    // this fragment's items.
    menu.clear()
    inflater.inflate(ScheduleStringIds.substitutionSelectorString, menu)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentSubstitutionReminder, container, false)
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // finishing saves the preferences and helpIcon opens the help sheet; both return true as
      // handled, and any other item falls through to the superclass.
      ViewIds.finishing -> true.also { viewModel.saveNotificationPreferences() }
      ViewIds.helpIcon -> true.also { showHelp() }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The view lifecycle is used instead of the fragment's own, so the layout's observers stop
    // when the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner

    // setupToolbar needs the hosting activity, while bindViewModel and bindListener both need the
    // binding created in onCreateView.
    setupToolbar()
    bindViewModel()
    bindListener()
  }
}
