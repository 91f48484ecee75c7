/*
 * Builds a PlaybackEntry protobuf-lite message field by field for the playback history. Every
 * setter and clearer first calls copyOnWrite, so the builder edits its own copy and a message
 * already returned by build stays unchanged. It then writes to that copy and returns the builder,
 * so the calls can be chained. The String setters take text, while the Bytes forms set the same
 * field from a ByteString. PlaybackHistoryStore receives the finished entries and files them under
 * their content key.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.PlaybackEntry;

/**
 * Builder for one playback history entry (resume position, duration, completion).
 */
public final class PlaybackEntryBuilder extends GeneratedMessageLite.Builder<PlaybackEntry, PlaybackEntryBuilder> {
    /**
     * The default instance is only the starting point; copyOnWrite copies it before the first
     * change instead of writing into it.
     */
    public PlaybackEntryBuilder(PlaybackEntry defaultInstance) {
        super(defaultInstance);
    }

    public final PlaybackEntryBuilder clearCompleted() {
        // Without copyOnWrite, this change would write into the message the builder started from
        // or last built.
        copyOnWrite();
        PlaybackEntry.clearCompleted((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearContentId() {
        copyOnWrite();
        PlaybackEntry.clearContentId((PlaybackEntry) instance);
        return this;
    }

    /**
     * An entry whose content key is cleared is blank, so PlaybackHistoryStore.saveEntry rejects it
     * before writing anything.
     */
    public final PlaybackEntryBuilder clearContentKey() {
        copyOnWrite();
        PlaybackEntry.clearContentKey((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearDurationMs() {
        copyOnWrite();
        PlaybackEntry.clearDurationMs((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearMediaType() {
        copyOnWrite();
        PlaybackEntry.clearMediaType((PlaybackEntry) instance);
        return this;
    }

    /**
     * A cleared position reads 0, which is the same value getResumePositionMs returns when there
     * is nothing to resume.
     */
    public final PlaybackEntryBuilder clearPositionMs() {
        copyOnWrite();
        PlaybackEntry.clearPositionMs((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearPosterUrl() {
        copyOnWrite();
        PlaybackEntry.clearPosterUrl((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearResumeKey() {
        copyOnWrite();
        PlaybackEntry.clearResumeKey((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearTitle() {
        copyOnWrite();
        PlaybackEntry.clearTitle((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearUpdatedAtMs() {
        copyOnWrite();
        PlaybackEntry.clearUpdatedAtMs((PlaybackEntry) instance);
        return this;
    }

    /**
     * While completed is true, getResumePositionMs returns 0 whatever positionMs holds, so a
     * finished title starts over.
     */
    public final PlaybackEntryBuilder setCompleted(boolean completed) {
        copyOnWrite();
        ((PlaybackEntry) instance).setCompleted(completed);
        return this;
    }

    public final PlaybackEntryBuilder setContentId(int contentId) {
        copyOnWrite();
        ((PlaybackEntry) instance).setContentId(contentId);
        return this;
    }

    /**
     * saveEntry uses this value as the map key for the entry, so saving again with the same key
     * replaces that user's earlier entry.
     */
    public final PlaybackEntryBuilder setContentKey(String contentKey) {
        copyOnWrite();
        ((PlaybackEntry) instance).setContentKey(contentKey);
        return this;
    }

    public final PlaybackEntryBuilder setContentKeyBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.setContentKeyBytes((PlaybackEntry) instance, byteString);
        return this;
    }

    public final PlaybackEntryBuilder setDurationMs(long durationMs) {
        copyOnWrite();
        ((PlaybackEntry) instance).setDurationMs(durationMs);
        return this;
    }

    public final PlaybackEntryBuilder setMediaType(String mediaType) {
        copyOnWrite();
        ((PlaybackEntry) instance).setMediaType(mediaType);
        return this;
    }

    public final PlaybackEntryBuilder setMediaTypeBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.setMediaTypeBytes((PlaybackEntry) instance, byteString);
        return this;
    }

    /**
     * The resume position in milliseconds; it is used only while completed is false.
     */
    public final PlaybackEntryBuilder setPositionMs(long positionMs) {
        copyOnWrite();
        ((PlaybackEntry) instance).setPositionMs(positionMs);
        return this;
    }

    public final PlaybackEntryBuilder setPosterUrl(String posterUrl) {
        copyOnWrite();
        ((PlaybackEntry) instance).setPosterUrl(posterUrl);
        return this;
    }

    public final PlaybackEntryBuilder setPosterUrlBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.setPosterUrlBytes((PlaybackEntry) instance, byteString);
        return this;
    }

    public final PlaybackEntryBuilder setResumeKey(String resumeKey) {
        copyOnWrite();
        ((PlaybackEntry) instance).setResumeKey(resumeKey);
        return this;
    }

    public final PlaybackEntryBuilder setResumeKeyBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.setResumeKeyBytes((PlaybackEntry) instance, byteString);
        return this;
    }

    public final PlaybackEntryBuilder setTitle(String title) {
        copyOnWrite();
        ((PlaybackEntry) instance).setTitle(title);
        return this;
    }

    public final PlaybackEntryBuilder setTitleBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.setTitleBytes((PlaybackEntry) instance, byteString);
        return this;
    }

    /**
     * entries and load sort on this value in descending order, so the entry with the largest
     * updatedAtMs comes first.
     */
    public final PlaybackEntryBuilder setUpdatedAtMs(long updatedAtMs) {
        copyOnWrite();
        ((PlaybackEntry) instance).setUpdatedAtMs(updatedAtMs);
        return this;
    }
}
