package app.core;

import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

/**
 * Each mutator calls copyOnWrite first so a message already built from this builder is not changed
 * afterwards.
 */
public final class CatalogStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CatalogStateBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * Clear before addAll to replace the channel list; addAll alone appends.
     */
    public final void clearChannels2() {
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).clearChannels();
    }

    public final void addAllChannels2(ArrayList arrayList) {
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).addAllChannels(arrayList);
    }

    public final void setUpdatedAt(long updatedAtMs) {
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).setUpdatedAtMs(updatedAtMs);
    }

    public final void clearCategories2() {
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).clearCategories();
    }

    public final void addAllCategories2(ArrayList arrayList) {
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).addAllCategories(arrayList);
    }
}
