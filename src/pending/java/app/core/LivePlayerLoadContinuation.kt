/*
 * Runs the steps that open a live channel as one resumable object whose variant picks the body.
 * Variant 0 asks whether to offer a stream choice. When it should and a URL resolves, it publishes
 * a StreamChoicePrompt into the UI state and stops there. Otherwise it stops the player, checks
 * channel access against the kids-mode setting and profile, resets retry and fallback state,
 * records the channel as recent and then plays it. Variants 1 to 5 play the stored url directly,
 * with HLS for 1, TS for 3 to 5 and no format for 2, then clear the zap state; label records which
 * suspending call a resume returns to.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LivePlayerLoadContinuation : SuspendLambda2, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Step to resume at: 0 before the first run, 1 after the single call in variants 1 to 5, and 1
     * to 7 through load in variant 0; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction; chooses which body invokeSuspend runs and which constructor create
     * uses to copy this object.
     */
    @JvmField
    val variant: Int

    @JvmField
    val viewModel: LivePlayerViewModel

    @JvmField
    val request: LiveChannelContent

    /**
     * Stream address for variants 1 to 5; in variant 0 it starts null and is filled with the
     * resolved URL, so that URL outlives the suspension while the prompt message loads.
     */
    @JvmField
    var url: String? = null

    constructor(
        viewModel: LivePlayerViewModel,
        request: LiveChannelContent,
        url: String?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        variant = 2
        this.viewModel = viewModel
        this.request = request
        this.url = url
    }

    /**
     * Builds variant 0, which leaves url null until load resolves one.
     */
    constructor(
        viewModel: LivePlayerViewModel,
        request: LiveChannelContent,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        variant = 0
        this.request = request
        this.viewModel = viewModel
    }

    /**
     * Takes the variant number from the caller; create uses it for variants 1, 3, 4 and 5.
     */
    constructor(
        url: String?,
        viewModel: LivePlayerViewModel,
        request: LiveChannelContent,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        this.variant = variant
        this.url = url
        this.viewModel = viewModel
        this.request = request
    }

    /**
     * Copies viewModel, request and url into a new object of the same variant with label back at
     * 0; value is not used. Any variant above 4 comes back as 5, which invokeSuspend treats the
     * same as 3 and 4.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return when (variant) {
            0 -> LivePlayerLoadContinuation(viewModel, request, completion as Continuation<Any?>?)
            1 -> LivePlayerLoadContinuation(url, viewModel, request, completion as Continuation<Any?>?, 1)
            2 -> LivePlayerLoadContinuation(viewModel, request, url, completion as Continuation<Any?>?)
            3 -> LivePlayerLoadContinuation(url, viewModel, request, completion as Continuation<Any?>?, 3)
            4 -> LivePlayerLoadContinuation(url, viewModel, request, completion as Continuation<Any?>?, 4)
            else -> LivePlayerLoadContinuation(url, viewModel, request, completion as Continuation<Any?>?, 5)
        } as Continuation<Unit>
    }

    /**
     * Each call runs a new copy from create, starting it with Unit, so invoke itself never
     * advances this object's label.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LivePlayerLoadContinuation).invokeSuspend(Unit)
    }

    /**
     * For variants 1 to 5, label 0 starts playChannel and returns COROUTINE_SUSPENDED if it
     * suspends; the resume comes back with label 1, rethrows any failure and falls through to
     * clearZap, so the zap state is cleared only after playChannel finishes without error.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                return load(result)
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    val res = LivePlayerViewModel.playChannel(
                        viewModel, request, true, url, StreamFormat.HLS, null, true, this, 16, null
                    )
                    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                LivePlayerViewModel.clearZap(viewModel)
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    val res = LivePlayerViewModel.playChannel(
                        viewModel, request, true, url, null, null, false, this, 24, null
                    )
                    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                LivePlayerViewModel.clearZap(viewModel)
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    val res = LivePlayerViewModel.playChannel(
                        viewModel, request, true, url, StreamFormat.TS, null, true, this, 16, null
                    )
                    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                LivePlayerViewModel.clearZap(viewModel)
                return Unit
            }
        }
    }

    /**
     * The nested labeled run blocks let each resume skip to the code after the call it waited on:
     * the branch for a label sets its local from result and uses return@ to leave the block whose
     * end is that point. For example label 4 stores the settings and exits readSettings, landing
     * on the kids-mode read. Locals do not survive a suspension, which is why each branch rebuilds
     * its value from result.
     */
    private fun load(result: Any?): Any? {
        // Read from request on every entry, so a resume sees the same id without saving it.
        val streamId = request.streamId
        var promptEnabled: Any? = null
        var resolvedUrl: Any? = null
        var promptUrl: String? = null
        var promptMessage: Any? = null
        var settings: Any? = null
        var accessAllowed: Any? = null
        run play@{
            run applyAccess@{
                run readSettings@{
                    run fallback@{
                        run showPrompt@{
                            run urlResolved@{
                                when (label) {
                                    0 -> {
                                        ResultChecks.throwOnFailure(result)
                                        label = 1
                                        promptEnabled = LivePlayerViewModel.shouldPromptStreamChoice(viewModel, this)
                                        if (promptEnabled === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                    }
                                    1 -> {
                                        ResultChecks.throwOnFailure(result)
                                        promptEnabled = result
                                    }
                                    2 -> {
                                        ResultChecks.throwOnFailure(result)
                                        resolvedUrl = result
                                        return@urlResolved
                                    }
                                    3 -> {
                                        // promptUrl was lost at the suspension, so it is taken
                                        // back from the url field set before loadPromptMessage.
                                        promptUrl = url
                                        ResultChecks.throwOnFailure(result)
                                        promptMessage = result
                                        return@showPrompt
                                    }
                                    4 -> {
                                        ResultChecks.throwOnFailure(result)
                                        settings = result
                                        return@readSettings
                                    }
                                    5 -> {
                                        ResultChecks.throwOnFailure(result)
                                        accessAllowed = result
                                        return@applyAccess
                                    }
                                    6 -> {
                                        ResultChecks.throwOnFailure(result)
                                        return@play
                                    }
                                    7 -> {
                                        ResultChecks.throwOnFailure(result)
                                        return Unit
                                    }
                                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                // A false answer goes straight to the normal playback path without
                                // resolving a URL.
                                if (!(promptEnabled as Boolean)) return@fallback
                                label = 2
                                resolvedUrl = LivePlayerViewModel.resolveStreamUrl(viewModel, request, this)
                                if (resolvedUrl === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            // A null or blank URL also drops to normal playback instead of showing
                            // a prompt.
                            promptUrl = resolvedUrl as String?
                            if (promptUrl.isNullOrBlank()) return@fallback
                            // Kept in the field because label 3 reads it back after
                            // loadPromptMessage suspends.
                            url = promptUrl
                            label = 3
                            promptMessage = LivePlayerViewModel.loadPromptMessage(viewModel, this)
                            if (promptMessage === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        // Ask the user how to open the stream instead of starting playback.
                        val message = promptMessage as String?
                        val uiState = LivePlayerViewModel.uiStateFlow(viewModel)
                        // Replaces the UI state with a copy carrying the request and a
                        // StreamChoicePrompt built from the URL, channel name and message;
                        // returning here means this run neither stops the player nor plays the
                        // channel.
                        val updated = LivePlayerUiState.copyOf(
                            (LivePlayerViewModel.uiStateFlow(viewModel) as MutableStateFlow<Any?>).value as LivePlayerUiState,
                            request, null, null, false, false, false, false, false, null, false, null, false, null, 0,
                            false, null, null, null, false, null, false,
                            StreamChoicePrompt(promptUrl, request.name, message), false,
                            25165814
                        )
                        (uiState as MutableStateFlow<Any?>).value = updated
                        return Unit
                    }
                    // A failure to stop is ignored so that the settings read, access check and
                    // playback still go ahead.
                    try {
                        LivePlayerViewModel.player(viewModel).stop()
                    } catch (e1: Exception) {
                    }
                    val settingsRepository = LivePlayerViewModel.settingsRepository(viewModel)
                    label = 4
                    settings = settingsRepository.currentSettings(this)
                    if (settings === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Kids mode from the current settings, the viewModel's profile id and the stream
                // id together decide the access answer.
                val kidsModeEnabled = (settings as PlayerSettingsState).kidsModeEnabled
                val channelAccess = LivePlayerViewModel.channelAccess(viewModel)
                val profileId = LivePlayerViewModel.profileId(viewModel)
                label = 5
                accessAllowed = channelAccess.isChannelAllowed(streamId, profileId, kidsModeEnabled, this)
                if (accessAllowed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // The access answer is written into the UI state copy along with the request and the
            // current time in milliseconds.
            val booleanValue = accessAllowed as Boolean
            val uiState = LivePlayerViewModel.uiStateFlow(viewModel)
            val value = (LivePlayerViewModel.uiStateFlow(viewModel) as MutableStateFlow<Any?>).value as LivePlayerUiState
            val currentTimeMillis = System.currentTimeMillis()
            val updated = LivePlayerUiState.copyOf(
                value, request, null, null, true, false, false, false, false,
                currentTimeMillis, false, null, false, null, 0, false, null, null, null,
                false, null, booleanValue, null, false, 28806774
            )
            (uiState as MutableStateFlow<Any?>).value = updated
            // A failed watch session start is swallowed; its message is read and dropped, and the
            // resets below still run.
            try {
                LivePlayerViewModel.setWatchSession(
                    viewModel,
                    WatchSessions.start(
                        LivePlayerViewModel.watchTracker(viewModel), "live", request.name, false, request.iconUrl, streamId, 4
                    )
                )
            } catch (e2: Exception) {
                e2.message
            }
            // Clears the error, failure URL, timing, retry count, pending retry job, stall
            // detection and format fallback flags so the new channel starts without state left
            // from the previous one.
            LivePlayerViewModel.setLastError(viewModel, null)
            LivePlayerViewModel.setLastFailureUrl(viewModel, null)
            LivePlayerViewModel.setPlaybackStartTime(viewModel, 0L)
            LivePlayerViewModel.setLastProgressTime(viewModel, 0L)
            LivePlayerViewModel.setRetryCount(viewModel, 0)
            LivePlayerViewModel.retryJob(viewModel)?.cancel(null)
            LivePlayerViewModel.setRetryJob(viewModel, null)
            LivePlayerViewModel.resetStallDetection(viewModel)
            LivePlayerViewModel.setFallbackInProgress(viewModel, false)
            LivePlayerViewModel.setHlsFallbackTried(viewModel, false)
            LivePlayerViewModel.setTsFallbackTried(viewModel, false)
            LivePlayerViewModel.setFormatSwitched(viewModel, false)
            // The channel is recorded as recent before playback is requested.
            val recentChannels = LivePlayerViewModel.recentChannels(viewModel)
            label = 6
            if (recentChannels.record(request, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // With label 7 set, a resume only has to rethrow any failure from playChannel and return
        // Unit.
        label = 7
        if (LivePlayerViewModel.playChannel(viewModel, request, false, null, null, null, false, this, 60, null) !== COROUTINE_SUSPENDED) {
            return Unit
        }
        return COROUTINE_SUSPENDED
    }
}
