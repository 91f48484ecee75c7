/*
 * Immutable snapshot of the live favorites screen: a background URL, the favorite stream ids, the
 * favorite channel list, the selected channel, its EPG programs and two loading flags. Updates go
 * through copy, which builds a new instance instead of changing fields. equals, hashCode and
 * toString cover all seven fields.
 */
package app.core;

import java.util.List;
import java.util.Set;

public final class LiveFavoritesUiState {
    public final String backgroundUrl;
    public final Set favoriteStreamIds;
    public final List favoriteChannels;
    public final XtreamChannel selectedChannel;
    public final List epgPrograms;
    public final boolean isLoadingEpg;
    public final boolean isStartingPlayback;

    public LiveFavoritesUiState(String url, Set streamIds, List channels, XtreamChannel channel, List programs, boolean loadingEpg, boolean startingPlayback) {
        backgroundUrl = url;
        favoriteStreamIds = streamIds;
        favoriteChannels = channels;
        selectedChannel = channel;
        epgPrograms = programs;
        isLoadingEpg = loadingEpg;
        isStartingPlayback = startingPlayback;
    }

    /**
     * Builds a new state from the arguments, except that each set bit of i replaces the matching
     * argument with the current value: 1 url, 2 streamIds, 4 channels, 8 channel, 16 programs, 32
     * loadingEpg, 64 startingPlayback. For example, i = 119 (every bit except 8) keeps everything
     * but selectedChannel, which then comes from the channel argument.
     */
    public static LiveFavoritesUiState copy(LiveFavoritesUiState liveFavoritesUiState, String url, Set streamIds, List channels, XtreamChannel channel, List programs, boolean loadingEpg, boolean startingPlayback, int i) {
        if ((i & 1) != 0) {
            url = liveFavoritesUiState.backgroundUrl;
        }
        if ((i & 2) != 0) {
            streamIds = liveFavoritesUiState.favoriteStreamIds;
        }
        if ((i & 4) != 0) {
            channels = liveFavoritesUiState.favoriteChannels;
        }
        if ((i & 8) != 0) {
            channel = liveFavoritesUiState.selectedChannel;
        }
        if ((i & 16) != 0) {
            programs = liveFavoritesUiState.epgPrograms;
        }
        if ((i & 32) != 0) {
            loadingEpg = liveFavoritesUiState.isLoadingEpg;
        }
        if ((i & 64) != 0) {
            startingPlayback = liveFavoritesUiState.isStartingPlayback;
        }
        return new LiveFavoritesUiState(url, streamIds, channels, channel, programs, loadingEpg, startingPlayback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveFavoritesUiState)) {
            return false;
        }
        LiveFavoritesUiState liveFavoritesUiState = (LiveFavoritesUiState) obj;
        // Reference fields are compared null-safely through ObjectsUtil.areEqual, and the two
        // flags by value.
        return ObjectsUtil.areEqual(backgroundUrl, liveFavoritesUiState.backgroundUrl) && ObjectsUtil.areEqual(favoriteStreamIds, liveFavoritesUiState.favoriteStreamIds) && ObjectsUtil.areEqual(favoriteChannels, liveFavoritesUiState.favoriteChannels) && ObjectsUtil.areEqual(selectedChannel, liveFavoritesUiState.selectedChannel) && ObjectsUtil.areEqual(epgPrograms, liveFavoritesUiState.epgPrograms) && isLoadingEpg == liveFavoritesUiState.isLoadingEpg && isStartingPlayback == liveFavoritesUiState.isStartingPlayback;
    }

    @Override
    public final int hashCode() {
        String url = backgroundUrl;
        // A null backgroundUrl or selectedChannel contributes 0 instead of failing.
        int hash = (favoriteStreamIds.hashCode() + ((url == null ? 0 : url.hashCode()) * 31)) * 31;
        XtreamChannel channel = selectedChannel;
        // Each step multiplies the running hash by 31 before adding the next field; 1231 and 1237
        // are the values Boolean.hashCode gives for true and false.
        return ((ErrorMessages.combineHash(epgPrograms, (ErrorMessages.combineHash(favoriteChannels, hash, 31) + (channel != null ? channel.hashCode() : 0)) * 31, 31) + (isLoadingEpg ? 1231 : 1237)) * 31) + (isStartingPlayback ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveFavoritesUiState(backgroundUrl=");
        sb.append(backgroundUrl);
        sb.append(", favoriteStreamIds=");
        sb.append(favoriteStreamIds);
        sb.append(", favoriteChannels=");
        sb.append(favoriteChannels);
        sb.append(", selectedChannel=");
        sb.append(selectedChannel);
        sb.append(", epgPrograms=");
        sb.append(epgPrograms);
        sb.append(", isLoadingEpg=");
        sb.append(isLoadingEpg);
        sb.append(", isStartingPlayback=");
        // The last flag and the closing parenthesis are appended by a helper that returns the
        // finished string.
        return ComposeHelpers2.appendBooleanChar(sb, isStartingPlayback, ')');
    }
}
