/*
 * Builds a cached panel snapshot message with protobuf-lite's builder: one config message, one
 * cache metadata message and a repeated list of servers. Each mutating method calls copyOnWrite
 * first, so the working instance is copied before any change while it is the default or already
 * built. The overloads that take a builder call build on it right away and store the result, so
 * later changes to that config or metadata builder do not reach this snapshot.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.CacheMetadata;
import com.torbevio.cbplayer.core.cache.PanelConfig;
import com.torbevio.cbplayer.core.cache.PanelSnapshot;
import com.torbevio.cbplayer.core.cache.XtreamServer;

/**
 * Builder for the cached panel snapshot: the panel config, its Xtream servers and the cache metadata.
 */
public final class PanelSnapshotBuilder extends GeneratedMessageLite.Builder<PanelSnapshot, PanelSnapshotBuilder> {
    public PanelSnapshotBuilder(PanelSnapshot defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Appends the servers after any already in the list; call clearServers first to replace them.
     */
    public final PanelSnapshotBuilder addAllServers(Iterable<? extends XtreamServer> values) {
        copyOnWrite();
        ((PanelSnapshot) instance).addAllServers(values);
        return this;
    }

    public final PanelSnapshotBuilder addServers(XtreamServer server) {
        copyOnWrite();
        PanelSnapshot.addServers((PanelSnapshot) instance, server);
        return this;
    }

    /**
     * Leaves the snapshot with no cache metadata set, so reading it afterwards gives the metadata
     * default.
     */
    public final PanelSnapshotBuilder clearCache() {
        copyOnWrite();
        PanelSnapshot.clearCache((PanelSnapshot) instance);
        return this;
    }

    public final PanelSnapshotBuilder clearConfig() {
        copyOnWrite();
        PanelSnapshot.clearConfig((PanelSnapshot) instance);
        return this;
    }

    public final PanelSnapshotBuilder clearServers() {
        copyOnWrite();
        ((PanelSnapshot) instance).clearServers();
        return this;
    }

    /**
     * Protobuf merge: fields set in the argument overwrite, repeated fields append, and unset
     * fields keep their old values. When no metadata is set yet, the argument is simply stored.
     */
    public final PanelSnapshotBuilder mergeCache(CacheMetadata metadata) {
        copyOnWrite();
        PanelSnapshot.mergeCache((PanelSnapshot) instance, metadata);
        return this;
    }

    /**
     * The same merge rule applies to the config, so a partial config only updates the fields it
     * sets.
     */
    public final PanelSnapshotBuilder mergeConfig(PanelConfig config) {
        copyOnWrite();
        PanelSnapshot.mergeConfig((PanelSnapshot) instance, config);
        return this;
    }

    /**
     * Removes the server at index and shifts later entries down. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final PanelSnapshotBuilder removeServers(int index) {
        copyOnWrite();
        PanelSnapshot.removeServers((PanelSnapshot) instance, index);
        return this;
    }

    public final PanelSnapshotBuilder setCache(CacheMetadata value) {
        copyOnWrite();
        ((PanelSnapshot) instance).setCache(value);
        return this;
    }

    public final PanelSnapshotBuilder setConfig(PanelConfig value) {
        copyOnWrite();
        ((PanelSnapshot) instance).setConfig(value);
        return this;
    }

    /**
     * Replaces the entry at an existing index; it never appends, so the index must be below the
     * current count.
     */
    public final PanelSnapshotBuilder setServers(int index, XtreamServer server) {
        copyOnWrite();
        PanelSnapshot.setServers((PanelSnapshot) instance, index, server);
        return this;
    }

    /**
     * Builds the config builder's message now and stores that result through setConfig.
     */
    public final PanelSnapshotBuilder setPanelConfig(PanelConfigBuilder builderForValue) {
        return setConfig((PanelConfig) builderForValue.build());
    }

    public final PanelSnapshotBuilder setCacheMetadata(CacheMetadataBuilder builderForValue) {
        return setCache((CacheMetadata) builderForValue.build());
    }

    /**
     * Same call as setCacheMetadata under a second name.
     */
    public final PanelSnapshotBuilder setMetadata(CacheMetadataBuilder builderForValue) {
        return setCache((CacheMetadata) builderForValue.build());
    }

    /**
     * Second names for clearServers and addAllServers, with the same behaviour.
     */
    public final PanelSnapshotBuilder clearXtreamServers() {
        return clearServers();
    }

    public final PanelSnapshotBuilder addAllXtreamServers(Iterable<? extends XtreamServer> values) {
        return addAllServers(values);
    }
}
