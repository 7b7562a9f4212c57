/*
 * Marker interface extending IndicatorViewModel, adding no members of its own.
 */
package companions

import descriptors.IndicatorViewModel

interface CompanionAware : IndicatorViewModel
