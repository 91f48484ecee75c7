/*
 * Array-backed binary min-heap of HeapNode ordered by compareTo. Each node records its own index
 * and owning heap, so it can be removed in place, and swap keeps those index fields in step with
 * the array. The size lives in the volatile _size and is updated through SIZE_UPDATER. peek and
 * remove lock on this, while add and removeAt take no lock themselves.
 */
package app.core;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public  class TaskHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskHeap.class, "_size");
    private volatile int _size = 0;
    public HeapNode[] heap;

    /**
     * Moves the last node into slot i, then sifts it up if it is smaller than its parent and down
     * otherwise. Example: removeAt(1) on [1,3,2,7,4] gives [1,4,2,7] and detaches 3.
     */
    public final HeapNode removeAt(int i) {
        HeapNode[] nodes = this.heap;
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this));
            int parent = (i - 1) / 2;
            if (i <= 0 || nodes[i].compareTo(nodes[parent]) >= 0) {
                while (true) {
                    int child = (i * 2) + 1;
                    if (child >= SIZE_UPDATER.get(this)) {
                        break;
                    }
                    HeapNode[] current = this.heap;
                    int right = child + 1;
                    if (right < SIZE_UPDATER.get(this) && current[right].compareTo(current[child]) < 0) {
                        child = right;
                    }
                    if (current[i].compareTo(current[child]) <= 0) {
                        break;
                    }
                    swap(i, child);
                    i = child;
                }
            } else {
                swap(i, parent);
                int index = parent;
                while (index > 0) {
                    HeapNode[] current = this.heap;
                    int up = (index - 1) / 2;
                    if (current[up].compareTo(current[index]) <= 0) {
                        break;
                    }
                    swap(index, up);
                    index = up;
                }
            }
        }
        // The node taken out now sits at index size. Its slot is nulled, so peek on an emptied
        // heap returns null.
        HeapNode heapNode = nodes[SIZE_UPDATER.get(this)];
        heapNode.setHeap(null);
        heapNode.index = -1;
        nodes[SIZE_UPDATER.get(this)] = null;
        return heapNode;
    }

    public final HeapNode peek() {
        HeapNode heapNode;
        synchronized (this) {
            HeapNode[] nodes = this.heap;
            heapNode = nodes != null ? nodes[0] : null;
        }
        return heapNode;
    }

    public final void swap(int i, int j) {
        HeapNode[] nodes = this.heap;
        HeapNode first = nodes[j];
        HeapNode second = nodes[i];
        nodes[i] = first;
        nodes[j] = second;
        first.index = i;
        second.index = j;
    }

    public final void remove(HeapNode heapNode) {
        synchronized (this) {
            // A null heap means the node was already removed, so a second remove does nothing.
            if (heapNode.getHeap() != null) {
                removeAt(heapNode.index);
            }
        }
    }

    public final void add(HeapNode heapNode) {
        // The cast requires this to be a TaskQueue.
        heapNode.setHeap((TaskQueue) this);
        HeapNode[] nodes = this.heap;
        if (nodes == null) {
            // Capacity starts at 4 and doubles when full: 4, then 8, then 16.
            nodes = new HeapNode[4];
            this.heap = nodes;
        } else if (SIZE_UPDATER.get(this) >= nodes.length) {
            nodes = Arrays.copyOf(nodes, SIZE_UPDATER.get(this) * 2);
            this.heap = nodes;
        }
        int size = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, size + 1);
        nodes[size] = heapNode;
        heapNode.index = size;
        int i = size;
        // Sift up. Example: adding 2 to [1,5,3] puts it at index 3; it swaps with 5 at parent 1,
        // then stops below 1.
        while (i > 0) {
            HeapNode[] current = this.heap;
            int parent = (i - 1) / 2;
            if (current[parent].compareTo(current[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }
}
