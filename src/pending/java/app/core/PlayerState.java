/*
 * Snapshot of the live player screen. It holds the channel shown and a channel being preloaded,
 * the ExoPlayer and stream URL, the loading, buffering, playing, zapping and retry flags, error
 * details, the current and next program strings, ttffMs, the resize mode, the favourite flag and a
 * pending external launch request. Every field is final, so updates go through copy, which builds
 * a new instance from a source state and a bitmask. equals and hashCode cover the same 24 fields,
 * and toString prints them under the label LivePlayerUiState.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerState {
    public final LiveChannelContent currentChannel;
    public final ExoPlayer player;
    public final String streamUrl;
    public final boolean isLoading;
    public final boolean isBuffering;
    public final boolean isPlaying;
    public final boolean hasStartedPlayback;
    public final boolean isZapping;
    /**
     * Nullable box: null differs from 0 in equals and adds 0 to hashCode.
     */
    public final Long zappingStartTime;
    public final boolean isPreloadingNewChannel;
    public final LiveChannelContent preloadingChannel;
    public final boolean isRetrying;
    public final String errorMessage;
    public final int retryCount;
    public final boolean maxRetriesReached;
    public final Integer lastErrorCode;
    public final String currentProgram;
    public final String nextProgram;
    public final boolean isLoadingEpg;
    public final Long ttffMs;
    // 1 = FILL, 2 = FIT, 3 = ZOOM
    public final int currentResizeMode;
    public final boolean isFavorite;
    public final ExternalLaunchRequest externalLaunchRequest;
    public final boolean isRelaunching;

    /**
     * Starting state: every reference is null, every flag false, retryCount 0 and
     * currentResizeMode 2, which toString shows as FIT.
     */
    public PlayerState() {
        this(null, null, null, false, false, false, false, false, null, false, null, false, null, 0, false, null, null,
                null, false, null, 2, false, null, false);
    }

    // Every set bit in mask keeps the source state's value; currentResizeMode is always taken from the source.
    public static PlayerState copy(PlayerState state, LiveChannelContent currentChannel, ExoPlayer player, String streamUrl,
            boolean isLoading, boolean isBuffering, boolean isPlaying, boolean hasStartedPlayback, boolean isZapping,
            Long zappingStartTime, boolean isPreloadingNewChannel, LiveChannelContent preloadingChannel, boolean isRetrying,
            String errorMessage, int retryCount, boolean maxRetriesReached, Integer lastErrorCode,
            String currentProgram, String nextProgram, boolean isLoadingEpg, Long ttffMs, boolean isFavorite,
            ExternalLaunchRequest externalLaunchRequest, boolean isRelaunching, int mask) {
        // The bits follow field order from 0x1 for currentChannel up to 0x80000 for ttffMs, then
        // 0x400000 for isFavorite, 0x800000 for externalLaunchRequest and 0x1000000 for
        // isRelaunching. Example: mask 0x2008 keeps isLoading (0x8) and retryCount (0x2000) from
        // state and takes every other field from the arguments. Mask 0 takes every argument, but
        // the resize mode still comes from state.
        LiveChannelContent newCurrentChannel = (mask & 1) != 0 ? state.currentChannel : currentChannel;
        ExoPlayer newPlayer = (mask & 2) != 0 ? state.player : player;
        String newStreamUrl = (mask & 4) != 0 ? state.streamUrl : streamUrl;
        boolean newIsLoading = (mask & 8) != 0 ? state.isLoading : isLoading;
        boolean newIsBuffering = (mask & 0x10) != 0 ? state.isBuffering : isBuffering;
        boolean newIsPlaying = (mask & 0x20) != 0 ? state.isPlaying : isPlaying;
        boolean newHasStartedPlayback = (mask & 0x40) != 0 ? state.hasStartedPlayback : hasStartedPlayback;
        boolean newIsZapping = (mask & 0x80) != 0 ? state.isZapping : isZapping;
        // Example: with bit 0x100 set, a null argument is ignored and the source's start time
        // survives; without it, passing null clears the start time.
        Long newZappingStartTime = (mask & 0x100) != 0 ? state.zappingStartTime : zappingStartTime;
        boolean newIsPreloadingNewChannel = (mask & 0x200) != 0 ? state.isPreloadingNewChannel : isPreloadingNewChannel;
        LiveChannelContent newPreloadingChannel = (mask & 0x400) != 0 ? state.preloadingChannel : preloadingChannel;
        boolean newIsRetrying = (mask & 0x800) != 0 ? state.isRetrying : isRetrying;
        String newErrorMessage = (mask & 0x1000) != 0 ? state.errorMessage : errorMessage;
        int newRetryCount = (mask & 0x2000) != 0 ? state.retryCount : retryCount;
        boolean newMaxRetriesReached = (mask & 0x4000) != 0 ? state.maxRetriesReached : maxRetriesReached;
        Integer newLastErrorCode = (mask & 0x8000) != 0 ? state.lastErrorCode : lastErrorCode;
        String newCurrentProgram = (mask & 0x10000) != 0 ? state.currentProgram : currentProgram;
        String newNextProgram = (mask & 0x20000) != 0 ? state.nextProgram : nextProgram;
        boolean newIsLoadingEpg = (mask & 0x40000) != 0 ? state.isLoadingEpg : isLoadingEpg;
        Long newTtffMs = (mask & 0x80000) != 0 ? state.ttffMs : ttffMs;
        // copy has no resize-mode argument, so changing the mode needs the full constructor.
        int newCurrentResizeMode = state.currentResizeMode;
        // isFavorite is overwritten in place instead of through a new local; after this, the
        // parameter holds the chosen value.
        if ((mask & 0x400000) != 0) {
            isFavorite = state.isFavorite;
        }
        ExternalLaunchRequest newExternalLaunchRequest = (mask & 0x800000) != 0 ? state.externalLaunchRequest
                : externalLaunchRequest;
        boolean newIsRelaunching = (mask & 0x1000000) != 0 ? state.isRelaunching : isRelaunching;
        // The order must match the 24-parameter constructor, where isFavorite sits between
        // currentResizeMode and externalLaunchRequest.
        return new PlayerState(newCurrentChannel, newPlayer, newStreamUrl, newIsLoading, newIsBuffering, newIsPlaying,
                newHasStartedPlayback, newIsZapping, newZappingStartTime, newIsPreloadingNewChannel,
                newPreloadingChannel, newIsRetrying, newErrorMessage, newRetryCount, newMaxRetriesReached,
                newLastErrorCode, newCurrentProgram, newNextProgram, newIsLoadingEpg, newTtffMs, newCurrentResizeMode,
                isFavorite, newExternalLaunchRequest, newIsRelaunching);
    }

    @Override
    public final boolean equals(Object other) {
        // After this identity check, any object that is not a PlayerState, null included, is
        // unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState playerState = (PlayerState) other;
        // Nullable references go through Checks.areEqual and primitives through ==. Keep this
        // field list in step with hashCode so that equal states hash alike.
        return Checks.areEqual(this.currentChannel, playerState.currentChannel) && Checks.areEqual(this.player, playerState.player) && Checks.areEqual(this.streamUrl, playerState.streamUrl) && this.isLoading == playerState.isLoading && this.isBuffering == playerState.isBuffering && this.isPlaying == playerState.isPlaying && this.hasStartedPlayback == playerState.hasStartedPlayback && this.isZapping == playerState.isZapping && Checks.areEqual(this.zappingStartTime, playerState.zappingStartTime) && this.isPreloadingNewChannel == playerState.isPreloadingNewChannel && Checks.areEqual(this.preloadingChannel, playerState.preloadingChannel) && this.isRetrying == playerState.isRetrying && Checks.areEqual(this.errorMessage, playerState.errorMessage) && this.retryCount == playerState.retryCount && this.maxRetriesReached == playerState.maxRetriesReached && Checks.areEqual(this.lastErrorCode, playerState.lastErrorCode) && Checks.areEqual(this.currentProgram, playerState.currentProgram) && Checks.areEqual(this.nextProgram, playerState.nextProgram) && this.isLoadingEpg == playerState.isLoadingEpg && Checks.areEqual(this.ttffMs, playerState.ttffMs) && this.currentResizeMode == playerState.currentResizeMode && this.isFavorite == playerState.isFavorite && Checks.areEqual(this.externalLaunchRequest, playerState.externalLaunchRequest) && this.isRelaunching == playerState.isRelaunching;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order: null references count as 0, and booleans use 1231
        // for true and 1237 for false, the values Boolean.hashCode returns.
        int result = (currentChannel == null ? 0 : currentChannel.hashCode()) * 31;
        result = (result + (player == null ? 0 : player.hashCode())) * 31;
        result = (result + (streamUrl == null ? 0 : streamUrl.hashCode())) * 31;
        result = (((((result + (isLoading ? 1231 : 1237)) * 31 + (isBuffering ? 1231 : 1237)) * 31
                + (isPlaying ? 1231 : 1237)) * 31 + (hasStartedPlayback ? 1231 : 1237)) * 31
                + (isZapping ? 1231 : 1237)) * 31;
        result = ((result + (zappingStartTime == null ? 0 : zappingStartTime.hashCode())) * 31
                + (isPreloadingNewChannel ? 1231 : 1237)) * 31;
        result = ((result + (preloadingChannel == null ? 0 : preloadingChannel.hashCode())) * 31
                + (isRetrying ? 1231 : 1237)) * 31;
        // retryCount is added as its plain int value between the errorMessage and
        // maxRetriesReached terms.
        result = (((result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31 + retryCount) * 31
                + (maxRetriesReached ? 1231 : 1237)) * 31;
        result = (result + (lastErrorCode == null ? 0 : lastErrorCode.hashCode())) * 31;
        result = (result + (currentProgram == null ? 0 : currentProgram.hashCode())) * 31;
        result = ((result + (nextProgram == null ? 0 : nextProgram.hashCode())) * 31 + (isLoadingEpg ? 1231 : 1237))
                * 31;
        // 961 = 31 * 31: the constant bufferingCount slot contributes nothing
        result = (result + (ttffMs == null ? 0 : ttffMs.hashCode())) * 961;
        // currentResizeMode is mixed in through HashUtils.hashIntMix with the running result and
        // 31; then isFavorite is added and the fold goes on.
        result = (HashUtils.hashIntMix(currentResizeMode, result, 31) + (isFavorite ? 1231 : 1237)) * 31;
        return (result + (externalLaunchRequest != null ? externalLaunchRequest.hashCode() : 0)) * 31
                + (isRelaunching ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The label is LivePlayerUiState, not the class name, and bufferingCount=0 is fixed text
        // with no field behind it.
        StringBuilder builder = new StringBuilder("LivePlayerUiState(currentChannel=").append(currentChannel)
                .append(", player=").append(player).append(", streamUrl=").append(streamUrl)
                .append(", isLoading=").append(isLoading).append(", isBuffering=").append(isBuffering)
                .append(", isPlaying=").append(isPlaying).append(", hasStartedPlayback=").append(hasStartedPlayback)
                .append(", isZapping=").append(isZapping).append(", zappingStartTime=").append(zappingStartTime)
                .append(", isPreloadingNewChannel=").append(isPreloadingNewChannel)
                .append(", preloadingChannel=").append(preloadingChannel).append(", isRetrying=").append(isRetrying)
                .append(", errorMessage=").append(errorMessage).append(", retryCount=").append(retryCount)
                .append(", maxRetriesReached=").append(maxRetriesReached).append(", lastErrorCode=")
                .append(lastErrorCode).append(", currentProgram=").append(currentProgram).append(", nextProgram=")
                .append(nextProgram).append(", isLoadingEpg=").append(isLoadingEpg).append(", ttffMs=")
                .append(ttffMs).append(", bufferingCount=0, currentResizeMode=");
        // Maps the stored int to its mode name; any value outside 1 to 3 prints the word null.
        // isRelaunching and the closing parenthesis are passed to BuilderTail.finishWithBoolean.
        return BuilderTail.finishWithBoolean(builder.append(this.currentResizeMode != 1 ? this.currentResizeMode != 2 ? this.currentResizeMode != 3 ? "null" : "ZOOM" : "FIT" : "FILL")
                .append(", isFavorite=").append(isFavorite).append(", externalLaunchRequest=")
                .append(externalLaunchRequest).append(", isRelaunching="), isRelaunching, ')');
    }

    /**
     * Stores each argument as given, with no checks: any reference may be null, and retryCount or
     * currentResizeMode may hold any int.
     */
    public PlayerState(LiveChannelContent currentChannel, ExoPlayer player, String streamUrl, boolean isLoading,
            boolean isBuffering, boolean isPlaying, boolean hasStartedPlayback, boolean isZapping,
            Long zappingStartTime, boolean isPreloadingNewChannel, LiveChannelContent preloadingChannel, boolean isRetrying,
            String errorMessage, int retryCount, boolean maxRetriesReached, Integer lastErrorCode,
            String currentProgram, String nextProgram, boolean isLoadingEpg, Long ttffMs, int currentResizeMode,
            boolean isFavorite, ExternalLaunchRequest externalLaunchRequest, boolean isRelaunching) {
        this.currentChannel = currentChannel;
        this.player = player;
        this.streamUrl = streamUrl;
        this.isLoading = isLoading;
        this.isBuffering = isBuffering;
        this.isPlaying = isPlaying;
        this.hasStartedPlayback = hasStartedPlayback;
        this.isZapping = isZapping;
        this.zappingStartTime = zappingStartTime;
        this.isPreloadingNewChannel = isPreloadingNewChannel;
        this.preloadingChannel = preloadingChannel;
        this.isRetrying = isRetrying;
        this.errorMessage = errorMessage;
        this.retryCount = retryCount;
        this.maxRetriesReached = maxRetriesReached;
        this.lastErrorCode = lastErrorCode;
        this.currentProgram = currentProgram;
        this.nextProgram = nextProgram;
        this.isLoadingEpg = isLoadingEpg;
        this.ttffMs = ttffMs;
        this.currentResizeMode = currentResizeMode;
        this.isFavorite = isFavorite;
        this.externalLaunchRequest = externalLaunchRequest;
        this.isRelaunching = isRelaunching;
    }
}
