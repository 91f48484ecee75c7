/*
 * Runs suspending bodies for a LivePlayerViewModel, with caseIndex choosing the body: collecting
 * player settings, starting, ending or flushing the playback session, stepping stream quality down
 * or up, collecting the category's channels or the player's events, two timeouts, and moving to
 * the next or previous channel. invoke makes a fresh task through create and starts invokeSuspend
 * with label 0. Before each suspending call label is advanced. If the call suspends, the next
 * invokeSuspend enters the branch for that label with the call's result. If it does not suspend,
 * the same follow-up runs inline in the label 0 branch.
 */
package app.core

import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Corpo dos lambdas suspensos do LivePlayerViewModel; caseIndex escolhe qual deles é executado.
 */
class LivePlayerSuspendTask(
    private val viewModel: LivePlayerViewModel,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the branch chosen by caseIndex; 0 on the first call.
     */
    var label = 0

    /**
     * The scope argument is not kept; only viewModel, caseIndex and the new completion carry over
     * to the fresh task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LivePlayerSuspendTask(viewModel, completion as Continuation<Any?>, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LivePlayerSuspendTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
            // caseIndex is never reassigned, so every resume returns to the same branch; values
            // outside 0 to 12, negatives included, take the else branch.
            when (caseIndex) {
                0 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // collect suspends until the settings flow completes or the coroutine
                            // is cancelled, and LivePlayerCollector with 0 receives each value.
                            val settingsFlow = viewModel.playerSettingsStore.settingsFlow
                            val collector = LivePlayerCollector(viewModel, 0)
                            label = 1
                            if (settingsFlow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            // Resumed after collection ended; a failure coming from the flow is
                            // rethrown here.
                            result.getOrThrow()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                1 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val session = viewModel.playbackSession
                            label = 1
                            // Settings are collected only after begin has finished; label 1 lets a
                            // suspended begin resume straight into the collection below.
                            if (session.begin(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            val settingsFlow = viewModel.playerSettingsStore.settingsFlow
                            val collector = LivePlayerCollector(viewModel, 1)
                            label = 2
                            if (settingsFlow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            result.getOrThrow()
                            // Same collection as in the label 0 branch, reached when begin
                            // suspended.
                            val settingsFlow = viewModel.playerSettingsStore.settingsFlow
                            val collector = LivePlayerCollector(viewModel, 1)
                            label = 2
                            if (settingsFlow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        2 -> {
                            result.getOrThrow()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                2 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // With no current channel there is nothing to switch, so the body ends
                            // at once.
                            val channel = (viewModel.stateFlow.value as PlayerState).channel
                                ?: return Unit
                            // parseQualityFor derives a quality and a stream type from the channel
                            // name; a null stream type is handled as SD, which ends this body.
                            val (quality, streamType) = viewModel.parseQualityFor(channel.name)
                            // Desce um nível: FHD vira HD, os demais viram SD; já em SD não faz nada.
                            val qualityType = when (streamType ?: "SD") {
                                "SD" -> return Unit
                                "FHD" -> "HD"
                                else -> "SD"
                            }
                            label = 1
                            // Looks up the variant with the same quality and the lower type; a
                            // null result keeps the current channel, a non-null one is switched
                            // to.
                            val fallback = viewModel.findQualityVariant(quality, qualityType, this)
                            if (fallback == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            (fallback as LiveChannel?)?.let { viewModel.switchChannel(it) }
                        }
                        1 -> {
                            // Resumed after a suspended lookup; the result is the found channel or
                            // null.
                            val fallback = result.getOrThrow() as LiveChannel?
                            fallback?.let { viewModel.switchChannel(it) }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                3 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val channel = (viewModel.stateFlow.value as PlayerState).channel
                                ?: return Unit
                            // Mirrors case 2 upwards: a channel with no parsed stream type counts
                            // as SD, so it asks for the HD variant.
                            val (quality, streamType) = viewModel.parseQualityFor(channel.name)
                            // Sobe um nível: SD vira HD, os demais viram FHD; já em FHD não faz nada.
                            val qualityType = when (streamType ?: "SD") {
                                "FHD" -> return Unit
                                "SD" -> "HD"
                                else -> "FHD"
                            }
                            label = 1
                            // A null lookup result leaves playback as it is.
                            val fallback = viewModel.findQualityVariant(quality, qualityType, this)
                            if (fallback == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            (fallback as LiveChannel?)?.let { viewModel.switchChannel(it) }
                        }
                        1 -> {
                            // Resumed after a suspended lookup; only a non-null channel is
                            // switched to.
                            val fallback = result.getOrThrow() as LiveChannel?
                            fallback?.let { viewModel.switchChannel(it) }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                4 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // The kids mode flag is read once before observing channels, so a
                            // later change of the setting does not alter the flow already being
                            // collected.
                            val store = viewModel.playerSettingsStore
                            label = 1
                            val settings = store.readSettings(this)
                            if (settings == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            val kidsModeEnabled = (settings as PlayerSettingsState).kidsModeEnabled
                            val channels = viewModel.getXtreamRepository
                                .observeChannels(viewModel.categoryId, kidsModeEnabled)
                            label = 2
                            // Every channel list that observeChannels emits for
                            // viewModel.categoryId goes to LivePlayerCollector with 2 until the
                            // flow ends.
                            if (channels.collect(LivePlayerCollector(viewModel, 2), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            // Resumed after readSettings suspended; the result must be a
                            // PlayerSettingsState or the cast throws.
                            val kidsModeEnabled = (result.getOrThrow() as PlayerSettingsState).kidsModeEnabled
                            val channels = viewModel.getXtreamRepository
                                .observeChannels(viewModel.categoryId, kidsModeEnabled)
                            label = 2
                            if (channels.collect(LivePlayerCollector(viewModel, 2), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        2 -> {
                            result.getOrThrow()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                5 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // Player events go to LivePlayerCollector with 3 for as long as the
                            // events flow keeps emitting.
                            val events = viewModel.player.events
                            label = 1
                            if (events.collect(LivePlayerCollector(viewModel, 3), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                6 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val session = viewModel.playbackSession
                            label = 1
                            // The body completes only after the session end has finished.
                            if (session.end("viewmodel_cleared", this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                7 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            // Waits 15 seconds, then fails the zap if it is still in progress; if
                            // the coroutine is cancelled during the wait, delay throws and the
                            // check never runs.
                            if (kotlinx.coroutines.delay(15_000L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            if (viewModel.isZapInProgress) {
                                viewModel.failZap("timeout de 15000ms sem playback")
                            }
                        }
                        1 -> {
                            // Resumed after the delay; same check as in the label 0 branch.
                            result.getOrThrow()
                            if (viewModel.isZapInProgress) {
                                viewModel.failZap("timeout de 15000ms sem playback")
                            }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                8 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val session = viewModel.playbackSession
                            label = 1
                            // The body completes only after flush has finished.
                            if (session.flush(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                9 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            // After 45 seconds the state is read again; only a player still
                            // buffering with a current channel triggers handlePlaybackFailure, so
                            // buffering that ended in time or a missing channel changes nothing.
                            if (kotlinx.coroutines.delay(45_000L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            if ((viewModel.stateFlow.value as PlayerState).isBuffering) {
                                (viewModel.stateFlow.value as PlayerState).channel?.let { channelToPlay ->
                                    viewModel.handlePlaybackFailure(
                                        channelToPlay,
                                        "Rebuffering timeout ap\u00f3s 45s"
                                    )
                                }
                            }
                        }
                        1 -> {
                            result.getOrThrow()
                            // Resumed after the delay; same check as in the label 0 branch.
                            if ((viewModel.stateFlow.value as PlayerState).isBuffering) {
                                (viewModel.stateFlow.value as PlayerState).channel?.let { channelToPlay ->
                                    viewModel.handlePlaybackFailure(
                                        channelToPlay,
                                        "Rebuffering timeout ap\u00f3s 45s"
                                    )
                                }
                            }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                10 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            // isInBackground may suspend; the channel changes only when it reports
                            // false, and a true result ends the body with no change.
                            val inBackground = viewModel.isInBackground(this)
                            if (inBackground == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            if (!(inBackground as Boolean)) {
                                viewModel.selectNextChannel()
                            }
                        }
                        1 -> {
                            // Resumed after isInBackground suspended; the result must be a
                            // Boolean.
                            val inBackground = result.getOrThrow() as Boolean
                            if (!inBackground) {
                                viewModel.selectNextChannel()
                            }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Same as case 10 but moves to the previous channel.
                11 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            val inBackground = viewModel.isInBackground(this)
                            if (inBackground == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            if (!(inBackground as Boolean)) {
                                viewModel.selectPreviousChannel()
                            }
                        }
                        1 -> {
                            val inBackground = result.getOrThrow() as Boolean
                            if (!inBackground) {
                                viewModel.selectPreviousChannel()
                            }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Repeats case 10; the else branch below repeats case 11.
                12 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            val inBackground = viewModel.isInBackground(this)
                            if (inBackground == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            if (!(inBackground as Boolean)) {
                                viewModel.selectNextChannel()
                            }
                        }
                        1 -> {
                            val inBackground = result.getOrThrow() as Boolean
                            if (!inBackground) {
                                viewModel.selectNextChannel()
                            }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                else -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            val inBackground = viewModel.isInBackground(this)
                            if (inBackground == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            if (!(inBackground as Boolean)) {
                                viewModel.selectPreviousChannel()
                            }
                        }
                        1 -> {
                            val inBackground = result.getOrThrow() as Boolean
                            if (!inBackground) {
                                viewModel.selectPreviousChannel()
                            }
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            // Reached when the chosen branch finishes without suspending; Unit is the lambda's
            // result.
            return Unit
    }
}
