/*
 * Looks up the running app's own PackageInfo by asking the given PackageManager for the context's
 * package name; NameNotFoundException is passed on to the caller.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtil {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws android.content.pm.PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        // Zero requests no optional sections; this flags-object overload of getPackageInfo exists
        // only from API 33 on.
        PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
        return packageManager.getPackageInfo(packageName, flags);
    }
}
