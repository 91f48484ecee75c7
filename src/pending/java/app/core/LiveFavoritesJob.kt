/*
 * Runs one of four coroutine bodies for a LiveFavoritesViewModel, selected by caseIndex. The
 * bodies feed observed favorites into a collector, load channels once into the UI state, read
 * settings before observing the favorite ids with the kids mode flag, or feed the favorites sync
 * state into a collector. Each body is a label-driven state machine: label is set before every
 * suspending call, and a COROUTINE_SUSPENDED return is passed up. The next invokeSuspend then
 * resumes after that call.
 */
package app.core

import app.core.ar0
import app.core.gt2
import kotlinx.coroutines.CoroutineScope
import app.core.CoroutineSingletons
import app.core.qv2
import app.core.r43
import app.core.yz0
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.livetv.LiveFavoritesViewModel
import kotlin.coroutines.Continuation

// One coroutine body per LiveFavoritesViewModel job, chosen by caseIndex.
class LiveFavoritesJob(
    val viewModel: LiveFavoritesViewModel,
    continuation: Continuation<*>?,
    val caseIndex: Int,
) : qv2(2, continuation), ar0 {
    /**
     * 0 means not yet started, and n means suspended at the nth suspending call. Any value the
     * current case does not expect makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Copies viewModel and caseIndex into a fresh instance, so each launch starts with label 0.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        LiveFavoritesJob(viewModel, continuation, caseIndex)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        // Starts the fresh copy, not this instance, with r43.o as the initial result.
        return (create(coroutineScope, continuation) as LiveFavoritesJob).invokeSuspend(r43.o)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        when (caseIndex) {
            0 -> {
                // Resumed after favorites.o has finished, so there is nothing more to do.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    yz0.ı(value)
                } else {
                    yz0.ı(value)
                    val vm = viewModel
                    val favorites = LiveFavoritesViewModel.favoritesRepository(vm).observeFavorites(null)
                    val collector = FavoritesCollector(vm)
                    label = 1
                    val collected = favorites.o(collector, this)
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (collected === suspended) return suspended
                }
                return r43.o
            }
            1 -> {
                val vm = viewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // In this case, a failure reported on resume or thrown by loadChannels ends
                    // the body with r43.o and leaves the UI state unchanged.
                    try {
                        yz0.ı(value)
                    } catch (e: Exception) {
                        e.message
                        return r43.o
                    }
                } else {
                    yz0.ı(value)
                    try {
                        val source = LiveFavoritesViewModel.channelSource(vm)
                        label = 1
                        value = source.loadChannels(false, this)
                    } catch (e: Exception) {
                        e.message
                        return r43.o
                    }
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (value === suspended) return suspended
                }
                try {
                    val channelResult = value as ChannelResult
                    val uiState = LiveFavoritesViewModel.uiState(vm)
                    // Reads the current state and replaces only channels. For example, a result
                    // with 40 channels keeps every other field of LiveFavoritesUiState as it was.
                    val current = (LiveFavoritesViewModel.uiState(vm) as gt2).value as LiveFavoritesUiState
                    val updated = current.copy(channels = channelResult.channels)
                    val stateFlow = uiState as gt2
                    stateFlow.e(null, updated)
                } catch (e: Exception) {
                    e.message
                }
                return r43.o
            }
            2 -> {
                val vm = viewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // This case has two suspension points. Label 1 resumes with the settings in value
                // and continues below; label 2 resumes after the favorites call and ends.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        yz0.ı(value)
                        return r43.o
                    }
                    yz0.ı(value)
                } else {
                    yz0.ı(value)
                    val settings = LiveFavoritesViewModel.settingsRepository(vm)
                    label = 1
                    value = settings.getSettings(this)
                    if (value === suspended) return suspended
                }
                // The kids mode flag is read from settings once, so later settings changes do not
                // reach this observe call.
                val kidsModeEnabled = (value as PlayerSettingsState).kidsModeEnabled
                val favorites = LiveFavoritesViewModel.favoritesUseCase(vm)
                    .observe(LiveFavoritesViewModel.favoriteIds(vm), kidsModeEnabled)
                val collector = LiveFavoritesCollector(vm, 0)
                label = 2
                if (favorites.o(collector, this) === suspended) return suspended
                return r43.o
            }
            else -> {
                // caseIndex 3 and any other value land here.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    yz0.ı(value)
                } else {
                    yz0.ı(value)
                    val vm = viewModel
                    val syncState = LiveFavoritesViewModel.favoritesSync(vm).state
                    val collector = LiveFavoritesCollector(vm, 1)
                    label = 1
                    val collected = syncState.o(collector, this)
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (collected === suspended) return suspended
                }
                return r43.o
            }
        }
    }
}
