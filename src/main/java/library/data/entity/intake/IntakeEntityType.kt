/*
 * Kinds of intake; only one kind is declared.
 */
package library.data.entity.intake

enum class IntakeEntityType {
    SUBSTITUTION
}
