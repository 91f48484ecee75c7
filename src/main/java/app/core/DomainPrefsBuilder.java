/*
 * Builds a DomainPrefs message on protobuf-lite's builder. Each setter first calls copyOnWrite,
 * which gives the builder its own copy of the message so that messages already built stay
 * unchanged. It then sets one field and returns the builder for chaining. The setters under old
 * names only forward to the current ones.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.DomainPrefs;

/**
 * Builder for the saved domain choice. The migration from the old settings file sets the index and the times under their earlier names, which land on the active index, the first failure and the last retry.
 */
public final class DomainPrefsBuilder extends GeneratedMessageLite.Builder<DomainPrefs, DomainPrefsBuilder> {
    public DomainPrefsBuilder(DomainPrefs defaultInstance) {
        super(defaultInstance);
    }

    public final DomainPrefsBuilder setActiveIndex(int value) {
        copyOnWrite();
        ((DomainPrefs) instance).setActiveIndex(value);
        return this;
    }

    public final DomainPrefsBuilder setFirstFailureMs(long value) {
        copyOnWrite();
        ((DomainPrefs) instance).setFirstFailureMs(value);
        return this;
    }

    public final DomainPrefsBuilder setLastRetryMs(long value) {
        copyOnWrite();
        ((DomainPrefs) instance).setLastRetryMs(value);
        return this;
    }

    public final DomainPrefsBuilder setPreferredIndex(int value) {
        copyOnWrite();
        ((DomainPrefs) instance).setPreferredIndex(value);
        return this;
    }

    public final DomainPrefsBuilder setSchemaVersion(int value) {
        copyOnWrite();
        ((DomainPrefs) instance).setSchemaVersion(value);
        return this;
    }

    public final DomainPrefsBuilder setIndex(int value) {
        return setActiveIndex(value);
    }

    /**
     * The value lands in firstFailureMs.
     */
    public final DomainPrefsBuilder setActiveSince(long value) {
        return setFirstFailureMs(value);
    }

    public final DomainPrefsBuilder setInactiveSince(long value) {
        return setLastRetryMs(value);
    }

    /**
     * setInactiveSince and setTimestamp both write the last retry time, so the later call wins:
     * setInactiveSince(5) followed by setTimestamp(9) leaves 9.
     */
    public final DomainPrefsBuilder setTimestamp(long value) {
        return setLastRetryMs(value);
    }
}
