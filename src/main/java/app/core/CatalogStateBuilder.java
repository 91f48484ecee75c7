/*
 * Protobuf-lite builder for XtreamLiveCatalogState, which holds the cached live catalog:
 * categories, channels and an update time in milliseconds. Each mutator first calls copyOnWrite
 * and then applies the change to the wrapped instance, either through its instance methods or
 * through static helpers on XtreamLiveCatalogState. Most mutators return the builder so calls can
 * be chained. The methods ending in 2, and setUpdatedAt, do the same work but return nothing.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel;
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory;
import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class CatalogStateBuilder extends GeneratedMessageLite.Builder<XtreamLiveCatalogState, CatalogStateBuilder> implements MessageLiteOrBuilder {
    public CatalogStateBuilder(XtreamLiveCatalogState generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void clearChannels2() {
        // copyOnWrite has to run before every change to instance, so a message already returned by
        // build() is never altered in place.
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).clearChannels();
    }

    /**
     * Appends to the existing channels rather than replacing them, so call clearChannels2 first to
     * replace the whole list.
     */
    public final void addAllChannels2(ArrayList arrayList) {
        copyOnWrite();
        ((XtreamLiveCatalogState) this.instance).addAllChannels(arrayList);
    }

    /**
     * Has the same effect as setUpdatedAtMs, but does not return the builder.
     */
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

    public final CatalogStateBuilder addAllCategories(Iterable<? extends XtreamCatalogCategory> values) {
        copyOnWrite();
        ((XtreamLiveCatalogState) instance).addAllCategories(values);
        return this;
    }

    public final CatalogStateBuilder addAllChannels(Iterable<? extends XtreamCatalogChannel> values) {
        copyOnWrite();
        ((XtreamLiveCatalogState) instance).addAllChannels(values);
        return this;
    }

    public final CatalogStateBuilder addCategories(XtreamCatalogCategory value) {
        copyOnWrite();
        XtreamLiveCatalogState.addCategories((XtreamLiveCatalogState) instance, value);
        return this;
    }

    public final CatalogStateBuilder addChannels(XtreamCatalogChannel value) {
        copyOnWrite();
        XtreamLiveCatalogState.addChannels((XtreamLiveCatalogState) instance, value);
        return this;
    }

    public final CatalogStateBuilder clearCategories() {
        copyOnWrite();
        ((XtreamLiveCatalogState) instance).clearCategories();
        return this;
    }

    public final CatalogStateBuilder clearChannels() {
        copyOnWrite();
        ((XtreamLiveCatalogState) instance).clearChannels();
        return this;
    }

    /**
     * Resets the timestamp to the proto field default, not to any earlier value.
     */
    public final CatalogStateBuilder clearUpdatedAtMs() {
        copyOnWrite();
        XtreamLiveCatalogState.clearUpdatedAtMs((XtreamLiveCatalogState) instance);
        return this;
    }

    /**
     * index counts from zero in the current category list, and later entries move down one place
     * after the removal.
     */
    public final CatalogStateBuilder removeCategories(int index) {
        copyOnWrite();
        XtreamLiveCatalogState.removeCategories((XtreamLiveCatalogState) instance, index);
        return this;
    }

    public final CatalogStateBuilder removeChannels(int index) {
        copyOnWrite();
        XtreamLiveCatalogState.removeChannels((XtreamLiveCatalogState) instance, index);
        return this;
    }

    /**
     * Replaces the entry at index in place, so the list keeps its size.
     */
    public final CatalogStateBuilder setCategories(int index, XtreamCatalogCategory value) {
        copyOnWrite();
        XtreamLiveCatalogState.setCategories((XtreamLiveCatalogState) instance, index, value);
        return this;
    }

    public final CatalogStateBuilder setChannels(int index, XtreamCatalogChannel value) {
        copyOnWrite();
        XtreamLiveCatalogState.setChannels((XtreamLiveCatalogState) instance, index, value);
        return this;
    }

    public final CatalogStateBuilder setUpdatedAtMs(long value) {
        copyOnWrite();
        ((XtreamLiveCatalogState) instance).setUpdatedAtMs(value);
        return this;
    }
}
