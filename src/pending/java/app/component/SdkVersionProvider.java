package app.component;

import androidx.annotation.Nullable;

import runtime.RuntimeVersion;

/**
 * Reports the runtime version, or null when that runtime is absent.
 */
public final class SdkVersionProvider {

    @Nullable
    public static String getVersion() {
        try {
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
