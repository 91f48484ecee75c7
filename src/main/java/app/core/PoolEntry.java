/*
 * Holds head and tail ItemPositionHolder references plus a size; obtain reuses an entry from a
 * shared pool of up to 20 and allocates only when the pool is empty.
 */
package app.core;

import androidx.core.util.Pools;

public final class PoolEntry {
    public ItemPositionHolder head;
    public ItemPositionHolder tail;
    public int size;
    public static final Pools.SimplePool POOL = new Pools.SimplePool(20);

    public PoolEntry() {
    }

    public static PoolEntry obtain() {
        PoolEntry entry = (PoolEntry) POOL.acquire();
        return entry == null ? new PoolEntry() : entry;
    }
}
