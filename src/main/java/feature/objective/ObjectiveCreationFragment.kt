/*
 * Lets the user create an objective from a text field and a group of weekday chips. Saving goes
 * through the options menu: validateInputs checks the text with the NotEmptyRule validation built
 * in onCreateView, then reads the checked chips through getSelectedDays, and passes both to the
 * view model only when both are filled. The view model answers with navigation events, which
 * setupObserver turns into nav controller moves. Help opens from the menu and from a lifecycle
 * observer added in onCreate. The view binding comes from initBinding and is read back with
 * requireBinding.
 */
package feature.objective

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import app.ui.chips.ChipFilterBinding
import io.github.anderscheow.validator.Validation
import io.github.anderscheow.validator.Validator
import io.github.anderscheow.validator.constant.Mode
import io.github.anderscheow.validator.rules.common.NotEmptyRule
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.startUriAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.DayOfWeek

class ObjectiveCreationFragment : Fragment(),
    ViewBindingHolder<ChipFilterBinding> by ViewBindingHolderImpl() {

    private val viewModel by viewModel<ObjectiveCreationViewModel>()

    private val validators = mutableListOf<Validation>()

    /**
     * Maps a chip id to its weekday. Any id outside the seven weekday chips throws
     * IllegalArgumentException, so every chip that chipGroup can report as checked must appear
     * here.
     */
    private fun toDayOfWeek(id: Int): DayOfWeek = when (id) {
        R.id.mondayChip -> DayOfWeek.MONDAY
        R.id.tuesdayChip -> DayOfWeek.TUESDAY
        R.id.wednesdayChip -> DayOfWeek.WEDNESDAY
        R.id.thursdayChip -> DayOfWeek.THURSDAY
        R.id.fridayChip -> DayOfWeek.FRIDAY
        R.id.saturdayChip -> DayOfWeek.SATURDAY
        R.id.sundayChip -> DayOfWeek.SUNDAY
        else -> throw IllegalArgumentException("Unknown id for weekday selection provided: $id")
    }

    @SuppressLint("CheckResult")
    private fun setupSelectAllButton(binding: ChipFilterBinding) {
        // Every click of applyButton checks all seven chips, so the button acts as a select-all
        // rather than an apply.
        binding.applyButton.clicks()
            .subscribe { selectAllChips(binding) }
    }

    private fun selectAllChips(binding: ChipFilterBinding) {
        listOf(
            R.id.mondayChip,
            R.id.tuesdayChip,
            R.id.wednesdayChip,
            R.id.thursdayChip,
            R.id.fridayChip,
            R.id.saturdayChip,
            R.id.sundayChip
        ).forEach {
            binding.chipGroup.check(it)
        }
    }

    private fun setupToolbar(binding: ChipFilterBinding) {
        binding.toolbar.setTitle(getString(R.string.actionCreateObjective))
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, and the save action could not be reached.
        setHasOptionsMenu(true)
    }

    private fun showHelp() {
        HelpBottomSheet(requireContext()).apply {
            titleRes = R.string.helpOnboardingObjectivesTitle
            bodyRes = R.string.helpOnboardingObjectivesBody
            imageRes = R.drawable.image_objectives_onboarding
            // The this@ label is needed because inside apply, this is the HelpBottomSheet, which
            // has no startUriAction or getString of the fragment.
            videoCallback = {
                val fragment = this@ObjectiveCreationFragment
                fragment.startUriAction(fragment.getString(R.string.objective_help_video_url))
            }
        }.show()
    }

    private fun getSelectedDays(): List<DayOfWeek> {
        val selectedDays = requireBinding().chipGroup.checkedChipIds.map {
            toDayOfWeek(it)
        }
        // The rxbinding consumer shows emptyText on true and sets it to GONE on false, so the hint
        // appears exactly when no day is checked. For example, with Monday and Friday checked the
        // list has two items and the text is hidden.
        requireBinding().emptyText.visibility(View.GONE)
            .accept(selectedDays.isEmpty())
        return selectedDays
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            FirstEnterHelpBottomSheetObserver("objective_creation_screen") {
                showHelp()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ChipFilterBinding.inflate(layoutInflater)
        return initBinding(binding, this) {
            setupToolbar(this)
            setupObserver()
            setupSelectAllButton(this)
            validators.add(
                Validation(inputLayout).add(
                    NotEmptyRule(R.string.actionCreateObjectiveValidationMin)
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionHelp -> {
                showHelp()
                true
            }
            R.id.actionSave -> validateInputs()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items other menu holders added, so only this screen's actions show.
        menu.clear()
        inflater.inflate(R.menu.objectiveCreation, menu)
    }

    private fun validateInputs(): Boolean {
        Validator.with(requireContext())
            .setMode(Mode.SINGLE)
            .setListener(object : Validator.OnValidateListener {
                override fun onValidateFailed(errors: List<String>) {
                    // Also shows the weekday error text when no day is selected
                    getSelectedDays()
                }

                override fun onValidateSuccess(values: List<String>) {
                    val selectedDays = getSelectedDays()
                    if (selectedDays.isNotEmpty()) {
                        // values[0] is the objective text, since inputLayout is the only
                        // validation added. An objective is created only when the text and the
                        // weekdays both pass.
                        viewModel.onSuccessfulSave(
                            values[0],
                            selectedDays
                        )
                    }
                }
            })
            .validate(*validators.toTypedArray())
        // Returning true marks the save item as handled whether validation passes or fails.
        return true
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner ties the observer to the current view, so it stops
        // when the view is destroyed and a fresh one is added on each onCreateView.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer {
            // Navigation happens only when getContentIfNotHandled returns non-null content. A null
            // result skips the event.
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(it.navigation)
            }
        })
    }
}
