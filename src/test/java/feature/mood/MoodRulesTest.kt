/*
 * Tests the rules of the mood view models over repositories kept in memory. These override only
 * the calls the view models need, on top of unused(). Every write is recorded as a line in stored,
 * so a test checks which insert, update or delete ran and in what order. The reason selection and
 * user reasons live in BehaviorProcessors that the use cases read back. Rx's io and main
 * schedulers become trampoline before each test and are reset after. With the use cases given
 * sameThread and trampoline, each call finishes before the next line runs.
 */
package feature.mood

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import feature.mood.mapper.MoodMapper
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.provider.ResourceProvider
import library.data.repository.base.MoodRepository
import library.data.repository.base.SelectedReasonRepository
import library.data.sameThread
import library.data.trampoline
import library.data.unused
import library.data.usecase.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

/** The rules the mood entry and the reason picker rest on, over in-memory repositories. */
@RunWith(RobolectricTestRunner::class)
class MoodRulesTest {

    /**
     * Each write appends one line, such as "insert GREAT" or "update 7 GOOD".
     */
    private val stored = mutableListOf<String>()
    /**
     * Entries by id for getMoodForIdOnce. getValue throws when an id was not put here.
     */
    private val moods = mutableMapOf<Long, MoodEntity>()
    /**
     * createDefault gives every subscriber the current list at once and keeps value non-null,
     * which the !! calls below rely on.
     */
    private val selection = BehaviorProcessor.createDefault(emptyList<MoodReasonEntity>())
    private val userReasons = BehaviorProcessor.createDefault(emptyList<MoodReasonEntity>())
    private val defaults = listOf(
        MoodReasonCategory("Alltag", listOf(MoodReasonEntity("Arbeit", "Alltag"), MoodReasonEntity("Familie", "Alltag")))
    )

    private val moodRepository = object : MoodRepository by unused() {
        override fun insertMoodOnce(moodEntity: MoodEntity) = Completable.fromAction { stored += "insert ${moodEntity.moodValue}" }
        override fun updateMoodOnce(moodEntity: MoodEntity) = Completable.fromAction { stored += "update ${moodEntity.id} ${moodEntity.moodValue}" }
        override fun deleteMoodForIdOnce(moodId: Long) = Completable.fromAction { stored += "delete $moodId" }
        override fun getMoodForIdOnce(moodId: Long) = Single.just(moods.getValue(moodId))
        override fun getDefaultReasonsOnce() = Single.just(defaults)
        override fun getUserEnteredReasonsOnceAndStream() = userReasons
        // A new empty processor on each call, so nothing is ever last used.
        override fun getLastUsedReasonsOnceAndStream() = BehaviorProcessor.createDefault(emptyList<MoodReasonEntity>())
        override fun addUserEnteredReason(reasonEntity: MoodReasonEntity) =
            Completable.fromAction { userReasons.onNext(userReasons.value!! + reasonEntity) }
        override fun setUserReasonInvisible(reasonEntity: MoodReasonEntity) =
            Completable.fromAction { userReasons.onNext(userReasons.value!! - reasonEntity) }
    }
    private val selectedReasons = object : SelectedReasonRepository {
        override fun getSelectedReasonOnceAndStream() = selection
        // Toggling adds an absent item and removes a present one, so toggling "Arbeit" twice
        // leaves the selection as it was.
        override fun toggleItemInSelectedReasonOnce(item: MoodReasonEntity) = Completable.fromAction {
            val now = selection.value!!
            selection.onNext(if (item in now) now - item else now + item)
        }
        override fun setSelectedReasonOnce(newSelectedItems: List<MoodReasonEntity>) =
            Completable.fromAction { selection.onNext(newSelectedItems) }
        override fun clearSelectedReasonOnce() = Completable.fromAction { selection.onNext(emptyList()) }
    }

    @Before
    fun sameThreadSchedulers() {
        // trampoline runs scheduled work on the calling thread, in order.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The tests pass -1 for a new entry and a stored id (7) to load that entry.
     */
    private fun inputViewModel(entryId: Long, time: LocalDateTime) = MoodInputViewModel(
        entryId, time, MoodMapper(),
        SaveMoodOnce(moodRepository, sameThread, trampoline),
        GetMoodItemOnce(moodRepository, sameThread, trampoline),
        SetSelectedMoodReasonOnce(selectedReasons, sameThread, trampoline),
        GetSelectedMoodReasonsOnceAndStream(selectedReasons, sameThread, trampoline),
        ClearSelectedMoodReasonOnce(selectedReasons, sameThread, trampoline),
        DeleteMoodOnce(moodRepository, sameThread, trampoline),
        ToggleSelectedMoodReasonOnce(selectedReasons, sameThread, trampoline)
    )

    @Test
    fun aMoodInTheFutureIsRefusedAndOneInThePastIsSavedWithItsChipValue() {
        // With tomorrow's date, saving emits MoodSideEffect.Back, stores nothing and sets no
        // navigation.
        val viewModel = inputViewModel(-1, LocalDateTime.now().plusDays(1))
        viewModel.onMoodSelectionChanged(3)
        viewModel.saveMood()
        assertEquals(MoodSideEffect.Back, viewModel.getEvents.value!!.getContentIfNotHandled())
        assertEquals(emptyList<String>(), stored)
        assertNull(viewModel.getNavigation.value)

        val yesterday = LocalDateTime.now().minusDays(1)
        // onDateSubmitted takes day, zero-based month and year. The chip index 3 chosen earlier is
        // still in place, so the save stores GREAT.
        viewModel.onDateSubmitted(yesterday.dayOfMonth, yesterday.monthValue - 1, yesterday.year)
        viewModel.saveMood()
        assertEquals(listOf("insert GREAT"), stored)
        assertEquals(MoodNavIds.actionLeaveMoodGraph, viewModel.getNavigation.value!!.getContentIfNotHandled()!!.navigation.actionId)
    }

    @Test
    fun chipIndexAndPickedDateAndTimeSetTheEntry() {
        val viewModel = inputViewModel(-1, LocalDateTime.of(2024, 3, 10, 8, 30))
        // Chip indices -1 to 4 map as follows: 0 to 3 give BAD, NOT_GOOD, GOOD, GREAT, and both -1
        // and 4 give NONEXISTENT.
        val values = (-1..4).map { viewModel.onMoodSelectionChanged(it); viewModel.getViewState.value!!.moodValue }
        assertEquals(
            listOf(MoodValueScale.NONEXISTENT, MoodValueScale.BAD, MoodValueScale.NOT_GOOD, MoodValueScale.GOOD,
                MoodValueScale.GREAT, MoodValueScale.NONEXISTENT), values
        )
        viewModel.onMoodSelectionChanged(2)
        // getMoodValueOrdinal maps back, so chip 2 yields 2.
        assertEquals(2, viewModel.getViewState.value!!.getMoodValueOrdinal())

        // Month 0 is January, so 5, 0, 2024 with 21:15 gives 2024-01-05 21:15, keeping nothing of
        // the initial 08:30 on March 10.
        viewModel.onDateSubmitted(5, 0, 2024)
        viewModel.onTimeSubmitted(21, 15)
        assertEquals(LocalDateTime.of(2024, 1, 5, 21, 15), viewModel.getViewState.value!!.itemDateTime)
    }

    @Test
    fun editingLoadsTheEntryWithItsReasonsThenUpdatesOrDeletesIt() {
        val work = MoodReasonEntity("Arbeit", "Alltag")
        moods[7] = MoodEntity(7, MoodValueScale.BAD, LocalDateTime.now().minusHours(2), listOf(work))
        val viewModel = inputViewModel(7, LocalDateTime.now())
        // Loading entry 7 puts its stored reasons into the selection.
        assertEquals(listOf(work), viewModel.getViewState.value!!.selectedTrigger)

        // The toggle removes the only reason and chip 2 sets GOOD. Saving a loaded entry updates
        // id 7 instead of inserting, and deleting logs "delete 7" after it.
        viewModel.toggleReason(work)
        viewModel.onMoodSelectionChanged(2)
        viewModel.saveMood()
        viewModel.deleteMood()
        assertEquals(emptyList<MoodReasonEntity>(), viewModel.getViewState.value!!.selectedTrigger)
        assertEquals(listOf("update 7 GOOD", "delete 7"), stored)
    }

    @Test
    fun reasonSearchCoversDefaultAndOwnReasonsAndACustomReasonIsAddedSelected() {
        val resources = object : ResourceProvider by unused() {
            // The user category resolves to "Eigene" and every other string to "Zuletzt".
            override fun getString(resInt: Int) = if (resInt == R.string.mood_input_user_category) "Eigene" else "Zuletzt"
        }
        val viewModel = MoodReasonInputViewModel(
            GetDefaultMoodReason(moodRepository, sameThread, trampoline),
            GetSelectedMoodReasonsOnceAndStream(selectedReasons, sameThread, trampoline),
            GetUserEnteredReasonOnceAndStream(moodRepository, sameThread, trampoline),
            GetLastUsedReasonOnceAndStream(moodRepository, sameThread, trampoline),
            SetUserReasonInvisible(moodRepository, sameThread, trampoline),
            ToggleSelectedMoodReasonOnce(selectedReasons, sameThread, trampoline),
            AddUserEnteredReasonOnce(moodRepository, sameThread, trampoline),
            resources
        )
        // A confirmed custom reason is stored under the "Eigene" category, marked true, selected
        // at once, and the search query is asked to reset.
        viewModel.onNewTriggerConfirmed("Schlafmangel")
        val own = MoodReasonEntity("Schlafmangel", "Eigene", true)
        assertEquals(listOf(own), selection.value)
        assertEquals(true, viewModel.resetSearchQueryEvent.value!!.getContentIfNotHandled())

        // "A" matches "Arbeit", "Familie" and "Schlafmangel", defaults first. "ARB" matches only
        // "Arbeit", so matching ignores case. "Arbeit" is unselected, since only the custom reason
        // is selected.
        viewModel.setSearchQuery("A")
        assertEquals(listOf("Arbeit", "Familie", "Schlafmangel"), viewModel.viewState.value!!.searchResults.map { it.name })
        viewModel.setSearchQuery("ARB")
        assertEquals(listOf("Arbeit" to false), viewModel.viewState.value!!.searchResults.map { it.name to it.selected })

        // Deleting the selected custom reason hides it, so with an empty query no user reasons
        // remain.
        viewModel.onDeleteTriggerClicked(viewModel.viewState.value!!.selectedEntries.single())
        viewModel.setSearchQuery("")
        assertEquals(emptyList<String>(), viewModel.viewState.value!!.userEnteredEntries.map { it.name })
    }
}
