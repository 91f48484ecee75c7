/*
 * Reports whether the device looks rooted, whether a debugger is attached, and whether the
 * environment passes overall. Root checks run in order: known su binary and superuser package
 * paths first, then the output of a `which su` shell command, then test-keys in the build tags.
 * Each later check runs only if the earlier ones found nothing. The pass flag is true only when
 * the device is not rooted, no debugger is present, and the native bridge is ready and not
 * blocked.
 */
package app.core;

import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class DeviceIntegrityChecker {
    public SecurityCheckResult detect() {
        String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su", "/system/app/SuperSU.apk", "/system/app/Kinguser.apk"};
        boolean rooted = false;
        for (String path : suPaths) {
            if (new File(path).exists()) {
                rooted = true;
                break;
            }
        }
        if (!rooted) {
            try {
                // Any output at all from `which su` counts as rooted, even a single path line. If
                // the command fails, the exception is caught and the flag keeps its earlier value.
                Process process = Runtime.getRuntime().exec("which su");
                InputStream inputStream = process.getInputStream();
                Charset charset = CharsetDefaults.DEFAULT;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                Reader reader = new BufferedReader(inputStreamReader, 8192);
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                // All of stdout is copied into memory before the process is destroyed, so the
                // length check below sees the full output.
                for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                    writer.write(buffer, 0, read);
                }
                String output = writer.toString();
                process.destroy();
                if (output.length() > 0) {
                    rooted = true;
                }
            } catch (Exception e) {
            }
            if (!rooted) {
                String tags = Build.TAGS;
                if (tags != null && StringUtils.contains(tags, "test-keys", false)) {
                    rooted = true;
                }
            }
        }
        boolean debugging = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        boolean nativeReady;
        try {
            NativeApiBridge nativeApiBridge = NativeApiBridge.INSTANCE;
            // Any exception from the bridge counts as not ready, which on its own makes the pass
            // flag false.
            nativeReady = nativeApiBridge.isReady() && !nativeApiBridge.isBlocked();
        } catch (Exception e) {
            nativeReady = false;
        }
        return new SecurityCheckResult(rooted, debugging, (rooted || debugging || !nativeReady) ? false : true);
    }
}
