/*
 * A named task that, when executed, writes operation 9 for its index to the disk cache journal and
 * then removes that index from the cache's entries. Both constructors pass the name and true to
 * NamedTask, and both branches of execute do the same journal write and removal.
 */
package app.core;

import java.io.IOException;
import java.util.List;
import coil.disk.DiskCache;

public final class CacheEvictTask extends NamedTask {
    public final int mode;
    public final DiskCache cache;
    public final int index;
    public final List entryList;

    public CacheEvictTask(String name, DiskCache cache, int index, List entryList, boolean variant) {
        super(name, true);
        this.mode = 0;
        this.cache = cache;
        this.index = index;
        this.entryList = entryList;
    }

    public CacheEvictTask(String name, DiskCache cache, int index, List modes) {
        super(name, true);
        this.mode = 1;
        this.cache = cache;
        this.index = index;
        this.entryList = modes;
    }

    private final long evictEntry() {
        // Throws NullPointerException before any journal write if the cache's lock is null.
        cache.lock.getClass();
        try {
            // Lets the compiler accept the IOException handler below.
            if (false) {
                throw (IOException) null;
            }
            // The journal write comes first, so an IOException from writeOp skips the removal and
            // is swallowed by the empty handler.
            cache.journal.writeOp(index, 9);
            // Removal synchronizes on the cache object itself, not on its lock field.
            synchronized (cache) {
                cache.entries.remove(index);
            }
        } catch (IOException e) {
        }
        // Returns -1 whether or not the journal write succeeded.
        return -1L;
    }

    @Override
    public final long execute() {
        // mode is fixed by the constructor used: 0 for the five-argument one, 1 for the
        // four-argument one.
        switch (mode) {
            case 0:
                return evictEntry();
            default:
                cache.lock.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.journal.writeOp(index, 9);
                    synchronized (cache) {
                        cache.entries.remove(index);
                    }
                } catch (IOException e) {
                }
                return -1L;
        }
    }
}
