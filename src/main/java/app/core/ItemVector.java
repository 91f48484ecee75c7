/*
 * Holds a MutableVector of LazyItemData that starts empty with room for sixteen items.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;

public final class ItemVector {
    public final MutableVector items = new MutableVector<>(new LazyItemData[16], 0);
}
