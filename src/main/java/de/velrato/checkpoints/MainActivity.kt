/*
 * Hosts the navigation graph and bottom bar, routes first-time users to onboarding and reports app
 * entry and exit to MainActivityViewModel. onCreate binds the layout, may launch onboarding,
 * observes the view model and wires the bottom bar. onStart reports entry, which can emit the
 * lock-screen event that the onCreate observer turns into navigation, and onStop stores the exit
 * time that the next entry measures against. Collaborators come lazily from Koin.
 */
package de.velrato.checkpoints

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import de.velrato.checkpoints.databinding.ActivityMainBinding
import feature.onboarding.OnboardingActivity
import feature.statistics.export.FileDeletionLifecycleObserver
import library.core.notification.NotificationChannelManager
import library.core.notification.NotificationType
import library.core.preferences.AppSettings
import library.core.util.findNavHostInContainerView
import library.core.util.hideKeyboard
import com.jakewharton.rxbinding3.view.visibility
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/*
 * Main activity, hosting the navigation and the bottom navigation.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup step reads it; earlier access throws because the
     * property is lateinit.
     */
    private lateinit var binding: ActivityMainBinding
    private val lifecycleObserver: FileDeletionLifecycleObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FileDeletionLifecycleObserver>()
    }
    private val notificationChannelManager: NotificationChannelManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationChannelManager>()
    }
    private val mainActivityViewModel: MainActivityViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<MainActivityViewModel>()
    }

    /**
     * The bottom bar stays visible only on these destinations, and every other destination hides
     * it with GONE.
     */
    private val rootDestinations =
        listOf(R.id.mainFragment, R.id.statisticsHolderFragment, R.id.reminderFragment)

    internal val navController: NavController by lazy {
        findNavHostInContainerView(R.id.nav_host_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binddata
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Set up Onboarding
        if (! AppSettings.onboardingFinished)
            // Launched with request code 10, which onActivityResult checks to detect an abandoned
            // onboarding.
            startOnboarding()

        // Initialize observer for LiveData´s
        setupObserver()

        // Setup bottomNavigation
        setupBottomNavigation()
    }

    override fun onStart() {
        super.onStart()
        // May emit lockScreenEvent: with exit at 1000 ms, timeout 500 ms and re-entry at 1600 ms,
        // 1000 + 500 <= 1600, so the lock screen shows if the pin is active.
        mainActivityViewModel.userEntersApp()

        // Add observer to lifecycle to delete created temporary files of the statistics export.
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The RxBinding consumer makes the bar VISIBLE when the destination is in rootDestinations and
     * GONE otherwise.
     */
    private fun setupBottomNavigation() {
        // setup visibility of bottom navigation based on the navigation destination.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            binding.bottomNav.visibility(View.GONE).accept(rootDestinations.contains(destination.id))
        }

        // setup navigation-component to work with bottom-navigation
        binding.bottomNav.setupWithNavController(navController)
    }

    private fun setupObserver() {

        // initialize notification channel whether push-notifications are activated
        mainActivityViewModel.notificationActive.observe(this) {
            // A false value does nothing; the channel is only created once notifications are
            // reported active.
            if (it)
                notificationChannelManager.initChannel(NotificationType.SUBSTITUTION)
        }

        // Trigger the unlock-lockscreen action when something launch the live-data
        mainActivityViewModel.lockScreenEvent.observe(this) { event ->
            event.handleEventIfNotHandled { navController.navigate(R.id.action_show_lockscreen) }
        }
    }

    private fun startOnboarding() {
        val intent = Intent(this, OnboardingActivity::class.java)
        startActivityForResult(intent, 10)
    }

    /**
     * Dismisses the keyboard before leaving the screen and returns whether up navigation happened.
     */
    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun onStop() {
        // The exit timestamp is stored before super.onStop, and userEntersApp compares it with the
        // timeout on the next start.
        mainActivityViewModel.userLeavesApp()
        super.onStop()
    }

    /**
     * Only a cancelled result for request 10 closes the activity; any other result, including
     * success, just continues into super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Kill the app, when onboarding was never finished till the end
        if (requestCode == 10 && resultCode == Activity.RESULT_CANCELED)
            finish()

        super.onActivityResult(requestCode, resultCode, data)
    }
}
