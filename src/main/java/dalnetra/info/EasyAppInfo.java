/*
 * Reads this app's own version name and version code from the PackageManager and returns both as
 * text. A failed lookup is logged only when Defaults.debugEnabled is set, and a null or empty
 * result becomes Defaults.unknownValue through StringHelper.orUnknown.
 */
package dalnetra.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import dalnetra.constants.Defaults;

public class EasyAppInfo {

    private final Context context;

    public EasyAppInfo(Context context) {
        this.context = context;
    }

    public final String getVersionName() {
        String string = null;
        PackageInfo packageInfo;
        try {
            // Looks up the app's own package with no flags; a NameNotFoundException leaves string
            // null, so the fallback applies.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            string = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (Defaults.debugEnabled) {
                Log.e("DalneTra", "Name Not Found Exception", e);
            }
        }
        return StringHelper.orUnknown(string);
    }


    public final String getVersionCode() {
        String string = null;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf on an int never gives an empty string, so only the failure case
            // reaches the fallback.
            string = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {

            if (Defaults.debugEnabled) {
                Log.e("DalneTra", "Name Not Found Exception", e);
            }
        }
        return StringHelper.orUnknown(string);
    }

}
