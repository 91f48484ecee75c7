/*
 * Reports a measured layout that takes up no space, with width 0, height 0 and an empty
 * alignment-line map. prepare branches on kind into release or reset, and both of those private
 * helpers have empty bodies, so calling prepare changes no state for any kind.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;
import kotlin.collections.EmptyMap;

/**
 * Measure result of zero size with no alignment lines.
 */
public final class EmptyLayoutResult implements MeasureResult {

    /**
     * Kind selects prepare behaviour only; size and alignment lines are identical for every kind.
     */
    public final int kind;

    public EmptyLayoutResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void prepare() {
        switch (kind) {
            case 0:
                release();
                break;
            default:
                reset();
        }
    }

    @Override
    public final int getWidth() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getHeight() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Map getAlignmentLines() {
        switch (kind) {
            case 0:
                // The shared EmptyMap.INSTANCE is returned rather than a new map, so every call
                // and every kind hands out the same empty map.
                return EmptyMap.INSTANCE;
            default:
                return EmptyMap.INSTANCE;
        }
    }

    private void release() {} 
    private void reset() {}         
}
