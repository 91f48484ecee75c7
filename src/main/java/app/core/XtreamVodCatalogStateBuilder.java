/*
 * Protobuf-lite builder for a cached VOD catalogue state: its movie list, its category list and an
 * update time in milliseconds. Each mutator first copies the message on write and then applies the
 * change to the builder's own instance. The numbered methods simply forward to the unnumbered
 * ones. Replacing a list takes a clear followed by an addAll, because addAll appends to whatever
 * is already there.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class XtreamVodCatalogStateBuilder extends GeneratedMessageLite.Builder<XtreamVodCatalogState, XtreamVodCatalogStateBuilder> implements MessageLiteOrBuilder {

    public final void clearMovies() {
        // copyOnWrite must come first. It gives the builder a private copy if its instance is
        // still shared with a message that was already built, so that message does not change.
        copyOnWrite();
        ((XtreamVodCatalogState) instance).clearMovies();
    }

    public final void addAllMovies(ArrayList list) {
        copyOnWrite();
        ((XtreamVodCatalogState) instance).addAllMovies(list);
    }

    public final void setUpdatedAtMs(long l) {
        copyOnWrite();
        ((XtreamVodCatalogState) instance).setUpdatedAtMs(l);
    }

    public final void clearCategories() {
        copyOnWrite();
        ((XtreamVodCatalogState) instance).clearCategories();
    }

    public final void addAllCategories(ArrayList list) {
        copyOnWrite();
        ((XtreamVodCatalogState) instance).addAllCategories(list);
    }

    public XtreamVodCatalogStateBuilder(XtreamVodCatalogState generatedMessageLite) {
        super(generatedMessageLite);
    }

    // The catalogue updater calls these under numbered names.
    public final void clearCategories3() {
        clearCategories();
    }

    public final void addAllCategories3(ArrayList list) {
        addAllCategories(list);
    }

    public final void clearMovies2() {
        clearMovies();
    }

    public final void addAllMovies2(ArrayList list) {
        addAllMovies(list);
    }

    public final void setUpdatedAtMs2(long l) {
        setUpdatedAtMs(l);
    }
}
