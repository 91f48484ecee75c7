/*
 * Builder for the DataStore preferences StringSet message; it appends many strings in one call.
 */
package app.core;

import androidx.datastore.preferences.PreferencesProto$StringSet;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public final class StringSetBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllStrings2(Iterable iterable) {
        // Protobuf lite copy-on-write runs first, so a message already handed out by an earlier
        // build is left unchanged and the strings go to a private copy.
        copyOnWrite();
        ((PreferencesProto$StringSet) this.instance).addAllStrings(iterable);
    }

    public StringSetBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
