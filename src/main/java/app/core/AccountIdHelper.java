/*
 * Builds string identifiers from account data: an account key that joins username, MAC address and
 * server URL with '@', and cache file names made from a prefix, an underscore and the hash code of
 * the normalized URL.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;

import java.util.Locale;

public final class AccountIdHelper {
    public static String accountKey(Account account) {
        return account.getUsername() + "@" + account.getMacAddress() + "@" + account.getServerUrl();
    }

    public static String cacheFileName(String prefix, String url) {
        return prefix + "_" + normalizeUrl(url).hashCode();
    }

    public static String normalizeUrl(String url) {
        Locale locale = Locale.ROOT;
        // Lowercasing uses Locale.ROOT so the normalized text, and so the file-name hash, does not
        // depend on the device locale; trimming, lowercasing and trailing-slash removal all happen
        // before the scheme prefixes are stripped.
        return StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removeTrailing(StringUtils.trim(url).toString().toLowerCase(locale), '/'), "http://"), "https://");
    }
}
