/*
 * Tracks which items are open by collecting flow events that open or close them, and mirrors
 * whether any remain into a Compose state. Each event either adds itself to selectActions or
 * removes the earlier event it wraps. After every event, including ones of an unrecognised type,
 * shouldShowDrawer is set to whether the list is non-empty. The kind picks which event classes
 * count as opening and closing.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ListStateCollector
implements FlowCollector2 {
    public final int kind;
    /**
     * Holds open events in arrival order; a close removes only the first entry equal to the event
     * it refers to, and removing an absent entry leaves the list unchanged.
     */
    public final ArrayList<ContentMarker> selectActions;
    public final MutableState shouldShowDrawer;

    public ListStateCollector(ArrayList arrayList, MutableState mutableState, int n) {
        this.kind = n;
        this.selectActions = arrayList;
        this.shouldShowDrawer = mutableState;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Returns Unit directly without suspending.
        int n = this.kind;
        Unit unit = UnitValue.INSTANCE;
        switch (n) {
            // Any kind other than 0 and 1: a GridItemSource opens, and either wrapper type closes
            // by its delegate.
            default: {
                ContentMarker marker = (ContentMarker)object;
                if (marker instanceof GridItemSource) {
                    this.selectActions.add(marker);
                } else if (marker instanceof GridItemSourceWrapper) {
                    this.selectActions.remove(((GridItemSourceWrapper)marker).delegate);
                } else if (marker instanceof DelegatingWrapper) {
                    this.selectActions.remove(((DelegatingWrapper)marker).delegate);
                }
                Boolean notEmpty = !this.selectActions.isEmpty();
                this.shouldShowDrawer.setValue(notEmpty);
                return unit;
            }
            case 1: {
                ContentMarker marker = (ContentMarker)object;
                if (marker instanceof EnterEvent) {
                    this.selectActions.add(marker);
                } else if (marker instanceof StateHolder2) {
                    this.selectActions.remove(((StateHolder2)marker).source);
                }
                Boolean notEmpty = !this.selectActions.isEmpty();
                this.shouldShowDrawer.setValue(notEmpty);
                return unit;
            }
            case 0: 
        }
        // Kind 0 falls through to here. Example: push A, push B, pop A leaves [B] and keeps the
        // state true; pop B empties the list and sets it to false.
        ContentMarker marker = (ContentMarker)object;
        if (marker instanceof PushEvent) {
            this.selectActions.add(marker);
        } else if (marker instanceof PopEvent) {
            this.selectActions.remove(((PopEvent)marker).source);
        }
        Boolean notEmpty = !this.selectActions.isEmpty();
        this.shouldShowDrawer.setValue(notEmpty);
        return unit;
    }
}
