/*
 * Forwards analytics events to a breadcrumb receiver as JSON strings. Once a receiver is set, each
 * event is serialized to an object with its name and a parameters object built from the bundle,
 * then prefixed and passed on. With no receiver set, events are dropped.
 */
package analytics.breadcrumb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbProvider;
import breadcrumbs.BreadcrumbReceiver;
import logging.AppLogger;

public class BreadcrumbAnalyticsListener implements AnalyticsEventListener, BreadcrumbProvider {

    @Nullable
    private BreadcrumbReceiver breadcrumbReceiver;

    @NonNull
    private static String serializeEvent(@NonNull String name, @NonNull Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        // A key whose bundle value is null ends up absent, since JSONObject.put with null removes
        // the key; a non-finite double makes put throw JSONException.
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void setBreadcrumbReceiver(@Nullable BreadcrumbReceiver receiver) {
        this.breadcrumbReceiver = receiver;
        AppLogger.getDefault().debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void onAnalyticsEvent(@NonNull String name, @NonNull Bundle bundle) {
        // The field is read once into a local so that the null check and the call use the same
        // receiver.
        BreadcrumbReceiver receiver = this.breadcrumbReceiver;
        if (receiver != null) {
            try {
                receiver.receive("$A$:" + serializeEvent(name, bundle));
            } catch (JSONException e) {
                AppLogger.getDefault().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
