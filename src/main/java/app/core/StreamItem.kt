package app.core

/**
 * The live player's channel is the channel record of the live TV screens: the live TV and OSD
 * lists hand the same [LiveChannelContent] to the player, and the player keeps the address it
 * resolved in [LiveChannelContent.streamUrl] and its type in [LiveChannelContent.streamType].
 */
typealias StreamItem = LiveChannelContent

/** The player view model names the live channel LiveChannel. */
typealias LiveChannel = LiveChannelContent

/** A channel built from its parts, as the live player route builds it from its arguments. */
fun StreamItem(
    streamId: Int,
    name: String,
    categoryId: String? = null,
    directSource: String? = null,
    streamIcon: String? = null,
    categoryName: String? = null,
    epgChannelId: String? = null,
    customSid: String? = null,
    currentProgram: String? = null,
    currentProgramDescription: String? = null,
    nextProgram: String? = null,
    streamUrl: String? = null,
    streamType: StreamType = StreamType.HLS,
    added: String? = null,
    channelNumber: Int = 0,
    tvArchive: Int = 0,
    tvArchiveDuration: Int = 0,
): LiveChannelContent = LiveChannelContent(
    streamId, name, streamIcon, categoryId, categoryName, channelNumber, epgChannelId, tvArchive,
    tvArchiveDuration, customSid, directSource, currentProgram, currentProgramDescription, nextProgram,
    streamUrl, streamType, added
)

/** A copy of the channel with the named fields changed. */
fun LiveChannelContent.copy(
    streamId: Int = this.streamId,
    name: String = this.name,
    streamIcon: String? = this.streamIcon,
    categoryId: String? = this.categoryId,
    categoryName: String? = this.categoryName,
    channelNumber: Int = this.channelNumber,
    epgChannelId: String? = this.epgChannelId,
    tvArchive: Int = this.tvArchive,
    tvArchiveDuration: Int = this.tvArchiveDuration,
    customSid: String? = this.customSid,
    directSource: String? = this.directSource,
    currentProgram: String? = this.currentProgram,
    currentProgramDescription: String? = this.currentProgramDescription,
    nextProgram: String? = this.nextProgram,
    streamUrl: String? = this.streamUrl,
    streamType: StreamType = this.streamType,
    added: String? = this.added,
): LiveChannelContent = LiveChannelContent(
    streamId, name, streamIcon, categoryId, categoryName, channelNumber, epgChannelId, tvArchive,
    tvArchiveDuration, customSid, directSource, currentProgram, currentProgramDescription, nextProgram,
    streamUrl, streamType, added
)
