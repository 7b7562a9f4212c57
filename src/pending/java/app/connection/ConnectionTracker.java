/*
 * Process-wide singleton for binding to and unbinding from Android services. Before binding, it
 * checks whether the intent's explicit target component belongs to a package that InfoData reports
 * as stopped, and if so it refuses. bindService goes through bindWithCheck. unbindService calls
 * the context directly without any check.
 */
package app.connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import packageinfo.InfoData;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {
    /**
     * This field is volatile so the unlocked first read in getInstance sees a fully built instance
     * once another thread publishes it.
     */
    private static volatile ConnectionTracker sInstance = null;
    private static final Object LOCK = new Object();
    private final List<String> pendingBindings = Collections.emptyList();
    private final List<String> activeBindings = pendingBindings;
    private final List<String> boundConnections = activeBindings;
    @SuppressWarnings("unused")
    private final List<String> connections = boundConnections;

    private ConnectionTracker() {}

    /**
     * Double-checked locking: the fast path reads without the lock, and the lock plus a second
     * check ensure that concurrent first callers create only one instance.
     */
    public static ConnectionTracker getInstance() {
        ConnectionTracker connectionTracker = sInstance;
        if (connectionTracker == null) {
            synchronized (LOCK) {
                connectionTracker = sInstance;
                if (sInstance == null) {
                    connectionTracker = new ConnectionTracker();
                    sInstance = connectionTracker;
                }
            }
        }
        return connectionTracker;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection conn, int bindFlags) {
        // The context's class name is passed as the name argument.
        return bindWithCheck(context, context.getClass().getName(), intent, conn, bindFlags);
    }

    @SuppressLint("UntrackedBindService")
    public void unbindService(Context context, ServiceConnection conn) {
        context.unbindService(conn);
    }

    public final boolean bindWithCheck(Context context, @SuppressWarnings("unused") String name,
                                       Intent intent, ServiceConnection serviceConnection, int flags) {
        boolean result;
        ComponentName componentName = intent.getComponent();
        // An intent with no explicit component skips the stopped-package check and goes straight
        // to bindService.
        if (componentName == null ? false : InfoData.isPackageStopped(context, componentName.getPackageName())) {
            // Binding is refused and false is returned without calling the context, so the
            // connection receives no callbacks from this call.
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            result = false;
        } else {
            result = context.bindService(intent, serviceConnection, flags);
        }
        return result;
    }
}
