/*
 * Thin wrapper over the PackageManager, permission and app-ops calls of the Context given to the
 * constructor, which is its only state and is read afresh on each call. Exceptions such as
 * NameNotFoundException pass through unchanged. isCallerInstantApp and isPackageOfUid choose their
 * path by the caller's identity and by ApiLevels checks, returning false where nothing can be
 * resolved.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Binder;
import android.os.Process;

import platform.ApiLevels;

public class PackageHelper {
    private final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public int checkPermission(String permission) {
        // Checks the IPC caller, or this process when not in an IPC call, and returns
        // PackageManager's granted or denied code rather than a boolean.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(String packageName)
            throws NameNotFoundException {
        // ApplicationInfo is looked up with no flags first, so an uninstalled package throws
        // NameNotFoundException before any label is read.
        return this.context.getPackageManager()
                .getApplicationLabel(
                        this.context.getPackageManager()
                                .getApplicationInfo(packageName, 0)
                );
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final String[] getPackagesForUid2(int uid) {
        return this.context.getPackageManager().getPackagesForUid(uid);
    }

    public boolean isCallerInstantApp() {
        // When the caller is this same process, the answer comes from InstantAppChecker for this
        // context instead of a name lookup.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppChecker.isInstantApp(this.context);
        } else if (ApiLevels.supportsInstantApps()) {
            String nameForUid = this.context.getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            // A uid with no package name gives null, which is treated as not instant.
            return nameForUid != null ? this.context.getPackageManager()
                    .isInstantApp(nameForUid) : false;
        } else {
            // Platforms without instant app support always get false.
            return false;
        }
    }

    // Always requests signatures (flag 64); the given flags are ignored.
    public final PackageInfo getPackageInfoWithSignatures(String packageName, int flags, int extraFlags) throws NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, 64);
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName) {
        if (ApiLevels.supportsAppOps()) {
            // checkPackage throws SecurityException when the package does not belong to the uid,
            // so returning normally means a match.
            try {
                ((AppOpsManager) this.context.getSystemService(
                        Context.APP_OPS_SERVICE
                )).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packagesForUid = this.context.getPackageManager()
                    .getPackagesForUid(uid);
            // getPackagesForUid returns null for an unknown uid; e.g. a uid owning packages a and
            // b, asked about b, matches at index 1 and returns true.
            if (packageName == null || packagesForUid == null)
                return false;
            for (int index = 0; index < packagesForUid.length; ++index) {
                if (!packageName.equals(packagesForUid[index])) continue;
                return true;
            }
            return false;
        }
    }
}
