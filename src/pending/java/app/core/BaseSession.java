/*
 * Session node that records parser callbacks into fields and exposes them through getters:
 * onRemoved feeds activeIds, onUpdated feeds pendingIds, onAdded feeds failedIds and onError feeds
 * sessionTag.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseSession extends NodeBase implements ItemProvider, TrackIdentifiers {
    public String title;
    public List entries = new ArrayList();
    /**
     * The three sets stay null until their callbacks run, so those getters may return null;
     * sessionIds always returns null.
     */
    public HashSet tags = null;
    public HashSet ownerIds = null;
    public HashSet peerIds = null;

    @Override
    public final Set activeIds() {
        // Returns the stored set itself, so callers share it with this session.
        return this.tags;
    }

    @Override
    public final Set failedIds() {
        return this.peerIds;
    }

    @Override
    public final List getItems() {
        return this.entries;
    }

    @Override
    public final Set pendingIds() {
        return this.ownerIds;
    }

    @Override
    public final String sessionTag() {
        return this.title;
    }

    @Override
    public final Set sessionIds() {
        return null;
    }

    @Override
    public void subscribe(ChildNode transition) throws ParseFailure {
        this.entries.add(transition);
    }

    @Override
    public final void onAdded(HashSet hashSet) {
        this.peerIds = hashSet;
    }

    @Override
    public final void onCleared(HashSet hashSet) {
    }

    @Override
    public final void onError(String str) {
        this.title = str;
    }

    @Override
    public final void onRemoved(HashSet hashSet) {
        this.tags = hashSet;
    }

    @Override
    public final void onUpdated(HashSet hashSet) {
        this.ownerIds = hashSet;
    }
}
