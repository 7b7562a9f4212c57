/*
 * Value holder that groups trigger entries under one category name.
 */
package library.data.entity.craving

data class CravingTriggerCategory(val name : String, val entries : List<TriggerEntity>)
