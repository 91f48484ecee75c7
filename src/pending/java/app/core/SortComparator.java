/*
 * Comparator whose kind, fixed at construction, selects one of twenty-four orderings over
 * unrelated element types. These include focus targets, layout nodes, reflected fields, episodes,
 * programme entries, accounts, prefetch tasks, name pairs and map entries. compare switches on
 * kind and casts both arguments to that kind's type, so sorting elements of another type throws
 * ClassCastException. Many cases reverse an ordering simply by passing the second element to
 * ButtonTheme.compareValues first.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.favorites.OldAccountInfo;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import androidx.compose.ui.focus.FocusTargetNode;

public final class SortComparator implements Comparator {
    /**
     * Kind 0: attached focus targets sort before detached ones, and attached pairs are ordered by
     * where their layout nodes diverge along the i() chain.
     */
    public static final SortComparator focusOrder = new SortComparator(0);
    /**
     * Kind 1: layout nodes ordered by m from largest to smallest, with ties broken by hashCode.
     */
    public static final SortComparator zOrder = new SortComparator(1);
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FocusTargetNode first = (FocusTargetNode) obj;
                FocusTargetNode second = (FocusTargetNode) obj2;
                // Both null checks run before any other work, so a null in either position always
                // throws.
                if (first == null) {
                    throw new IllegalArgumentException("compare requires non-null focus targets");
                }
                if (second == null) {
                    throw new IllegalArgumentException("compare requires non-null focus targets");
                }
                // Attachment is tested first, so an unattached target is never passed to
                // requireLayoutNode.
                if (TraceReporter.isAttached(first) && TraceReporter.isAttached(second)) {
                    androidx.compose.ui.node.o firstNode = ButtonTheme.requireLayoutNode(first);
                    androidx.compose.ui.node.o secondNode = ButtonTheme.requireLayoutNode(second);
                    // Targets on the same layout node skip the walk and reach the final return 0.
                    if (!ObjectsUtil.areEqual(firstNode, secondNode)) {
                        // Build root-first ancestor paths and compare at the first divergence
                        MutableVector firstPath = new MutableVector(new androidx.compose.ui.node.o[16], 0);
                        // Each step inserts at index 0, so once i() yields null the path runs from
                        // the last node reached down to the starting node.
                        while (firstNode != null) {
                            firstPath.add(0, firstNode);
                            firstNode = firstNode.i();
                        }
                        MutableVector secondPath = new MutableVector(new androidx.compose.ui.node.o[16], 0);
                        while (secondNode != null) {
                            secondPath.add(0, secondNode);
                            secondNode = secondNode.i();
                        }
                        // Only indices present in both paths are compared; path sizes 5 and 3 give
                        // lastIndex 2.
                        int lastIndex = Math.min(firstPath.getSize() - 1, secondPath.getSize() - 1);
                        for (int i = 0; i <= lastIndex; i++) {
                            if (!ObjectsUtil.areEqual(firstPath.getContent()[i], secondPath.getContent()[i])) {
                                // At the first index holding different nodes, the order of the two
                                // nodes' j() values decides the result.
                                return ObjectsUtil.compare(((androidx.compose.ui.node.o) firstPath.getContent()[i]).j(), ((androidx.compose.ui.node.o) secondPath.getContent()[i]).j());
                            }
                        }
                        // Reached when every index shared by both paths holds equal nodes.
                        throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else if (TraceReporter.isAttached(first)) {
                    // Only the first target is attached, so it sorts ahead of the second.
                    return -1;
                } else if (TraceReporter.isAttached(second)) {
                    return 1;
                }
                // Neither target attached, or both on the same layout node: they compare as equal.
                return 0;
            case 1:
                androidx.compose.ui.node.o leftNode = (androidx.compose.ui.node.o) obj;
                androidx.compose.ui.node.o rightNode = (androidx.compose.ui.node.o) obj2;
                // Arguments are swapped so that larger m comes first.
                int depthOrder = ObjectsUtil.compare(rightNode.m, leftNode.m);
                // Equal m falls back to ascending hashCode; the same m and the same hashCode give
                // 0.
                return depthOrder == 0 ? ObjectsUtil.compare(leftNode.hashCode(), rightNode.hashCode()) : depthOrder;
            case 2:
                // Reflected fields ordered by name, first argument first.
                return ButtonTheme.compareValues(((Field) obj).getName(), ((Field) obj2).getName());
            case 3:
                // KeyedEntry values ordered by key, first argument first.
                return ButtonTheme.compareValues(((KeyedEntry) obj).key, ((KeyedEntry) obj2).key);
            case 4:
                String entryName = (String) obj;
                String entryName2 = (String) obj2;
                int minLength = Math.min(entryName.length(), entryName2.length());
                // Scanning starts at index 4, so the first four characters never affect the order,
                // and strings shorter than five characters go straight to the length check. For
                // example, "abcdX" against "abcdY" returns -1.
                for (int i2 = 4; i2 < minLength; i2++) {
                    char firstChar = entryName.charAt(i2);
                    char secondChar = entryName2.charAt(i2);
                    if (firstChar != secondChar) {
                        // Only the sign is kept, so any character difference maps to 1 or -1.
                        return ObjectsUtil.compare(firstChar, secondChar) >= 0 ? 1 : -1;
                    }
                }
                int length = entryName.length();
                int length2 = entryName2.length();
                // When every compared character matches, the shorter string sorts first: "abcde"
                // against "abcdef" gives -1.
                return length == length2 ? 0 : length >= length2 ? 1 : -1;
            case 5:
                // The second argument goes first, reversing compareValues on rating values; kinds
                // 9, 11, 13, 14, 17, 18 and 20 use the same swap.
                return ButtonTheme.compareValues(((TrendingContent) obj2).getRatingValue(), ((TrendingContent) obj).getRatingValue());
            case 6:
                androidx.compose.ui.node.o firstLayout = (androidx.compose.ui.node.o) obj;
                androidx.compose.ui.node.o secondLayout = (androidx.compose.ui.node.o) obj2;
                int layoutOrder = ObjectsUtil.compare(firstLayout.m, secondLayout.m);
                // Same as kind 1 except that m is ascending.
                return layoutOrder == 0 ? ObjectsUtil.compare(firstLayout.hashCode(), secondLayout.hashCode()) : layoutOrder;
            case 7:
                // Episodes ordered by episode number, first argument first.
                return ButtonTheme.compareValues(((XtreamEpisode) obj).getEpisodeNum(), ((XtreamEpisode) obj2).getEpisodeNum());
            case 8:
                Locale locale = Locale.ROOT;
                // Names are lower-cased with Locale.ROOT so the order does not depend on the
                // device locale; "Beta" and "beta" become the same string.
                return ButtonTheme.compareValues(((NamedEntry) obj).name.toLowerCase(locale), ((NamedEntry) obj2).name.toLowerCase(locale));
            case 9:
                // Accounts ordered by favorites count, largest first.
                return ButtonTheme.compareValues(((OldAccountInfo) obj2).getFavoritesCount(), ((OldAccountInfo) obj).getFavoritesCount());
            case 10:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask otherTask = (PrefetchTask) obj2;
                // Tasks with a null view sort after tasks that have one.
                if ((task.view == null) != (otherTask.view == null)) {
                    return task.view == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate != otherTask.immediate) {
                    // Next, immediate tasks sort ahead of non-immediate ones.
                    return !immediate ? 1 : -1;
                }
                // Next, higher velocity comes first: velocities 5 and 3 give 3 - 5 = -2, placing
                // the task with 5 ahead.
                int velocityDiff = otherTask.velocity - task.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                // Finally, smaller distance comes first, and equal distances return 0.
                int distanceDiff = task.distance - otherTask.distance;
                return distanceDiff;
            case 11:
                // Map entries ordered by their ChannelStats count, largest first.
                return ButtonTheme.compareValues(((ChannelStats) ((Map.Entry) obj2).getValue()).count, ((ChannelStats) ((Map.Entry) obj).getValue()).count);
            case 12:
                // Kinds 12, 16 and 19 order programmes by start timestamp as compareValues does,
                // while kinds 13 and 14 reverse that order.
                return ButtonTheme.compareValues(((EpgProgram) obj).getStartTimestamp(), ((EpgProgram) obj2).getStartTimestamp());
            case 13:
                return ButtonTheme.compareValues(((EpgProgram) obj2).getStartTimestamp(), ((EpgProgram) obj).getStartTimestamp());
            case 14:
                return ButtonTheme.compareValues(((EpgProgram) obj2).getStartTimestamp(), ((EpgProgram) obj).getStartTimestamp());
            case 15:
                // Wired interfaces first, then wireless, then everything else
                ValuePair firstPair = (ValuePair) obj;
                // "eth0" ranks 0, "wlan0" ranks 1 and any other name 2, so "wlan0" against "eth0"
                // becomes compareValues(1, 0).
                Integer firstRank = LongParser.startsWith((String) firstPair.first, "eth", false) ? 0 : LongParser.startsWith((String) firstPair.first, "wlan", false) ? 1 : 2;
                ValuePair secondPair = (ValuePair) obj2;
                return ButtonTheme.compareValues(firstRank, !LongParser.startsWith((String) secondPair.first, "eth", false) ? LongParser.startsWith((String) secondPair.first, "wlan", false) ? 1 : 2 : 0);
            case 16:
                return ButtonTheme.compareValues(((EpgProgram) obj).getStartTimestamp(), ((EpgProgram) obj2).getStartTimestamp());
            case 17:
                // Kinds 17 and 18 put the larger updatedAt value first.
                return ButtonTheme.compareValues(((PlaybackEntry) obj2).getUpdatedAtMs(), ((PlaybackEntry) obj).getUpdatedAtMs());
            case 18:
                return ButtonTheme.compareValues(((PlaybackEntry) obj2).getUpdatedAtMs(), ((PlaybackEntry) obj).getUpdatedAtMs());
            case 19:
                return ButtonTheme.compareValues(((EpgProgram) obj).getStartTimestamp(), ((EpgProgram) obj2).getStartTimestamp());
            case 20:
                // Accounts ordered with the larger lastUsedMs value first.
                return ButtonTheme.compareValues(((Account) obj2).getLastUsedMs(), ((Account) obj).getLastUsedMs());
            case 21:
                // Kinds 21 and 22 order map entries by the order field of their values, first
                // argument first.
                return ButtonTheme.compareValues(((OrderedValue) ((Map.Entry) obj).getValue()).order, ((OrderedValue) ((Map.Entry) obj2).getValue()).order);
            case 22:
                return ButtonTheme.compareValues(((OrderedItem) ((Map.Entry) obj).getValue()).order, ((OrderedItem) ((Map.Entry) obj2).getValue()).order);
            default:
                // Every kind not matched above, including any value below 0 or above 22, orders
                // IndexedItem values by index.
                return ButtonTheme.compareValues(((IndexedItem) obj).index, ((IndexedItem) obj2).index);
        }
    }
}
