/*
 * Sets up the JobManager at app start and registers the reminder job creator.
 */
package de.velrato.checkpoints

import android.app.Application
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

open class CustomApplication : Application(), KoinComponent {


    override fun onCreate() {
        super.onCreate()

        val jobManager = JobManager.create(this)

        // Resolved from Koin under the named qualifier; startup fails if no such definition
        // exists.
        jobManager.addJobCreator(get<JobCreator>(named("reminderJobCreator")))
    }
}
