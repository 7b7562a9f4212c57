/*
 * Builds 104 Koin definitions, one per use case class, and then registers each as a singleton on
 * the module handed in by the caller. The work runs in two phases: first each definition is stored
 * in a local val as a lambda that only says how to construct its use case from dependencies
 * fetched with get(), then every val is passed to module.single in the same numeric order. Nothing
 * is constructed while invoke runs; each use case and the dependencies it resolves are built on
 * the first request for it and reused afterwards. Any dependency whose type is not one of the
 * classes constructed here must come from another module loaded into the same Koin application.
 */
package library.data

import library.data.usecase.AddUserEnteredConsumptionReasonOnce
import library.data.usecase.AddUserEnteredConsumptionUnitUsecase
import library.data.usecase.AddUserEnteredDeliveryMethodUsecase
import library.data.usecase.AddUserEnteredReasonOnce
import library.data.usecase.AddUserEnteredSubstanceUsecase
import library.data.usecase.AddUserEnteredSubstitutionUnitUsecase
import library.data.usecase.AddUserEnteredSubstitutionUsecase
import library.data.usecase.AddUserEnteredTriggerOnce
import library.data.usecase.ClearSelectedConsumptionReasonOnce
import library.data.usecase.ClearSelectedCravingTriggerOnce
import library.data.usecase.ClearSelectedMoodReasonOnce
import library.data.usecase.CreateActiveUserSubstitutionOnce
import library.data.usecase.DeactivateSubstitutionPlanOnce
import library.data.usecase.DeleteConsumptionOnce
import library.data.usecase.DeleteCravingOnce
import library.data.usecase.DeleteIntakeEventForIdOnce
import library.data.usecase.DeleteMoodOnce
import library.data.usecase.FilterSubstitutionMedsOnceAndStream
import library.data.usecase.GetActiveSubstitutionNotifications
import library.data.usecase.GetActiveSubstitutionOnceAndStream
import library.data.usecase.GetAvailableSubstancesOnce
import library.data.usecase.GetConsumptionForIdOnce
import library.data.usecase.GetCravingItemOnce
import library.data.usecase.GetDefaultConsumptionReason
import library.data.usecase.GetDefaultCravingTrigger
import library.data.usecase.GetDefaultMoodReason
import library.data.usecase.GetDisplayEventListStream
import library.data.usecase.GetIndicatorStatusForDay
import library.data.usecase.GetIntakeEventForIdOnce
import library.data.usecase.GetIntakeScheduleDataForIds
import library.data.usecase.GetLastDeliveryMethodUnitForSubstanceOnce
import library.data.usecase.GetLastSubstitutionUnitForSubstanceOnce
import library.data.usecase.GetLastUsedConsumptionUnitForSubstanceUsecase
import library.data.usecase.GetLastUsedReasonOnceAndStream
import library.data.usecase.GetLastUsedTriggerOnceAndStream
import library.data.usecase.GetMoodItemOnce
import library.data.usecase.GetRecordedScheduledIntakeEventByIdOnce
import library.data.usecase.GetScheduleItemsOnceAndStream
import library.data.usecase.GetSelectedMoodReasonsOnceAndStream
import library.data.usecase.GetSelectedTriggerOnceAndStream
import library.data.usecase.GetSubstitutionExtraNotificationLeadOnceAndStream
import library.data.usecase.GetSubstitutionForIdOnce
import library.data.usecase.GetSubstitutionMedsOnceAndStream
import library.data.usecase.GetTimelineEventsOnceAndStream
import library.data.usecase.GetUserEnteredReasonOnceAndStream
import library.data.usecase.GetUserEnteredTriggerOnceAndStream
import library.data.usecase.HasUserSubstitutionCreated
import library.data.usecase.IsSubstitutionExtraNotificationActiveOnceAndStream
import library.data.usecase.IsSubstitutionNotificationActiveOnceAndStream
import library.data.usecase.MarkDayAsNonConsumptionUsecase
import library.data.usecase.MarkDayAsNonCravingUsecase
import library.data.usecase.RemoveSubstanceByNameUsecase
import library.data.usecase.RemoveSubstitutionUsecase
import library.data.usecase.RemoveUserEnteredConsumptionUnitUsecase
import library.data.usecase.RemoveUserEnteredDeliveryMethodUsecase
import library.data.usecase.RemoveUserEnteredSubstitutionUnitUsecase
import library.data.usecase.SaveConsumptionUsecase
import library.data.usecase.SaveCravingOnce
import library.data.usecase.SaveIntakeEventOnce
import library.data.usecase.SaveMoodOnce
import library.data.usecase.SaveNotificationActiveOnce
import library.data.usecase.SaveScheduleListOnce
import library.data.usecase.SaveScheduledIntakeEventOnce
import library.data.usecase.SetObjectiveStateUsecase
import library.data.usecase.SetRetroactivePlanOnceUsecase
import library.data.usecase.SetSelectedConsumptionReasons
import library.data.usecase.SetSelectedCravingTriggerOnce
import library.data.usecase.SetSelectedMoodReasonOnce
import library.data.usecase.SetUserReasonInvisible
import library.data.usecase.SetUserTriggerInvisible
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase
import library.data.usecase.StreamFilteredDeliveryMethodsUsecase
import library.data.usecase.StreamFilteredSubstanceListUsecase
import library.data.usecase.StreamFilteredSubstitutionListUsecase
import library.data.usecase.StreamFilteredSubstitutionUnitsUsecase
import library.data.usecase.StreamLastUsedConsumptionReasons
import library.data.usecase.StreamSelectedConsumptionReasons
import library.data.usecase.StreamSelectedConsumptionUsecase
import library.data.usecase.StreamUserEnteredConsumptionReasons
import library.data.usecase.ToggleSelectedConsumptionReasonOnce
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import library.data.usecase.ToggleSelectedMoodReasonOnce
import library.data.usecase.export.ExportAllEntriesUsecase
import library.data.usecase.export.ExportConsumptionEntriesUsecase
import library.data.usecase.export.ExportCravingEntriesUsecase
import library.data.usecase.export.ExportMoodEntriesUsecase
import library.data.usecase.export.ExportSubstitutionEntriesUsecase
import library.data.usecase.statistic.GetConsumptionDistributionOnceAndStream
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import library.data.usecase.statistic.SetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import library.data.usecase.statistic.StreamObjectiveInformationForDayUsecase
import library.data.usecase.statistic.StreamSavedConsumptionForTimeframeUsecase
import library.data.usecase.statistic.StreamScheduleDataUsecase

import org.koin.core.definition.Definition
import org.koin.core.module.Module

/** Registers every data-layer use case as a singleton on the given Koin module. */
internal object UsecasesModuleLambda : (Module) -> Unit {
    /**
     * Implementing (Module) -> Unit lets this object be passed wherever a Module.() -> Unit
     * declaration is expected, because Kotlin treats a function type with a receiver and one
     * taking that type as its first parameter as interchangeable. Each call registers all 104
     * types on the module it receives, so running it twice on one module registers every key a
     * second time. What happens then depends on the application's override setting.
     */
    override fun invoke(module: Module) {
        // Koin defines Definition<T> as Scope.(ParametersHolder) -> T, so get() here is a Scope
        // lookup made when the instance is first created. Any parametersOf values a caller
        // supplies are ignored because no lambda in this function reads them. The declared
        // Definition<SaveCravingOnce> type is what module.single infers as the key, so the object
        // is found under its concrete class. A request for a supertype or interface finds nothing
        // unless a binding is added.
        val stubs: Definition<SaveCravingOnce> =
            {
                SaveCravingOnce(
                    insertEventUsecase = get(),
                )
            }
        // Every argument in these constructors is passed by name, so renaming a parameter of any
        // of these use cases breaks compilation here. get() itself picks the instance only by the
        // parameter's declared type and never looks at the name.
        val stubs1: Definition<GetMoodTriggerByOccurenceOnceAndStream> =
            {
                GetMoodTriggerByOccurenceOnceAndStream(
                    moodRepository = get(),
                )
            }
        // GetSubstitutionMedsOnceAndStream here and FilterSubstitutionMedsOnceAndStream in stubs5
        // both pass a substitutionMedRepository argument. If the two parameters share a type, both
        // classes receive whatever instance the container holds for it, which is one shared object
        // when that type is itself registered as single.
        val stubs2: Definition<GetSubstitutionMedsOnceAndStream> =
            {
                GetSubstitutionMedsOnceAndStream(
                    substitutionMedRepository = get(),
                )
            }
        // The lambda runs only when Koin has no cached GetRecordedScheduledIntakeEventByIdOnce
        // yet. After that single returns the cached object, so this constructor runs at most once
        // per Koin container, as does every other constructor in this function.
        val stubs3: Definition<GetRecordedScheduledIntakeEventByIdOnce> =
            {
                GetRecordedScheduledIntakeEventByIdOnce(
                    scheduleRepository = get(),
                )
            }
        val stubs4: Definition<SetRetroactivePlanOnceUsecase> =
            {
                SetRetroactivePlanOnceUsecase(
                    substitutionRepository = get(),
                )
            }
        val stubs5: Definition<FilterSubstitutionMedsOnceAndStream> =
            {
                FilterSubstitutionMedsOnceAndStream(
                    substitutionMedRepository = get(),
                )
            }
        // The label appPrefsRepository must match this class's constructor, as it must for stubs7
        // and stubs12. The substance-selection and consumption-reason definitions further down use
        // the label appPreferencesRepository. Because resolution depends only on declared types,
        // the labels have no effect on which instance arrives.
        val stubs6: Definition<GetSubstitutionExtraNotificationLeadOnceAndStream> =
            {
                GetSubstitutionExtraNotificationLeadOnceAndStream(
                    appPrefsRepository = get(),
                )
            }
        val stubs7: Definition<IsSubstitutionExtraNotificationActiveOnceAndStream> =
            {
                IsSubstitutionExtraNotificationActiveOnceAndStream(
                    appPrefsRepository = get(),
                )
            }
        val stubs8: Definition<SaveScheduleListOnce> =
            {
                SaveScheduleListOnce(
                    scheduleRepository = get(),
                )
            }
        val stubs9: Definition<CreateActiveUserSubstitutionOnce> =
            {
                CreateActiveUserSubstitutionOnce(
                    substitutionRepository = get(),
                )
            }
        val stubs10: Definition<GetScheduleItemsOnceAndStream> =
            {
                GetScheduleItemsOnceAndStream(
                    scheduleRepository = get(),
                )
            }
        // Because this is a single, every caller that requests GetActiveSubstitutionOnceAndStream
        // shares one object, along with any stream or cache it keeps inside. Giving each request
        // its own instance would need Koin's factory instead of single.
        val stubs11: Definition<GetActiveSubstitutionOnceAndStream> =
            {
                GetActiveSubstitutionOnceAndStream(
                    substitutionRepository = get(),
                )
            }
        val stubs12: Definition<IsSubstitutionNotificationActiveOnceAndStream> =
            {
                IsSubstitutionNotificationActiveOnceAndStream(
                    appPrefsRepository = get(),
                )
            }
        val stubs13: Definition<SaveNotificationActiveOnce> =
            {
                SaveNotificationActiveOnce(
                    scheduleRepository = get(),
                )
            }
        // Kotlin evaluates the two arguments in the order written. scheduleRepository is therefore
        // resolved, and cached if it is a single, before dateProvider is looked up. If
        // dateProvider cannot be resolved the call throws and no
        // GetActiveSubstitutionNotifications is stored. The next request tries again and reuses
        // the repository already built.
        val stubs14: Definition<GetActiveSubstitutionNotifications> =
            {
                GetActiveSubstitutionNotifications(
                    scheduleRepository = get(),
                    dateProvider = get(),
                )
            }
        val stubs15: Definition<GetTimelineEventsOnceAndStream> =
            {
                GetTimelineEventsOnceAndStream(
                    generateTimelineEventsUsecase = get(),
                )
            }
        val stubs16: Definition<SaveScheduledIntakeEventOnce> =
            {
                SaveScheduledIntakeEventOnce(
                    scheduleRepository = get(),
                )
            }
        // Three dependencies are resolved in the written order: cravingRepository, then
        // getSelectedTriggerOnceAndStream, then getDefaultCravingTrigger. If the last two are
        // declared as GetSelectedTriggerOnceAndStream and GetDefaultCravingTrigger, the first
        // request for this class also builds stubs21 and stubs19 and caches them. Later direct
        // requests for either of those then get the same objects.
        val stubs17: Definition<GetCravingItemOnce> =
            {
                GetCravingItemOnce(
                    cravingRepository = get(),
                    getSelectedTriggerOnceAndStream = get(),
                    getDefaultCravingTrigger = get(),
                )
            }
        val stubs18: Definition<DeleteCravingOnce> =
            {
                DeleteCravingOnce(
                    cravingRepository = get(),
                )
            }
        val stubs19: Definition<GetDefaultCravingTrigger> =
            {
                GetDefaultCravingTrigger(
                    cravingRepository = get(),
                )
            }
        // This definition and the next three each take one argument named
        // selectCravingTriggerUsecase. When that parameter has the same type in all four classes
        // and that type is a single, they all receive the same object. Any selection state it
        // holds is then common to toggling, reading, clearing and setting.
        val stubs20: Definition<ToggleSelectedCravingTriggerOnce> =
            {
                ToggleSelectedCravingTriggerOnce(
                    selectCravingTriggerUsecase = get(),
                )
            }
        val stubs21: Definition<GetSelectedTriggerOnceAndStream> =
            {
                GetSelectedTriggerOnceAndStream(
                    selectCravingTriggerUsecase = get(),
                )
            }
        val stubs22: Definition<ClearSelectedCravingTriggerOnce> =
            {
                ClearSelectedCravingTriggerOnce(
                    selectCravingTriggerUsecase = get(),
                )
            }
        val stubs23: Definition<SetSelectedCravingTriggerOnce> =
            {
                SetSelectedCravingTriggerOnce(
                    selectCravingTriggerUsecase = get(),
                )
            }
        // An argument named cravingRepository is also passed by stubs17 to stubs19, stubs25 to
        // stubs27, stubs36, stubs38 to stubs40, stubs72 and stubs77. Where those parameters share
        // one type, rebinding that type in the container changes the data source for all of them
        // at once.
        val stubs24: Definition<AddUserEnteredTriggerOnce> =
            {
                AddUserEnteredTriggerOnce(
                    cravingRepository = get(),
                )
            }
        val stubs25: Definition<GetUserEnteredTriggerOnceAndStream> =
            {
                GetUserEnteredTriggerOnceAndStream(
                    cravingRepository = get(),
                )
            }
        val stubs26: Definition<GetLastUsedTriggerOnceAndStream> =
            {
                GetLastUsedTriggerOnceAndStream(
                    cravingRepository = get(),
                )
            }
        val stubs27: Definition<SetUserTriggerInvisible> =
            {
                SetUserTriggerInvisible(
                    cravingRepository = get(),
                )
            }
        // If stubs34 declares a parameter of this type, it receives this same singleton. Direct
        // callers and GetGroupedSubstitutionEventsOnceAndStream then see one
        // GetSubstitutionForIdOnce instance.
        val stubs28: Definition<GetSubstitutionForIdOnce> =
            {
                GetSubstitutionForIdOnce(
                    substitutionRepository = get(),
                )
            }
        val stubs29: Definition<GetIntakeScheduleDataForIds> =
            {
                GetIntakeScheduleDataForIds(
                    scheduleRepository = get(),
                )
            }
        val stubs30: Definition<DeleteIntakeEventForIdOnce> =
            {
                DeleteIntakeEventForIdOnce(
                    scheduleRepository = get(),
                )
            }
        // generateScheduleUsecase and getSelectedTriggerOnceAndStream are both looked up by
        // declared type. The second is matched to stubs21 only if its type is
        // GetSelectedTriggerOnceAndStream, whatever it is called.
        val stubs31: Definition<GetIntakeEventForIdOnce> =
            {
                GetIntakeEventForIdOnce(
                    generateScheduleUsecase = get(),
                    getSelectedTriggerOnceAndStream = get(),
                )
            }
        val stubs32: Definition<SaveIntakeEventOnce> =
            {
                SaveIntakeEventOnce(
                    scheduleRepository = get(),
                )
            }
        val stubs33: Definition<HasUserSubstitutionCreated> =
            {
                HasUserSubstitutionCreated(
                    substitutionRepository = get(),
                )
            }
        // This is the longest chain of dependencies between definitions in this function. If its
        // parameters are typed as the classes of stubs31 and stubs28, the first request builds
        // GetIntakeEventForIdOnce first, and with it that class's own two dependencies.
        // GetSubstitutionForIdOnce is built next, then this class. A second request returns the
        // cached object and builds nothing.
        val stubs34: Definition<GetGroupedSubstitutionEventsOnceAndStream> =
            {
                GetGroupedSubstitutionEventsOnceAndStream(
                    getIntakeEventForIdOnce = get(),
                    getSubstitutionForIdOnce = get(),
                )
            }
        val stubs35: Definition<GetRecordedSubstitutionIntakeEventsOnceAndStream> =
            {
                GetRecordedSubstitutionIntakeEventsOnceAndStream(
                    scheduleRepository = get(),
                )
            }
        val stubs36: Definition<GetLastUsedReasonOnceAndStream> =
            {
                GetLastUsedReasonOnceAndStream(
                    cravingRepository = get(),
                )
            }
        val stubs37: Definition<GetMoodEntriesForTimeFrameEventsOnceAndStream> =
            {
                GetMoodEntriesForTimeFrameEventsOnceAndStream(
                    moodRepository = get(),
                )
            }
        // StreamCravingEntriesUsecase and StreamFilteredCravingEntriesUsecase are separate keys.
        // Each is stored as its own singleton even though both take only a cravingRepository
        // argument.
        val stubs38: Definition<StreamCravingEntriesUsecase> =
            {
                StreamCravingEntriesUsecase(
                    cravingRepository = get()
                )
            }
        val stubs39: Definition<StreamFilteredCravingEntriesUsecase> =
            {
                StreamFilteredCravingEntriesUsecase(
                    cravingRepository = get()
                )
            }
        val stubs40: Definition<GetCravingTriggerDistributionOnceAndStream> =
            {
                GetCravingTriggerDistributionOnceAndStream(
                    cravingRepository = get()
                )
            }
        // Written on one line, but the effect is the same as the multi-line definitions: a lambda
        // with a Scope receiver that resolves scheduleRepository on first use.
        val stubs41: Definition<StreamScheduleDataUsecase> =
            { StreamScheduleDataUsecase(scheduleRepository = get()) }
        // Takes an insertEventUsecase argument, as SaveCravingOnce does in the first definition.
        // If both parameters have the same type and that type is a single, the mood and craving
        // save paths share one instance of it.
        val stubs42: Definition<SaveMoodOnce> =
            {
                SaveMoodOnce(
                    insertEventUsecase = get(),
                )
            }
        val stubs43: Definition<GetMoodItemOnce> =
            {
                GetMoodItemOnce(
                    moodRepository = get(),
                )
            }
        val stubs44: Definition<DeleteMoodOnce> =
            {
                DeleteMoodOnce(
                    moodRepository = get(),
                )
            }
        val stubs45: Definition<GetDefaultMoodReason> =
            {
                GetDefaultMoodReason(
                    moodRepository = get(),
                )
            }
        // In the trigger group, the reader stubs21 and the writers stubs20, stubs22 and stubs23
        // all take selectCravingTriggerUsecase. Here the mood reader takes moodRepository, while
        // the toggle, clear and set definitions that follow take selectMoodUsecase.
        val stubs46: Definition<GetSelectedMoodReasonsOnceAndStream> =
            {
                GetSelectedMoodReasonsOnceAndStream(
                    moodRepository = get(),
                )
            }
        // stubs47 to stubs49 each take one selectMoodUsecase argument. If those parameters share a
        // single-scoped type, the three operations work on one shared object.
        val stubs47: Definition<ToggleSelectedMoodReasonOnce> =
            {
                ToggleSelectedMoodReasonOnce(
                    selectMoodUsecase = get(),
                )
            }
        val stubs48: Definition<ClearSelectedMoodReasonOnce> =
            {
                ClearSelectedMoodReasonOnce(
                    selectMoodUsecase = get(),
                )
            }
        val stubs49: Definition<SetSelectedMoodReasonOnce> =
            {
                SetSelectedMoodReasonOnce(
                    selectMoodUsecase = get(),
                )
            }
        val stubs50: Definition<AddUserEnteredReasonOnce> =
            {
                AddUserEnteredReasonOnce(
                    moodRepository = get(),
                )
            }
        val stubs51: Definition<GetUserEnteredReasonOnceAndStream> =
            {
                GetUserEnteredReasonOnceAndStream(
                    moodRepository = get(),
                )
            }
        val stubs52: Definition<SetUserReasonInvisible> =
            {
                SetUserReasonInvisible(
                    moodRepository = get(),
                )
            }
        val stubs53: Definition<GetConsumptionDistributionOnceAndStream> =
            {
                GetConsumptionDistributionOnceAndStream(
                    consumptionRepository = get()
                )
            }
        // Resolves substanceRepository first, then getConsumptionForTimeFrame. The second argument
        // is matched only by its declared type, so which definition fills it depends on that type,
        // not on the similar class names registered in this function.
        val stubs54: Definition<GetConsumptionEntriesForTimeframe> =
            {
                GetConsumptionEntriesForTimeframe(
                    substanceRepository = get(),
                    getConsumptionForTimeFrame = get(),
                )
            }
        // The label substanecRepository must match this class's constructor parameter name
        // exactly, or the call does not compile. The instance it receives is still chosen by type
        // alone.
        val stubs55: Definition<GetLastUsedConsumptionUnitForSubstanceUsecase> =
            {
                GetLastUsedConsumptionUnitForSubstanceUsecase(
                    substanecRepository = get(),
                )
            }
        val stubs56: Definition<StreamFilteredSubstanceListUsecase> =
            {
                StreamFilteredSubstanceListUsecase(
                    substanceRepository = get()
                )
            }
        val stubs57: Definition<StreamFilteredDeliveryMethodsUsecase> =
            {
                StreamFilteredDeliveryMethodsUsecase(
                    substanceRepository = get()
                )
            }
        val stubs58: Definition<AddUserEnteredSubstanceUsecase> =
            {
                AddUserEnteredSubstanceUsecase(
                    substanceRepository = get(),
                )
            }
        val stubs59: Definition<AddUserEnteredDeliveryMethodUsecase> =
            {
                AddUserEnteredDeliveryMethodUsecase(
                    substanceRepository = get(),
                )
            }
        val stubs60: Definition<RemoveUserEnteredDeliveryMethodUsecase> =
            {
                RemoveUserEnteredDeliveryMethodUsecase(
                    substanceRepository = get(),
                )
            }
        val stubs61: Definition<RemoveSubstanceByNameUsecase> =
            {
                RemoveSubstanceByNameUsecase(
                    substanceRepository = get(),
                )
            }
        val stubs62: Definition<GetLastDeliveryMethodUnitForSubstanceOnce> =
            {
                GetLastDeliveryMethodUnitForSubstanceOnce(
                    substanceRepository = get(),
                )
            }
        val stubs63: Definition<GetUsedSubstancesOnceAndStream> =
            {
                GetUsedSubstancesOnceAndStream(
                    consumptionRepository = get(),
                )
            }
        val stubs64: Definition<GetAvailableSubstancesOnce> =
            {
                GetAvailableSubstancesOnce(
                    consumptionRepository = get(),
                )
            }
        val stubs65: Definition<SaveConsumptionUsecase> =
            {
                SaveConsumptionUsecase(
                    consumptionRepository = get(),
                )
            }
        val stubs66: Definition<DeleteConsumptionOnce> =
            {
                DeleteConsumptionOnce(
                    consumptionRepository = get(),
                )
            }
        val stubs67: Definition<GetConsumptionForIdOnce> =
            {
                GetConsumptionForIdOnce(
                    consumptionRepository = get(),
                )
            }
        val stubs68: Definition<DeactivateSubstitutionPlanOnce> =
            {
                DeactivateSubstitutionPlanOnce(
                    substitutionRepository = get(),
                )
            }
        val stubs69: Definition<StreamFilteredSubstitutionListUsecase> =
            {
                StreamFilteredSubstitutionListUsecase(
                    substanceRepository = get()
                )
            }
        val stubs70: Definition<AddUserEnteredSubstitutionUsecase> =
            {
                AddUserEnteredSubstitutionUsecase(
                    substanceRepository = get(),
                )
            }
        val stubs71: Definition<RemoveSubstitutionUsecase> =
            {
                RemoveSubstitutionUsecase(
                    substitutionRepository = get(),
                )
            }
        // Each of the five export definitions from here to stubs76 takes an exportUsecase
        // argument. ExportAllEntriesUsecase in stubs73 takes only that argument and no repository.
        // The other four pair it with one repository each, resolved before exportUsecase because
        // that argument is written first.
        val stubs72: Definition<ExportCravingEntriesUsecase> =
            {
                ExportCravingEntriesUsecase(
                    cravingRepository = get(),
                    exportUsecase = get(),
                )
            }
        val stubs73: Definition<ExportAllEntriesUsecase> =
            {
                ExportAllEntriesUsecase(
                    exportUsecase = get(),
                )
            }
        val stubs74: Definition<ExportMoodEntriesUsecase> =
            {
                ExportMoodEntriesUsecase(
                    moodRepository = get(),
                    exportUsecase = get(),
                )
            }
        val stubs75: Definition<ExportConsumptionEntriesUsecase> =
            {
                ExportConsumptionEntriesUsecase(
                    consumptionRepository = get(),
                    exportUsecase = get(),
                )
            }
        val stubs76: Definition<ExportSubstitutionEntriesUsecase> =
            {
                ExportSubstitutionEntriesUsecase(
                    substitutionRepository = get(),
                    exportUsecase = get(),
                )
            }
        // Four repositories are resolved in the order mood, craving, consumption, schedule,
        // because Kotlin evaluates arguments as written. If any of the four types is unregistered,
        // the first request fails, and the error concerns the first unresolved type in that order.
        // Singletons created for earlier arguments stay cached.
        val stubs77: Definition<GetIndicatorStatusForDay> =
            {
                GetIndicatorStatusForDay(
                    moodRepository = get(),
                    cravingRepository = get(),
                    consumptionRepository = get(),
                    scheduleRepository = get(),
                )
            }
        // Two dependencies, consumptionRepository and then scheduleRepository. As in stubs77, an
        // unresolvable second argument leaves the first one cached and this class unbuilt.
        val stubs78: Definition<GetDisplayEventListStream> =
            {
                GetDisplayEventListStream(
                    consumptionRepository = get(),
                    scheduleRepository = get(),
                )
            }
        val stubs79: Definition<StreamObjectiveInformationForDayUsecase> =
            {
                StreamObjectiveInformationForDayUsecase(
                    consumptionRepository = get(),
                )
            }
        val stubs80: Definition<SetObjectiveStateUsecase> =
            {
                SetObjectiveStateUsecase(
                    consumptionRepository = get(),
                )
            }
        // MarkDayAsNonConsumptionUsecase here and MarkDayAsNonCravingUsecase in stubs82 both take
        // a consumptionRepository argument. With a shared single for that type, both receive the
        // same instance.
        val stubs81: Definition<MarkDayAsNonConsumptionUsecase> =
            {
                MarkDayAsNonConsumptionUsecase(
                    consumptionRepository = get(),
                )
            }
        val stubs82: Definition<MarkDayAsNonCravingUsecase> =
            {
                MarkDayAsNonCravingUsecase(
                    consumptionRepository = get(),
                )
            }
        val stubs83: Definition<GetFilteredConsumptionForTimeFrame> =
            {
                GetFilteredConsumptionForTimeFrame(
                    consumptionRepository = get(),
                )
            }
        // substanceRepository is resolved before consumptionRepository. Both must be resolvable
        // for GetSubstancesWithConsumptionAmountForTimeFrame to be built.
        val stubs84: Definition<GetSubstancesWithConsumptionAmountForTimeFrame> =
            {
                GetSubstancesWithConsumptionAmountForTimeFrame(
                    substanceRepository = get(),
                    consumptionRepository = get(),
                )
            }
        val stubs85: Definition<StreamFilteredConsumptionUnitsUsecase> =
            {
                StreamFilteredConsumptionUnitsUsecase(
                    substanceRepository = get()
                )
            }
        // Adding and removing user-entered consumption units, here and in stubs87, go through
        // consumptionRepository. The unit stream in stubs85 takes substanceRepository instead, so
        // the two sides share an instance only if those parameters are typed alike.
        val stubs86: Definition<RemoveUserEnteredConsumptionUnitUsecase> =
            {
                RemoveUserEnteredConsumptionUnitUsecase(
                    consumptionRepository = get(),
                )
            }
        val stubs87: Definition<AddUserEnteredConsumptionUnitUsecase> =
            {
                AddUserEnteredConsumptionUnitUsecase(
                    consumptionRepository = get(),
                )
            }
        // The getter here and the setter in stubs90 take the same appPreferencesRepository
        // argument. When that type is a single, both operate on one object.
        val stubs88: Definition<GetSavedSubstanceSelectionUsecase> =
            {
                GetSavedSubstanceSelectionUsecase(
                    appPreferencesRepository = get(),
                )
            }
        val stubs89: Definition<StreamSavedConsumptionForTimeframeUsecase> =
            {
                StreamSavedConsumptionForTimeframeUsecase(
                    consumptionRepository = get(),
                )
            }
        val stubs90: Definition<SetSavedSubstanceSelectionUsecase> =
            {
                SetSavedSubstanceSelectionUsecase(
                    appPreferencesRepository = get(),
                )
            }
        val stubs91: Definition<StreamFilteredSubstitutionUnitsUsecase> =
            {
                StreamFilteredSubstitutionUnitsUsecase(
                    substanceRepository = get()
                )
            }
        // The remove, last-unit and add definitions for substitution units, stubs92 to stubs94,
        // take substitutionRepository. The unit stream in stubs91 takes substanceRepository.
        val stubs92: Definition<RemoveUserEnteredSubstitutionUnitUsecase> =
            {
                RemoveUserEnteredSubstitutionUnitUsecase(
                    substitutionRepository = get(),
                )
            }
        val stubs93: Definition<GetLastSubstitutionUnitForSubstanceOnce> =
            {
                GetLastSubstitutionUnitForSubstanceOnce(
                    substitutionRepository = get(),
                )
            }
        val stubs94: Definition<AddUserEnteredSubstitutionUnitUsecase> =
            {
                AddUserEnteredSubstitutionUnitUsecase(
                    substitutionRepository = get(),
                )
            }
        val stubs95: Definition<StreamSelectedConsumptionUsecase> =
            {
                StreamSelectedConsumptionUsecase(
                    appPreferencesRepository = get(),
                )
            }
        val stubs96: Definition<StreamUserEnteredConsumptionReasons> =
            {
                StreamUserEnteredConsumptionReasons(
                    appPreferencesRepository = get(),
                )
            }
        val stubs97: Definition<StreamLastUsedConsumptionReasons> =
            {
                StreamLastUsedConsumptionReasons(
                    appPreferencesRepository = get(),
                )
            }
        // Toggle here, set in stubs102 and clear in stubs103 each take only
        // selectConsumptionReasonUsecase. The selected-reasons stream in stubs101 takes
        // appPreferencesRepository.
        val stubs98: Definition<ToggleSelectedConsumptionReasonOnce> =
            {
                ToggleSelectedConsumptionReasonOnce(
                    selectConsumptionReasonUsecase = get(),
                )
            }
        val stubs99: Definition<AddUserEnteredConsumptionReasonOnce> =
            {
                AddUserEnteredConsumptionReasonOnce(
                    appPreferencesRepository = get(),
                )
            }
        val stubs100: Definition<GetDefaultConsumptionReason> =
            {
                GetDefaultConsumptionReason(
                    appPreferencesRepository = get(),
                )
            }
        val stubs101: Definition<StreamSelectedConsumptionReasons> =
            {
                StreamSelectedConsumptionReasons(
                    appPreferencesRepository = get(),
                )
            }
        val stubs102: Definition<SetSelectedConsumptionReasons> =
            {
                SetSelectedConsumptionReasons(
                    selectConsumptionReasonUsecase = get(),
                )
            }
        val stubs103: Definition<ClearSelectedConsumptionReasonOnce> =
            {
                ClearSelectedConsumptionReasonOnce(
                    selectConsumptionReasonUsecase = get(),
                )
            }

        // The order of these calls does not need to follow dependency order. Each get() runs only
        // when an instance is created, after the whole module has been loaded, so stubs34 would
        // work the same if it were registered before stubs28 and stubs31.
        module.single(definition = stubs)
        module.single(definition = stubs1)
        module.single(definition = stubs2)
        module.single(definition = stubs3)
        module.single(definition = stubs4)
        module.single(definition = stubs5)
        module.single(definition = stubs6)
        module.single(definition = stubs7)
        module.single(definition = stubs8)
        module.single(definition = stubs9)
        module.single(definition = stubs10)
        module.single(definition = stubs11)
        module.single(definition = stubs12)
        module.single(definition = stubs13)
        module.single(definition = stubs14)
        module.single(definition = stubs15)
        module.single(definition = stubs16)
        module.single(definition = stubs17)
        module.single(definition = stubs18)
        module.single(definition = stubs19)
        module.single(definition = stubs20)
        module.single(definition = stubs21)
        module.single(definition = stubs22)
        module.single(definition = stubs23)
        module.single(definition = stubs24)
        module.single(definition = stubs25)
        module.single(definition = stubs26)
        module.single(definition = stubs27)
        module.single(definition = stubs28)
        module.single(definition = stubs29)
        module.single(definition = stubs30)
        module.single(definition = stubs31)
        module.single(definition = stubs32)
        module.single(definition = stubs33)
        // Registering a definition does not check that its dependencies exist. Koin finds an
        // unresolvable type only when the instance is first requested, unless the application
        // verifies its modules or creates the singletons eagerly.
        module.single(definition = stubs34)
        module.single(definition = stubs35)
        module.single(definition = stubs36)
        module.single(definition = stubs37)
        module.single(definition = stubs38)
        module.single(definition = stubs39)
        module.single(definition = stubs40)
        module.single(definition = stubs41)
        module.single(definition = stubs42)
        module.single(definition = stubs43)
        module.single(definition = stubs44)
        module.single(definition = stubs45)
        module.single(definition = stubs46)
        module.single(definition = stubs47)
        module.single(definition = stubs48)
        module.single(definition = stubs49)
        module.single(definition = stubs50)
        module.single(definition = stubs51)
        module.single(definition = stubs52)
        module.single(definition = stubs53)
        // Each single call here uses the defaults: no qualifier and lazy creation. A plain get()
        // for one of these types must therefore also use no qualifier. Adding createdAtStart =
        // true would build that use case, and everything it resolves, when the Koin application
        // starts.
        module.single(definition = stubs54)
        module.single(definition = stubs55)
        module.single(definition = stubs56)
        module.single(definition = stubs57)
        module.single(definition = stubs58)
        module.single(definition = stubs59)
        module.single(definition = stubs60)
        module.single(definition = stubs61)
        module.single(definition = stubs62)
        module.single(definition = stubs63)
        module.single(definition = stubs64)
        module.single(definition = stubs65)
        module.single(definition = stubs66)
        module.single(definition = stubs67)
        module.single(definition = stubs68)
        module.single(definition = stubs69)
        module.single(definition = stubs70)
        module.single(definition = stubs71)
        module.single(definition = stubs72)
        module.single(definition = stubs73)
        module.single(definition = stubs74)
        module.single(definition = stubs75)
        module.single(definition = stubs76)
        // Registers GetIndicatorStatusForDay under its concrete class. Its four repository lookups
        // still wait until someone first requests it.
        module.single(definition = stubs77)
        module.single(definition = stubs78)
        module.single(definition = stubs79)
        module.single(definition = stubs80)
        module.single(definition = stubs81)
        module.single(definition = stubs82)
        module.single(definition = stubs83)
        module.single(definition = stubs84)
        module.single(definition = stubs85)
        module.single(definition = stubs86)
        module.single(definition = stubs87)
        module.single(definition = stubs88)
        module.single(definition = stubs89)
        module.single(definition = stubs90)
        module.single(definition = stubs91)
        module.single(definition = stubs92)
        module.single(definition = stubs93)
        module.single(definition = stubs94)
        module.single(definition = stubs95)
        module.single(definition = stubs96)
        module.single(definition = stubs97)
        module.single(definition = stubs98)
        module.single(definition = stubs99)
        module.single(definition = stubs100)
        module.single(definition = stubs101)
        module.single(definition = stubs102)
        // This is the last of the 104 registrations, one for each val above. A new use case needs
        // both a Definition val and its own single call, because a val that is never passed to
        // single is just an unused local and never reaches the container.
        module.single(definition = stubs103)
    }
}
