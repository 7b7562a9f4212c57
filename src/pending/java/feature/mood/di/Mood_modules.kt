package feature.mood.di

import feature.mood.MoodInputViewModel
import feature.mood.MoodReasonInputViewModel
import mapper.MoodItemMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.threeten.bp.LocalDateTime

val moodScreens = module {
    // Parameters arrive in this order through parametersOf at the injection site: the first Long
    // becomes patientId and the LocalDateTime becomes time.
    viewModel { (entryId: Long, preSelectedDateTime: LocalDateTime) ->
        MoodInputViewModel(
            patientId = entryId,
            time = preSelectedDateTime,
            moodItemMapper = get(),
            saveMoodOnce = get(),
            clearSelectedMoodReasonsOnce = get(),
            getMoodOnceAndStream = get(),
            getSelectedMoodReasonsOnceAndStream = get(),
            setSelectedMoodReasonOnce = get(),
            deleteMoodOnce = get(),
            toggleSelectedMoodReasonOnce = get()
        )
    }

    viewModel {
        MoodReasonInputViewModel(
            toggleSelectedReasonOnce = get(),
            getSelectedMoodReasonsOnceAndStream = get(),
            resourceProvider = get(),
            getDefaultMoodReason = get(),
            getUserEnteredReasonsOnceAndStream = get(),
            addUserEnteredReasonOnce = get(),
            setUserReasonInvisible = get(),
            getLastUsedReason = get()
        )
    }
}

val mapper = module {
    // single means every injection gets this one MoodItemMapper instance.
    single { MoodItemMapper() }
}
