/*
 * Walks the backing ArrayCollection by slot index, returning a MapEntryRef, a key or a value per
 * slot depending on kind, and failing fast on concurrent modification.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an {@link ArrayCollection} as entries (kind 0), keys (kind 1) or values (other kinds). */
public final class ItemIterator extends MapIteratorBase implements Iterator, KMarkerIterator {
  public final int kind;

  private ItemIterator(int kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final Object next() {
    switch (kind) {
    case 0:
        // Checked before reading, so a change to the collection since construction surfaces at
        // once instead of returning a stale slot.
        checkForComodification();
        int i = this.index;
        ArrayCollection entries = (ArrayCollection) this.map;
        // Example: with length 3, calls return slots 0, 1 and 2, and the fourth throws
        // NoSuchElementException.
        if (i >= entries.length) {
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        this.lastIndex = i;
        MapEntryRef entry = new MapEntryRef(entries, i);
        initNext();
        return entry;
    case 1:
        checkForComodification();
        int i2 = this.index;
        ArrayCollection collection = (ArrayCollection) this.map;
        if (i2 >= collection.length) {
            throw new NoSuchElementException();
        }
        this.index = i2 + 1;
        this.lastIndex = i2;
        Object obj = collection.keys[i2];
        initNext();
        return obj;
    default:
        checkForComodification();
        int i3 = this.index;
        ArrayCollection collection2 = (ArrayCollection) this.map;
        if (i3 >= collection2.length) {
            throw new NoSuchElementException();
        }
        this.index = i3 + 1;
        this.lastIndex = i3;
        Object obj2 = collection2.values[i3];
        initNext();
        return obj2;
    }
  }

  public ItemIterator(ArrayCollection collection, int kind) {
    this(kind);
    this.map = collection;
    // -1 marks that no element has been returned yet.
    this.lastIndex = -1;
    // Snapshot of modCount that checkForComodification compares against.
    this.expectedModCount = collection.modCount;
    initNext();
  }
}
