package de.velrato.checkpoints

import android.app.Application
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import app.zalvevo.getScope
import mc.KoinComponent
import tc.b_2

class CustomApplication : Application(), KoinComponent {


    override fun onCreate() {
        super.onCreate()

        val jobManager = JobManager.create(this)

        // The JobCreator qualified as reminderJobCreator must be defined in the scope before
        // onCreate runs.
        jobManager.c(getScope().c<JobCreator>(JobCreator::class, b_2.b("reminderJobCreator"), null))
    }
}
