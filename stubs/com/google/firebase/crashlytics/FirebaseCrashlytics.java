// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (crash reporting is a service): keeps
// whether collection is enabled; reports go to android.util.Log while it is, and are held back as
// unsent reports while it is not, until sendUnsentReports().
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> unsentReports = new ArrayList<>();
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w(TAG, "Non-fatal report", throwable);
        } else {
            unsentReports.add(throwable);
        }
    }

    public synchronized void sendUnsentReports() {
        for (Throwable throwable : unsentReports) Log.w(TAG, "Non-fatal report", throwable);
        unsentReports.clear();
    }
}
