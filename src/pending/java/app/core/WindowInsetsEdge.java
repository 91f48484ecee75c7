/*
 * Per-edge strategy chosen by edgeIndex: 0 is bottom, 1 left, 2 right and any other value top, as
 * consumeInsets and insetsToPixels show. Each method switches on that index to replace or read one
 * inset, keep one axis of a packed vector, or limit a float offset to one sign. For bottom and
 * right, reverseDelta negates the offset before it is limited.
 */
package app.core;

import android.graphics.Insets;

public final class WindowInsetsEdge implements ScrollMetrics {
    public final int edgeIndex;

    public WindowInsetsEdge(int edgeIndex) {
        this.edgeIndex = edgeIndex;
    }

    /**
     * Returns the negated second argument for edge 0 and the negated first argument for all other
     * edges. lerpOffset and clampOffset call it only for edges 0 and 2.
     */
    public float reverseDelta(float _left, float _top) {
        switch (this.edgeIndex) {
            case 0:
                return -_top;
            default:
                return -_left;
        }
    }

    @Override
    public final Insets consumeInsets(Insets insets, int value) {
        switch (this.edgeIndex) {
            case 0:
                return Insets.of(MultiCallbackAdapter.leftInset(insets), MultiCallbackAdapter.topInset(insets), MultiCallbackAdapter.rightInset(insets), value);
            case 1:
                return Insets.of(value, MultiCallbackAdapter.topInset(insets), MultiCallbackAdapter.rightInset(insets), MediaComponentFactory.bottomInset(insets));
            case 2:
                return Insets.of(MultiCallbackAdapter.leftInset(insets), MultiCallbackAdapter.topInset(insets), value, MediaComponentFactory.bottomInset(insets));
            default:
                return Insets.of(MultiCallbackAdapter.leftInset(insets), value, MultiCallbackAdapter.rightInset(insets), MediaComponentFactory.bottomInset(insets));
        }
    }

    @Override
    public final long reverseFling(long j) {
        switch (this.edgeIndex) {
            case 0:
                return ClassReferenceHelper.pack(0.0f, Vectors.y(j));
            case 1:
                return ClassReferenceHelper.pack(Vectors.x(j), 0.0f);
            case 2:
                return ClassReferenceHelper.pack(Vectors.x(j), 0.0f);
            default:
                return ClassReferenceHelper.pack(0.0f, Vectors.y(j));
        }
    }

    @Override
    public final float lerpOffset(float delta, float scale) {
        switch (this.edgeIndex) {
            case 0:
                float reverseDelta = reverseDelta(delta, scale);
                return reverseDelta > 0.0f ? 0.0f : reverseDelta;
            case 1:
                return delta > 0.0f ? 0.0f : delta;
            case 2:
                float reverseDelta2 = reverseDelta(delta, scale);
                return reverseDelta2 > 0.0f ? 0.0f : reverseDelta2;
            default:
                return scale > 0.0f ? 0.0f : scale;
        }
    }

    @Override
    public final long scaleVelocity(long j, float scale) {
        switch (this.edgeIndex) {
            case 0:
                return StringResources.pack(0.0f, OffsetValue.y(j) + scale);
            case 1:
                return StringResources.pack(OffsetValue.x(j) - scale, 0.0f);
            case 2:
                return StringResources.pack(OffsetValue.x(j) + scale, 0.0f);
            default:
                return StringResources.pack(0.0f, OffsetValue.y(j) - scale);
        }
    }

    @Override
    public final int insetsToPixels(Insets insets) {
        switch (this.edgeIndex) {
            case 0:
                return MediaComponentFactory.bottomInset(insets);
            case 1:
                return MultiCallbackAdapter.leftInset(insets);
            case 2:
                return MultiCallbackAdapter.rightInset(insets);
            default:
                return MultiCallbackAdapter.topInset(insets);
        }
    }

    @Override
    public final float clampOffset(float delta, float scale) {
        switch (this.edgeIndex) {
            case 0:
                float reverseDelta = reverseDelta(delta, scale);
                return reverseDelta < 0.0f ? 0.0f : reverseDelta;
            case 1:
                return delta < 0.0f ? 0.0f : delta;
            case 2:
                float reverseDelta2 = reverseDelta(delta, scale);
                return reverseDelta2 < 0.0f ? 0.0f : reverseDelta2;
            default:
                return scale < 0.0f ? 0.0f : scale;
        }
    }
}
