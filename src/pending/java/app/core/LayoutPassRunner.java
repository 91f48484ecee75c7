/*
 * Routes pointer changes through a Compose node tree: runLayoutPass turns an event into changes,
 * hit-tests the root for the relevant ones, records hits on a PointerInputProcessor and
 * dispatches, while flushPending dispatches and drops queued events. The running flag makes both
 * methods do nothing while a pass is in progress.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.platform.AndroidComposeView;

public final class LayoutPassRunner {
   /**
    * True only while runLayoutPass is inside its try block; reset in finally even when dispatch
    * throws.
    */
   public boolean running;
   public final androidx.compose.ui.node.o root;
   public final PointerInputProcessor delegate;
   public final DefaultOffsetSpec nodeTracker;
   public final ReadOnlyItemList scratchSet;

   public LayoutPassRunner(androidx.compose.ui.node.o o) {
      this.root = o;
      this.delegate = new PointerInputProcessor(o.z.O);
      this.nodeTracker = new DefaultOffsetSpec(19);
      this.scratchSet = new ReadOnlyItemList();
   }

   public final void flushPending() {
      // During a pass this does nothing; otherwise the tracker's entries are cleared, each pending
      // child is dispatched in list order, and the list is emptied.
      if (!this.running) {
         ((LongKeyedMap)this.nodeTracker.entries).clear();
         ChildNodeList childList = this.delegate.rootNode;
         MutableVector children = childList.children;
         int size = children.getSize();
         // The size check keeps the do-while from reading index 0 of an empty list.
         if (size > 0) {
            Object[] arr = children.getContent();
            int i = 0;
            do {
               ((PendingEvent)arr[i]).dispatch();
            } while(++i < size);
         }

         childList.children.clear();
      }
   }

   public final int runLayoutPass(DrawContextHolder event, AndroidComposeView androidComposeView, boolean isInBounds) {
      ReadOnlyItemList scratchSet = this.scratchSet;
      // A nested call returns 0 without touching the running flag.
      if (running) return 0;
      try {
         running = true;

         SelectionTransaction transaction = this.nodeTracker.obtain(event, androidComposeView);
         LongKeyedMap activeMap = (LongKeyedMap) transaction.changes;
         // allUp stays true only if no change is pressed now or was pressed before; then every
         // change is hit-tested, not just those shouldProcess selects.
         boolean allUp = true;
         int counts = activeMap.size();
         int i = 0;
         while (true) {
            if (i >= counts) break;
            PointerInputChange change = (PointerInputChange) activeMap.valueAt(i);
            if (change.pressed || change.previousPressed) {
               allUp = false;
               break;
            }
            i++;
         }

         for (int j = 0, size2 = activeMap.size(); j < size2; j++) {
            PointerInputChange change = (PointerInputChange) activeMap.valueAt(j);
            if (allUp || ComposeUtils.shouldProcess(change)) {
               // The flag passed is whether change.type equals 1.
               boolean isMouse = change.type == 1;
               this.root.n(change.position, this.scratchSet, isMouse, true);

               // Hits found for this pointer id go to the delegate, then the shared list is
               // cleared for the next change.
               if (!scratchSet.isEmpty()) {
                  delegate.updatePointers(change.id, scratchSet);
                  scratchSet.clear();
               }
            }
         }

         delegate.rootNode.updateChildren();

         int dispatched = delegate.dispatchPointerEvent(transaction, isInBounds) ? 1 : 0;

         int consumed = 0;
         // Example: a dispatched event with a moved, consumed change returns 3; the value 2 is
         // only possible when the transaction is not dirty.
         if (!transaction.dirty) {
            for (int j2 = 0, changesSize2 = activeMap.size(); j2 < changesSize2; j2++) {
               PointerInputChange change = (PointerInputChange) activeMap.valueAt(j2);

               long delta = ComposeUtils.pointerDelta(change, true);
               if (!OffsetValue.isEqual(delta, OffsetValue.ZERO) && change.isConsumed()) {
                  consumed = 2;
                  break;
               }
            }
         }

         return dispatched | consumed;

      } finally {
         running = false;
      }
   }

}
