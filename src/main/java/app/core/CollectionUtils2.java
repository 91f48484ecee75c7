/*
 * Static Java entry points onto Kotlin's CollectionsKt, holding no state. Four names all return
 * collectionSizeOrDefault's result, which is used as a size or capacity hint. flatten and
 * toArrayList forward their argument unchanged.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions used to size and flatten lists, under the names the code
 * calls them by.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The size of a collection, or the fallback for another iterable. */
    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        // A Collection gives its size and any other Iterable gives fallback. For example, a
        // three-element list yields 3 whatever the fallback is, and a plain Iterable with fallback
        // 10 yields 10.
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static int sizeHint(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static int listCapacity(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static List flatten(Iterable lists) {
        return CollectionsKt.flatten(lists);
    }

    public static ArrayList toArrayList(Iterable items) {
        // toCollection adds every element to the ArrayList it is given and returns that same list,
        // so the cast holds.
        return (ArrayList) CollectionsKt.toCollection(items, new ArrayList());
    }
}
