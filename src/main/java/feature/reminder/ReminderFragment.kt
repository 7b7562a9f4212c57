/*
 * Hosts the reminder list as Compose content inside a fragment and routes the screen's callbacks
 * to a help bottom sheet or to navigation toward the edit screen. The same help sheet is also
 * handed to a lifecycle observer keyed by "reminder_screen".
 */
package feature.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import feature.reminder.ui.ReminderFragmentDirections
import com.google.android.material.composethemeadapter.MdcTheme
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.startUriAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReminderFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so the observer is attached once per fragment instance rather than on
        // every view recreation.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("reminder_screen") { showHelp() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Koin delegate resolves the view model lazily, scoped to this fragment.
        val viewModel: ReminderListViewModel by viewModel()
        return ComposeView(requireContext()).apply {
            // Tying disposal to the view lifecycle frees the composition when the view is
            // destroyed, even while the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                MdcTheme {
                    ReminderListScreen(
                        viewModel,
                        { showHelp() },
                        { id -> openEditScreen(id) },
                        { openEditScreen() }
                    )
                }
            }
        }
    }

    private fun showHelp() {
        HelpBottomSheet(requireContext()).apply {
            titleRes = R.string.reminder_help_title
            bodyRes = R.string.reminder_help_body
            imageRes = R.drawable.reminder_help_image
            videoCallback = { startUriAction(getString(R.string.reminder_help_video_url)) }
        }.show()
    }

    /**
     * The screen's last callback calls this without an argument and so sends 0L, while item clicks
     * pass the item's id.
     */
    private fun openEditScreen(id: Long = 0L) = findNavController()
        .navigate(ReminderFragmentDirections.actionReminderFragmentToAddReminderActivity(id))
}
