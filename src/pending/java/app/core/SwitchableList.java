/*
 * Each method switches on kind, the only state besides source. get and getSize read the source
 * directly, the search methods add a type guard before delegating to ReadOnlyList, and kind 1
 * supplies its own ReversedListIterator. Any kind other than 0 reads like kind 1 in get and
 * getSize, but only kind 1 gets the reversed iterators.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Kind 0 lists the groups of a regex match; kind 1 is a reversed view of a list.
public final class SwitchableList extends ReadOnlyList {
    public final int kind;
    public final Object source;

    public SwitchableList(Object source, int i) {
        super(0);
        kind = i;
        this.source = source;
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // get returns only Strings here, so a non-String element is rejected before any
                // search.
                return !(element instanceof String) ? false : super.contains((String) element);
            default:
                return super.contains(element);
        }
    }

    @Override
    public final Object get(int i) {
        switch (kind) {
            case 0:
                {
                    // Group 0 is the whole match; a group that took no part in the match comes
                    // back from Matcher.group as null and is shown as an empty string.
                    String group = ((RegexMatchResult) this.source).matcher.group(i);
                    return group == null ? "" : group;
                }
            default:
                {
                    List list = (List) this.source;
                    // With five elements and lastIndex 4, get(0) reads list.get(4) and get(4)
                    // reads list.get(0); any index outside 0..lastIndex throws
                    // IndexOutOfBoundsException naming the allowed range.
                    if (i < 0 || i > CollectionExt.lastIndex(this)) {
                        throw new IndexOutOfBoundsException(StringFormats.concatToBuilder("Element index ", i, " must be in range [")
                                .append(new IntStepRange(0, CollectionExt.lastIndex(this), 1)).append("].").toString());
                    }
                    return list.get(CollectionExt.lastIndex(this) - i);
                }
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // groupCount leaves out group 0, so one is added; a pattern with two groups gives
                // a size of 3.
                return ((RegexMatchResult) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (this.kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.indexOf((String) element);
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                // Reversed iteration starts at position 0 of this view, which is the last element
                // of the source list.
                return new ReversedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (this.kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.lastIndexOf((String) element);
            default:
                return super.lastIndexOf(element);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (kind) {
            case 1:
                // The starting index is given in this view's reversed order, not in the source
                // list's order.
                return new ReversedListIterator(this, index);
            default:
                return super.listIterator(index);
        }
    }
}
