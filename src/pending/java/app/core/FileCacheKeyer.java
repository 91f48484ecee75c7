/*
 * Builds a cache key from a File. The key is the path alone, or the path plus the last-modified
 * time when includeModified is set.
 */
package app.core;

import java.io.File;

public final class FileCacheKeyer implements CacheKeyer {
    public final boolean includeModified;

    public FileCacheKeyer(final boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String keyFor(final Object data, final ScopeHolder size) {
        // The data argument must be a File, otherwise the cast throws.
        final File file = (File)data;
        final String path = file.getPath();
        if (!this.includeModified) {
            return path;
        }

        // Appending the timestamp makes edits to the file produce a new key, for example
        // "img.png:12345".
        final long modified = file.lastModified();
        return path + ":" + modified;
    }
}
