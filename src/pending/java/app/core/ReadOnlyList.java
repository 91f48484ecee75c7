/*
 * Base for read-only lists: a subclass supplies only get and getSize, and the methods here build
 * the rest of java.util.List from them. Index lookup, equality and hashing all walk iterators from
 * this class. The index-based add, addAll, remove and set each throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    private static final int maxArraySize = 2147483639;
    public static final CollectionChecks Companion = new CollectionChecks();

    public ReadOnlyList() {
    }

    @Override // java.util.List
    public abstract Object get(int index);

    @Override
    public abstract int getSize();

    @Override // java.util.List
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean addAll(int index, Collection<Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        CollectionChecks companion = Companion;
        Collection collection = (Collection) other;
        companion.getClass();
        // The sizes are compared first so that the loop below can call next on both iterators
        // without either running out early.
        if (size() != collection.size()) {
            return false;
        }
        Iterator iterator = collection.iterator();
        Iterator<Object> thisIterator = iterator();
        // Walks both lists in step and returns false at the first mismatched pair. For example,
        // [1,2] and [1,3] match at the first element and differ at the second, which gives false.
        do {
            if (!thisIterator.hasNext()) {
                return true;
            }
        } while (ObjectsUtil.areEqual(thisIterator.next(), iterator.next()));
        return false;
    }

    @Override
    public int hashCode() {
        Companion.getClass();
        Iterator<Object> it = iterator();
        // Follows the List hash formula: start at 1 and fold in each element as 31*h plus its
        // hash, with null counting as 0. For [1,2]: 31*1+1=32, then 32*31+2=994.
        int hashCode = 1;
        while (it.hasNext()) {
            Object next = it.next();
            hashCode = (hashCode * 31) + (next != null ? next.hashCode() : 0);
        }
        return hashCode;
    }

    @Override // java.util.List
    public int indexOf(Object element) {
        // Linear scan from the front that returns the first matching position, or -1 if there is
        // no match.
        int i = 0;
        Iterator<Object> iterator = iterator();
        while (iterator.hasNext()) {
            if (ObjectsUtil.areEqual(iterator.next(), element)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object element) {
        // Starts the cursor past the last element and walks backwards. After previous returns a
        // match, nextIndex equals that element's index. For [a,b,a], searching for a stops at
        // index 2.
        ListIterator<Object> listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (ObjectsUtil.areEqual(listIterator.previous(), element)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator<Object> listIterator() {
        return new ReadOnlyListListIterator(this, 0);
    }

    @Override // java.util.List
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override // java.util.List
    public ListIterator<Object> listIterator(int index) {
        return new ReadOnlyListListIterator(this, index);
    }

    public ReadOnlyList(int i) {
    }
}
