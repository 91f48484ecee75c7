/*
 * Observable that sends adapter change notifications to its registered observers, each of which
 * must be a RecyclerViewChangeObserver wrapping a RecyclerView. Range notifications turn into
 * queued update ops in the view's adapter helper, with a type bit (insert 1, remove 2, change 4,
 * move 8) ORed into updateTypes. Only the first op queued calls scheduleUpdates. A full data
 * change marks the structure changed, runs processDataSetCompletelyChanged and requests layout
 * when no ops are queued. Every method except onStateRestored first asserts the view is not in
 * layout or scroll.
 */
package app.core;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerDataObserver extends Observable<AdapterChangeObserver> {

    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Observers are visited from the end of the list to the front.
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerView recyclerView = ((RecyclerViewChangeObserver) ((AdapterChangeObserver) this.mObservers.get(i))).recyclerView;
            // RecyclerView throws here if it is in the middle of layout or scroll, so
            // notifications must arrive outside those passes.
            recyclerView.assertNotInLayoutOrScroll(null);
            recyclerView.mState.mStructureChanged = true;
            recyclerView.processDataSetCompletelyChanged(true);
            // requestLayout is called only when no update ops are queued.
            if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
                recyclerView.requestLayout();
            }
        }
    }

    public final void onItemRangeChanged(int positionStart, int itemCount, Object p) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewChangeObserver adapterDataObserver = (RecyclerViewChangeObserver) ((AdapterChangeObserver) this.mObservers.get(i));
            RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.assertNotInLayoutOrScroll(null);
            UpdateOpRegistry updateOpRegistry = recyclerView.mAdapterHelper;
            ArrayList arrayList = updateOpRegistry.pendingUpdates;
            // A count below 1 is ignored, so a zero-length range queues and schedules nothing.
            if (itemCount >= 1) {
                // Queues a type-4 op carrying the payload; onItemRangeChanged(3, 2, null) queues
                // (4, 3, 2, null).
                arrayList.add(updateOpRegistry.obtainUpdateOp(4, positionStart, itemCount, p));
                updateOpRegistry.updateTypes |= 4;
                // Only the step from an empty queue to one op schedules; three notifications in a
                // row schedule once.
                if (arrayList.size() == 1) {
                    adapterDataObserver.scheduleUpdates();
                }
            }
        }
    }

    public final void onItemRangeInserted(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewChangeObserver adapterDataObserver = (RecyclerViewChangeObserver) ((AdapterChangeObserver) this.mObservers.get(i));
            RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.assertNotInLayoutOrScroll(null);
            UpdateOpRegistry updateOpRegistry = recyclerView.mAdapterHelper;
            ArrayList arrayList = updateOpRegistry.pendingUpdates;
            if (itemCount >= 1) {
                // Inserts carry no payload; onItemRangeInserted(5, 3) queues (1, 5, 3, null).
                arrayList.add(updateOpRegistry.obtainUpdateOp(1, positionStart, itemCount, null));
                updateOpRegistry.updateTypes |= 1;
                if (arrayList.size() == 1) {
                    adapterDataObserver.scheduleUpdates();
                }
            }
        }
    }

    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewChangeObserver adapterDataObserver = (RecyclerViewChangeObserver) ((AdapterChangeObserver) this.mObservers.get(i));
            RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.assertNotInLayoutOrScroll(null);
            UpdateOpRegistry updateOpRegistry = recyclerView.mAdapterHelper;
            ArrayList arrayList = updateOpRegistry.pendingUpdates;
            if (itemCount >= 1) {
                // Removes carry no payload; onItemRangeRemoved(0, 4) queues (2, 0, 4, null).
                arrayList.add(updateOpRegistry.obtainUpdateOp(2, positionStart, itemCount, null));
                updateOpRegistry.updateTypes |= 2;
                if (arrayList.size() == 1) {
                    adapterDataObserver.scheduleUpdates();
                }
            }
        }
    }

    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewChangeObserver adapterDataObserver = (RecyclerViewChangeObserver) ((AdapterChangeObserver) this.mObservers.get(i));
            RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.assertNotInLayoutOrScroll(null);
            UpdateOpRegistry updateOpRegistry = recyclerView.mAdapterHelper;
            ArrayList arrayList = updateOpRegistry.pendingUpdates;
            // A move to the same position queues nothing.
            if (fromPosition != toPosition) {
                // The third argument holds the destination, not a count: onItemRangeMoved(2, 7)
                // queues (8, 2, 7, null).
                arrayList.add(updateOpRegistry.obtainUpdateOp(8, fromPosition, toPosition, null));
                updateOpRegistry.updateTypes |= 8;
                if (arrayList.size() == 1) {
                    adapterDataObserver.scheduleUpdates();
                }
            }
        }
    }

    public final void onStateRestored() {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerView recyclerView = ((RecyclerViewChangeObserver) ((AdapterChangeObserver) this.mObservers.get(i))).recyclerView;
            // Layout is requested only when saved state is waiting and an adapter is set that
            // reports it can restore; no assert is made in this method.
            if (recyclerView.mPendingSavedState != null && recyclerView.mAdapter != null && recyclerView.mAdapter.canRestoreState()) {
                recyclerView.requestLayout();
            }
        }
    }
}
