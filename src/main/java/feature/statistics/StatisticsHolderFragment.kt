/*
 * Hosts the statistics screen, with a toolbar carrying help and navigation actions above a
 * ViewPager2 of four statistics fragments, one per tab. onCreateView inflates the data-binding
 * layout. onViewCreated then uses that binding to install the toolbar as the activity's action bar
 * and to wire the pager to the tab layout, so the binding must exist before either setup runs. A
 * lifecycle observer opens the help sheet when the screen is first entered, and the menu's help
 * item opens the same sheet.
 */
package feature.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import feature.statistics.consumption.ConsumptionStatisticsFragment
import feature.statistics.craving.CravingStatisticsFragment
import app.statistics.binding.TabbedPagerBinding
import feature.statistics.mood.MoodStatisticsFragment
import feature.statistics.substitution.SubstitutionStatisticsFragment
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.startUriAction

class StatisticsHolderFragment : Fragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TabbedPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The screenKey string names this screen to the observer, which gets showHelp as its
        // first-open callback.
        lifecycle.addObserver(
            FirstEnterHelpBottomSheetObserver(
                screenKey = "statistics_screen",
                onFirstOpen = { showHelp() }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_statistics_holder, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
    }

    /**
     * The two handled items return true to mark the event consumed, and any other item falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                showHelp()
                return true
            }
            R.id.action_destination -> {
                navigateToDestination()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.statistics_menu, menu)
    }

    private fun showHelp() {
        HelpBottomSheet(requireContext()).apply {
            titleRes = R.string.help_title
            bodyRes = R.string.help_body
            imageRes = R.drawable.help_image
            videoCallback = {
                startUriAction(getString(R.string.statistics_help_video_url))
            }
        }.show()
    }

    private fun navigateToDestination() {
        findNavController().navigate(StatisticsDirections.statisticsDetails())
    }

    private fun setupToolbar(){
        binding.topToolbar.title = getString(R.string.toolbar_title)
        (activity as AppCompatActivity).setSupportActionBar(binding.topToolbar)
        setHasOptionsMenu(true)
    }

    private fun setupViewPager(){
        binding.pager.adapter = StatisticsPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            fragments = listOf(
                SubstitutionStatisticsFragment(),
                CravingStatisticsFragment(),
                MoodStatisticsFragment(),
                ConsumptionStatisticsFragment()
            )
        )

        // Swiping is disabled, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current one alive: from page 0, pages 1 and 2
        // stay created and page 3 does not.
        binding.pager.offscreenPageLimit = 2

        // Positions 0 to 3 must follow the order of the fragments list above, and any position
        // beyond 3 reaches the throwing branch. Each tab shows only its icon.
        TabLayoutMediator(binding.tabLayout, binding.pager, true) { tab, position ->
            val tabIconRes =
                when(position) {
                    0 -> R.drawable.icon_substitution
                    1 -> R.drawable.icon_craving
                    2 -> R.drawable.icon_mood
                    3 -> R.drawable.icon_consumption
                    else -> throw RuntimeException("Got unknown index")
                }
            tab.icon = ContextCompat.getDrawable(requireContext(), tabIconRes)
            tab.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED
        }.attach()

        // A null tint keeps the drawables' own colours instead of applying the tab layout's icon
        // tint.
        binding.tabLayout.setTabIconTint(null)
    }
}
