/*
 * Implements compare-and-set and take-and-replace operations on the state, value and link fields
 * of a SharedState by locking that SharedState object, so each read-compare-write happens as one
 * step with respect to the other locked methods here. The two take methods swap a field to its
 * type's SENTINEL and return the previous content. The two WaiterNode setters write fields
 * directly without locking.
 */
package app.core;

public final class StateFieldUpdater extends SparseArrays {
    @Override
    public final boolean casState(SharedState sharedState, ListenerList listenerList, ListenerList listenerList2) {
        synchronized (sharedState) {
            Object obj = sharedState.state;
            // Comparison is by reference identity, not equals, so an equal but distinct
            // ListenerList fails the swap.
            if (obj != listenerList) {
                return false;
            }
            sharedState.state = listenerList2;
            return true;
        }
    }

    @Override
    public final boolean casValue(SharedState sharedState, Object obj, Object obj2) {
        synchronized (sharedState) {
            Object obj3 = sharedState.value;
            if (obj3 != obj) {
                return false;
            }
            sharedState.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casLink(SharedState sharedState, WaiterNode waiterNode, WaiterNode waiterNode2) {
        synchronized (sharedState) {
            Object obj = sharedState.link;
            if (obj != waiterNode) {
                return false;
            }
            sharedState.link = waiterNode2;
            return true;
        }
    }

    @Override
    public final ListenerList takeState(SharedState sharedState) {
        ListenerList listenerList;
        ListenerList listenerList2 = ListenerList.SENTINEL;
        synchronized (sharedState) {
            listenerList = sharedState.state;
            // Once state holds SENTINEL it stays put and SENTINEL is returned, so only the first
            // taker receives the real list.
            if (listenerList != listenerList2) {
                sharedState.state = listenerList2;
            }
        }
        return listenerList;
    }

    @Override
    public final WaiterNode takeLink(SharedState sharedState) {
        WaiterNode waiterNode;
        WaiterNode waiterNode2 = WaiterNode.SENTINEL;
        synchronized (sharedState) {
            waiterNode = sharedState.link;
            if (waiterNode != waiterNode2) {
                sharedState.link = waiterNode2;
            }
        }
        return waiterNode;
    }

    @Override
    public final void setNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        // No lock is taken, so other threads see this write only through later synchronization.
        waiterNode.next = waiterNode2;
    }

    @Override
    public final void setThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }
}
