/*
 * Suspend lambda that filters a captured list by title and returns the matching items as a new
 * list in their original order. The kind fixes the element type: 0 casts items to MediaEntry, 1 to
 * MovieEntry, and anything else to ContentEntry. The create method copies the captures with a new
 * completion. The invoke method creates that copy and runs invokeSuspend at once with Unit. No
 * branch suspends, so the result list is returned directly. Each title passes through
 * migrationService.normalizeTitle before it is compared case-insensitively with the query, which
 * is used exactly as given.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

// Keeps the items whose normalized title matches the query in either direction, one item type per kind.
public final class FavoritesTitleFilter extends SuspendLambda2 implements TwoArgFunction {
    public final int kind;
    public final List items;
    public final FavoritesMigrationService migrationService;
    public final String query;

    public FavoritesTitleFilter(List items, FavoritesMigrationService migrationService, String query, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.items = items;
        this.migrationService = migrationService;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. The copy keeps the kind, so a fresh continuation filters
        // the same element type.
        switch (kind) {
            case 0:
                return new FavoritesTitleFilter(items, migrationService, query, completion, 0);
            case 1:
                return new FavoritesTitleFilter(items, migrationService, query, completion, 1);
            default:
                return new FavoritesTitleFilter(items, migrationService, query, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds its own instance through create, so the captured state is never
        // resumed twice.
        return ((FavoritesTitleFilter) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // The incoming result passes through ResultChecks.throwOnFailure before any
                // filtering. Every branch starts this way.
                ResultChecks.throwOnFailure(result);
                Collection matches = new ArrayList<>();
                // An empty list gives an empty result. An element of the wrong type fails with
                // ClassCastException when it is cast on the next line.
                for (Object item : items) {
                    MediaEntry entry = (MediaEntry) item;
                    // Only the title is normalized, never the query, so a query that is not
                    // already in normalized form may match nothing.
                    String title = migrationService.normalizeTitle(entry.getTitle());
                    if (StringUtils.equalsIgnoreCase(title, query, true)
                            || StringUtils.equalsIgnoreCase(query, migrationService.normalizeTitle(entry.getTitle()), true)) {
                        matches.add(item);
                    }
                }
                return matches;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                Collection matches = new ArrayList<>();
                for (Object item : items) {
                    // Same matching as kind 0, but the elements must be MovieEntry.
                    MovieEntry entry = (MovieEntry) item;
                    String title = migrationService.normalizeTitle(entry.getTitle());
                    if (StringUtils.equalsIgnoreCase(title, query, true)
                            || StringUtils.equalsIgnoreCase(query, migrationService.normalizeTitle(entry.getTitle()), true)) {
                        matches.add(item);
                    }
                }
                return matches;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                Collection matches = new ArrayList<>();
                for (Object item : items) {
                    // The default branch covers every kind other than 0 and 1 and expects
                    // ContentEntry elements.
                    ContentEntry entry = (ContentEntry) item;
                    String title = migrationService.normalizeTitle(entry.getTitle());
                    if (StringUtils.equalsIgnoreCase(title, query, true)
                            || StringUtils.equalsIgnoreCase(query, migrationService.normalizeTitle(entry.getTitle()), true)) {
                        matches.add(item);
                    }
                }
                return matches;
            }
        }
    }
}
