/*
 * Sorts a list in place with the given comparator, skipping the sort when it holds zero or one
 * element.
 */
package app.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ListSorter extends CollectionBase {
    public static void sortIfNeeded(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
