package feature.statistics.export

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import g8.f_2
import java.io.File
import mc.a_2
import resources.R

class FileDeletionLifecycleObserver(private val context: Context) : LifecycleObserver, a_2 {
    private fun exportZipFile(ctx: Context): File {
	val zipFile = ctx.getString(R.string.export_directory_zip)
	val folderPath = ctx.filesDir.absolutePath + File.separator + zipFile

	return File(folderPath)
    }

    /**
     * Runs at every ON_RESUME, not on stop. It removes the export zip under filesDir.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun deleteFilesOnStop() {
	if (ed.a_2.f() > 0)
	    ed.a_2.b(null, "Delete all csv export files")

	f_2.c(exportZipFile(context))
    }
}
