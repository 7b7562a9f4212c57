/*
 * Lets the user fill five fixed substance slots, PRIMARY to QUINARY, each shown by one selector
 * view in the layout. Tapping a slot stores its position in the activity-scoped shared view model
 * and navigates to the overview destination. A slot's remove action asks the view model to clear
 * that saved substance. The view model's list of selection models is pushed back into the
 * selectors by index through selectorViews, so that list must be filled before the observer is
 * registered and is emptied again when the view is destroyed.
 */
package feature.statistics.consumption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.statistics.binding.SubstanceSelectorFragmentBinding
import feature.statistics.R
import feature.statistics.view.SubstanceSelectorView
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConsumptionSubstanceSelectionFragment :
    Fragment(),
    ViewBindingHolder<SubstanceSelectorFragmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: ConsumptionSubstanceSelectionViewModel by sharedViewModel()

    /**
     * The position is stored before navigating, so the shared view model already holds it when the
     * next destination starts.
     */
    private fun selectSubstancePosition(position: SubstancePosition) {
        viewModel.setSelectedSubstance(position)
        findNavController().navigate(ConsumptionNavigation.toOverview())
    }

    private fun setIndicatorColors(binding: SubstanceSelectorFragmentBinding) {
        with(binding) {
            // These are color resource ids, one per slot, in the same slot order the listeners
            // use.
            firstSelector.indicatorColor = R.color.substance_primary
            secondSelector.indicatorColor = R.color.substance_secondary
            thirdSelector.indicatorColor = R.color.substance_tertiary
            fourthSelector.indicatorColor = R.color.substance_quaternary
            fifthSelector.indicatorColor = R.color.substance_quinary
        }
    }

    /**
     * Holds the five selectors only while a view exists; it is filled in onCreateView and cleared
     * in onDestroyView.
     */
    private val selectorViews: MutableList<SubstanceSelectorView> = arrayListOf()

    // Order matches the selection models emitted by the view model
    private fun collectIndicators(binding: SubstanceSelectorFragmentBinding) {
        with(selectorViews) {
            // Clearing first keeps exactly five entries, so indices 0 to 4 line up with firstSelector
            // to fifthSelector each time the view is recreated.
            clear()
            with(binding) {
                add(firstSelector)
                add(secondSelector)
                add(thirdSelector)
                add(fourthSelector)
                add(fifthSelector)
            }
        }
    }

    private fun setupListeners(binding: SubstanceSelectorFragmentBinding) {
        with(binding) {
            firstSelector.substanceClickListener = {
                selectSubstancePosition(SubstancePosition.PRIMARY)
            }

            secondSelector.substanceClickListener = {
                selectSubstancePosition(SubstancePosition.SECONDARY)
            }

            thirdSelector.substanceClickListener = {
                selectSubstancePosition(SubstancePosition.TERTIARY)
            }

            fourthSelector.substanceClickListener = {
                selectSubstancePosition(SubstancePosition.QUATERNARY)
            }

            fifthSelector.substanceClickListener = {
                selectSubstancePosition(SubstancePosition.QUINARY)
            }

            // Unlike a substance tap, removal only clears the slot in the view model and does not
            // navigate.
            firstSelector.removeClickListener = {
                viewModel.clearSavedSubstance(SubstancePosition.PRIMARY)
            }

            secondSelector.removeClickListener = {
                viewModel.clearSavedSubstance(SubstancePosition.SECONDARY)
            }

            thirdSelector.removeClickListener = {
                viewModel.clearSavedSubstance(SubstancePosition.TERTIARY)
            }

            fourthSelector.removeClickListener = {
                viewModel.clearSavedSubstance(SubstancePosition.QUATERNARY)
            }

            fifthSelector.removeClickListener = {
                viewModel.clearSavedSubstance(SubstancePosition.QUINARY)
            }
        }
    }

    private fun bindSelectionModels(list: List<SubstanceSelection>) {
        // Element i goes to selectorViews[i]. A list of three updates the first three selectors
        // and leaves the fourth and fifth with their previous model, while a sixth element would
        // throw IndexOutOfBoundsException.
        list.forEachIndexed { index, selection ->
            selectorViews[index].substanceSelectionModel = selection
        }
    }

    private fun setupObserver() {
        with(viewModel) {
            // Tied to viewLifecycleOwner so that no model is delivered to the selectors of a
            // destroyed view.
            selectedSubstanceModels.observe(
                viewLifecycleOwner, ::bindSelectionModels
            )
        }
    }

    private fun setupToolbar() {
        with(requireBinding()) {
            toolbar.title = getString(R.string.statistics_substance_selection_title)
        }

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
        // collectIndicators comes first because bindSelectionModels indexes into selectorViews
        // once the observer starts delivering.
        return initBinding(SubstanceSelectorFragmentBinding.inflate(layoutInflater), this) {
            collectIndicators(this)
            setIndicatorColors(this)
            setupListeners(this)
            setupObserver()
            setupToolbar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views; the next onCreateView refills the list through
        // collectIndicators.
        selectorViews.clear()
    }
}
