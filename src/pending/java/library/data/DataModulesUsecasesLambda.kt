/*
 * Registers the data layer's use cases with Koin, one BeanDefinition per class, keyed by that
 * class with no qualifier and no secondary types. Each definition lambda builds its use case by
 * calling the constructor with get() for every argument, so Koin resolves those arguments by their
 * declared types when an instance is requested, not when this block runs. The craving, mood,
 * consumption and substitution groups use Kind.Factory, which builds a new instance per request.
 * The export and indicator groups use Kind.Single, which builds one instance on first request and
 * then shares it. invoke must run on the a value it is given before anything asks Koin for these
 * types, since a request for a type with no loaded definition fails.
 */
package library.data

import library.data.usecase.AddUserEnteredReasonOnce
import library.data.usecase.AddUserEnteredTriggerOnce
import library.data.usecase.ClearSelectedCravingTriggerOnce
import library.data.usecase.ClearSelectedMoodReasonOnce
import library.data.usecase.CreateActiveUserSubstitutionOnce
import library.data.usecase.DeactivateSubstitutionPlanOnce
import library.data.usecase.DeleteConsumptionOnce
import library.data.usecase.DeleteCravingOnce
import library.data.usecase.DeleteIntakeEventForIdOnce
import library.data.usecase.DeleteMoodOnce
import library.data.usecase.FilterSubstitutionMedsOnceAndStream
import library.data.usecase.GetActiveSubstitutionOnceAndStream
import library.data.usecase.GetAvailableSubstancesOnce
import library.data.usecase.GetConsumptionForIdOnce
import library.data.usecase.GetCravingItemOnce
import library.data.usecase.GetDefaultCravingTrigger
import library.data.usecase.GetDefaultMoodReason
import library.data.usecase.GetDisplayEventListStream
import library.data.usecase.GetIndicatorStatusForDay
import library.data.usecase.GetIntakeEventForIdOnce
import library.data.usecase.GetIntakeScheduleDataForIds
import library.data.usecase.GetLastUsedReasonOnceAndStream
import library.data.usecase.GetLastUsedTriggerOnceAndStream
import library.data.usecase.GetLastUsedUnitForSubstanceOnce
import library.data.usecase.GetMoodItemOnce
import library.data.usecase.GetNotificationsForNext24hOnce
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
import library.data.usecase.SaveConsumptionOnce
import library.data.usecase.SaveCravingOnce
import library.data.usecase.SaveIntakeEventOnce
import library.data.usecase.SaveMoodOnce
import library.data.usecase.SaveNotificationActiveOnce
import library.data.usecase.SaveScheduleListOnce
import library.data.usecase.SaveScheduledIntakeEventOnce
import library.data.usecase.SetObjectiveStateUsecase
import library.data.usecase.SetRetroactivePlanOnceUsecase
import library.data.usecase.SetSelectedCravingTriggerOnce
import library.data.usecase.SetSelectedMoodReasonOnce
import library.data.usecase.SetUserReasonInvisible
import library.data.usecase.SetUserTriggerInvisible
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import library.data.usecase.ToggleSelectedMoodReasonOnce
import library.data.usecase.export.ExportAllEntriesUsecase
import library.data.usecase.export.ExportConsumptionEntriesUsecase
import library.data.usecase.export.ExportCravingEntriesUsecase
import library.data.usecase.export.ExportMoodEntriesUsecase
import library.data.usecase.export.ExportSubstitutionEntriesUsecase
import library.data.usecase.statistic.GetConsumptionBySubstanceOnceAndStream
import library.data.usecase.statistic.GetConsumptionDistributionOnceAndStream
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import library.data.usecase.statistic.GetFilteredConsumptionForTimeFrame
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import library.data.usecase.statistic.StreamCravingEntriesUsecase
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import library.data.usecase.statistic.StreamObjectiveInformationForDayUsecase
import library.data.usecase.statistic.StreamScheduleDataUsecase

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.e.a

import kotlin.jvm.internal.Lambda

/**
 * A Kotlin object extending kotlin.jvm.internal.Lambda with arity 1 and also implementing (a) ->
 * Unit, so this single instance can be passed wherever such a function is expected. It has no
 * fields, so each call of invoke builds fresh definitions from the same fixed list.
 */
internal object DataModulesUsecasesLambda : Lambda<Unit>(1), (a) -> Unit {
    /**
     * Runs every registration in sequence and returns Unit. No definition lambda below runs here;
     * each runs only on a later resolution. So the order of these lines sets no order of
     * construction, and a use case may depend on one defined further down.
     */
    override fun invoke(module: a) {
        // --- DOMAIN USE CASES --------------------------------------------------

        // CRAVING
        module.b().h(BeanDefinition(module.b(), SaveCravingOnce::class, null, { SaveCravingOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // Kind.Factory re-runs the lambda on every request. Three requests for GetCravingItemOnce
        // make three separate instances and six get() lookups, two per instance.
        module.b().h(BeanDefinition(module.b(), GetCravingItemOnce::class, null, { GetCravingItemOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), DeleteCravingOnce::class, null, { DeleteCravingOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // Each get() takes its type from the matching constructor parameter. If no loaded module
        // defines one of those types, this line still registers without error, and the failure
        // appears only when GetDefaultCravingTrigger is first requested.
        module.b().h(BeanDefinition(module.b(), GetDefaultCravingTrigger::class, null, { GetDefaultCravingTrigger(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), ToggleSelectedCravingTriggerOnce::class, null, { ToggleSelectedCravingTriggerOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetSelectedTriggerOnceAndStream::class, null, { GetSelectedTriggerOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), ClearSelectedCravingTriggerOnce::class, null, { ClearSelectedCravingTriggerOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SetSelectedCravingTriggerOnce::class, null, { SetSelectedCravingTriggerOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), AddUserEnteredTriggerOnce::class, null, { AddUserEnteredTriggerOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetUserEnteredTriggerOnceAndStream::class, null, { GetUserEnteredTriggerOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetLastUsedTriggerOnceAndStream::class, null, { GetLastUsedTriggerOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SetUserTriggerInvisible::class, null, { SetUserTriggerInvisible(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // The null third argument means no qualifier, so a request for
        // GetMoodTriggerByOccurenceOnceAndStream by type alone matches this definition. A second
        // unqualified definition for the same class would use the same key.
        module.b().h(BeanDefinition(module.b(), GetMoodTriggerByOccurenceOnceAndStream::class, null, { GetMoodTriggerByOccurenceOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetCravingTriggerDistributionOnceAndStream::class, null, { GetCravingTriggerDistributionOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // emptyList() as secondary types means StreamCravingEntriesUsecase is found only under its
        // own class, not under any interface or supertype it may have.
        module.b().h(BeanDefinition(module.b(), StreamCravingEntriesUsecase::class, null, { StreamCravingEntriesUsecase(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), StreamFilteredCravingEntriesUsecase::class, null, { StreamFilteredCravingEntriesUsecase(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))

        // MOOD
        module.b().h(BeanDefinition(module.b(), DeleteMoodOnce::class, null, { DeleteMoodOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // Factory instances are not shared, so any state held inside a GetDefaultMoodReason
        // instance lasts only as long as the caller keeps that object.
        module.b().h(BeanDefinition(module.b(), GetDefaultMoodReason::class, null, { GetDefaultMoodReason(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SetSelectedMoodReasonOnce::class, null, { SetSelectedMoodReasonOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), ToggleSelectedMoodReasonOnce::class, null, { ToggleSelectedMoodReasonOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), ClearSelectedMoodReasonOnce::class, null, { ClearSelectedMoodReasonOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetSelectedMoodReasonsOnceAndStream::class, null, { GetSelectedMoodReasonsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // The two get() calls resolve from the scope the definition lambda runs in. The arguments
        // therefore come from whatever definitions are loaded at request time, not from anything
        // fixed in this block.
        module.b().h(BeanDefinition(module.b(), GetMoodEntriesForTimeFrameEventsOnceAndStream::class, null, { GetMoodEntriesForTimeFrameEventsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SaveMoodOnce::class, null, { SaveMoodOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), AddUserEnteredReasonOnce::class, null, { AddUserEnteredReasonOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetUserEnteredReasonOnceAndStream::class, null, { GetUserEnteredReasonOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SetUserReasonInvisible::class, null, { SetUserReasonInvisible(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetMoodItemOnce::class, null, { GetMoodItemOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetLastUsedReasonOnceAndStream::class, null, { GetLastUsedReasonOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), StreamScheduleDataUsecase::class, null, { StreamScheduleDataUsecase(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))


        // CONSUMPTION
        module.b().h(BeanDefinition(module.b(), GetLastUsedUnitForSubstanceOnce::class, null, { GetLastUsedUnitForSubstanceOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // Two callers that each inject GetUsedSubstancesOnceAndStream receive two distinct
        // objects, each built with its own pair of resolved dependencies. Whether those
        // dependencies are themselves shared depends on how their own definitions are declared.
        module.b().h(BeanDefinition(module.b(), GetUsedSubstancesOnceAndStream::class, null, { GetUsedSubstancesOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetAvailableSubstancesOnce::class, null, { GetAvailableSubstancesOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SaveConsumptionOnce::class, null, { SaveConsumptionOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetConsumptionForIdOnce::class, null, { GetConsumptionForIdOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), DeleteConsumptionOnce::class, null, { DeleteConsumptionOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // All consumption use cases use the same two-argument factory form, so adding a
        // constructor parameter to one of them means adding one get() on its line. Otherwise the
        // call does not compile, unless the new parameter has a default value.
        module.b().h(BeanDefinition(module.b(), GetConsumptionDistributionOnceAndStream::class, null, { GetConsumptionDistributionOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetConsumptionEntriesForTimeframe::class, null, { GetConsumptionEntriesForTimeframe(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetConsumptionBySubstanceOnceAndStream::class, null, { GetConsumptionBySubstanceOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))

        // Schedule, SUBSTITUTION, NOTIFICATION
        module.b().h(BeanDefinition(module.b(), GetSubstitutionMedsOnceAndStream::class, null, { GetSubstitutionMedsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // The substitution, schedule and notification use cases follow the same pattern: Factory
        // kind, two get() arguments, and no qualifier.
        module.b().h(BeanDefinition(module.b(), CreateActiveUserSubstitutionOnce::class, null, { CreateActiveUserSubstitutionOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetActiveSubstitutionOnceAndStream::class, null, { GetActiveSubstitutionOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), IsSubstitutionNotificationActiveOnceAndStream::class, null, { IsSubstitutionNotificationActiveOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), IsSubstitutionExtraNotificationActiveOnceAndStream::class, null, { IsSubstitutionExtraNotificationActiveOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SaveNotificationActiveOnce::class, null, { SaveNotificationActiveOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // Because this is a factory, each request builds a new GetNotificationsForNext24hOnce, and
        // any state it holds is not carried from one request to the next.
        module.b().h(BeanDefinition(module.b(), GetNotificationsForNext24hOnce::class, null, { GetNotificationsForNext24hOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetTimelineEventsOnceAndStream::class, null, { GetTimelineEventsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetSubstitutionExtraNotificationLeadOnceAndStream::class, null, { GetSubstitutionExtraNotificationLeadOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SetRetroactivePlanOnceUsecase::class, null, { SetRetroactivePlanOnceUsecase(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetScheduleItemsOnceAndStream::class, null, { GetScheduleItemsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SaveScheduledIntakeEventOnce::class, null, { SaveScheduledIntakeEventOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // Every argument is get(), so reordering this constructor's two parameters needs no edit
        // here, as long as their types still have definitions. Changing the parameter count does
        // need an edit.
        module.b().h(BeanDefinition(module.b(), GetSubstitutionForIdOnce::class, null, { GetSubstitutionForIdOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetIntakeScheduleDataForIds::class, null, { GetIntakeScheduleDataForIds(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), DeleteIntakeEventForIdOnce::class, null, { DeleteIntakeEventForIdOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetIntakeEventForIdOnce::class, null, { GetIntakeEventForIdOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SaveIntakeEventOnce::class, null, { SaveIntakeEventOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), HasUserSubstitutionCreated::class, null, { HasUserSubstitutionCreated(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // If FilterSubstitutionMedsOnceAndStream needs two arguments of the same type, both get()
        // calls resolve to the same definition. For a factory dependency they yield two separate
        // instances, and for a single they yield the same one.
        module.b().h(BeanDefinition(module.b(), FilterSubstitutionMedsOnceAndStream::class, null, { FilterSubstitutionMedsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), SaveScheduleListOnce::class, null, { SaveScheduleListOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetGroupedSubstitutionEventsOnceAndStream::class, null, { GetGroupedSubstitutionEventsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetRecordedSubstitutionIntakeEventsOnceAndStream::class, null, { GetRecordedSubstitutionIntakeEventsOnceAndStream(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        module.b().h(BeanDefinition(module.b(), GetRecordedScheduledIntakeEventByIdOnce::class, null, { GetRecordedScheduledIntakeEventByIdOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))
        // This is the last Kind.Factory registration in invoke; every definition after it uses
        // Kind.Single.
        module.b().h(BeanDefinition(module.b(), DeactivateSubstitutionPlanOnce::class, null, { DeactivateSubstitutionPlanOnce(get(), get()) }, Kind.Factory, emptyList(), module.d(false)))

        // EXPORT
        module.b().h(BeanDefinition(module.b(), ExportCravingEntriesUsecase::class, null, {
            // Kind.Single runs this lambda only on the first request. The three get() lookups
            // happen once, and the same ExportCravingEntriesUsecase is returned to every later
            // caller.
            ExportCravingEntriesUsecase(get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        // ExportAllEntriesUsecase takes eight constructor arguments, each resolved by type on
        // first request. Ten later requests still mean eight lookups in total, not eighty.
        module.b().h(BeanDefinition(module.b(), ExportAllEntriesUsecase::class, null, {
            // Arguments follow the constructor's parameter order. Because each is get(), only a
            // change in the number of parameters, or a parameter type with no definition, needs
            // attention here.
            ExportAllEntriesUsecase(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }, Kind.Single, emptyList(), module.d(false, false)))
        // A single keeps the dependencies it was built with. A factory-defined use case injected
        // into ExportMoodEntriesUsecase is therefore created once, at its first request, and held
        // for as long as Koin keeps this single, not rebuilt for each export.
        module.b().h(BeanDefinition(module.b(), ExportMoodEntriesUsecase::class, null, {
            ExportMoodEntriesUsecase(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }, Kind.Single, emptyList(), module.d(false, false)))
        // Five arguments are resolved once. A failure resolving any one of them surfaces at the
        // first request for ExportConsumptionEntriesUsecase, and also at the first request for any
        // single that takes it as a dependency.
        module.b().h(BeanDefinition(module.b(), ExportConsumptionEntriesUsecase::class, null, {
            ExportConsumptionEntriesUsecase(get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        // Like the other export definitions, ExportSubstitutionEntriesUsecase is one shared
        // instance, so all callers see the same object and whatever state it keeps.
        module.b().h(BeanDefinition(module.b(), ExportSubstitutionEntriesUsecase::class, null, {
            ExportSubstitutionEntriesUsecase(get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))

        // Indicator

        module.b().h(BeanDefinition(module.b(), GetIndicatorStatusForDay::class, null, {
            // The indicator group also uses Kind.Single. GetIndicatorStatusForDay resolves its six
            // dependencies once, at the first request, and reuses them on every later call.
            GetIndicatorStatusForDay(get(), get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        module.b().h(BeanDefinition(module.b(), GetDisplayEventListStream::class, null, {
            // GetDisplayEventListStream is one shared object. Callers that collect its stream all
            // talk to the same instance rather than each getting its own copy.
            GetDisplayEventListStream(get(), get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        module.b().h(BeanDefinition(module.b(), StreamObjectiveInformationForDayUsecase::class, null, {
            // Five dependencies are resolved at the first request for
            // StreamObjectiveInformationForDayUsecase. Their creation order follows the argument
            // order, and any single among them is built at that moment if it has not been built
            // before.
            StreamObjectiveInformationForDayUsecase(get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        // SetObjectiveStateUsecase has the largest constructor in this block, so its first request
        // triggers nine resolutions. Any of those nine that is itself a factory gets a new
        // instance created just for this single.
        module.b().h(BeanDefinition(module.b(), SetObjectiveStateUsecase::class, null, {
            // The nine get() calls must match the constructor's nine parameters one to one. Each
            // takes its type from the parameter in the same position.
            SetObjectiveStateUsecase(get(), get(), get(), get(), get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        module.b().h(BeanDefinition(module.b(), MarkDayAsNonConsumptionUsecase::class, null, {
            // MarkDayAsNonConsumptionUsecase and MarkDayAsNonCravingUsecase each resolve six
            // dependencies. As separate singles, they never share an instance with each other,
            // though they may receive the same single dependencies.
            MarkDayAsNonConsumptionUsecase(get(), get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        module.b().h(BeanDefinition(module.b(), MarkDayAsNonCravingUsecase::class, null, {
            // If any of the six types has no definition, the first request for
            // MarkDayAsNonCravingUsecase fails, even though registration here succeeded.
            MarkDayAsNonCravingUsecase(get(), get(), get(), get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        module.b().h(BeanDefinition(module.b(), GetFilteredConsumptionForTimeFrame::class, null, {
            // GetFilteredConsumptionForTimeFrame is registered as a single even though its
            // neighbours in the consumption group are factories. Every caller therefore shares one
            // instance built from three dependencies resolved once.
            GetFilteredConsumptionForTimeFrame(get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
        module.b().h(BeanDefinition(module.b(), GetSubstancesWithConsumptionAmountForTimeFrame::class, null, {
            // This is the last definition registered by invoke.
            // GetSubstancesWithConsumptionAmountForTimeFrame is one shared instance whose three
            // arguments are resolved on its first request.
            GetSubstancesWithConsumptionAmountForTimeFrame(get(), get(), get())
        }, Kind.Single, emptyList(), module.d(false, false)))
    }
}
