/*
 * Wraps a delegate measure result and adds list values alongside it: width, height, O and o are
 * answered by calling the same method on the delegate, so the wrapper never changes them. The
 * remaining fields only hold values passed to the constructor; weight, reverse and index stay
 * mutable afterwards.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.layout.MeasureResult;

import java.util.List;
import java.util.Map;

/**
 * Layout result that forwards size, alignment lines and placement to the delegate and also carries
 * list layout data.
 */
public final class WrappedLayoutResult implements MeasureResult {
    public float weight;
    public boolean reverse;
    public int index;
    public final boolean flag;
    /**
     * Declared as Object, but the constructor always stores the List it receives here.
     */
    public final Object items;
    public final int itemCount;
    public final int maxWidth;
    public final int spacing;
    public final Orientation arrangement;
    /**
     * Every overridden method dereferences this field, so a null delegate makes each call throw.
     */
    public final MeasureResult delegate;
    public final ListScope scope;

    public WrappedLayoutResult(ListScope scope, int index, boolean reverse, float weight,
                        MeasureResult delegate, boolean flag, List items, int itemCount,
                        int maxWidth, int spacing, Orientation arrangement, int unused) {
        this.scope = scope;
        this.index = index;
        this.reverse = reverse;
        this.weight = weight;
        this.flag = flag;
        this.items = items;
        this.itemCount = itemCount;
        this.maxWidth = maxWidth;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.delegate = delegate;
    }

    @Override
    public final void O() {
        this.delegate.O();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public Map o() {
        return this.delegate.o();
    }
}
