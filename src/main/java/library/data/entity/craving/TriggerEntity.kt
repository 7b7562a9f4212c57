/*
 * One craving trigger with its category name and a user-entered flag.
 */
package library.data.entity.craving

data class TriggerEntity (val name:String, val category:String, val userEntered:Boolean=false)
