/*
 * Runs one of seven unrelated suspending jobs, chosen by kind. The jobs are: collecting one
 * ChannelFlow entry into a shared scope, building the dashboard state from branding and settings,
 * loading a movie or a series and then launching a follow-up, pre-fetching stream info for the
 * channels next to the current one, counting down a next-episode prompt, and resolving a sports
 * live URL. Each job is a resumable step machine. label records the resume point (intArg does this
 * in the dashboard job), and first, second and intArg keep values across a suspension. invoke
 * builds a fresh copy through create and runs its first step, and a later call with a nonzero step
 * is treated as a resume that carries the result of the call it suspended on.
 */
package app.core

import androidx.media3.common.Player
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import com.torbevio.cbplayer.feature.sports.SportsViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AwaitItemCoroutine : SuspendLambda2, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Chooses the branch in both create and invokeSuspend; values 0 to 5 have their own branch,
     * and every other value runs the sports job.
     */
    val kind: Int
    /**
     * Holds a different thing per kind: the entry index for 0, the resume point for 1, the
     * looked-up id for 2, 3 and 5, a prompt argument for 4, and the request id that is compared
     * with streamRequestId for 6.
     */
    var intArg: Int = 0
    /**
     * first and second keep values across a suspension; for kinds 2 and 5, second holds the
     * CoroutineScope that create receives as value.
     */
    var first: Any? = null
    var second: Any? = null
    /**
     * Resume point for every kind except 1, where it instead stores the lite-mode flag as 0 or 1.
     */
    var label: Int = 0
    /**
     * The view model for kinds 1, 2, 3 and 5, the ChannelScope for kind 0, a String for kind 4,
     * and the result callback for kind 6.
     */
    val owner: Any?

    constructor(owner: BaseViewModel, intArg: Int, continuation: Continuation<Unit>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.owner = owner
        this.intArg = intArg
    }

    /**
     * Used by kinds 4 and 6, where first is the view model and second the item the job works on.
     */
    constructor(first: BaseViewModel, second: Any?, intArg: Int, owner: Any?, continuation: Continuation<Unit>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.intArg = intArg
        this.owner = owner
    }

    /**
     * Kind 0 needs the entry array, the index to collect, the counter shared by all collectors,
     * and the scope to close.
     */
    constructor(first: Array<ChannelFlow>, intArg: Int, second: AtomicInteger, owner: ChannelScope, continuation: Continuation<Unit>?) : super(2, continuation) {
        this.kind = 0
        this.first = first
        this.intArg = intArg
        this.second = second
        this.owner = owner
    }

    constructor(owner: DashboardViewModel, continuation: Continuation<Unit>?) : super(2, continuation) {
        this.kind = 1
        this.owner = owner
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> =
        when (kind) {
            0 -> AwaitItemCoroutine(first as Array<ChannelFlow>, intArg, second as AtomicInteger, owner as ChannelScope, continuation as Continuation<Unit>?)
            1 -> AwaitItemCoroutine(owner as DashboardViewModel, continuation as Continuation<Unit>?)
            2 -> AwaitItemCoroutine(owner as MoviesViewModel, intArg, continuation as Continuation<Unit>?, 2).also { it.second = value }
            3 -> AwaitItemCoroutine(owner as OsdViewModel, intArg, continuation as Continuation<Unit>?, 3)
            4 -> AwaitItemCoroutine(first as PlayerViewModel, second as XtreamEpisode, intArg, owner as String, continuation as Continuation<Unit>?, 4)
            5 -> AwaitItemCoroutine(owner as SeriesViewModel, intArg, continuation as Continuation<Unit>?, 5).also { it.second = value }
            else -> AwaitItemCoroutine(first as SportsViewModel, second as SportsContent, intArg, owner as Function1<*, *>, continuation as Continuation<Unit>?, 6)
        }

    /**
     * Passes the scope as value so kinds 2 and 5 capture it, then runs the first step at once; the
     * return is COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as AwaitItemCoroutine).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // The counter is shared by every collector, and whichever one brings it to zero
                // closes the scope with null. With three entries it starts at 3, and the third
                // finishing collector takes it from 1 to 0.
                val remaining = second as AtomicInteger
                val scope = owner as ChannelScope
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A collector that throws still decrements before rethrowing, so one failure
                    // cannot keep the scope open.
                    try {
                        val entries = first as Array<ChannelFlow>
                        val entry = entries[intArg]
                        val emitter = ChannelFlow1(scope, intArg)
                        // Set before collecting so that a resume goes to the label 1 branch.
                        label = 1
                        if (entry.collect(emitter, this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        if (remaining.decrementAndGet() == 0) scope.close(null)
                        throw e
                    }
                } else if (label == 1) {
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        if (remaining.decrementAndGet() == 0) scope.close(null)
                        throw e
                    }
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // Reached after collect returns directly or after a resume; each catch rethrows,
                // so a run decrements exactly once.
                if (remaining.decrementAndGet() == 0) scope.close(null)
                return Unit
            }

            1 -> {
                // This branch keeps its resume point in intArg and the lite-mode flag in label.
                val vm = owner as DashboardViewModel
                // Steps: 0 is the start, 1 follows the lite-mode read, 2 the branding fetch, 3 the
                // saved-mode read and 4 the section-flag resolution.
                val step = intArg
                if (step < 0 || step > 4) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                if (step == 0) ResultUtils.throwOnFailure(result)
                try {
                    val b: BrandingResponse
                    val dm: String
                    val flags: Any?
                    if (step == 4) {
                        dm = second as String
                        b = first as BrandingResponse
                        ResultUtils.throwOnFailure(result)
                        flags = result
                    } else {
                        val cap: Int
                        // From step 2 on, the lite flag is read back from label, where it was
                        // saved before suspending.
                        if (step >= 2) {
                            cap = label
                        } else {
                            // A failed read of the setting counts as disabled
                            cap = try {
                                val tmp: Any?
                                if (step == 0) {
                                    // Set before the call, so a resume at step 1 reads the flag
                                    // from result instead of asking again.
                                    intArg = 1
                                    tmp = vm.playerSettingsStore.isLiteModeEnabled(this)
                                    if (tmp === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                } else {
                                    ResultUtils.throwOnFailure(result)
                                    tmp = result
                                }
                                // A non-Boolean result fails the cast, and that failure also
                                // yields 0.
                                if (tmp as Boolean) 1 else 0
                            } catch (e: Exception) {
                                0
                            }
                        }
                        if (step == 3) {
                            b = first as BrandingResponse
                        } else {
                            val r: Any?
                            if (step == 2) {
                                ResultUtils.throwOnFailure(result)
                                r = result
                            } else {
                                // The flag and the next step are saved before the fetch so that
                                // both survive the suspension.
                                label = cap
                                intArg = 2
                                r = vm.brandingRepository.launchFetch(false, this)
                                if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            b = r as BrandingResponse
                        }
                        // A failed read of the saved mode counts as no saved mode
                        val savedStr = try {
                            val saved: Any?
                            if (step == 3) {
                                ResultUtils.throwOnFailure(result)
                                saved = result
                            } else {
                                // The branding is kept in first so that the step 3 resume can
                                // rebuild b without fetching again.
                                first = b
                                label = cap
                                intArg = 3
                                saved = vm.playerSettingsStore.getDashboardMode(this)
                                if (saved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            // A null or non-String result fails this cast and also falls back to
                            // the empty string.
                            saved as String
                        } catch (e: Exception) {
                            ""
                        }
                        // Worked cases: cap 1 always gives "lite". With cap 0, a saved "grid"
                        // gives "grid". A blank saved value with a null layout copy gives
                        // "cinematic", unless forceLiteMode is not false and the device is
                        // low-end, in which case the mode stays "lite".
                        var mode = "lite"
                        if (cap == 0) {
                            if (!StringUtils.isBlank(savedStr)) {
                                mode = savedStr
                            } else {
                                val serverDm = b.dashboardLayoutCopy ?: "cinematic"
                                if (b.forceLiteMode == false || !vm.deviceCapabilityDetector.isLowEndDevice()) mode = serverDm
                            }
                        }
                        // The branding and the mode are stored before the flags call because step
                        // 4 restores them from these fields.
                        dm = mode
                        first = b
                        second = dm
                        intArg = 4
                        flags = vm.resolveSectionFlags(b, this)
                        if (flags === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    applyDashboard(vm, b, dm, flags as SectionFlags)
                } catch (e: Exception) {
                    e.message
                    vm._uiState.value = vm._uiState.value.copy(
                        welcomeTitle = null,
                        welcomeSubtitle = null,
                        displayMode = "cinematic"
                    )
                }
            }

            2 -> {
                val vm = owner as MoviesViewModel
                // Steps: 0 is the start, 1 follows findMovie and 2 follows loadSeriesDetailsFor;
                // any other label is rejected.
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) ResultUtils.throwOnFailure(result)
                // The scope captured by create; the follow-up job is launched in it and not in
                // this coroutine.
                val scope1 = second as CoroutineScope

                try {

                    val msg: XtreamMovie

                    if (label == 2) {

                        msg = first as XtreamMovie

                        ResultUtils.throwOnFailure(result)

                    } else {

                        val m: Any?

                        if (label == 0) {

                            label = 1

                            m = vm.findMovie(intArg, this)

                            if (m === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                        } else {

                            ResultUtils.throwOnFailure(result)

                            m = result

                        }

                        // When no movie matches, the job ends without a details load or a launch.
                        msg = m as XtreamMovie? ?: return Unit

                        // Kept so that the label 2 resume can pass the same movie to the follow-up
                        // job.
                        first = msg

                        label = 2

                        val r = vm.loadSeriesDetailsFor(msg, this)

                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                    }

                    // Reached only after the details call completes; an exception earlier is
                    // swallowed by the catch, so nothing is launched.
                    scope1.launch(block = MovieLoadContinuation(vm, msg, null, 0))

                } catch (e: Exception) {

                    e.message

                }


                return Unit
            }

            3 -> {
                val channelId = intArg
                var vm = owner as OsdViewModel
                val pending: Iterator<Int>

                if (label == 0 || label == 1) {
                    ResultUtils.throwOnFailure(result)
                    if (label == 0) {
                        // Wait before pre-fetching the neighbouring channels
                        val timeout = vm.longTimeoutMillis
                        label = 1
                        // this is the completion, so the end of the delay resumes this branch with
                        // label 1.
                        val d = (suspend { delay(timeout) }).startCoroutineUninterceptedOrReturn(this)
                        if (d === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // Only proceed while the overlay is visible and in navigation mode 1
                    val state = vm.uiState.value
                    // These checks run after the wait, so the pre-fetch is skipped if the overlay
                    // was hidden or its mode changed in the meantime.
                    if (!state.isVisible || state.navigationMode != 1) {
                        return Unit
                    }

                    // Only proceed while the requested channel is still the current one
                    val currentChannel = vm.getCurrentChannel()
                    // A newer channel selection during the wait cancels the pre-fetch.
                    if (currentChannel == null || currentChannel.streamId != channelId) return Unit

                    val categoryId = state.currentCategoryId
                    val channels = state.allChannelsCache[categoryId]
                    if (channels == null) return Unit

                    // Find indices near current selection
                    val idx = state.selectedChannelIndex
                    // Example: with index 0 in a list of five, this checks -1 and 1; -1 is dropped
                    // and only the stream id at index 1 remains. In a one-item list both indices
                    // are dropped and nothing is fetched.
                    val indicesToCheck = arrayOf(idx - 1, idx + 1)

                    // Filter valid stream IDs from these indices
                    pending = indicesToCheck
                        .filter { it >= 0 && it < channels.size }
                        .map { channels[it].streamId }
                        .distinct()
                        .filter { it != channelId } // Exclude current channel
                        .iterator()
                } else if (label == 2) {
                    // The resume after a fetch restores the iterator and the view model, so the
                    // loop continues with the next neighbour.
                    pending = second as Iterator<Int>
                    vm = first as OsdViewModel
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                while (pending.hasNext()) {
                    val id = pending.next()
                    // Don't pre-fetch if it's fresh
                    val cached = vm.streamCache[id]
                    // Example: with a 30000 ms TTL, an entry fetched 10 s ago is skipped and one
                    // fetched 40 s ago is fetched again.
                    if (cached != null && System.currentTimeMillis() - cached.fetchedAt <= vm.cacheTtlMillis) continue

                    // Fetch
                    first = vm
                    second = pending
                    label = 2
                    if (vm.callEnsureStreamInfo(id, false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            4 -> {
                // Both valid labels only check the result and then enter the loop; the label 1
                // resume repeats the loop from its top.
                val vm = first as PlayerViewModel
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                // Once per second this publishes the prompt, and it stops when the player is gone,
                // the remaining time is zero or less, or playback has ended.
                while (true) {
                    val p = vm.player ?: break
                    val timeToEnd = p.duration - p.currentPosition
                    // Example: duration 600000 and position 575500 leave 24500 ms, which gives 24;
                    // 90 s remaining is capped at 60, and a negative value becomes 0.
                    val secondsLeft = (timeToEnd / 1000L).toInt().coerceIn(0, 60)

                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        nextEpisodePrompt = NextEpisodePrompt(second as XtreamEpisode, intArg, owner as String, secondsLeft)
                    )

                    // The prompt is published before this check, so the final update shows the
                    // last computed seconds, which is 0 once the remaining time reaches zero.
                    if (timeToEnd <= 0 || p.playbackState == Player.STATE_ENDED) break
                    label = 1
                    val d = (suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this)
                    if (d === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }

            5 -> {
                val vm = owner as SeriesViewModel
                // Same steps as the movie job: 0 is the start, 1 follows findSeries and 2 follows
                // loadSeriesDetailsFor.
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) ResultUtils.throwOnFailure(result)
                val scope1 = second as CoroutineScope

                try {

                    val msg: XtreamSeries

                    if (label == 2) {

                        msg = first as XtreamSeries

                        ResultUtils.throwOnFailure(result)

                    } else {

                        val m: Any?

                        if (label == 0) {

                            label = 1

                            m = vm.findSeries(intArg, this)

                            if (m === COROUTINE_SUSPENDED) {

                                return COROUTINE_SUSPENDED

                            }

                        } else {

                            ResultUtils.throwOnFailure(result)

                            m = result

                        }

                        // When no series matches, the job returns without launching anything.
                        msg = m as XtreamSeries? ?: return Unit

                        first = msg

                        label = 2

                        val r = vm.loadSeriesDetailsFor(msg, this)

                        if (r === COROUTINE_SUSPENDED) {

                            return COROUTINE_SUSPENDED

                        }

                    }

                    // Runs in the captured scope only when both lookups complete without an
                    // exception.
                    scope1.launch(block = SeriesLoadContinuation(vm, msg, null, 0))

                } catch (e: Exception) {

                    e.message

                }


                return Unit
            }

            else -> {
                // Kind 6 and any unknown kind end up here and cast first and second to the sports
                // types.
                val content = second as SportsContent
                val vm = first as SportsViewModel
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) ResultUtils.throwOnFailure(result)
                try {
                    val r: Any?
                    if (label == 0) {
                        // The loading flag is cleared before the URL lookup starts, not after it
                        // finishes.
                        vm.uiStateHolder.value = vm.uiStateHolder.value.copy(
                            isLoading = false
                        )
                        label = 1
                        r = vm.contentRepository.resolveLiveUrl(content.streamId, this)
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        ResultUtils.throwOnFailure(result)
                        r = result
                    }
                    val url = r as String?
                    if (url != null && vm.streamRequestId == intArg) {
                        @Suppress("UNCHECKED_CAST") val cb = owner as Function1<SportsContent, Unit>
                        cb(content.copy(streamUrl = url))
                    }
                } catch (cancelled: CancellationException) {
                    // Cancellation is ignored
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        // Shared end for every branch that finishes without suspending.
        return Unit
    }

    /**
     * Copies the branding into the UI state with the resolved mode and flags. The announcement
     * shows only when it is both enabled and present, and item counts of 3 or more pass through
     * unchanged, so 12 stays 12 while 2 becomes 8.
     */
    private fun applyDashboard(vm: DashboardViewModel, b: BrandingResponse, dm: String, flags: SectionFlags) {
        vm._uiState.value = vm._uiState.value.copy(
            welcomeTitle = b.welcomeTitle,
            welcomeSubtitle = b.welcomeSubtitle,
            displayMode = dm,
            showHeroBanner = b.showHeroBanner,
            showAnnouncement = b.announcementEnabled && b.hasAnnouncement,
            featuredRowTitle = b.featuredRowTitle,
            featuredRowSubtitle = b.featuredRowSubtitle,
            featuredRowCategoryIds = b.featuredRowCategoryIds,
            // Counts below three fall back to eight
            featuredRowItemCount = b.featuredRowItemCount.takeIf { it >= 3 } ?: 8,
            featuredRowSource = b.featuredRowSource,
            secondaryRowTitle = b.secondaryRowTitle,
            secondaryRowSubtitle = b.secondaryRowSubtitle,
            secondaryRowSource = b.secondaryRowSource,
            secondaryRowCategoryIds = b.secondaryRowCategoryIds,
            secondaryRowItemCount = b.secondaryRowItemCount.takeIf { it >= 3 } ?: 8,
            accentColor = b.accentColor,
            backgroundColor = b.backgroundColor,
            backgroundImageUrl = b.backgroundImageUrl,
            sections = flags
        )
    }
}
