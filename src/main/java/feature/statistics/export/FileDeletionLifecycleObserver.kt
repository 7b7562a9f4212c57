/*
 * Deletes the export zip, a path under the app's files directory named by a string resource, each
 * time the observed lifecycle reaches ON_RESUME; deleteRecursively also clears it if it is a
 * directory.
 */
package feature.statistics.export

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.io.File
import org.koin.core.component.KoinComponent
import resources.R
import timber.log.Timber

class FileDeletionLifecycleObserver(private val context: Context) : LifecycleObserver, KoinComponent {
    /**
     * Only builds the path; nothing on disk is touched here.
     */
    private fun exportZipFile(ctx: Context): File {
	val zipFile = ctx.getString(R.string.export_directory_zip)
	val folderPath = ctx.filesDir.absolutePath + File.separator + zipFile

	return File(folderPath)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun deleteFilesOnStop() {
	if (Timber.treeCount() > 0)
	    Timber.d("Delete all csv export files")

	exportZipFile(context).deleteRecursively()
    }
}
