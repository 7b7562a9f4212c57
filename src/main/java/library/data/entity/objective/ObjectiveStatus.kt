/*
 * The two states an objective can hold: still open or accomplished.
 */
package library.data.entity.objective

enum class ObjectiveStatus {
    OPEN,
    ACCOMPLISHED
}
