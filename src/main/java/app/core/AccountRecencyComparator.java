/*
 * Comparator that sorts Account objects by last-used time, newest first; a non-Account argument
 * fails the cast.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import java.util.Comparator;

/**
 * Orders saved accounts most recently used first (SortComparator's order 20, whose other orders
 * are library internals).
 */
public final class AccountRecencyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped for descending order: an account with lastUsedMs 200 sorts
        // before one with 100.
        return ButtonTheme.compareValues(((Account) obj2).getLastUsedMs(), ((Account) obj).getLastUsedMs());
    }
}
