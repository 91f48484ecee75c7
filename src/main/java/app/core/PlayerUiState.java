/*
 * Holds one immutable snapshot of the player screen: the content being played, loading, buffering
 * and playing flags, errors, the ExoPlayer with its media item and stream URL, external-player
 * launch details, resume and next-episode prompts, and six extra fields. A short constructor fills
 * the extras with null and false, and copy$default derives a new snapshot from an old one under a
 * bit mask. equals and hashCode cover all 23 fields, while toString prints the first 17.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerUiState {
    /**
     * May be null; hashCode counts a null here as 0.
     */
    public final TrendingContent playingContent;
    /**
     * The flags isLoading, isBuffering and isPlaying are independent booleans, and nothing here
     * stops more than one being true at once.
     */
    public final boolean isLoading;
    public final boolean isBuffering;
    public final boolean isPlaying;
    public final String errorMessage;
    /**
     * The player is held by reference, so copies made by copy$default point at the same ExoPlayer
     * unless a new one is passed.
     */
    public final ExoPlayer player;
    /**
     * copy$default can only keep or clear mediaItem and streamUrl, never replace them, because it
     * has no parameter for them; setting a new value needs a constructor.
     */
    public final MediaItem mediaItem;
    public final String streamUrl;
    /**
     * External player URL, package and launch request are separate fields, each kept or replaced
     * on its own bit (256, 512, 1024) by copy$default.
     */
    public final String externalPlayerUrl;
    public final String externalPlayerPackage;
    public final ExternalLaunchRequest externalLaunchRequest;
    public final String unsupportedCodecLabel;
    public final boolean isLiveContent;
    public final boolean hasStartedPlayback;
    /**
     * Each prompt is kept or replaced on its own bit in copy$default, 16384 for the resume prompt
     * and 32768 for the next-episode prompt.
     */
    public final ResumePrompt resumePrompt;
    public final NextEpisodePrompt nextEpisodePrompt;
    public final boolean hasEnded;
    // Error details, the stats overlay text, the stream description, a passing notice, the
    // picture-in-picture flag and whether the stream is ready, as PlayerViewModel keeps them.
    public final String errorDetails;
    public final String statsText;
    public final String streamInfo;
    public final String noticeMessage;
    public final boolean isPiPMode;
    public final boolean streamReady;

    /**
     * Used where only the first 17 fields are known: errorDetails, statsText, streamInfo and
     * noticeMessage become null, and isPiPMode and streamReady become false.
     */
    public PlayerUiState(TrendingContent playingContent, boolean isLoading, boolean isBuffering, boolean isPlaying, String errorMessage, ExoPlayer player, MediaItem mediaItem, String streamUrl, String externalPlayerUrl, String externalPlayerPackage, ExternalLaunchRequest externalLaunchRequest, String unsupportedCodecLabel, boolean isLiveContent, boolean hasStartedPlayback, ResumePrompt resumePrompt, NextEpisodePrompt nextEpisodePrompt, boolean hasEnded) {
        this(playingContent, isLoading, isBuffering, isPlaying, errorMessage, player, mediaItem, streamUrl, externalPlayerUrl, externalPlayerPackage, externalLaunchRequest, unsupportedCodecLabel, isLiveContent, hasStartedPlayback, resumePrompt, nextEpisodePrompt, hasEnded, null, null, null, null, false, false);
    }

    /**
     * Assigns each argument unchanged with no validation, so any reference field, the player and
     * media item included, may be null.
     */
    public PlayerUiState(TrendingContent playingContent, boolean isLoading, boolean isBuffering, boolean isPlaying, String errorMessage, ExoPlayer player, MediaItem mediaItem, String streamUrl, String externalPlayerUrl, String externalPlayerPackage, ExternalLaunchRequest externalLaunchRequest, String unsupportedCodecLabel, boolean isLiveContent, boolean hasStartedPlayback, ResumePrompt resumePrompt, NextEpisodePrompt nextEpisodePrompt, boolean hasEnded, String errorDetails, String statsText, String streamInfo, String noticeMessage, boolean isPiPMode, boolean streamReady) {
        this.playingContent = playingContent;
        this.isLoading = isLoading;
        this.isBuffering = isBuffering;
        this.isPlaying = isPlaying;
        this.errorMessage = errorMessage;
        this.player = player;
        this.mediaItem = mediaItem;
        this.streamUrl = streamUrl;
        this.externalPlayerUrl = externalPlayerUrl;
        this.externalPlayerPackage = externalPlayerPackage;
        this.externalLaunchRequest = externalLaunchRequest;
        this.unsupportedCodecLabel = unsupportedCodecLabel;
        this.isLiveContent = isLiveContent;
        this.hasStartedPlayback = hasStartedPlayback;
        this.resumePrompt = resumePrompt;
        this.nextEpisodePrompt = nextEpisodePrompt;
        this.hasEnded = hasEnded;
        this.errorDetails = errorDetails;
        this.statsText = statsText;
        this.streamInfo = streamInfo;
        this.noticeMessage = noticeMessage;
        this.isPiPMode = isPiPMode;
        this.streamReady = streamReady;
    }

    // Each set bit in mask keeps the current value of the matching field; media item and stream URL are otherwise cleared.
    // The six fields after hasEnded have no parameter and are always kept.
    public static PlayerUiState copy$default(PlayerUiState playerUiState, TrendingContent playingContent, boolean isLoading, boolean isBuffering, boolean isPlaying, String errorMessage, ExoPlayer player, String externalPlayerUrl, String externalPlayerPackage, ExternalLaunchRequest externalLaunchRequest, String unsupportedCodecLabel, boolean isLiveContent, boolean hasStartedPlayback, ResumePrompt resumePrompt, NextEpisodePrompt nextEpisodePrompt, boolean hasEnded, int mask) {
        // For example, mask 131071 sets all 17 bits from 1 to 65536 and returns a state equal to
        // the input. Mask 131069 clears only bit 2, so the isLoading argument replaces the old
        // flag and everything else is kept. Leaving bit 64 or 128 clear sets mediaItem or
        // streamUrl to null, since no argument exists for them.
        return new PlayerUiState((mask & 1) != 0 ? playerUiState.playingContent : playingContent, (mask & 2) != 0 ? playerUiState.isLoading : isLoading, (mask & 4) != 0 ? playerUiState.isBuffering : isBuffering, (mask & 8) != 0 ? playerUiState.isPlaying : isPlaying, (mask & 16) != 0 ? playerUiState.errorMessage : errorMessage, (mask & 32) != 0 ? playerUiState.player : player, (mask & 64) != 0 ? playerUiState.mediaItem : null, (mask & 128) != 0 ? playerUiState.streamUrl : null, (mask & 256) != 0 ? playerUiState.externalPlayerUrl : externalPlayerUrl, (mask & 512) != 0 ? playerUiState.externalPlayerPackage : externalPlayerPackage, (mask & 1024) != 0 ? playerUiState.externalLaunchRequest : externalLaunchRequest, (mask & 2048) != 0 ? playerUiState.unsupportedCodecLabel : unsupportedCodecLabel, (mask & 4096) != 0 ? playerUiState.isLiveContent : isLiveContent, (mask & 8192) != 0 ? playerUiState.hasStartedPlayback : hasStartedPlayback, (mask & 16384) != 0 ? playerUiState.resumePrompt : resumePrompt, (32768 & mask) != 0 ? playerUiState.nextEpisodePrompt : nextEpisodePrompt, (mask & 65536) != 0 ? playerUiState.hasEnded : hasEnded, playerUiState.errorDetails, playerUiState.statsText, playerUiState.streamInfo, playerUiState.noticeMessage, playerUiState.isPiPMode, playerUiState.streamReady);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without comparing fields.
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof PlayerUiState)) {
            return false;
        }
        PlayerUiState playerUiState = (PlayerUiState) obj;
        // Compares all 23 fields, the six extras included, stopping at the first mismatch; flags
        // use == and reference fields go through Equality.areEqual.
        return Equality.areEqual(this.playingContent, playerUiState.playingContent) && this.isLoading == playerUiState.isLoading && this.isBuffering == playerUiState.isBuffering && this.isPlaying == playerUiState.isPlaying && Equality.areEqual(this.errorMessage, playerUiState.errorMessage) && Equality.areEqual(this.player, playerUiState.player) && Equality.areEqual(this.mediaItem, playerUiState.mediaItem) && Equality.areEqual(this.streamUrl, playerUiState.streamUrl) && Equality.areEqual(this.externalPlayerUrl, playerUiState.externalPlayerUrl) && Equality.areEqual(this.externalPlayerPackage, playerUiState.externalPlayerPackage) && Equality.areEqual(this.externalLaunchRequest, playerUiState.externalLaunchRequest) && Equality.areEqual(this.unsupportedCodecLabel, playerUiState.unsupportedCodecLabel) && this.isLiveContent == playerUiState.isLiveContent && this.hasStartedPlayback == playerUiState.hasStartedPlayback && Equality.areEqual(this.resumePrompt, playerUiState.resumePrompt) && Equality.areEqual(this.nextEpisodePrompt, playerUiState.nextEpisodePrompt) && this.hasEnded == playerUiState.hasEnded && Equality.areEqual(this.errorDetails, playerUiState.errorDetails) && Equality.areEqual(this.statsText, playerUiState.statsText) && Equality.areEqual(this.streamInfo, playerUiState.streamInfo) && Equality.areEqual(this.noticeMessage, playerUiState.noticeMessage) && this.isPiPMode == playerUiState.isPiPMode && this.streamReady == playerUiState.streamReady;
    }

    @Override
    public final int hashCode() {
        TrendingContent trendingContent = this.playingContent;
        // Standard 31-multiplier hash: each step adds one field's hash and multiplies by 31, a
        // null counts as 0, and a boolean adds 1231 for true or 1237 for false, the values
        // Boolean.hashCode uses.
        int result = (trendingContent == null ? 0 : trendingContent.hashCode()) * 31;
        result = (result + (this.isLoading ? 1231 : 1237)) * 31;
        result = (result + (this.isBuffering ? 1231 : 1237)) * 31;
        result = (result + (this.isPlaying ? 1231 : 1237)) * 31;
        String errorMessage = this.errorMessage;
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        ExoPlayer exoPlayer = this.player;
        result = (result + (exoPlayer == null ? 0 : exoPlayer.hashCode())) * 31;
        MediaItem item = this.mediaItem;
        result = (result + (item == null ? 0 : item.hashCode())) * 31;
        String url = this.streamUrl;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String externalUrl = this.externalPlayerUrl;
        result = (result + (externalUrl == null ? 0 : externalUrl.hashCode())) * 31;
        String externalPackage = this.externalPlayerPackage;
        result = (result + (externalPackage == null ? 0 : externalPackage.hashCode())) * 31;
        ExternalLaunchRequest launchRequest = this.externalLaunchRequest;
        result = (result + (launchRequest == null ? 0 : launchRequest.hashCode())) * 31;
        String codecLabel = this.unsupportedCodecLabel;
        result = (result + (codecLabel == null ? 0 : codecLabel.hashCode())) * 31;
        result = (result + (this.isLiveContent ? 1231 : 1237)) * 31;
        result = (result + (this.hasStartedPlayback ? 1231 : 1237)) * 31;
        ResumePrompt resume = this.resumePrompt;
        result = (result + (resume == null ? 0 : resume.hashCode())) * 31;
        int nextEpisodeHash;
        NextEpisodePrompt nextEpisode = this.nextEpisodePrompt;
        // Same null-to-0 rule as the other references, written as an if.
        if (nextEpisode != null) {
            nextEpisodeHash = nextEpisode.hashCode();
        } else {
            nextEpisodeHash = 0;
        }
        result = (result + nextEpisodeHash) * 31;
        // hasEnded is added without the trailing multiply, so the next step multiplies by 31
        // itself before adding the extras.
        result = result + (this.hasEnded ? 1231 : 1237);
        // Objects.hash folds in the six extra fields, boxing the two booleans, so every field that
        // equals compares also feeds the hash and equal states get equal hashes; int overflow only
        // wraps.
        result = result * 31 + java.util.Objects.hash(this.errorDetails, this.statsText, this.streamInfo, this.noticeMessage, this.isPiPMode, this.streamReady);
        return result;
    }

    @Override
    public final String toString() {
        // Lists only the first 17 fields, so two states that differ only in the six extras print
        // the same text.
        return "PlayerUiState(playingContent=" + this.playingContent + ", isLoading=" + this.isLoading + ", isBuffering=" + this.isBuffering + ", isPlaying=" + this.isPlaying + ", errorMessage=" + this.errorMessage + ", player=" + this.player + ", mediaItem=" + this.mediaItem + ", streamUrl=" + this.streamUrl + ", externalPlayerUrl=" + this.externalPlayerUrl + ", externalPlayerPackage=" + this.externalPlayerPackage + ", externalLaunchRequest=" + this.externalLaunchRequest + ", unsupportedCodecLabel=" + this.unsupportedCodecLabel + ", isLiveContent=" + this.isLiveContent + ", hasStartedPlayback=" + this.hasStartedPlayback + ", resumePrompt=" + this.resumePrompt + ", nextEpisodePrompt=" + this.nextEpisodePrompt + ", hasEnded=" + this.hasEnded + ")";
    }
}
