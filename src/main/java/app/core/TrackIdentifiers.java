/*
 * Declares what implementers must supply: four identifier sets, a session tag, an error hook, and
 * four change notifications that each take a HashSet of items.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public interface TrackIdentifiers {
    Set sessionIds();

    void onRemoved(HashSet items);

    Set activeIds();

    void onAdded(HashSet items);

    void onError(String message);

    void onUpdated(HashSet items);

    void onCleared(HashSet items);

    Set pendingIds();

    Set failedIds();

    String sessionTag();
}
