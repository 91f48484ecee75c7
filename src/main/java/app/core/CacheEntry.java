/*
 * Record for one named cache entry: its name, comment, size, size bounds and size list, plus an
 * offset, flags and size array that stay writable after construction.
 */
package app.core;

import java.util.TreeMap;

public final class CacheEntry {

    public final String name;

    public final String comment;

    public final long size;

    public long offset;

    public int flags;

    public final int minSize;

    public final int maxSize;

    public int[] sizes;

    public final TreeMap sizeMap;


    public CacheEntry(String str, String str2, long j, int i, int i2, int i3, int[] iArr, TreeMap treeMap) {
        this.name = str;
        this.comment = str2;
        this.size = j;
        // Offset always starts at zero, since no constructor argument sets it.
        this.offset = 0;
        this.flags = i;
        this.minSize = i2;
        this.maxSize = i3;
        this.sizes = iArr;
        this.sizeMap = treeMap;
    }

}
