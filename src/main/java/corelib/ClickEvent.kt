/*
 * Singleton object whose string form reads exactly like Unit's.
 */
package corelib

object ClickEvent {
    override fun toString(): String = "kotlin.Unit"
}
