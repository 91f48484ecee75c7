/*
 * Abstract node attached to a job through parentHandle. It always reports itself as active with no
 * node list, and subclasses supply onCancellation. dispose detaches the node in one of two ways.
 * If the parent's state is this very node, it compare-and-sets the parent to
 * SeriesLoader.emptyState. If the state carries a node list, it swings this node's own state to a
 * NodeHolder and completes the successor. toString prints the class name, this node's hex address
 * and the parent's.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobSupportNode extends JobSupportBase implements JobState, ActiveStateHolder, Function1 {
    /**
     * The job this node is attached to. dispose reads its state through getNext and parentUpdater.
     */
    public HeartbeatJob parentHandle;

    public abstract void onCancellation(Throwable cause);

    /**
     * A single node always counts as active and keeps no list of its own, so getList returns null.
     */
    @Override // app.core.ActiveStateHolder
    public final boolean isActive() {
        return true;
    }

    @Override // app.core.ActiveStateHolder
    public final JobNodeList getList() {
        return null;
    }

    // Unlinks this node from the parent job's state or from its node list.
    @Override // app.core.JobState
    public final void dispose() {
        HeartbeatJob heartbeatJob = this.parentHandle;
        if (heartbeatJob == null) {
            heartbeatJob = null;
        }
        while (true) {
            Object next = heartbeatJob.getNext();
            // Only a parent state that is exactly this node is detached here. Any other node in
            // that state ends the loop, and the method returns without changes.
            if (next instanceof JobSupportNode) {
                if (next != this) {
                    break;
                }
                AtomicReferenceFieldUpdater parentUpdater = HeartbeatJob.parentUpdater;
                // Retries the compare-and-set while the parent still points at this node. If
                // another thread replaced that state meanwhile, the outer loop reads it again.
                do {
                    if (parentUpdater.compareAndSet(heartbeatJob, next, SeriesLoader.emptyState)) {
                        return;
                    }
                } while (parentUpdater.get(heartbeatJob) == next);
            } else {
                // A non-node state matters only when it has a node list. Otherwise there is
                // nothing to unlink and the method returns.
                if ((next instanceof ActiveStateHolder) && ((ActiveStateHolder) next).getList() != null) {
                    while (true) {
                        Object state = getState();
                        // Stops once this node's state is already a NodeHolder or points back at
                        // the node itself.
                        if ((state instanceof NodeHolder) || state == this) {
                            return;
                        }
                        JobSupportBase jobSupportBase = (JobSupportBase) state;
                        AtomicReferenceFieldUpdater sealedUpdater = JobSupportBase.sealedUpdater;
                        // The successor's NodeHolder is created on first need and stored through
                        // sealedUpdater, so later passes reuse the same holder.
                        NodeHolder nodeHolder = (NodeHolder) sealedUpdater.get(jobSupportBase);
                        if (nodeHolder == null) {
                            nodeHolder = new NodeHolder(jobSupportBase);
                            sealedUpdater.lazySet(jobSupportBase, nodeHolder);
                        }
                        AtomicReferenceFieldUpdater stateUpdater;
                        // Swings this node's state from the successor to its NodeHolder and then
                        // completes the successor. If the state changed underneath, the outer loop
                        // starts over with the new state.
                        do {
                            stateUpdater = JobSupportBase.stateUpdater;
                            if (stateUpdater.compareAndSet(this, state, nodeHolder)) {
                                jobSupportBase.completeNode();
                                return;
                            }
                        } while (stateUpdater.get(this) == state);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Builds text of the form SimpleName@hex[job@hex], applying hexAddress first to this node
        // and then to the parent handle.
        StringBuilder builder = new StringBuilder().append(getClass().getSimpleName()).append('@')
                .append(ChipScreen.hexAddress(this)).append("[job@");
        HeartbeatJob heartbeatJob = this.parentHandle;
        if (heartbeatJob == null) {
            heartbeatJob = null;
        }
        builder.append(ChipScreen.hexAddress(heartbeatJob));
        builder.append(']');
        return builder.toString();
    }
}
