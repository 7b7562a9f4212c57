package feature.mood.di

import feature.mood.MoodInputViewModel
import feature.mood.MoodReasonInputViewModel
import feature.mood.mapper.MoodMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.threeten.bp.LocalDateTime

val moodScreens = module {
    // Parameters arrive in this order through parametersOf at the injection site: the first Long
    // becomes entryId and the LocalDateTime becomes preSelectedDateTime.
    viewModel { (entryId: Long, preSelectedDateTime: LocalDateTime) ->
        MoodInputViewModel(
            entryId = entryId,
            preSelectedDateTime = preSelectedDateTime,
            moodItemMapper = get(),
            saveMoodOnce = get(),
            clearSelectedMoodReasonOnce = get(),
            getMoodItemOnce = get(),
            getSelectedMoodReasonsOnceAndStream = get(),
            setSelectedMoodReasonOnce = get(),
            deleteMoodOnce = get(),
            toggleSelectedMoodReasonOnce = get()
        )
    }

    viewModel {
        MoodReasonInputViewModel(
            toggleSelectedMoodReasonOnce = get(),
            getSelectedMoodReasonsOnceAndStream = get(),
            resourceProvider = get(),
            getDefaultMoodReason = get(),
            getUserEnteredReasonOnceAndStream = get(),
            addUserEnteredReasonOnce = get(),
            setUserReasonInvisible = get(),
            getLastUsedReasonOnceAndStream = get()
        )
    }
}

val mapper = module {
    // single means every injection gets this one MoodMapper instance.
    single { MoodMapper() }
}
