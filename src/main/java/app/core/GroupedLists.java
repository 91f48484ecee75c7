/*
 * Immutable holder for five lists passed by the caller. The constructor stores each reference as
 * given, with no copying or null checks.
 */
package app.core;

import java.util.List;

public final class GroupedLists {
    public final List items0;
    public final List items1;
    public final List items2;
    public final List items3;
    public final List items4;

    public GroupedLists(List items0, List items1, List items2, List items3, List items4) {
        this.items0 = items0;
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        this.items4 = items4;
    }
}
