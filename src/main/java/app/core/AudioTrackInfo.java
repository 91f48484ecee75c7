/*
 * Immutable description of one audio track, found by a group index and a track index, with its
 * language, codec, channel text and a selected flag. Equality, hashing and the printed form all
 * cover the same six fields, so instances are compared and hashed by value.
 */
package app.core;

public final class AudioTrackInfo {
    public final int groupIndex;
    public final int trackIndex;
    public final String language;
    public final String codec;
    public final String channels;
    public final boolean isSelected;

    /**
     * The arguments are not in field order: the group index comes first but the track index comes
     * last, after the flag. For example, new AudioTrackInfo(0, "en", "aac", "2.0", true, 3) gives
     * groupIndex 0 and trackIndex 3.
     */
    public AudioTrackInfo(int i, String str, String str2, String str3, boolean z, int i2) {
        this.groupIndex = i;
        this.trackIndex = i2;
        this.language = str;
        this.codec = str2;
        this.channels = str3;
        this.isSelected = z;
    }

    /**
     * Compares the two int indexes first, then the three strings, then the flag, and returns false
     * at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackInfo)) {
            return false;
        }
        AudioTrackInfo audioTrackInfo = (AudioTrackInfo) obj;
        if (this.groupIndex != audioTrackInfo.groupIndex) {
            return false;
        }
        if (this.trackIndex != audioTrackInfo.trackIndex) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.language, audioTrackInfo.language)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.codec, audioTrackInfo.codec)) {
            return false;
        }
        if (EqualityUtils.areEqual(this.channels, audioTrackInfo.channels)) {
            return this.isSelected == audioTrackInfo.isSelected;
        }
        return false;
    }

    /**
     * Folds the indexes and the three strings with the multiplier 31, then adds the standard
     * Boolean hash values: 1231 when selected and 1237 otherwise.
     */
    @Override
    public final int hashCode() {
        return (this.isSelected ? 1231 : 1237) + StringHelpers.addHash(StringHelpers.addHash(StringHelpers.addHash(((this.groupIndex * 31) + this.trackIndex) * 31, 31, this.language), 31, this.codec), 31, this.channels);
    }

    /**
     * Produces AudioTrackInfo(groupIndex=…, trackIndex=…, …, isSelected=…), with the flag and the
     * closing parenthesis appended in one final step.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioTrackInfo(groupIndex=");
        sb.append(this.groupIndex);
        sb.append(", trackIndex=");
        sb.append(this.trackIndex);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", codec=");
        sb.append(this.codec);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", isSelected=");
        return StringBuilders.appendAndClose(sb, this.isSelected, ')');
    }
}
