// Stand-in for the anderscheow Validator library (io.github.anderscheow.validator), which no
// registry serves.
package io.github.anderscheow.validator.constant

/** SINGLE stops at the first failed field; CONTINUOUS checks every field. */
enum class Mode { SINGLE, CONTINUOUS }
