package com.google.firebase.crashlytics

import android.util.Log

/**
 * Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a crash-reporting
 * service not served from Maven Central. Reports go to the device log while collection is on; while
 * it is off they are kept until sendUnsentReports().
 */
class FirebaseCrashlytics private constructor() {
    private val unsent = mutableListOf<Throwable>()

    var isCrashlyticsCollectionEnabled: Boolean = false

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        if (isCrashlyticsCollectionEnabled) report(throwable) else synchronized(unsent) { unsent += throwable }
    }

    fun sendUnsentReports() {
        val reports = synchronized(unsent) { unsent.toList().also { unsent.clear() } }
        reports.forEach(::report)
    }

    private fun report(throwable: Throwable) {
        Log.e(TAG, "Non-fatal report", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
