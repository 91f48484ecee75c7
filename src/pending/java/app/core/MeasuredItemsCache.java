/*
 * Layout scope that forwards density, font scale, direction, unit conversion and layout calls to a
 * SubcomposeScope. It adds measureItem, which subcomposes a slot's content, measures each result
 * and caches the placeables by slot index. The item provider is read once at construction from
 * slotFactory's itemProviderLambda and kept for the object's life.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasuredItemsCache implements LayoutScope {
    public final ItemContentFactory slotFactory;
    public final SubcomposeScope delegate;
    public final SlotItemProvider itemProvider;
    public final HashMap cache;

    public MeasuredItemsCache(ItemContentFactory slotFactory, SubcomposeScope delegate) {
        this.slotFactory = slotFactory;
        this.delegate = delegate;
        // The lambda's result is cast to SlotItemProvider; any other type fails here at
        // construction.
        this.itemProvider = (SlotItemProvider)this.slotFactory.itemProviderLambda.invoke();
        this.cache = new HashMap();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    public final List measureItem(int slotIndex, long constraints) {
        Integer boxedIndex = slotIndex;
        HashMap cache = this.cache;
        // The cache key is the index alone, so a later call with different constraints gets back
        // the placeables measured for the first call.
        Object value = cache.get(boxedIndex);
        if (value == null) {
            SlotItemProvider itemProvider = this.itemProvider;
            // The provider's key and content type for the index select the content, and subcompose
            // runs it under that key to produce measurables.
            Object key = itemProvider.getKey(slotIndex);
            Object contentType = itemProvider.getContentType(slotIndex);
            BinaryCallback content = this.slotFactory.getContent(slotIndex, key, contentType);
            List measurables = this.delegate.subcompose(key, content);
            int size = measurables.size();
            ArrayList placeables = new ArrayList(size);
            // Every measurable gets the same constraints, in order, so the returned list follows
            // subcompose's order.
            for(int i = 0; i < size; ++i) {
                MeasurableItem measurable = (MeasurableItem)measurables.get(i);
                placeables.add(measurable.measure(constraints));
            }

            value = placeables;
            cache.put(boxedIndex, value);
        }

        return (List)value;
    }

    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, UnaryCallback placementBlock) {
        return this.delegate.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final float toDp(float value) {
        return this.delegate.toDp(value);
    }

    @Override
    public final float toSp(long value) {
        return this.delegate.toSp(value);
    }

    @Override
    public final int roundToPx(float value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public final long toDpSize(long size) {
        return this.delegate.toDpSize(size);
    }

    @Override
    public final float toDpFromSp(long value) {
        return this.delegate.toDpFromSp(value);
    }

    @Override
    public final long toSize(long size) {
        return this.delegate.toSize(size);
    }

    @Override
    public final long toSpSize(float value) {
        return this.delegate.toSpSize(value);
    }

    @Override
    public final float toDpFromIntPx(int value) {
        return this.delegate.toDpFromIntPx(value);
    }

    @Override
    public final float toSpFromPx(float value) {
        return this.delegate.toSpFromPx(value);
    }
}
