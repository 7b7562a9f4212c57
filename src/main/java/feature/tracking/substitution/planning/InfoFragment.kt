/*
 * Shows a single caption-and-picture info screen inside a toolbar layout. onCreateView inflates
 * the binding, wires the toolbar to the navigation controller and then observes the view model, so
 * each InfoModel it emits replaces the text and top drawable of titleView. The toolbar's
 * codeGenerationInfoIcon item is handled here by navigating to the code generation info
 * destination.
 */
package feature.tracking.substitution.planning

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.binding2.ToolbarTextBinding
import app.intake.ViewIds
import library.core.extensions.substituteAnnotations
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment showing info content of substitutions.
 */
class InfoFragment : Fragment() {

  lateinit var binding: ToolbarTextBinding

  val viewModel: InfoViewModel by viewModel()

  private val navController by lazy { findNavController() }

  private fun onInfoChanged(infoModel: InfoModel) {
    showInfo(infoModel.caption, infoModel.picture)
  }

  private fun showInfo(caption: Int, picture: Int) {
    // The caption resource must be a styled string: getText returns a plain String for a resource
    // without markup, and then this cast throws ClassCastException.
    val spannableBuilder = SpannableStringBuilder(getText(caption) as SpannedString)
    binding.titleView.text = spannableBuilder.substituteAnnotations(requireContext(), 2)
    // Only the top slot is set, from the drawable resource id in picture; a value of 0 leaves that
    // slot empty.
    binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, picture, 0, 0)
  }

  private fun setupNavController() {
    // An empty top-level set means no destination counts as top level; when navigateUp cannot go
    // up, the fallback listener returns false, reporting the action as unhandled.
    val appBarConfiguration = AppBarConfiguration.Builder(setOf())
      .setOpenableLayout(null)
      .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
      .build()

    binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    // setupWithNavController only handles the navigation icon, so menu item clicks are routed here
    // separately.
    binding.toolbar.setOnMenuItemClickListener { onToolbarItemSelected(it) }
  }

  private fun setupObserver() {
    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the binding
    // is never written after that.
    viewModel.infoModels.observe(viewLifecycleOwner) { onInfoChanged(it) }
  }

  private fun onToolbarItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Returns true after navigating to mark the click handled; every other item returns false.
      ViewIds.codeGenerationInfoIcon -> true.also {
        val direction = SubstitutionSelectionDirections.actionSubstitutionSelectionToCodeGenerationInfo()
        navController.navigate(direction)
      }
      else -> false
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // binding must be assigned before the setup calls below, because both of them read it.
    binding = ToolbarTextBinding.inflate(inflater)

    setupNavController()
    setupObserver()

    return binding.root
  }
}
