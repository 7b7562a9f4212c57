/*
 * Looks up strings by Int id and reads named assets, which may throw IOException.
 */
package library.data.provider

import java.io.IOException

interface ResourceProvider {
    fun getString(resInt:Int): String

    @Throws(IOException::class)
    fun readAssetIntoString(assetName: String): String
}
