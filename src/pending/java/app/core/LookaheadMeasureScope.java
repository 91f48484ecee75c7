/*
 * Serves as the MeasureScope and Density given to measuring code, forwarding unit conversions,
 * layout and density values to the MeasureDensity taken from a LayoutState. subcompose reads and
 * writes that same LayoutState. It returns an already composed slot's list when one exists;
 * otherwise it records the slot id at the current post-lookahead position, precomposes new slots,
 * and returns the measurables found for the slot with each one marked dirty. Successive calls
 * append or overwrite ids in order, so currentPostLookaheadIndex must never pass the size of the
 * id list.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.runtime.collection.MutableVector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;

public final class LookaheadMeasureScope implements MeasureScope, Density {
    public final LayoutState state;
    /**
     * Captured once in the constructor, so a later replacement of layoutState.measureDensity is
     * not seen by this scope.
     */
    public final MeasureDensity densityScope;

    public LookaheadMeasureScope(LayoutState layoutState) {
        this.state = layoutState;
        this.densityScope = layoutState.measureDensity;
    }

    @Override
    public final float toPx(float f) {
        // Multiplies by the density: with density 2.5, 10 becomes 25. toDpFromPx divides instead,
        // so 25 returns to 10.
        return this.densityScope.getDensity() * f;
    }

    @Override
    public final int roundToPx(float f) {
        return ComposeUnitDrawHelpers.toIntPx(f, this.densityScope);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.densityScope.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long toDpSize(long value) {
        return ComposeUnitDrawHelpers.pxOffsetToSp(value, this.densityScope);
    }

    @Override
    public final float toDpFromSize(long value) {
        return ComposeUnitDrawHelpers.spToPx(value, this.densityScope);
    }

    @Override
    public final List subcompose(Object slotId, Function0 content) {
        LayoutState layoutState = this.state;
        androidx.compose.ui.node.o existingNode = (androidx.compose.ui.node.o) layoutState.slotNodes.get(slotId);
        List list;
        // When slotNodes already has a node and its d() gives a non-null list, that list is
        // returned and none of the post-lookahead bookkeeping below changes.
        if (existingNode != null) {
            list = existingNode.d();
        } else {
            list = null;
        }
        if (list != null) {
            return list;
        }
        HashMap postLookaheadNodes = layoutState.postLookaheadNodes;
        MutableVector slotIds = layoutState.postLookaheadComposedSlotIds;
        // The index may equal the size, which means append, but must not exceed it; that case
        // throws IllegalArgumentException before anything is written.
        if (slotIds.getSize() < layoutState.currentPostLookaheadIndex) {
            throw new IllegalArgumentException("Error: currentPostLookaheadIndex cannot be greater than the size of thepostLookaheadComposedSlotIds list.");
        }
        int size = slotIds.getSize();
        int index = layoutState.currentPostLookaheadIndex;
        // With two recorded ids and index 2, the id is appended; with index 1, it overwrites
        // position 1.
        if (size == index) {
            slotIds.add(slotId);
        } else {
            slotIds.set(index, slotId);
        }
        // Advanced on every call that gets here, including repeat calls with an id already seen,
        // so each call takes the next position.
        layoutState.currentPostLookaheadIndex++;
        // Only a slot id absent from postLookaheadNodes is precomposed. Its handle is kept in
        // postLookaheadHandles, then the root goes through F(true) when root.A.l is 3 and through
        // o.G(root, true, 2) otherwise.
        if (!postLookaheadNodes.containsKey(slotId)) {
            PrecomposedSlotHandle handle = layoutState.precompose(slotId, content);
            layoutState.postLookaheadHandles.put(slotId, handle);
            androidx.compose.ui.node.o root = layoutState.root;
            if (root.A.l == 3) {
                root.F(true);
            } else {
                androidx.compose.ui.node.o.G(root, true, 2);
            }
        }
        // The node is looked up again after any precompose. If postLookaheadNodes still has no
        // entry for the id, the empty EmptyDomains.INSTANCE list is returned instead.
        androidx.compose.ui.node.o node = (androidx.compose.ui.node.o) postLookaheadNodes.get(slotId);
        if (node != null) {
            List measurables = node.A.k.ſ();
            int count = measurables.size();
            // Each returned child has state.dirty set to true before the list goes back to the
            // caller.
            for (int i = 0; i < count; i++) {
                ((LayoutNodeChild) measurables.get(i)).state.dirty = true;
            }
            return measurables;
        }
        return EmptyDomains.INSTANCE;
    }

    @Override
    public final long toPxSize(long value) {
        return ComposeUnitDrawHelpers.pxToSpPacked(value, this.densityScope);
    }

    @Override
    public final float toSpFromSize(long value) {
        return ComposeUnitDrawHelpers.spToPxScaled(value, this.densityScope);
    }

    @Override
    public final float getDensity() {
        return this.densityScope.density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.densityScope.layoutDirection;
    }

    @Override
    public final long toSize(float f) {
        return this.densityScope.toSize(f);
    }

    @Override
    public final float toDp(int i) {
        return this.densityScope.toDp(i);
    }

    @Override
    public final float toDpFromPx(float f) {
        return f / this.densityScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.densityScope.fontScale;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.densityScope.isLookingAhead();
    }
}
