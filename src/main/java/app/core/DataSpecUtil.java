/*
 * Picks a cache key for a DataSpec: its own key when set, else its URI string.
 */
package app.core;

import androidx.media3.datasource.DataSpec;

public abstract class DataSpecUtil {

    public static String cacheKey(DataSpec dataSpec) {

        String str = dataSpec.key;

        return str != null ? str : dataSpec.uri.toString();
    }
}
