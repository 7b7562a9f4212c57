package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable

/**
 * A container for the version requirements in the metadata, looked up by index.
 */
class VersionRequirementSet private constructor(private val requirements: List<VersionRequirement>) {
    /**
     * Returns null instead of throwing when i is negative or not below the list size.
     */
    fun getRequirement(i: Int): VersionRequirement? = requirements.getOrNull(i)

    companion object {
        /**
         * An empty container, returned when no requirements are defined.
         */
        val EMPTY = VersionRequirementSet(emptyList())

        fun create(table: VersionRequirementTable): VersionRequirementSet {
            val requirements: List<VersionRequirement>
            // A table with no requirements yields the shared EMPTY instance, so no new container
            // is built for it.
            if(table.requirementCount == 0) {
                return EMPTY
            }

            requirements = table.requirementList
            return VersionRequirementSet(requirements)
        }
    }
}
