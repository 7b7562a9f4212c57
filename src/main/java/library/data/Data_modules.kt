/*
 * Wires the data layer into Koin through four modules that register use cases, the timeline
 * service, repositories with their selection stores, and the thread executor. Use cases and the
 * timeline service are factories, so each injection builds a new instance. Repositories, the
 * selection stores and the executor are singles, so one instance is created on first request and
 * then shared. Dependencies are pulled through get() and resolved by declared type only when an
 * instance is first built, not when the module is declared. Because of this, the order of
 * definitions inside a module does not matter, but every type requested by get() must be defined
 * in some module started with Koin, or resolution fails at runtime.
 */
package library.data

import library.data.executor.JobExecutor
import library.data.executor.ThreadExecutor
import library.data.repository.ConsumptionDataRepository
import library.data.repository.CravingDataRepository
import library.data.repository.IntakeDataRepository
import library.data.repository.MedicationDataRepository
import library.data.repository.MoodDataRepository
import library.data.repository.ReminderDataRepository
import library.data.repository.SelectedReasonDataRepository
import library.data.repository.SelectedTriggerDataRepository
import library.data.repository.SubstitutionDataRepository
import library.data.repository.TimelineDataRepository
import library.data.repository.UserPreferenceDataRepository
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.CravingRepository
import library.data.repository.base.IntakeRepository
import library.data.repository.base.MedicationRepository
import library.data.repository.base.MoodRepository
import library.data.repository.base.ReminderRepository
import library.data.repository.base.SelectedReasonRepository
import library.data.repository.base.SelectedTriggerRepository
import library.data.repository.base.SubstitutionRepository
import library.data.repository.base.TimelineRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.store.InMemorySelectedConsumptionReasonDataStore
import library.data.store.InMemorySelectedReasonDataImpl
import library.data.store.InMemorySelectedTriggerDataImpl
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.store.base.SelectedReasonDataStore
import library.data.store.base.SelectedTriggerDataStore
import library.data.usecase.TimelineService
import org.koin.dsl.module

//region usecases
val usecases = module {
    // Each entry passes Koin a definition value built elsewhere, and the bound type is inferred
    // from that definition's return type. Factory scope gives every injecting class its own new
    // use case instance, so state held inside a use case is never shared between consumers. Shared
    // state lives in the single repositories and stores those use cases obtain through get().
    factory(definition = AddUserEnteredConsumptionReasonOnceDefinition)
    factory(definition = AddUserEnteredConsumptionUnitDefinition)
    factory(definition = AddUserEnteredDeliveryMethodUsecaseFactory)
    factory(definition = AddUserEnteredReasonOnceDefinition)
    factory(definition = AddUserEnteredSubstanceUsecaseFactory)
    factory(definition = AddUserEnteredSubstitutionUnitDefinition)
    factory(definition = AddUserEnteredSubstitutionUsecaseDefinition)
    factory(definition = AddUserEnteredTriggerOnceDefinition)
    factory(definition = ClearSelectedConsumptionReasonOnceDefinition)
    factory(definition = ClearSelectedCravingTriggerOnceDefinition)
    factory(definition = ClearSelectedMoodReasonOnceDefinition)
    factory(definition = CreateActiveUserSubstitutionOnceDefinition)
    factory(definition = DeactivateSubstitutionPlanOnceDefinition)
    factory(definition = DeleteConsumptionOnceDefinition)
    factory(definition = DeleteCravingOnceFactory)
    factory(definition = DeleteIntakeEventForIdOnceDefinition)
    factory(definition = DeleteMoodOnceFactory)
    factory(definition = ExportAllEntriesUsecaseDefinition)
    factory(definition = ExportConsumptionEntriesUsecaseDefinition)
    factory(definition = ExportCravingEntriesUsecaseDefinition)
    factory(definition = ExportMoodEntriesUsecaseDefinition)
    factory(definition = ExportSubstitutionEntriesUsecaseDefinition)
    factory(definition = FilterSubstitutionMedsOnceAndStreamDefinition)
    factory(definition = GetActiveSubstitutionNotificationsFactory)
    factory(definition = GetActiveSubstitutionOnceAndStreamDefinition)
    factory(definition = GetAvailableSubstancesOnceDefinition)
    factory(definition = GetConsumptionDistributionOnceAndStreamDefinition)
    factory(definition = GetConsumptionEntriesForTimeframeDefinition)
    factory(definition = GetConsumptionForIdOnceDefinition)
    factory(definition = GetCravingItemOnceFactory)
    factory(definition = GetCravingTriggerDistributionOnceAndStreamFactory)
    factory(definition = GetDefaultConsumptionReasonDefinition)
    factory(definition = GetDefaultCravingTriggerDefinition)
    factory(definition = GetDefaultMoodReasonFactory)
    factory(definition = GetDisplayEventListStreamDefinition)
    factory(definition = GetFilteredConsumptionForTimeFrameDefinition)
    factory(definition = GetGroupedSubstitutionEventsOnceAndStreamFactory)
    factory(definition = GetIndicatorStatusForDayDefinition)
    factory(definition = GetIntakeEventForIdOnceDefinition)
    factory(definition = GetIntakeScheduleDataForIdsDefinition)
    factory(definition = GetLastDeliveryMethodUnitForSubstanceOnceFactory)
    factory(definition = GetLastSubstitutionUnitForSubstanceOnceDefinition)
    factory(definition = GetLastUsedConsumptionUnitForSubstanceUsecaseFactory)
    factory(definition = GetLastUsedReasonOnceAndStreamFactory)
    factory(definition = GetLastUsedTriggerOnceAndStreamDefinition)
    factory(definition = GetMoodEntriesForTimeFrameEventsOnceAndStreamFactory)
    factory(definition = GetMoodItemOnceFactory)
    factory(definition = GetMoodTriggerByOccurenceOnceAndStreamDefinition)
    factory(definition = GetNotificationsForNext24hOnceFactory)
    factory(definition = GetRecordedSubstitutionIntakeEventsOnceAndStreamFactory)
    factory(definition = GetSavedSubstanceSelectionDefinition)
    factory(definition = GetRecordedScheduledIntakeEventByIdOnceFactory)
    factory(definition = GetScheduleItemsOnceAndStreamDefinition)
    factory(definition = GetSelectedMoodReasonsOnceAndStreamFactory)
    factory(definition = GetSelectedTriggerOnceAndStreamDefinition)
    factory(definition = GetSubstancesWithConsumptionAmountForTimeFrameDefinition)
    factory(definition = GetSubstitutionExtraNotificationLeadOnceAndStreamDefinition)
    factory(definition = GetSubstitutionForIdOnceDefinition)
    factory(definition = GetSubstitutionMedsOnceAndStreamDefinition)
    factory(definition = GetTimelineEventsOnceAndStreamFactory)
    factory(definition = GetUsedSubstancesOnceAndStreamFactory)
    factory(definition = GetUserEnteredReasonOnceAndStreamDefinition)
    factory(definition = GetUserEnteredTriggerOnceAndStreamDefinition)
    factory(definition = HasUserSubstitutionCreatedFactory)
    factory(definition = IsSubstitutionExtraNotificationActiveOnceAndStreamDefinition)
    factory(definition = IsSubstitutionNotificationActiveOnceAndStreamFactory)
    factory(definition = MarkDayAsNonConsumptionUsecaseDefinition)
    factory(definition = MarkDayAsNonCravingUsecaseDefinition)
    factory(definition = RemoveSubstanceByNameUsecaseFactory)
    factory(definition = RemoveSubstitutionUsecaseDefinition)
    factory(definition = RemoveUserEnteredConsumptionUnitDefinition)
    factory(definition = RemoveUserEnteredDeliveryMethodUsecaseFactory)
    factory(definition = RemoveUserEnteredSubstitutionUnitDefinition)
    factory(definition = SaveConsumptionUsecaseFactory)
    factory(definition = SaveCravingOnceDefinition)
    factory(definition = SaveIntakeEventOnceDefinition)
    factory(definition = SaveMoodOnceFactory)
    factory(definition = SaveNotificationActiveOnceFactory)
    factory(definition = SaveScheduleListOnceDefinition)
    factory(definition = SaveScheduledIntakeEventOnceFactory)
    factory(definition = SetObjectiveStateUsecaseDefinition)
    factory(definition = SetRetroactivePlanOnceUsecaseDefinition)
    factory(definition = SetSavedSubstanceSelectionDefinition)
    factory(definition = SetSelectedConsumptionReasonsDefinition)
    factory(definition = SetSelectedCravingTriggerOnceDefinition)
    factory(definition = SetSelectedMoodReasonOnceDefinition)
    factory(definition = SetUserReasonInvisibleDefinition)
    factory(definition = SetUserTriggerInvisibleDefinition)
    factory(definition = StreamCravingEntriesUsecaseFactory)
    factory(definition = StreamFilteredConsumptionUnitsDefinition)
    factory(definition = StreamFilteredCravingEntriesUsecaseFactory)
    factory(definition = StreamFilteredDeliveryMethodsUsecaseFactory)
    factory(definition = StreamFilteredSubstanceListUsecaseFactory)
    factory(definition = StreamFilteredSubstitutionListUsecaseFactory)
    factory(definition = StreamFilteredSubstitutionUnitsDefinition)
    factory(definition = StreamLastUsedConsumptionReasonsDefinition)
    factory(definition = StreamObjectiveInformationForDayUsecaseDefinition)
    factory(definition = StreamSavedConsumptionForTimeframeDefinition)
    factory(definition = StreamScheduleDataUsecaseFactory)
    factory(definition = StreamSelectedConsumptionReasonsDefinition)
    factory(definition = StreamSelectedConsumptionDefinition)
    factory(definition = StreamUserEnteredConsumptionReasonsDefinition)
    factory(definition = ToggleSelectedConsumptionReasonOnceFactory)
    factory(definition = ToggleSelectedCravingTriggerOnceDefinition)
    factory(definition = ToggleSelectedMoodReasonOnceFactory)
}
//endregion

//region interactors
val interactors = module {
    // Factory scope means every request for TimelineService constructs a new service. Its single
    // constructor argument is resolved by that parameter's declared type, so the service receives
    // whichever definition is bound to that type in a loaded module.
    factory<TimelineService> { TimelineService(get()) }
}

//endregion

//region repository
val repoModule = module {
    //repository
    single<IntakeRepository> { IntakeDataRepository(get(), get()) }
    // From here on, every repository is a single. Use case factories that ask for the same
    // repository interface therefore receive the same repository instance, no matter how many use
    // cases are created.
    single<MedicationRepository> { MedicationDataRepository(get()) }
    // Each positional get() is resolved from the type of the constructor parameter in that
    // position. If two of these parameters had the same type, they would receive the same bound
    // instance.
    single<SubstitutionRepository> {
        SubstitutionDataRepository(
            get(), get(), get(), get()
        )
    }
    single<UserPreferenceRepository> { UserPreferenceDataRepository(get()) }
    // The named arguments only document which store fills which parameter. Each get() is still
    // resolved by the parameter's declared type, not by its name. Renaming an argument changes
    // nothing at runtime, but changing a parameter's type changes which definition is looked up.
    single<TimelineRepository> {
        TimelineDataRepository(
            intakeDataStore = get(),
            cravingDataStore = get(),
            scheduleDataStore = get(),
            appInfoDataStore = get(),
            moodDataStore = get(),
            consumptionDataStore = get()
        )
    }
    // Each of these three repositories takes one dependency, resolved by the type of its sole
    // constructor parameter.
    single<ReminderRepository> { ReminderDataRepository(get()) }
    single<CravingRepository> { CravingDataRepository(get()) }
    single<MoodRepository> { MoodDataRepository(get()) }

    //SelectedTrigger
    single<SelectedTriggerRepository> { SelectedTriggerDataRepository(get()) }
    // This store is declared after the repository that may depend on it. That order is fine,
    // because Koin looks up a definition only when an instance is requested. As a single, the one
    // store instance is seen by SelectedTriggerRepository and by any other class that injects
    // SelectedTriggerDataStore, so a selection written through one is visible to the rest.
    single<SelectedTriggerDataStore> { InMemorySelectedTriggerDataImpl() }
    // This is resolved lazily like the other entries. Its one constructor argument is matched by
    // type when the repository is first requested, not at this point in the module.
    single<SelectedReasonRepository> { SelectedReasonDataRepository(get()) }
    // The four stores are resolved independently by their parameter types. The repository cannot
    // be built until each store type has a definition in a started module, and the first get()
    // that cannot be satisfied stops construction with a Koin resolution error.
    single<ConsumptionRepository> {
        ConsumptionDataRepository(
            substanceDataStore = get(),
            consumptionDataStore = get(),
            deliveryMethodDataStore = get(),
            consumptionUnitDataStore = get()
        )
    }
    // The reason store and the consumption reason store below are bound to two different interface
    // types. Each lookup therefore returns its own single instance, and a selection held in one is
    // never returned from the other.
    single<SelectedReasonDataStore> { InMemorySelectedReasonDataImpl() }
    // Being a single, this store keeps one shared set of selected consumption reasons for as long
    // as the Koin container lives. It is created only when something first requests
    // SelectedConsumptionReasonDataStore.
    single<SelectedConsumptionReasonDataStore> { InMemorySelectedConsumptionReasonDataStore() }
}
//endregion

//region executor
val executors = module {

    // A single JobExecutor is returned for every ThreadExecutor request. All consumers that inject
    // the interface share this one executor instance, and anything it holds internally, rather
    // than each getting a separate one.
    single<ThreadExecutor> { JobExecutor() }
}
//endregion
