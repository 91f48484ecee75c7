/*
 * Immutable record of one live channel: the panel fields (stream id, name, icon, category, number,
 * guide id, archive values, custom SID, direct source, added) plus programme texts, stream URL and
 * stream type. Factories build it from an XtreamChannel through the masked constructor, which
 * leaves the programme texts and URL null and sets the type to HLS. copy$default later derives a
 * new item that carries those values. Equality, hashing and the printed form each cover all
 * seventeen fields, so a channel whose programme or URL is filled in no longer equals its earlier
 * copy.
 */
package app.core;

public final class LiveChannelContent {
    public static final LiveChannelContentCompanion Companion = new LiveChannelContentCompanion();

    public final String added;

    public final String categoryId;

    public final String categoryName;

    public final int channelNumber;

    public final String currentProgram;

    public final String currentProgramDescription;

    public final String customSid;

    public final String directSource;

    public final String epgChannelId;

    public final String name;

    public final String nextProgram;

    public final int streamId;

    public final String streamIcon;

    public final StreamType streamType;

    public final String streamUrl;

    public final int tvArchive;

    public final int tvArchiveDuration;

    /**
     * Checks the stream id first and then the other fields in constructor order, returning false
     * at the first difference. Int fields are compared with ==, the stream type by identity, and
     * strings with EqualityUtils.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChannelContent)) {
            return false;
        }
        LiveChannelContent other = (LiveChannelContent) obj;
        if (this.streamId != other.streamId) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.name, other.name)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.streamIcon, other.streamIcon)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.categoryId, other.categoryId)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.categoryName, other.categoryName)) {
            return false;
        }
        if (this.channelNumber != other.channelNumber) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.epgChannelId, other.epgChannelId)) {
            return false;
        }
        if (this.tvArchive != other.tvArchive) {
            return false;
        }
        if (this.tvArchiveDuration != other.tvArchiveDuration) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.customSid, other.customSid)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.directSource, other.directSource)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.currentProgram, other.currentProgram)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.currentProgramDescription, other.currentProgramDescription)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.nextProgram, other.nextProgram)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.streamUrl, other.streamUrl)) {
            return false;
        }
        if (this.streamType != other.streamType) {
            return false;
        }
        return EqualityUtils.areEqual(this.added, other.added);
    }

    /**
     * Runs the 31-multiplier chain over every field in constructor order, so equal channels share
     * a hash. Nullable strings that are checked here add 0 when null, but streamType.hashCode() is
     * called directly, so a channel with a null stream type cannot be hashed.
     */
    @Override
    public final int hashCode() {
        int i = StringHelpers.addHash(this.streamId * 31, 31, this.name);
        String streamIcon = this.streamIcon;
        int i2 = StringHelpers.addHash((i + (streamIcon == null ? 0 : streamIcon.hashCode())) * 31, 31, this.categoryId);
        String categoryName = this.categoryName;
        int i3 = ((i2 + (categoryName == null ? 0 : categoryName.hashCode())) * 31 + this.channelNumber) * 31;
        String epgChannelId = this.epgChannelId;
        int i4 = (((i3 + (epgChannelId == null ? 0 : epgChannelId.hashCode())) * 31 + this.tvArchive) * 31 + this.tvArchiveDuration) * 31;
        String customSid = this.customSid;
        int i5 = (i4 + (customSid == null ? 0 : customSid.hashCode())) * 31;
        String directSource = this.directSource;
        int i6 = (i5 + (directSource == null ? 0 : directSource.hashCode())) * 31;
        String currentProgram = this.currentProgram;
        int i7 = (i6 + (currentProgram == null ? 0 : currentProgram.hashCode())) * 31;
        String currentProgramDescription = this.currentProgramDescription;
        int i8 = (i7 + (currentProgramDescription == null ? 0 : currentProgramDescription.hashCode())) * 31;
        String nextProgram = this.nextProgram;
        int i9 = (i8 + (nextProgram == null ? 0 : nextProgram.hashCode())) * 31;
        String streamUrl = this.streamUrl;
        int i10 = (i9 + (streamUrl == null ? 0 : streamUrl.hashCode())) * 31;
        int i11 = (this.streamType.hashCode() + i10) * 31;
        String added = this.added;
        return i11 + (added != null ? added.hashCode() : 0);
    }

    /**
     * Lists every field in constructor order, e.g. LiveChannelContent(streamId=12, name=News, …,
     * added=null).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveChannelContent(streamId=");
        sb.append(this.streamId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", streamIcon=");
        sb.append(this.streamIcon);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", channelNumber=");
        sb.append(this.channelNumber);
        sb.append(", epgChannelId=");
        sb.append(this.epgChannelId);
        sb.append(", tvArchive=");
        sb.append(this.tvArchive);
        sb.append(", tvArchiveDuration=");
        sb.append(this.tvArchiveDuration);
        sb.append(", customSid=");
        sb.append(this.customSid);
        sb.append(", directSource=");
        sb.append(this.directSource);
        sb.append(", currentProgram=");
        sb.append(this.currentProgram);
        sb.append(", currentProgramDescription=");
        sb.append(this.currentProgramDescription);
        sb.append(", nextProgram=");
        sb.append(this.nextProgram);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", streamType=");
        sb.append(this.streamType);
        sb.append(", added=");
        return StringHelpers.finish(sb, this.added, ')');
    }

    /**
     * Stores every argument exactly as given, nulls included, with no checks.
     */
    public LiveChannelContent(int i, String str, String str2, String str3, String str4, int i2, String str5, int i3, int i4, String str6, String str7, String str8, String str9, String str10, String str11, StreamType type, String str12) {
        this.streamId = i;
        this.name = str;
        this.streamIcon = str2;
        this.categoryId = str3;
        this.categoryName = str4;
        this.channelNumber = i2;
        this.epgChannelId = str5;
        this.tvArchive = i3;
        this.tvArchiveDuration = i4;
        this.customSid = str6;
        this.directSource = str7;
        this.currentProgram = str8;
        this.currentProgramDescription = str9;
        this.nextProgram = str10;
        this.streamUrl = str11;
        this.streamType = type;
        this.added = str12;
    }

    // Bit 0x10000 of the mask drops the "added" value.
    public LiveChannelContent(int i, String str, String str2, String str3, String str4, int i2, String str5, int i3, int i4, String str6, String str7, String str12, int i5) {
        // Delegates with null currentProgram, currentProgramDescription, nextProgram and
        // streamUrl, and with StreamType.HLS. The mask bit is 1 << 16, the position of added among
        // the seventeen fields. A mask of 65536 therefore yields a null added, while 0 keeps the
        // passed value.
        this(i, str, str2, str3, str4, i2, str5, i3, i4, str6, str7, null, null, null, null, StreamType.HLS, (i5 & 65536) != 0 ? null : str12);
    }

    /**
     * The channel as the live lists show it, from the panel's channel entry, with its category
     * name when known; programme texts and stream URL stay empty until they are resolved.
     */
    public static LiveChannelContent fromChannel(XtreamChannel channel, String categoryName) {
        // Mask 0 keeps the channel's added value. The category name is the only value not read
        // from the channel, and the one-argument overload passes null for it.
        return new LiveChannelContent(channel.getStream_id(), channel.getName(), channel.getStream_icon(), channel.getCategory_id(), categoryName, channel.getNum(), channel.getEpg_channel_id(), channel.getTv_archive(), channel.getTv_archive_duration(), channel.getCustom_sid(), channel.getDirect_source(), channel.getAdded(), 0);
    }

    public static LiveChannelContent fromChannel(XtreamChannel channel) {
        return fromChannel(channel, null);
    }

    /**
     * A channel of the live catalogue as the player plays it: no programme texts, no resolved
     * address yet. A given customSid replaces the catalogue's.
     */
    public static LiveChannelContent fromCatalog(XtreamChannel channel, String customSid) {
        // Unlike fromChannel, the category name is always null here. A null customSid argument
        // falls back to the channel's own value.
        return new LiveChannelContent(channel.getStream_id(), channel.getName(), channel.getStream_icon(), channel.getCategory_id(), null,
                channel.getNum(), channel.getEpg_channel_id(), channel.getTv_archive(), channel.getTv_archive_duration(),
                customSid != null ? customSid : channel.getCustom_sid(), channel.getDirect_source(), channel.getAdded(), 0);
    }

    public static LiveChannelContent fromCatalog(XtreamChannel channel) {
        return fromCatalog(channel, null);
    }

    // Each set bit of the mask keeps the item's own value instead of the given one.
    public static LiveChannelContent copy$default(LiveChannelContent item, String str, String str7, String str8, String str9, String str10, String str11, StreamType type, int i5) {
        // Each mask bit is 1 shifted by the field's position in the full constructor: name is
        // field 1 (bit 2), directSource is field 10 (1024), and then come 2048, 4096, 8192, 16384
        // and 32768 up to streamType at field 15. With mask 1026 the copy keeps name and
        // directSource and takes the given programme texts, URL and type. With mask 0 all seven
        // come from the arguments, nulls included.
        int streamId = item.streamId;
        String name = (i5 & 2) != 0 ? item.name : str;
        String streamIcon = item.streamIcon;
        String categoryId = item.categoryId;
        String categoryName = item.categoryName;
        int channelNumber = item.channelNumber;
        String epgChannelId = item.epgChannelId;
        int tvArchive = item.tvArchive;
        int tvArchiveDuration = item.tvArchiveDuration;
        String customSid = item.customSid;
        String directSource = (i5 & 1024) != 0 ? item.directSource : str7;
        String currentProgram = (i5 & 2048) != 0 ? item.currentProgram : str8;
        String currentProgramDescription = (i5 & 4096) != 0 ? item.currentProgramDescription : str9;
        String nextProgram = (i5 & 8192) != 0 ? item.nextProgram : str10;
        String streamUrl = (i5 & 16384) != 0 ? item.streamUrl : str11;
        StreamType streamType = (i5 & 32768) != 0 ? item.streamType : type;
        String added = item.added;
        item.getClass();
        // Returns a new instance and leaves the original unchanged. Stream id, icon, category,
        // number, guide id, archive values, customSid and added always match the original.
        return new LiveChannelContent(streamId, name, streamIcon, categoryId, categoryName, channelNumber, epgChannelId, tvArchive, tvArchiveDuration, customSid, directSource, currentProgram, currentProgramDescription, nextProgram, streamUrl, streamType, added);
    }
}
