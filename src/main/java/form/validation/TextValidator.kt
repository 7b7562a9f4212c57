/*
 * Contract for a check that accepts or rejects a string value.
 */
package form.validation

interface TextValidator {

    fun validate(value: String): Boolean

}
