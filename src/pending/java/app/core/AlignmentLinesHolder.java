/*
 * Tracks alignment-line positions for one ComposeViewHost and spreads layout requests up its chain
 * of hosts. recalculate rebuilds the line map from the owner's layout state. updateAlignmentLine
 * walks a coordinator chain up to that layout state, carrying a line's position along, and merges
 * the result into the map. requestUpdate marks the holder dirty, turns its flags into release or
 * requestLayout calls on the owner and its parent, and then repeats the process on the parent's
 * holder. updateParent and hasParent keep parentRoot pointing at a host that still has pending
 * work.
 */
package app.core;

import androidx.compose.ui.layout.VerticalAlignmentLine;

import app.core.oq1;
import app.core.pi1;
import app.core.rt0;
import app.core.ww1;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLinesHolder {
    public boolean needsRemeasure;
    /**
     * Chosen by updateParent: it is the owner itself while this holder has pending flags,
     * otherwise a host taken from the parent chain, or null.
     */
    public ComposeViewHost parentRoot;
    public final ww1 owner;
    public boolean needsDraw;
    public boolean needsPlacement;
    /**
     * Maps each alignment line to its position; recalculate rebuilds it and updateAlignmentLine
     * merges into it.
     */
    public final HashMap alignmentLines;
    public final int type; // 0 reads from the coordinator itself, any other value from its l0() delegate
    public boolean needsMeasure;
    public boolean needsUpdate;
    /**
     * Set on construction and by requestUpdate; recalculate clears it.
     */
    public boolean dirty;

    public AlignmentLinesHolder(ComposeViewHost owner, int type) {
        this.type = type;
        this.owner = (ww1) owner;
        this.dirty = true;
        this.alignmentLines = new HashMap();
    }

    public final boolean needsUpdateCheck() {
        // needsUpdate is left out of this check because it only makes requestUpdate ask the parent
        // for layout.
        return needsMeasure || needsPlacement || needsDraw || needsRemeasure;
    }

    public final Map alignmentLinesOf(oq1 nodeCoordinator) {
        switch (this.type) {
            case 0:
                return nodeCoordinator.ǀ().o();
            default:
                return nodeCoordinator.l0().ǀ().o();
        }
    }

    public final int alignmentLineOf(oq1 nodeCoordinator, rt0 alignmentLine) {
        switch (this.type) {
            case 0:
                return nodeCoordinator.S(alignmentLine);
            default:
                return nodeCoordinator.l0().S(alignmentLine);
        }
    }

    public final boolean hasParent() {
        // Refreshes parentRoot first, so the answer reflects the current flags of this holder and
        // its ancestors.
        updateParent();
        return this.parentRoot != null;
    }

    public final void recalculate() {
        HashMap hashMap = this.alignmentLines;
        // Cleared first so that lines from the previous pass do not linger.
        hashMap.clear();
        RecalculateLambda recalculateLambda = new RecalculateLambda(this, 2);
        ww1 ownerNode = this.owner;
        ((ComposeViewHost) ownerNode).setContent(recalculateLambda);
        hashMap.putAll(alignmentLinesOf(((ComposeViewHost) ownerNode).getLayoutState()));
        this.dirty = false;
    }

    public final void requestUpdate() {
        // dirty is set before the parent check, so a host with no parent is still marked.
        this.dirty = true;
        ww1 ownerNode = this.owner;
        ComposeViewHost parentHost = ((ComposeViewHost) ownerNode).getParentHost();
        if (parentHost == null) {
            return;
        }
        // Measure work takes priority: needsMeasure releases the parent and skips the parent
        // layout request that needsPlacement or needsUpdate would otherwise cause.
        if (this.needsMeasure) {
            parentHost.release();
        } else if (this.needsPlacement || this.needsUpdate) {
            parentHost.requestLayout();
        }
        // The owner's draw and remeasure flags act on the owner host itself rather than on the
        // parent.
        if (this.needsDraw) {
            ((ComposeViewHost) ownerNode).release();
        }
        if (this.needsRemeasure) {
            ((ComposeViewHost) ownerNode).requestLayout();
        }
        // Recurses into the parent's holder, so each ancestor up to a host with no parent is
        // marked dirty and acts on its own flags.
        parentHost.getOwner().requestUpdate();
    }

    public final void updateParent() {
        boolean pending = needsUpdateCheck();
        // stays the owner itself while this holder has pending work
        Object parent = this.owner;
        // Without pending work of its own, the holder looks to the parent host; with no parent
        // host, the previous parentRoot is kept.
        if (!pending) {
            ComposeViewHost parentHost = ((ComposeViewHost) parent).getParentHost();
            if (parentHost == null) {
                return;
            }
            ComposeViewHost candidate = parentHost.getOwner().parentRoot;
            parent = candidate;
            // The parent holder's parentRoot is adopted only while that host's holder still has
            // pending flags.
            if (parent == null || !((AlignmentLinesHolder) candidate.getOwner()).needsUpdateCheck()) {
                ComposeViewHost parentRoot = this.parentRoot;
                // Otherwise the current parentRoot is kept when it is null or still pending.
                if (parentRoot == null || ((AlignmentLinesHolder) parentRoot.getOwner()).needsUpdateCheck()) {
                    return;
                }
                // Refreshes the holder above the current parentRoot before its parentRoot is read,
                // so the value taken is not stale; a missing host or holder gives null.
                ComposeViewHost parentHost2 = parentRoot.getParentHost();
                if (parentHost2 != null) {
                    AlignmentLinesHolder owner2 = parentHost2.getOwner();
                    if (owner2 != null) {
                        owner2.updateParent();
                    }
                }
                ComposeViewHost parentHost3 = parentRoot.getParentHost();
                if (parentHost3 != null) {
                    AlignmentLinesHolder owner3 = parentHost3.getOwner();
                    if (owner3 != null) {
                        parent = owner3.parentRoot;
                    } else {
                        parent = null;
                    }
                } else {
                    parent = null;
                }
            }
        }
        this.parentRoot = (ComposeViewHost) parent;
    }

    public static final void updateAlignmentLine(AlignmentLinesHolder alignmentLinesHolder, rt0 alignmentLine, int i, oq1 nodeCoordinator) {
        HashMap hashMap = alignmentLinesHolder.alignmentLines;
        int lineValue = i;
        // The start value fills both halves of the packed pair, so either half can be read at the
        // end.
        float f = lineValue;
        long position = ClassReferenceHelper.pack(f, f);
        oq1 nodeCoordinator2 = nodeCoordinator;
        while (true) {
            int i2 = alignmentLinesHolder.type;
            // Type 0 maps the position through the coordinator's D0. Other types split the l0()
            // result's packed k into its high and low 32-bit halves, so high 3 and low 5 give
            // pack(3, 5), and pass that with the position to Vectors.add.
            if (i2 == 0) {
                position = nodeCoordinator2.D0(position);
            } else {
                long packedSize = nodeCoordinator2.l0().k;
                int i3 = (int) (packedSize >> 32);
                int i4 = (int) (4294967295L & packedSize);
                int i5 = MeasureConstants.UNSPECIFIED;
                position = Vectors.add(ClassReferenceHelper.pack(i3, i4), position);
            }
            // The walk follows each coordinator's m and stops on reaching the owner's layout
            // state, so that state's own offset is never applied.
            nodeCoordinator2 = nodeCoordinator2.m;
            if (nodeCoordinator2.equals(((ComposeViewHost) alignmentLinesHolder.owner).getLayoutState())) {
                break;
            }
            // A coordinator with its own value for the line replaces the accumulated position,
            // which drops any offsets from below it; the walk then continues from that
            // coordinator.
            if (alignmentLinesHolder.alignmentLinesOf(nodeCoordinator2).containsKey(alignmentLine)) {
                float parentLineValue = alignmentLinesHolder.alignmentLineOf(nodeCoordinator2, alignmentLine);
                position = ClassReferenceHelper.pack(parentLineValue, parentLineValue);
            }
        }
        // A vertical line's position is its x coordinate and any other line uses y; either value
        // goes through pi1.H.
        int rounded = alignmentLine instanceof VerticalAlignmentLine ?
			pi1.H(Vectors.xOf(position))
				: pi1.H(Vectors.yOf(position));
        // When the map already holds the line, the old and new values are combined by the line's o
        // function, called as a SuspendFunction2, rather than the new value replacing the old.
        if (hashMap.containsKey(alignmentLine)) {
            int existing = ((Number) MapUtils.getValue(hashMap, alignmentLine)).intValue();
            rt0 alignmentLine2 = AlignmentConstants.DEFAULT;
            rounded = ((Number) ((SuspendFunction2) alignmentLine.o)
					.invoke(existing, rounded)).intValue();
        }
        hashMap.put(alignmentLine, rounded);
    }
}
