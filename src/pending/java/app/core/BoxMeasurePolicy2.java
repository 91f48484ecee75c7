/*
 * Measures a layout by running the stored block in one of two scopes of the shared LayoutState.
 * The primary scope is used when density.x() returns true or the node has no alternate; otherwise
 * the secondary scope is used. The chosen scope's index is reset to 0 before the block runs and
 * read back afterwards. That index, the layout state and a scope flag (1 for primary, 0 for
 * secondary) travel with the result in a ScopedMeasureResult.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.List;
import androidx.compose.ui.unit.Density;

public final class BoxMeasurePolicy2 extends NamedMeasurePolicy {
    public final LayoutState owner;
    public final SuspendFunction2 measureBlock;

    public BoxMeasurePolicy2(LayoutState state, SuspendFunction2 block, String str) {
        super(str);
        this.owner = state;
        this.measureBlock = block;
    }

    @Override
    public final MeasureResult measure(Density density, List measurables, long constraints) {
        MeasureResult measureResult;
        int i;
        int scopeKind;
        LayoutState layoutState = this.owner;
        // Only the primary scope gets the current layout direction and density values copied in;
        // the secondary scope is passed as it is.
        MeasureDensity measureDensity = layoutState.primaryScope;
        measureDensity.layoutDirection = density.getLayoutDirection();
        measureDensity.density = density.getDensity();
        measureDensity.scale = density.u();
        boolean forcePrimary = density.x();
        SuspendFunction2 suspendFunction2 = this.measureBlock;
        if (forcePrimary || layoutState.node.alternate == null) {
            // Resetting before the block runs means the value read back afterwards is whatever
            // this pass left in it, not a leftover from an earlier pass.
            layoutState.primaryIndex = 0;
            measureResult = (MeasureResult) suspendFunction2.invoke(measureDensity, new PackedConstraints(constraints));
            i = layoutState.primaryIndex;
            scopeKind = 1;
        } else {
            layoutState.secondaryIndex = 0;
            measureResult = (MeasureResult) suspendFunction2.invoke(layoutState.secondaryScope, new PackedConstraints(constraints));
            i = layoutState.secondaryIndex;
            scopeKind = 0;
        }
        ScopedMeasureResult result = new ScopedMeasureResult(measureResult, layoutState, i, measureResult, scopeKind);
        return result;
    }
}
