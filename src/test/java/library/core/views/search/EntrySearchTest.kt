package library.core.views.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import library.core.R
import library.core.databinding.FragmentEntrySearchBinding
import library.core.extensions.mapToViewModel
import library.core.views.AddActionButton
import library.core.views.EmptyView
import library.core.views.LabelDividerView
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultEntryDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class EntrySearchTest {

    private val reported = mutableListOf<String>()

    private val listener = object : SearchEntryListController.EntrySelectionInteractionListener {
        override fun onAddNewEntryClicked() { reported += "add" }
        override fun onRemoveEntryClicked(entry: SearchEntryModel) { reported += "remove ${entry.name}" }
        override fun onSearchEntryClicked(entry: SearchEntryModel) { reported += "pick ${entry.name}" }
    }

    private fun show(result: SearchResultDto): List<View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val binding = FragmentEntrySearchBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val controller = SearchEntryListController(listener)
        binding.subList.setController(controller)
        controller.setData(result.mapToViewModel())
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until binding.subList.childCount).map { binding.subList.getChildAt(it) }
    }

    private fun describe(view: View): String = when (view) {
        is LabelDividerView -> "[${view.binding.label.text}]"
        is SearchEntryView -> view.binding.label.text.toString() +
            if (view.binding.removeButton.visibility == View.VISIBLE) " (x)" else ""
        is EmptyView -> view.binding.emptyText.text.toString()
        is AddActionButton -> "+ ${view.binding.addButton.text}"
        else -> view.toString()
    }

    private fun entry(label: String, userEntered: Boolean = false) = SearchResultEntryDto(label, userEntered)

    @Test
    fun defaultListShowsCategoriesAndReportsPickAndRemove() {
        val rows = show(
            SearchResultDto.DefaultSearchResultDto(
                lastUsedEntries = listOf(entry("Heroin")),
                userEnteredEntries = listOf(entry("Mein Mittel", true)),
                defaultEntries = emptyList()
            )
        )

        assertEquals(
            listOf(
                "[Eigene Einträge]", "Mein Mittel (x)", "[Zuletzt verwendet]", "Heroin",
                "[Aktionen]", "+ Neuen Eintrag hinzufügen"
            ),
            rows.map(::describe)
        )

        (rows[3] as SearchEntryView).binding.item.performClick()
        (rows[1] as SearchEntryView).binding.removeButton.performClick()
        (rows[5] as AddActionButton).binding.addButton.performClick()
        assertEquals(listOf("pick Heroin", "remove Mein Mittel", "add"), reported)
    }

    @Test
    fun filteredResultsShowRemoveOnlyForUserEntriesAndAnEmptyState() {
        val found = show(SearchResultDto.FilteredSearchResultDto(listOf(entry("Kodein"), entry("Koks", true))))
        assertEquals(
            listOf("[Suchergebnisse]", "Kodein", "Koks (x)", "[Aktionen]", "+ Neuen Eintrag hinzufügen"),
            found.map(::describe)
        )

        val none = show(SearchResultDto.FilteredSearchResultDto(emptyList()))
        assertEquals(
            listOf("[Suchergebnisse]", "Keine passenden Einträge gefunden", "[Aktionen]", "+ Neuen Eintrag hinzufügen"),
            none.map(::describe)
        )
    }
}
