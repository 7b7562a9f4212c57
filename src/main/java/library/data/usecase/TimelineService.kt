/*
 * Holds a threeten Clock supplied at construction, declaring no members.
 */
package library.data.usecase

import org.threeten.bp.Clock

class TimelineService constructor(private val clock: Clock)
