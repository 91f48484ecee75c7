/*
 * Keeps entries in a doubly linked chain of LinkedEntry nodes from head to tail, with a size
 * count. It tracks each iterator it hands out so that removals can be reported to them. Iterators
 * are weak keys in a WeakHashMap, so one that is no longer referenced elsewhere drops out of the
 * notification set. Lookup is a linear scan by key. equals, hashCode and toString each walk the
 * entries through iterator(), which registers a fresh iterator every time.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap
        implements Iterable {
    public final WeakHashMap activeIterators = new WeakHashMap<>();
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size = 0;

    @Override
    public final Iterator iterator() {
        // Each iterator is registered before it is returned, so it receives onEntryRemoved for
        // every later removal.
        LinkedEntryIterator entryIterator = new LinkedEntryIterator(this.head, this.tail, 0);
        this.activeIterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    public Object remove(Object obj) {
        // A missing key returns null and changes nothing; callers cannot tell this apart from a
        // stored null value.
        LinkedEntry findNode = findNode(obj);
        if (findNode == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.activeIterators;
        if (!weakHashMap.isEmpty()) {
            // Iterators are notified before the node is unlinked, while its next and previous
            // links still point into the chain.
            Iterator<EntryRemovedListener> it = ((Set<EntryRemovedListener>) weakHashMap.keySet()).iterator();
            while (it.hasNext()) {
                it.next().onEntryRemoved(findNode);
            }
        }
        // Unlinking patches the neighbours, or head or tail when the node is at an end. Removing
        // the only node leaves both head and tail null.
        LinkedEntry previous = findNode.previous;
        if (previous != null) {
            previous.next = findNode.next;
        } else {
            this.head = findNode.next;
        }
        LinkedEntry next = findNode.next;
        if (next != null) {
            next.previous = findNode.previous;
        } else {
            this.tail = findNode.previous;
        }
        findNode.next = null;
        findNode.previous = null;
        return findNode.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) obj;
        if (this.size != other.size) {
            return false;
        }
        // Equality depends on order: both maps must yield equal entries at the same positions.
        Iterator it = iterator();
        Iterator it2 = other.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // Summing entry hashes wraps on overflow and does not depend on order.
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    public LinkedEntry findNode(Object obj) {
        LinkedEntry node = this.head;
        // Keys are compared with key.equals(obj), so every stored key must be non-null.
        while (node != null && !node.key.equals(obj)) {
            node = node.next;
        }
        return node;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb2.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb2.append(", ");
            }
        }
        sb2.append("]");
        return sb2.toString();
    }
}
