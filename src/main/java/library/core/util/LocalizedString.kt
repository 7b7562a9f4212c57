/*
 * Describes text to show without needing a Context: empty, raw, a string resource with arguments,
 * a plural resource, or a concatenation. get in LocalizedStringExt turns it into a string later.
 */
package library.core.util

import androidx.annotation.StringRes

sealed class LocalizedString {
    object EmptyString : LocalizedString()
    data class RawString(val stringValue: String) : LocalizedString()
    data class ResourceString(@StringRes val resourceId: Int, val args: List<Any> = listOf()) : LocalizedString()
    /**
     * Equality and hashing cover resourceId, quantity and args, the same way a data class would.
     */
    class QuantityResourceString protected constructor() : LocalizedString() {
        var resourceId: Int = 0
            private set
        var quantity: Int = 0
            private set
        lateinit var args: List<Any>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuantityResourceString) return false
            if (resourceId != other.resourceId) return false
            if (quantity != other.quantity) return false
            if (args != other.args) return false
            return true
        }

        /**
         * With resourceId 1, quantity 2 and empty args (list hash 1), the hash is (31 + 2) * 31 +
         * 1 = 1024.
         */
        override fun hashCode(): Int = (resourceId * 31 + quantity) * 31 + args.hashCode()

        override fun toString(): String =
                "QuantityResourceString(resourceId=$resourceId, quantity=$quantity, args=$args)"
    }

    class CompoundString protected constructor() : LocalizedString() {
        lateinit var parts: List<LocalizedString>
            private set

        /**
         * Two instances are equal only when parts hold equal strings in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompoundString) return false
            if (parts != other.parts) return false
            return true
        }

        override fun hashCode(): Int = parts.hashCode()

        override fun toString(): String = "CompoundString(parts=$parts)"
    }

    companion object {
        /**
         * Maps the empty string to the EmptyString singleton, so a RawString built here never
         * holds "".
         */
        fun raw(value: String): LocalizedString = if (value == "") EmptyString else RawString(value)
    }
}
