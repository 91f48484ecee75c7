/*
 * Bundles layout inputs for a list of measurable items and precomputes each item's ItemLayoutData
 * parent data into style. The constructor stores its arguments, then walks stringResources once,
 * so style has the same length and order as that list.
 */
package app.core;

import java.util.List;

public final class StreamDescriptor {
    public final int stringResource;
    public final LayoutSpec config;
    public final AlignSpec alignSpec;
    public final CoroutineDelay2 delay;
    public final List stringResources;
    public final PlacedItem[] stringResult;
    public final ItemLayoutData[] style;

    public StreamDescriptor(int stringResource, LayoutSpec config, AlignSpec alignSpec, float f, CoroutineDelay2 delay, List stringResources, PlacedItem[] stringResult) {
        this.stringResource = stringResource;
        this.config = config;
        this.alignSpec = alignSpec;
        this.delay = delay;
        this.stringResources = stringResources;
        this.stringResult = stringResult;
        int size = stringResources.size();
        ItemLayoutData[] layoutData = new ItemLayoutData[size];
        for (int i = 0; i < size; i++) {
            Object parentData = ((MeasurableItem) this.stringResources.get(i)).parentData();
            // Items whose parentData is missing or of another type get null. Example: three items
            // where only the middle one lacks ItemLayoutData give [data, null, data]. An empty
            // list gives a zero-length array, and an element that is not a MeasurableItem throws
            // ClassCastException.
            layoutData[i] = parentData instanceof ItemLayoutData ? (ItemLayoutData) parentData : null;
        }
        this.style = layoutData;
    }
}
