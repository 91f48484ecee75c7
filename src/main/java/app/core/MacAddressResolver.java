/*
 * Produces a stable MAC-style identifier for the device and looks up its hardware MAC.
 * getCanonicalMac returns a value cached in the cb_mac_prefs shared preferences. On first use it
 * instead hashes the Android ID, or build properties, with MD5, keeps six bytes and stores the
 * result there. findDeviceMac tries network interfaces, then /sys/class/net address files, then
 * secure settings, and at each step rejects values that isPlaceholderMac flags. Preference reads
 * and writes swallow exceptions, so failures surface as null, false or a recomputed value rather
 * than an error.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.nio.charset.StandardCharsets;

public final class MacAddressResolver {
    public static final MacAddressResolverCompanion Companion = new MacAddressResolverCompanion();
    /**
     * Every preference and settings lookup goes through this context.
     */
    public final Context context;

    public MacAddressResolver(Context context) {
        this.context = context;
    }

    /**
     * Compares after upper-casing, so lower-case input matches too. The prefix test also rejects
     * any address beginning with 02:00:00:00:00, whatever its last byte. str must not be null,
     * since it is upper-cased first.
     */
    public static boolean isPlaceholderMac(String str) {
        String strC = str.toUpperCase(Locale.ROOT);
        return strC.equals("02:00:00:00:00:00") || strC.equals("00:00:00:00:00:00") || strC.equals("FF:FF:FF:FF:FF:FF") || LongParser.startsWith(strC, "02:00:00:00:00", false);
    }

    /**
     * Any exception while reading preferences counts as not done, so callers then treat the
     * migration as still pending.
     */
    public final boolean isMigrationDone() {
        try {
            return this.context.getSharedPreferences("cb_mac_prefs", 0).getBoolean("migration_done", false);
        } catch (Exception unused) {
            return false;
        }
    }

    public final String getCanonicalMac() {
        try {
            // A stored value wins, so the hashing below runs only until a write succeeds; later
            // changes to the Android ID or build properties do not change the result.
            String storedValue = getStoredValue("canonical_mac");
            if (storedValue != null) {
                return storedValue;
            }
            String str = null;
            try {
                // If the lookup fails, str stays null and control goes to the build-property seed.
                str = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
            } catch (Exception e2) {
                e2.getMessage();
            }
            String seed;
            // Fall back to build properties when the Android ID is missing or the known emulator value
            if (str == null || StringUtils.isEmpty(str) || str.equals("9774d56d682e549c")) {
                StringBuilder sb = new StringBuilder();
                sb.append(Build.BRAND);
                sb.append('|');
                sb.append(Build.MODEL);
                sb.append('|');
                sb.append(Build.DEVICE);
                sb.append('|');
                sb.append(Build.MANUFACTURER);
                sb.append('|');
                sb.append(Build.BOARD);
                seed = sb.toString();
            } else {
                seed = str;
            }
            // MD5 output is 16 bytes, so the first branch below applies and keeps exactly six
            // bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8));
            // Keep the first six bytes of the digest
            List firstBytes;
            if (6 < digest.length) {
                ArrayList collected = new ArrayList<>(6);
                firstBytes = collected;
                int count = 0;
                for (byte b : digest) {
                    collected.add(Byte.valueOf(b));
                    if (++count == 6) {
                        break;
                    }
                }
            } else {
                int length = digest.length;
                if (length != 0) {
                    if (length != 1) {
                        ArrayList collected = new ArrayList<>(digest.length);
                        firstBytes = collected;
                        for (byte b : digest) {
                            collected.add(Byte.valueOf(b));
                        }
                    } else {
                        firstBytes = Collections.singletonList(digest[0]);
                    }
                } else {
                    firstBytes = Collections.emptyList();
                }
            }
            byte[] bArr = new byte[firstBytes.size()];
            Iterator it = firstBytes.iterator();
            for (int i2 = 0; it.hasNext(); i2++) {
                bArr[i2] = ((Number) it.next()).byteValue();
            }
            // Mark the address as locally administered and unicast
            bArr[0] = (byte) ((bArr[0] | 2) & 254);
            // Example: a first digest byte of 0x01 becomes (0x01 | 0x02) & 0xFE = 0x02, so the
            // string starts with 02.
            String mac = toMacString(bArr);
            try {
                // apply() writes in the background. If the write fails, the next call recomputes,
                // and an unchanged seed gives the same value.
                this.context.getSharedPreferences("cb_mac_prefs", 0).edit().putString("canonical_mac", mac).apply();
            } catch (Exception e3) {
                e3.getMessage();
            }
            return mac;
        } catch (Throwable thrown) {
            // Failures the inner try blocks do not catch, such as MessageDigest.getInstance
            // failing, reach this point and are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** The MAC the app identifies the device by: the canonical one (see getCanonicalMac). */
    public final String getMacAddress() {
        return getCanonicalMac();
    }

    /** A MAC kept under key in cb_mac_prefs, or null (see getStoredValue). */
    public final String getStoredMac(String key) {
        return getStoredValue(key);
    }

    /** The hardware MAC of the device, or null (see findDeviceMac). */
    public final String getSystemMac() {
        return findDeviceMac();
    }

    /** True when a MAC was set by hand (mac_override in cb_mac_prefs) in place of the derived one. */
    public final boolean isMacOverridden() {
        return getStoredValue("mac_override") != null;
    }

    public final void markMigrationDone() {
        try {
            // The flag is written with apply() in the background. Exceptions are swallowed, so the
            // flag may stay unset.
            this.context.getSharedPreferences("cb_mac_prefs", 0).edit().putBoolean("migration_done", true).apply();
        } catch (Exception e2) {
            e2.getMessage();
        }
    }

    public final String getStoredValue(String str) {
        try {
            String string = this.context.getSharedPreferences("cb_mac_prefs", 0).getString(str, null);
            // An empty string is treated like a missing key, so callers get null in both cases.
            if (string != null && !StringUtils.isEmpty(string)) {
                return string;
            }
        } catch (Exception unused) {
        }
        return null;
    }

    public final String findDeviceMac() {
        String interfaceMac;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                ArrayList candidates = new ArrayList<>();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    // Loopback and virtual interfaces are skipped, and so are interfaces with no
                    // hardware address.
                    if (!networkInterface.isLoopback() && !networkInterface.isVirtual()) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null && hardwareAddress.length != 0) {
                            String address = toMacString(hardwareAddress);
                            if (!isPlaceholderMac(address)) {
                                String name = networkInterface.getName();
                                candidates.add(new ValuePair(name, address));
                            }
                        }
                    }
                }
                // Candidates are ordered by interfaceRank and the first is taken, so an eth
                // interface beats wlan, which beats any other name. Example: wlan0 and rmnet0 with
                // real addresses give the wlan0 address.
                ValuePair first = (ValuePair) CollectionUtils.firstOrNull(CollectionUtils.sortedWith(candidates, Comparator.comparingInt(MacAddressResolver::interfaceRank)));
                if (first != null) {
                    interfaceMac = (String) first.second;
                } else {
                    interfaceMac = null;
                }
            } else {
                interfaceMac = null;
            }
        } catch (Exception e2) {
            // Any failure during enumeration, such as the SocketException that
            // getNetworkInterfaces declares, falls through to the file lookup.
            e2.getMessage();
            interfaceMac = null;
        }
        if (interfaceMac != null) {
            return interfaceMac;
        }
        // Fall back to the address files exposed under /sys/class/net
        Iterator it = ArrayUtils.asList(new String[]{"eth0", "wlan0", "eth1", "wlan1"}).iterator();
        String fileMac;
        while (true) {
            if (!it.hasNext()) {
                fileMac = null;
                break;
            }
            String str = (String) it.next();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/sys/class/net/" + str + "/address"));
                String line = bufferedReader.readLine();
                String trimmed;
                // Only the first line of the file is read; it is trimmed and upper-cased before
                // the checks below.
                if (line != null && (trimmed = StringUtils.trim(line).toString()) != null) {
                    fileMac = trimmed.toUpperCase(Locale.ROOT);
                } else {
                    fileMac = null;
                }
                bufferedReader.close();
                // A rejected value moves on to the next name. When no names remain, fileMac is set
                // to null at the top of the loop, so a rejected value is never returned.
                if (fileMac == null || StringUtils.isEmpty(fileMac) || isPlaceholderMac(fileMac)) {
                    continue;
                }
                // Requiring a colon rejects values that are not colon-separated addresses.
                if (!StringUtils.contains(fileMac, ":", false)) {
                    continue;
                }
            } catch (Exception unused) {
                continue;
            }
            break;
        }
        if (fileMac != null) {
            return fileMac;
        }
        // Last resort: MAC values stored in secure settings
        Iterator it2 = ArrayUtils.asList(new String[]{"ethernet_mac", "wifi_mac_address"}).iterator();
        String settingsMac;
        while (true) {
            if (!it2.hasNext()) {
                settingsMac = null;
                break;
            }
            String str2 = (String) it2.next();
            try {
                String string2 = Settings.Secure.getString(this.context.getContentResolver(), str2);
                if (string2 == null || StringUtils.isEmpty(string2)) {
                    continue;
                }
                // Settings values get the same trimming, upper-casing and checks as file values,
                // and the first one that passes is returned.
                settingsMac = StringUtils.trim(string2).toString().toUpperCase(Locale.ROOT);
                if (isPlaceholderMac(settingsMac)) {
                    continue;
                }
                if (!StringUtils.contains(settingsMac, ":", false)) {
                    continue;
                }
            } catch (Exception unused2) {
                continue;
            }
            break;
        }
        if (settingsMac != null) {
            return settingsMac;
        }
        // null means no source gave a usable address.
        return null;
    }

    /**
     * Wired interfaces first, then wireless, then everything else: "eth..." ranks 0, "wlan..." 1,
     * anything else 2 (prefix match, case sensitive).
     */
    private static int interfaceRank(Object candidate) {
        String name = (String) ((ValuePair) candidate).first;
        return LongParser.startsWith(name, "eth", false) ? 0 : LongParser.startsWith(name, "wlan", false) ? 1 : 2;
    }

    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(x). It always
     * throws the given Throwable as is and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bytes as a MAC address: two upper-case hex digits each, joined by ':'.
     */
    private static String toMacString(byte[] bytes) {
        // Three characters per byte cover two hex digits plus a separator.
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // Masking with 0xFF stops sign extension, so byte -1 prints as FF. Example: bytes 0x02
            // and 0xAB give 02:AB.
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
