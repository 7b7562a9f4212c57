/*
 * Adapts an Android Context to ResourceProvider, returning string resources and whole asset files
 * as text.
 */
package de.velrato.checkpoints.resources

import android.content.Context
import androidx.annotation.StringRes
import library.data.provider.ResourceProvider

class AndroidResourceProvider(private val context: Context) : ResourceProvider {

    override fun getString(@StringRes resInt: Int): String = context.getString(resInt)

    /**
     * use closes the asset stream after reading, even when reading throws.
     */
    override fun readAssetIntoString(assetName: String): String = context.resources.assets
            .open(assetName).bufferedReader().use { it.readText() }

}
