/*
 * Sorted long-keyed map in which lookups binary-search the first size keys, and a slot holding
 * DELETED counts as absent. Index-based reads and size() first squeeze marked slots out when
 * garbage is set, while put and append do so only when the arrays are full. Growth rounds the byte
 * size to (1 << n) - 12 before dividing by 8.
 */
package app.core;

import java.util.Arrays;

/**
 * Map from long keys to values, kept sorted by key in two parallel arrays.
 * Slots holding {@link SharedUtils#DELETED} are compacted lazily before index-based access.
 */
public final class LongObjectMap implements Cloneable {
  /**
   * Count of used slots, DELETED ones included until the next compaction.
   */
  public int size;
  public boolean garbage;
  /**
   * Only the first size entries are meaningful, and they stay in ascending order.
   */
  public long[] keys;
  public Object[] values;

  public LongObjectMap(int initialCapacity) {
    if (initialCapacity == 0) {
      keys = ArrayHelpers.EMPTY_LONGS;
      values = ArrayHelpers.EMPTY_OBJECTS;
      return;
    }
    // Round the byte size up so that the array fits an allocation bucket
    int bytes = initialCapacity * 8;
    // Example: 10 entries need 80 bytes; the first fitting bucket is 128 - 12 = 116, giving 116 /
    // 8 = 14 slots.
    for (int bits = 4; bits < 32; bits++) {
      int candidate = (1 << bits) - 12;
      if (bytes <= candidate) {
        bytes = candidate;
        break;
      }
    }
    int capacity = bytes / 8;
    keys = new long[capacity];
    values = new Object[capacity];
  }

  public final Object get(long key) {
    int index = ArrayHelpers.binarySearch(keys, size, key);
    if (index >= 0) {
      Object value = values[index];
      // A DELETED slot still holds its key, so a found index alone does not mean the key is
      // present.
      if (value != SharedUtils.DELETED) {
        return value;
      }
    }
    return null;
  }

  public final void clear() {
    int size = this.size;
    Object[] values = this.values;
    // Only values are nulled; keys and capacity stay, and the stale keys are ignored because size
    // becomes 0.
    for (int i = 0; i < size; i++) {
      values[i] = null;
    }
    this.size = 0;
    garbage = false;
  }

  public final Object getOrMinusOne(long key) {
    // Unlike get, a miss returns the boxed Long -1 rather than null.
    Long fallback = -1L;
    int index = ArrayHelpers.binarySearch(keys, size, key);
    if (index >= 0) {
      Object value = values[index];
      if (value != SharedUtils.DELETED) {
        return value;
      }
    }
    return fallback;
  }

  public final long keyAt(int index) {
    if (index >= 0) {
      int size = this.size;
      if (index < size) {
        if (this.garbage) {
          long[] keys = this.keys;
          Object[] values = this.values;
          int kept = 0;
          // Moves live entries left in order and nulls each vacated value; for example, [a,
          // DELETED, b] becomes [a, b] with size 2.
          for (int i = 0; i < size; i++) {
            Object value = values[i];
            if (value != SharedUtils.DELETED) {
              if (i != kept) {
                keys[kept] = keys[i];
                values[kept] = value;
                values[i] = null;
              }
              kept++;
            }
          }
          this.garbage = false;
          this.size = kept;
        }
        return this.keys[index];
      }
    }
    ThrowHelper.throwIndexError("Expected index to be within 0..size()-1, but was " + index);
    // This throw gives the method an ending without a return value.
    throw null;
  }

  public final void put(long key, Object value) {
    Object deleted = SharedUtils.DELETED;
    int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
    if (index >= 0) {
      this.values[index] = value;
      return;
    }
    // The binary search returned minus the insertion point minus one; ~ recovers the slot whose
    // key is the first one greater than key.
    int insertAt = ~index;
    int size = this.size;
    if (insertAt < size) {
      Object[] values = this.values;
      // Reusing a DELETED slot at the insertion point keeps the order without shifting, because
      // its key lies above key and the previous key lies below.
      if (values[insertAt] == deleted) {
        this.keys[insertAt] = key;
        values[insertAt] = value;
        return;
      }
    }
    if (this.garbage) {
      long[] keys = this.keys;
      // Compaction happens only when the arrays are full, and the insertion point must then be
      // searched again because entries moved.
      if (size >= keys.length) {
        Object[] values = this.values;
        int kept = 0;
        for (int i = 0; i < size; i++) {
          Object current = values[i];
          if (current != deleted) {
            if (i != kept) {
              keys[kept] = keys[i];
              values[kept] = current;
              values[i] = null;
            }
            kept++;
          }
        }
        this.garbage = false;
        this.size = kept;
        insertAt = ~ArrayHelpers.binarySearch(this.keys, kept, key);
      }
    }
    int currentSize = this.size;
    if (currentSize >= this.keys.length) {
      // Example: growing from 14 slots asks for 120 bytes, rounded to 256 - 12 = 244, so capacity
      // becomes 30.
      int bytes = (currentSize + 1) * 8;
      for (int bits = 4; bits < 32; bits++) {
        int candidate = (1 << bits) - 12;
        if (bytes <= candidate) {
          bytes = candidate;
          break;
        }
      }
      int capacity = bytes / 8;
      this.keys = Arrays.copyOf(this.keys, capacity);
      this.values = Arrays.copyOf(this.values, capacity);
    }
    int moved = this.size - insertAt;
    if (moved != 0) {
      long[] keys = this.keys;
      int next = insertAt + 1;
      // Opens a gap at insertAt by shifting the keys after it one place right.
      System.arraycopy(keys, insertAt, keys, next, moved);
      Object[] values = this.values;
      ArraysExt.copyInto(values, values, next, insertAt, this.size);
    }
    this.keys[insertAt] = key;
    this.values[insertAt] = value;
    this.size++;
  }

  public final int size() {
    if (this.garbage) {
      int size = this.size;
      long[] keys = this.keys;
      Object[] values = this.values;
      int kept = 0;
      for (int i = 0; i < size; i++) {
        Object value = values[i];
        if (value != SharedUtils.DELETED) {
          if (i != kept) {
            keys[kept] = keys[i];
            values[kept] = value;
            values[i] = null;
          }
          kept++;
        }
      }
      this.garbage = false;
      this.size = kept;
    }
    return this.size;
  }

  public final Object valueAt(int index) {
    if (index >= 0) {
      int size = this.size;
      if (index < size) {
        if (this.garbage) {
          long[] keys = this.keys;
          Object[] values = this.values;
          int kept = 0;
          for (int i = 0; i < size; i++) {
            Object value = values[i];
            if (value != SharedUtils.DELETED) {
              if (i != kept) {
                keys[kept] = keys[i];
                values[kept] = value;
                values[i] = null;
              }
              kept++;
            }
          }
          this.garbage = false;
          this.size = kept;
        }
        return this.values[index];
      }
    }
    ThrowHelper.throwIndexError("Expected index to be within 0..size()-1, but was " + index);
    throw null;
  }

  @Override
  public final LongObjectMap clone() {
    try {
      LongObjectMap copy = (LongObjectMap) super.clone();
      // The arrays are cloned, so puts on the copy leave this map untouched; the stored values
      // themselves are shared.
      copy.keys = keys.clone();
      copy.values = values.clone();
      return copy;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public final void append(Long value, long key) {
    int size = this.size;
    // The fast path applies only when key is greater than the last key; otherwise put keeps the
    // order, including overwriting an equal key.
    if (size != 0 && key <= this.keys[size - 1]) {
      put(key, value);
      return;
    }
    // No insertion point is recomputed after compaction, since the new entry always goes at the
    // end.
    if (this.garbage) {
      long[] keys = this.keys;
      if (size >= keys.length) {
        Object[] values = this.values;
        int kept = 0;
        for (int i = 0; i < size; i++) {
          Object current = values[i];
          if (current != SharedUtils.DELETED) {
            if (i != kept) {
              keys[kept] = keys[i];
              values[kept] = current;
              values[i] = null;
            }
            kept++;
          }
        }
        this.garbage = false;
        this.size = kept;
      }
    }
    int currentSize = this.size;
    if (currentSize >= this.keys.length) {
      int bytes = (currentSize + 1) * 8;
      for (int bits = 4; bits < 32; bits++) {
        int candidate = (1 << bits) - 12;
        if (bytes <= candidate) {
          bytes = candidate;
          break;
        }
      }
      int capacity = bytes / 8;
      this.keys = Arrays.copyOf(this.keys, capacity);
      this.values = Arrays.copyOf(this.values, capacity);
    }
    this.keys[currentSize] = key;
    this.values[currentSize] = value;
    this.size = currentSize + 1;
  }

  @Override
  public final String toString() {
    // Calling size() compacts first, so keyAt and valueAt below see only live entries.
    if (size() <= 0) {
      return "{}";
    }
    int capacity = this.size * 28;
    StringBuilder builder = new StringBuilder(capacity);
    builder.append('{');
    int size = this.size;
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        builder.append(", ");
      }
      builder.append(keyAt(i));
      builder.append('=');
      Object value = valueAt(i);
      // A map stored inside itself prints as (this Map) to avoid endless recursion.
      if (value != this) {
        builder.append(value);
      } else {
        builder.append("(this Map)");
      }
    }
    return builder.append('}').toString();
  }

  public LongObjectMap(Object ignored) {
    // Capacity 10 rounds to 14 slots, as in the main constructor.
    this(10);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
