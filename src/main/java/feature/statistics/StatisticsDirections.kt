/*
 * Builds the navigation directions for the statistics screens. Each private data class pairs an
 * action ID with the arguments it sends, and callers create them only through the companion
 * factory. Each read of `arguments` builds a fresh Bundle under the keys "initial_filter" and
 * "initial_timeframe". For typed values, the getter checks at run time whether the declared class
 * is Parcelable or Serializable and stores it that way, or throws UnsupportedOperationException.
 * Actions without arguments use ActionOnlyNavDirections instead.
 */
package feature.statistics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import feature.statistics.substitution.DiagramTimeframe
import java.io.Serializable
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.mood.MoodValueScale

class StatisticsDirections {
    /**
     * As a data class it gets generated equality over both fields, so two directions built with
     * the same filter and timeframe compare equal.
     */
    private data class ActionCravingFullscreen(
        private val initialFilter: CravingIntensityScale,
        private val initialTimeframe: DiagramTimeframe
    ) : NavDirections {
        /**
         * The ID comes from this package's R class, and the navigation graph the controller uses
         * must contain a matching action.
         */
        override val actionId: Int = R.id.action_craving_fullscreen

        /**
         * A new Bundle is built on every read, so changing one returned Bundle never affects later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check inspects the declared class, not the instance, so the branch is the
                // same for every value. Parcelable is tried first, so a type implementing both is
                // stored with putParcelable. An enum class takes the Serializable branch, because
                // java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(CravingIntensityScale::class.java)) {
                    result.putParcelable("initial_filter", this.initialFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CravingIntensityScale::class.java)) {
                    result.putSerializable("initial_filter", this.initialFilter as Serializable)
                } else {
                    // Because the check depends only on the class, this throws on every read or on
                    // none, never for just some values.
                    throw UnsupportedOperationException(
                        CravingIntensityScale::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }

                // The timeframe follows the same rule under its own key, and the receiving screen
                // must read both keys back with matching types.
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putParcelable("initial_timeframe", this.initialTimeframe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putSerializable("initial_timeframe", this.initialTimeframe as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }

                return result
            }
    }

    /**
     * This mirrors the craving action but stores a mood scale under the same "initial_filter" key,
     * so the receiving destination decides how that key is read.
     */
    private data class ActionMoodFullscreen(
        private val initialFilter: MoodValueScale,
        private val initialTimeframe: DiagramTimeframe
    ) : NavDirections {
        override val actionId: Int = R.id.action_mood_fullscreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MoodValueScale::class.java)) {
                    result.putParcelable("initial_filter", this.initialFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoodValueScale::class.java)) {
                    result.putSerializable("initial_filter", this.initialFilter as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MoodValueScale::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putParcelable("initial_timeframe", this.initialTimeframe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putSerializable("initial_timeframe", this.initialTimeframe as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }

                return result
            }
    }

    /**
     * The filter is a plain String stored with putString without any type check, so an empty
     * string is passed through unchanged.
     */
    private data class ActionConsumptionFullscreen(
        private val initialFilter: String,
        private val initialTimeframe: DiagramTimeframe
    ) : NavDirections {
        override val actionId: Int = R.id.action_consumption_fullscreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No check is needed here, because Bundle stores Strings directly.
                result.putString("initial_filter", this.initialFilter)
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putParcelable("initial_timeframe", this.initialTimeframe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putSerializable("initial_timeframe", this.initialTimeframe as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }

                return result
            }
    }

    /**
     * Only a timeframe is sent, so the receiving destination gets no "initial_filter" key from
     * this action.
     */
    private data class ActionSubstitutionFullscreen(
        private val initialTimeframe: DiagramTimeframe
    ) : NavDirections {
        override val actionId: Int = R.id.action_substitution_fullscreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putParcelable("initial_timeframe", this.initialTimeframe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagramTimeframe::class.java)) {
                    result.putSerializable("initial_timeframe", this.initialTimeframe as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DiagramTimeframe::class.java.name + " must implement Parcelable or Serializable or " +
                                "must be an Enum."
                    )
                }

                return result
            }
    }

    /**
     * Because the companion is named, callers write StatisticsDirections.actionX(...). Each
     * factory returns NavDirections, which keeps the concrete private classes out of callers'
     * code.
     */
    companion object ActionFactory {
        fun actionConsumptionFullscreen(initialFilter: String, initialTimeframe: DiagramTimeframe): NavDirections =
            ActionConsumptionFullscreen(initialFilter, initialTimeframe)

        fun actionCravingFullscreen(
            initialFilter: CravingIntensityScale,
            initialTimeframe: DiagramTimeframe
        ): NavDirections =
            ActionCravingFullscreen(initialFilter, initialTimeframe)

        fun actionMoodFullscreen(initialFilter: MoodValueScale, initialTimeframe: DiagramTimeframe): NavDirections =
            ActionMoodFullscreen(initialFilter, initialTimeframe)

        /**
         * These argument-free actions use ActionOnlyNavDirections, whose arguments are an empty
         * Bundle.
         */
        fun actionOverview(): NavDirections = ActionOnlyNavDirections(R.id.action_overview)

        fun actionDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_details)

        /**
         * This one uses R.id.action_destination, not R.id.action_details, so it fires a different
         * action than actionDetails.
         */
        fun statisticsDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_destination)

        /**
         * The timeframe is the only input, and it is passed straight to
         * ActionSubstitutionFullscreen.
         */
        fun actionSubstitutionFullscreen(initialTimeframe: DiagramTimeframe): NavDirections =
            ActionSubstitutionFullscreen(initialTimeframe)
    }
}
