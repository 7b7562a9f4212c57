/*
 * Callback contract receiving an analytics event's name and parameter bundle.
 */
package analytics.breadcrumb;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface AnalyticsEventListener {
    void onAnalyticsEvent(@NonNull String name, @NonNull Bundle bundle);
}
