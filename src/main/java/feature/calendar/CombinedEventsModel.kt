/*
 * Holds one day's events grouped by kind, the active filter and two marker flags, with value
 * equality written out by hand. equals and hashCode read the same eight fields, so instances built
 * from equal lists, filter and flags compare equal and hash alike.
 */
package feature.calendar

import library.data.usecase.CalendarFilter

class CombinedEventsModel(
        val selectedFilter: CalendarFilter,
        val cravingEvents: List<EventModel.CravingEventModel>,
        val moodModels: List<EventModel.MoodEventModel>,
        val consumptionEvents: List<EventModel.ConsumptionEventModel>,
        val substitutionEvents: List<EventModel.SubstitutionEventModel>,
        val objectiveEvents: List<EventModel.ObjectiveEventModel>,
        val markedNonConsumption: Boolean,
        val markedNonCraving: Boolean
        ) {

    /**
     * Lists compare element by element in order, so equal events in a different order make the
     * models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedEventsModel) return false
        if (selectedFilter != other.selectedFilter) return false
        if (cravingEvents != other.cravingEvents) return false
        if (moodModels != other.moodModels) return false
        if (consumptionEvents != other.consumptionEvents) return false
        if (substitutionEvents != other.substitutionEvents) return false
        if (objectiveEvents != other.objectiveEvents) return false
        if (markedNonConsumption != other.markedNonConsumption) return false
        return markedNonCraving == other.markedNonCraving
    }

    /**
     * Folds each field in with a multiplier of 31 and counts a true flag as 1 and false as 0. A
     * field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = selectedFilter.hashCode()
        result = 31 * result + cravingEvents.hashCode()
        result = 31 * result + moodModels.hashCode()
        result = 31 * result + consumptionEvents.hashCode()
        result = 31 * result + substitutionEvents.hashCode()
        result = 31 * result + objectiveEvents.hashCode()
        result = 31 * result + if (markedNonConsumption) 1 else 0
        result = 31 * result + if (markedNonCraving) 1 else 0
        return result
    }

    /**
     * Lists all eight fields, with each list rendered by its own toString.
     */
    override fun toString(): String {
        return "CombinedEventsModel(selectedFilter=$selectedFilter, cravingEvents=$cravingEvents, moodModels=$moodModels, consumptionEvents=$consumptionEvents, substitutionEvents=$substitutionEvents, objectiveEvents=$objectiveEvents, markedNonConsumption=$markedNonConsumption, markedNonCraving=$markedNonCraving)"
    }


}
