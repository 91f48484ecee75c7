package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.PlaybackEntry;

/**
 * Builder for one playback history entry (resume position, duration, completion).
 */
public final class PlaybackEntryBuilder extends GeneratedMessageLite.Builder<PlaybackEntry, PlaybackEntryBuilder> {
    public PlaybackEntryBuilder(PlaybackEntry defaultInstance) {
        super(defaultInstance);
    }

    public final PlaybackEntryBuilder clearCompleted() {
        copyOnWrite();
        PlaybackEntry.access$2000((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearContentId() {
        copyOnWrite();
        PlaybackEntry.access$2200((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearContentKey() {
        copyOnWrite();
        PlaybackEntry.access$200((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearDurationMs() {
        copyOnWrite();
        PlaybackEntry.access$1600((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearMediaType() {
        copyOnWrite();
        PlaybackEntry.access$1100((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearPositionMs() {
        copyOnWrite();
        PlaybackEntry.access$1400((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearPosterUrl() {
        copyOnWrite();
        PlaybackEntry.access$800((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearResumeKey() {
        copyOnWrite();
        PlaybackEntry.access$2400((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearTitle() {
        copyOnWrite();
        PlaybackEntry.access$500((PlaybackEntry) instance);
        return this;
    }

    public final PlaybackEntryBuilder clearUpdatedAtMs() {
        copyOnWrite();
        PlaybackEntry.access$1800((PlaybackEntry) instance);
        return this;
    }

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

    public final PlaybackEntryBuilder setContentKey(String contentKey) {
        copyOnWrite();
        ((PlaybackEntry) instance).setContentKey(contentKey);
        return this;
    }

    public final PlaybackEntryBuilder setContentKeyBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.access$300((PlaybackEntry) instance, byteString);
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
        PlaybackEntry.access$1200((PlaybackEntry) instance, byteString);
        return this;
    }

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
        PlaybackEntry.access$900((PlaybackEntry) instance, byteString);
        return this;
    }

    public final PlaybackEntryBuilder setResumeKey(String resumeKey) {
        copyOnWrite();
        ((PlaybackEntry) instance).setResumeKey(resumeKey);
        return this;
    }

    public final PlaybackEntryBuilder setResumeKeyBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.access$2500((PlaybackEntry) instance, byteString);
        return this;
    }

    public final PlaybackEntryBuilder setTitle(String title) {
        copyOnWrite();
        ((PlaybackEntry) instance).setTitle(title);
        return this;
    }

    public final PlaybackEntryBuilder setTitleBytes(ByteString byteString) {
        copyOnWrite();
        PlaybackEntry.access$600((PlaybackEntry) instance, byteString);
        return this;
    }

    public final PlaybackEntryBuilder setUpdatedAtMs(long updatedAtMs) {
        copyOnWrite();
        ((PlaybackEntry) instance).setUpdatedAtMs(updatedAtMs);
        return this;
    }
}
