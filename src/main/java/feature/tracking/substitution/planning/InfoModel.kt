/*
 * Pairs a caption string resource with a picture drawable resource.
 */
package feature.tracking.substitution.planning

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InfoModel(
    @StringRes
    val caption: Int,
    @DrawableRes
    val picture: Int
)
