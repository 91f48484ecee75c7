/*
 * Groups independent suspend helpers with no shared state. One drains a channel and launches item
 * processing. One runs a block under a MutatorMutex. One fetches the live, VOD and series category
 * lists, seeds kids-blocked ids on the first sync and publishes the lists to the view model. One
 * probes servers in parallel and completes login on the first success. One loops over pointer
 * gestures and hands each one to the tap handler.
 */
package app.core

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsSyncJob {

    suspend fun CoroutineScope.runQueue(
        element: Channel<Any?>,
        label: StreamSource,
        items: State<*>,
        owner: State<*>,
    ) {
        // The loop ends only when the channel is closed. A pass can take two elements and drops
        // the older one. For queued A, B, C: A then B are taken and B launches, then C launches
        // alone, so A is skipped. Launches go to the receiver scope, so runQueue does not wait for
        // them to finish.
        for (item in element) {
            // Prefer the newest queued value, falling back to the one just received
            val latest = element.tryReceive().getOrNull() ?: item
            launch { processItem(latest, label, items, owner) }
        }
    }

    /**
     * With the default priority, a new call cancels a running block of equal or lower priority,
     * and the block's result is returned.
     */
    suspend fun syncMutex(mutex: MutatorMutex, block: suspend () -> Any?): Any? {
        return mutex.mutate(block = block)
    }

    /**
     * Any Exception is discarded, so a failed fetch leaves settingsState untouched, though store
     * writes made before the failure remain.
     */
    suspend fun syncSettings(viewModel: SettingsViewModel) {
        try {
            // The three fetches run one after another on IO, not in parallel.
            val liveCategories: List<PremiumLevel> = withContext(Dispatchers.IO) { fetchLiveCategories(viewModel) }
            val vodCategories: List<PremiumLevel> = withContext(Dispatchers.IO) { fetchMovieCategories(viewModel) }
            val seriesCategories: List<PremiumLevel> = withContext(Dispatchers.IO) { fetchLiveCategoryItems(viewModel) }
            val liveItems: List<TvDto> = liveCategories.map { TvDto(name = it.name, id = it.id) }
            val vodItems: List<TvDto> = vodCategories.map { TvDto(name = it.name, id = it.id) }
            val seriesItems: List<TvDto> = seriesCategories.map { TvDto(name = it.name, id = it.id) }
            val current = viewModel.settingsState.value
            // Blocked ids are seeded only while the allowed list is still empty. For live
            // {1:"Kids", 2:"News"}, if only "Kids" matches, setBlockedLive({1}) is called. An
            // empty match set skips the store write.
            if (current.allowedKidsLiveCategoryIds.isEmpty()) {
                val blocked = liveItems.filter { viewModel.matchesKidsKeywordFrom(it.name) }.map { it.id }.toSet()
                if (blocked.isNotEmpty()) viewModel.playerSettingsStore.setBlockedLive(blocked)
            }
            if (current.allowedKidsVodCategoryIds.isEmpty()) {
                val vodBlocked = vodItems.filter { viewModel.matchesKidsKeywordFrom(it.name) }.map { it.id }.toSet()
                if (vodBlocked.isNotEmpty()) viewModel.playerSettingsStore.setBlockedVod(vodBlocked)
            }
            if (current.allowedKidsSeriesCategoryIds.isEmpty()) {
                val seriesBlocked = seriesItems.filter { viewModel.matchesKidsKeywordFrom(it.name) }.map { it.id }.toSet()
                if (seriesBlocked.isNotEmpty()) viewModel.playerSettingsStore.setBlockedSeries(seriesBlocked)
            }
            // State is re-read here instead of using current, so changes made since that read are
            // kept. Storing the full lists makes the emptiness checks above skip seeding next
            // time, unless a fetch returns nothing.
            viewModel.settingsState.value = viewModel.settingsState.value.copy(
                allowedKidsLiveCategoryIds = liveItems,
                allowedKidsVodCategoryIds = vodItems,
                allowedKidsSeriesCategoryIds = seriesItems
            )
        } catch (_: Exception) { }
    }

    suspend fun CoroutineScope.syncAccount(
        list: List<ServerEntry>,
        helper: ServerAuthenticator,
        mode: LoginMode,
        token: String,
        url: String,
    ): AuthResult? {
        // Try every server in parallel, then take the first one that authenticated
        val results = list.map { item ->
            async(Dispatchers.IO) { probeServer(item, url, helper, mode) }
        }.awaitAll()
        // All probes have already finished, and the scan runs in list order. With several
        // successes, the earliest server in the list wins, not the fastest one.
        for ((server, result, userAgent) in results) {
            if (result is AuthSuccess) {
                helper.authLog.setServer(server.url)
                server.name
                shorten(30, userAgent)
                helper.authLog.log("server_auth: UA alternativo FUNCIONOU em " + server.url)
                // The user agent is applied before completeLogin records the session.
                applyUserAgent(userAgent)
                shorten(30, userAgent)
                helper.completeLogin(server.url, server.name, mode, token, result.expiresAt, result.sessionToken)
                return result
            }
        }
        // Null is returned when the list is empty or no probe succeeded.
        return null
    }

    suspend fun syncBranch(
        client: PointerInputScope,
        block: suspend PressGestureScope.(Offset) -> Unit,
        first: ((Offset) -> Unit)?,
        second: ((Offset) -> Unit)?,
        third: ((Offset) -> Unit)?,
    ) {
        // awaitEachGesture repeats until cancelled, so this call returns only through
        // cancellation. One PressScopeImpl is reused across gestures, and the handler gets this
        // scope for launching its work.
        coroutineScope {
            val pressScope = PressScopeImpl(client)
            client.awaitEachGesture {
                handleTapGesture(this@coroutineScope, block, first, second, third, pressScope)
            }
        }
    }
}
