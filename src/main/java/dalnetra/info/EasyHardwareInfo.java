/*
 * Reports the device manufacturer, model and Android release from Build fields. Spaces in the
 * first two become underscores, and Defaults.unknownValue replaces any value that is null or
 * empty.
 */
package dalnetra.info;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class EasyHardwareInfo {

    public EasyHardwareInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    }

    public final String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // For example "Some Maker" becomes "Some_Maker", while null passes through here and then
        // becomes the unknown value.
        String string = StringHelper.replaceSpacesWithUnderscores(manufacturer);
        return StringHelper.orUnknown(string);
    }

    public final String getModel() {
        String model = Build.MODEL;
        String string = StringHelper.replaceSpacesWithUnderscores(model);
        return StringHelper.orUnknown(string);
    }

    public final String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        return StringHelper.orUnknown(release);
    }

}
