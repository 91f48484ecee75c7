/*
 * Packs many unrelated coroutine bodies into one suspend function object. Each instance stores up
 * to three captured values in first, second and capture, plus an integer kind, and invoke switches
 * on kind to cast those slots and the receiver to the types that body expects. The receiver's
 * meaning changes with kind: it may be a CoroutineScope, a ProduceStateScope, a PointerHandler, a
 * ScrollSession or a DragHandle. Callers must therefore pair each kind with matching slot contents
 * and receiver, or a cast fails. Some kinds chain: kind 11 wraps its block in a kind 10 task, and
 * kind 28 invokes a captured SuspendTask with its holder as receiver.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.media3.exoplayer.ExoPlayer
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.favorites.FavoriteItem
import com.torbevio.cbplayer.core.favorites.FavoriteType
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import com.torbevio.cbplayer.feature.login.LoginViewModel
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Implements the suspend (Any?) -> Any? function type, so an instance can be handed to any API
 * that accepts such a block.
 */
class SuspendTask : suspend (Any?) -> Any? {
    /**
     * Selects the body invoke runs and is fixed at construction; the bounds and drag constructors
     * set it to 2 and 12 themselves.
     */
    private val kind: Int

    /**
     * Only the four-argument and bounds constructors set first, so a kind that reads first must be
     * built through one of those.
     */
    private var first: Any? = null
    /**
     * Set by every constructor except the view-model one.
     */
    private var second: Any? = null
    /**
     * Has no initializer, so every constructor assigns it; most kinds keep their main captured
     * value here.
     */
    private var capture: Any?

    constructor(first: Any?, second: Any?, capture: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.capture = capture
    }

    constructor(second: Any?, capture: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.capture = capture
    }

    /**
     * Leaves first and second null, so it suits only kinds that read capture alone, such as 17 and
     * 20, which take their view model from it.
     */
    constructor(viewModel: BaseViewModel, kind: Int) {
        this.kind = kind
        this.capture = viewModel
    }

    /**
     * Fixes kind 2: first is the node asking to be shown, second its layout anchor, and capture
     * the lambda that yields the bounds to reveal.
     */
    constructor(node: ViewRequester, coordinates: LayoutAnchor, boundsSource: () -> Any?) {
        this.kind = 2
        this.first = node
        this.second = coordinates
        this.capture = boundsSource
    }

    /**
     * Fixes kind 12: capture is the drag node and second the block run against its delta scope.
     */
    constructor(dragNode: DragNode, block: DragDeltaBlock) {
        this.kind = 12
        this.second = block
        this.capture = dragNode
    }

    // Each kind runs its own coroutine body over the captured values.
    override suspend fun invoke(receiver: Any?): Any? {
        // Most branches return Unit, but kinds 3, 22 and 26 return the result of their final call.
        return when (kind) {
            0 -> {
                val scope = receiver as CoroutineScope
                try {
                    (second as PointerHandler).awaitPointerScope(DragGestureBlock(scope, capture as DragNode, null))
                } catch (e: CancellationException) {
                    // the cancellation only propagates once the surrounding scope is no longer active
                    if (!scope.isActive) throw e
                }
                Unit
            }
            1 -> {
                val holder = second as ObservedValue
                val scope = receiver as ProduceStateScope<Any?>
                // snapshotFlow re-reads the holder through ValueReader whenever snapshot state it
                // read changes and emits only distinct values; ValueCollector pushes each one into
                // the produceState scope, and collection lasts until the producer is cancelled.
                snapshotFlow(ValueReader(holder, 0)).collect(ValueCollector(scope, 0, holder, capture as State<*>))
                Unit
            }
            2 -> {
                val node = first as ViewRequester
                val container = node.container
                val provider = BoundsProvider(node, second as LayoutAnchor, capture as () -> Any?)
                // Bounds are computed once up front; if they are null or the container reports
                // them fully visible, the body returns at once without queueing anything.
                val bounds = provider.invoke() as Rect?
                if (bounds != null && !container.isMaxVisible(bounds, container.viewportSize)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = ViewRequest(provider, continuation)
                        val queue = container.requests
                        val vector = queue.requests
                        // Bounds are read again inside the suspension; if they have become null,
                        // the caller is resumed immediately rather than left waiting on a request
                        // that cannot be shown.
                        val requestBounds = provider.invoke() as Rect?
                        if (requestBounds == null) {
                            continuation.resume(Unit)
                        } else {
                            // Registered before the request is queued, so a cancelled caller hands
                            // the queue and its request to this callback.
                            continuation.invokeOnCancellation(ActionCallback(7, queue, request))
                            // Starts at the last queue index, size - 1; an empty queue gives -1,
                            // which skips the scan and inserts at position 0, while a queue of 3
                            // is scanned at indices 2, 1 and 0.
                            var index = IntProgression.fromClosedRange(0, vector.size - 1, 1).last
                            run {
                                if (index >= 0) {
                                    while (true) {
                                        // Each queued request's bounds are recomputed at
                                        // comparison time, and a request whose bounds are now null
                                        // is passed over.
                                        val other = (vector.content[index] as ViewRequest).currentBounds.invoke() as Rect?
                                        if (other != null) {
                                            val overlap = requestBounds.intersect(other)
                                            // If the new rectangle lies inside the queued one,
                                            // their intersection equals the new rectangle and the
                                            // request goes right after it. For example, new
                                            // (10,10,20,20) inside queued (0,0,50,50) intersects
                                            // to (10,10,20,20).
                                            if (overlap == requestBounds) {
                                                vector.add(index + 1, request)
                                                return@run
                                            }
                                            // When the queued rectangle is not inside the new one
                                            // either, the two only partly overlap or are disjoint,
                                            // and this branch cancels queued continuations with
                                            // the message below.
                                            if (overlap != other) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                for (j in vector.size - 1..index) {
                                                    (vector.content[index] as ViewRequest).continuation.cancel(cause)
                                                }
                                            }
                                        }
                                        // Reaching index 0 without finding an enclosing request
                                        // falls through to insertion at the head of the queue.
                                        if (index == 0) break
                                        index--
                                    }
                                }
                                vector.add(0, request)
                            }
                            // A new animation is launched only when none is running, so repeated
                            // requests do not start parallel animations.
                            if (!container.isAnimationRunning) {
                                container.launchAnimation()
                            }
                        }
                    }
                }
                Unit
            }
            3 -> {
                val entry = second as LoginEntry
                val deviceId = capture as String
                // Builds the login request from the entry's credentials and the captured device
                // id, which is also passed on separately with the entry's server URL.
                signIn(first as LoginGateway, LoginRequest(entry.username, entry.password, deviceId), deviceId, entry.serverUrl)
            }
            4 -> {
                val scope = receiver as CoroutineScope
                (second as FlowCollector<Any?>).emitAll((capture as ChannelSource).openChannel(scope))
                Unit
            }
            5 -> {
                val scope = receiver as PointerHandler
                detectTaps(scope, null, ActionCallback(11, second as MutableState<*>, capture as ActionCallback))
                Unit
            }
            6 -> {
                val key = capture as EntryKey
                val entries = (second as EntryRegistry).entries
                // The finally block removes the key whether the wait succeeds, throws or is
                // cancelled, so the registry does not keep an entry for work that is no longer
                // awaited.
                try {
                    (first as PendingWork).await()
                } finally {
                    entries.remove(key)
                }
                Unit
            }
            7 -> {
                val container = second as ScrollContainerNode
                val animation = container.animationState
                // Seeds the animated value with the delta computed from the container before
                // animating it toward zero, so the animation starts from the current remaining
                // distance.
                animation.value = ScrollContainerNode.calculateScrollDelta(container)
                animation.animateToZero(
                    ScrollStep(container, 6, receiver as ScrollSession, capture as AnimationHandle),
                    FrameHook(container, 14)
                )
                Unit
            }
            8 -> {
                // coroutineScope suspends until every child started by the gesture block has
                // finished.
                coroutineScope(GestureScopeBlock(receiver as PointerHandler, second as GestureState, capture as GestureConfig, null, 3))
                Unit
            }
            9 -> {
                val key = second as String
                val viewModel = first as DashboardViewModel
                try {
                    // The enrichment runs on the IO dispatcher; only a true result triggers a
                    // reload of trending from cache.
                    val updated = withContext(Dispatchers.IO, TaskBlock(viewModel, capture as StreamEntry, null, 14)) as Boolean
                    if (updated) {
                        viewModel.loadTrendingFromCache()
                    }
                    // The key is marked as attempted only after a run that does not throw; any
                    // exception, cancellation included, is swallowed and skips this mark, while
                    // finally clears the in-flight mark in every outcome.
                    viewModel.logoEnrichmentAttempted.put(key, true)
                } catch (e: Exception) {
                } finally {
                    viewModel.logoEnrichmentInFlight.remove(key)
                }
                Unit
            }
            10 -> {
                val scrolling = (second as ScrollableStateHolder).scrollingState
                // The flag is true exactly while the captured block runs; finally resets it on
                // success, failure or cancellation.
                scrolling.value = true
                try {
                    (capture as suspend (Any?) -> Any?).invoke(receiver)
                } finally {
                    scrolling.value = false
                }
                Unit
            }
            11 -> {
                val state = first as ScrollableStateHolder
                val mutex = state.mutex
                val scope = state.scrollScope
                // Wraps the captured block in a kind 10 task so the scrolling flag is raised
                // during the mutation, then hands it, the priority and the holder's mutex to
                // MutateBlock inside a child scope.
                coroutineScope(MutateBlock(second as MutatePriority, mutex, SuspendTask(state, capture, 10), scope, null))
                Unit
            }
            12 -> {
                val node = capture as DragNode
                // The drag handle is stored on the node before the block runs, because the block
                // works through the node's delta scope.
                node.dragScope = receiver as DragHandle
                (second as DragDeltaBlock).invoke(node.deltaScope)
                Unit
            }
            13 -> {
                (second as LazyGridState).scrollToItem(0)
                // Waits 16 ms after jumping to the first item, about one frame at 60 Hz, before
                // requesting focus; a failed focus request is ignored.
                delay(16L)
                try {
                    (capture as FocusHandle).request()
                } catch (e: Throwable) {
                }
                Unit
            }
            14 -> {
                // Cancellation is caught as well, so a cancelled restore ends this body normally
                // instead of propagating.
                try {
                    (first as FavoritesBackupService).restoreToLocalInternal(second as String, capture as String)
                } catch (e: CancellationException) {
                } catch (e: Exception) {
                    e.message
                }
                Unit
            }
            15 -> {
                val scope = capture as ProduceStateScope<Any?>
                val flow = second as Flow<Any?>
                val context = first as CoroutineContext
                // With no extra context the flow is collected directly into the producer;
                // otherwise collection moves into the given context through a TaskBlock built with
                // code 17.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateEmitter(scope, 0))
                } else {
                    withContext(context, TaskBlock(flow, scope, null, 17))
                }
                Unit
            }
            16 -> {
                (first as LivePlayerViewModel).playChannel(second as LiveChannel, capture as ExoPlayer)
                Unit
            }
            17 -> {
                val model = capture as LivePlayerViewModel
                // Waits 15 seconds; if by then the UI is neither loading nor buffering, playback
                // is treated as started and nothing more happens.
                delay(15000L)
                if (!model.mutableUiState.value.isLoading && !model.mutableUiState.value.isBuffering) {
                    return Unit
                }
                val state = model.mutableUiState.value
                val channel = state.channel
                model.player?.playbackState
                val player = model.player
                if (player != null) {
                    val bufferedPosition = player.bufferedPosition
                    val position = model.player?.currentPosition ?: 0L
                    bufferedPosition - position
                }
                // Records the timeout, then retries while retryCount is below 3, so counts 0, 1
                // and 2 retry, while a count of 3 or a missing channel shows a fatal error.
                model.diagnostics.record("Zapping timeout", null, false)
                if (channel != null && state.retryCount < 3) {
                    model.retryChannel(channel, "Timeout ap\u00f3s 15000ms")
                } else {
                    model.showError(model.context.getString(R.string.channel_no_response_timeout), isFatal = true)
                }
                Unit
            }
            18 -> {
                // An empty list skips the scroll, and a scroll that throws is ignored.
                if (!(second as List<*>).isEmpty()) {
                    val listState = capture as LazyGridState
                    try {
                        listState.scrollToItem(0)
                    } catch (e: Throwable) {
                    }
                }
                Unit
            }
            19 -> {
                val pending = second as MutableState<Boolean>
                // Runs only when the pending flag is set and the captured state passes isStateSet;
                // finally clears the flag after the 100 ms delay and the action, even if the
                // action throws or the wait is cancelled.
                if (!pending.value || !isStateSet(capture as State<*>)) {
                    return Unit
                }
                try {
                    delay(100L)
                    (first as Function0<*>).invoke()
                } catch (e: Exception) {
                } finally {
                    pending.value = false
                }
                Unit
            }
            20 -> runLoginFlow(capture as LoginViewModel)
            21 -> {
                val model = capture as LoginViewModel
                val request = second as LoginRequest
                try {
                    // Waits 500 ms, then returns without registering if no current account is
                    // stored.
                    delay(500L)
                    val account = model.accountsStore.currentAccount() ?: return Unit
                    val registration = DeviceRegistration(
                        request.username,
                        account.serverUrl,
                        account.serverName,
                        request.password,
                        request.deviceId
                    )
                    val json = Gson().toJson(registration)
                    // A result containing a quoted error key goes to the network fallback below.
                    // Otherwise it is parsed as a RegisterResponse, and a parse failure leaves
                    // response null, which ends the body.
                    val result = NativeLib.performDeviceProvisionRegister(json)
                    if (!result.contains("\"error\"")) {
                        var response: RegisterResponse? = null
                        try {
                            response = Gson().fromJson(result, RegisterResponse::class.java)
                        } catch (e: Exception) {
                        }
                        if (response != null && response.success) {
                            response.message
                            return Unit
                        }
                        if (response != null) {
                            response.error
                        }
                        return Unit
                    }
                    val response = runCatching {
                        // The fallback call is bounded to 5 seconds; a timeout yields null and
                        // runCatching absorbs any thrown error, so both leave response null.
                        withTimeoutOrNull(5000L, TaskBlock(model, registration, null, 24)) as Response<*>?
                    }.getOrNull()
                    if (response != null && response.isSuccessful) {
                        (response.body() as RegisterResponse?)?.success
                    }
                } catch (e: Exception) {
                    e.message
                }
                Unit
            }
            22 -> {
                // Sends a reconcile action that pairs the legacy and canonical values, and the
                // branch returns the call's result.
                val api = (first as FavoritesMacSync).errorReporter
                val legacyMac = second as String
                val canonicalMac = capture as String
                api.registerDeviceMap(mapOf(Pair("action", "reconcile"), Pair("legacyMac", legacyMac), Pair("canonicalMac", canonicalMac)))
            }
            23 -> {
                val model = first as MoviesViewModel
                val movie = second as XtreamMovie
                try {
                    // The restricted flag is read from the current UI state when the favourite is
                    // built, and capture supplies the account id.
                    val restricted = model.mutableUiState.value.isRestricted
                    val item = FavoriteItem(
                        movie.streamId,
                        FavoriteType.MOVIE,
                        movie.name,
                        movie.stream_icon,
                        accountId = capture as String,
                        isRestricted = restricted
                    )
                    model.favoritesRepository.addFavorite(item, movie)
                } catch (e: Exception) {
                    e.message
                }
                Unit
            }
            24 -> {
                val movies = second as List<XtreamMovie>
                val scope = receiver as CoroutineScope
                // After a 300 ms pause, one IO coroutine per movie is launched in the receiving
                // scope; those children belong to that scope and are cancelled along with it.
                delay(300L)
                movies.size
                val model = capture as MoviesViewModel
                for (movie in movies) {
                    scope.launch(Dispatchers.IO, block = MovieDetailsTask(model, movie, null, 1))
                }
                Unit
            }
            25 -> {
                val model = first as PlayerViewModel
                // On refusal, the UI stops loading, buffering and playing, and shows an error
                // whose argument is the captured Int converted to text.
                val allowed = model.checkPlaybackAllowed(second as StreamEntry)
                if (!allowed) {
                    val state = model.mutableUiState
                    state.value = state.value.copy(
                        isLoading = false,
                        isBuffering = false,
                        isPlaying = false,
                        errorMessage = model.context.getString(R.string.server_refused_playback, (capture as Int).toString())
                    )
                }
                Unit
            }
            26 -> {
                val scope = receiver as CoroutineScope
                // Dispatchers.Main.immediate runs the call without redispatch when already on the
                // main thread; awaiting it makes this branch return that call's result.
                scope.async(Dispatchers.Main.immediate, block = MainThreadCall(capture as UiTarget, second as UiPayload, null, 1)).await()
            }
            27 -> {
                val scope = receiver as CoroutineScope
                // collecting the event stream never completes normally
                (second as InteractionHub).events.collect(EventCollector(2, capture as InteractionTracker, scope))
            }
            28 -> {
                val holder = second as NestedScrollHolder
                // The outer session is stored on the holder before the captured task runs, and
                // that task receives the holder as its receiver.
                holder.outerScope = receiver as ScrollSession
                (capture as SuspendTask).invoke(holder)
                Unit
            }
            else -> {
                val scope = receiver as PointerHandler
                // The touch slop comes from the pointer scope's configuration and seeds the
                // tracker used by gesture detection.
                val slop = SlopTracker(configurationOf(scope).touchSlop)
                awaitGestures(scope, GestureTracker(second as DragCallbacks, slop, capture as GestureState, null))
                Unit
            }
        }
    }

    /**
     * Refreshes the panel and the device's provisioned accounts, fills in credentials from the
     * chosen account and starts a login when both fields are set. Every exit, including a caught
     * exception, leaves isLoading false, and every path returns Unit.
     */
    private suspend fun runLoginFlow(viewModel: LoginViewModel): Any? {
        val state = viewModel.mutableUiState
        state.value = state.value.copy(errorMessage = null, isLoading = true, showNotProvisioned = false)
        try {
            val repository = viewModel.panelRepository
            // Drops the in-memory panel and zeroes its expiry, and updates the stored settings,
            // before the panel is loaded again.
            repository.cachedPanel = null
            repository.cacheExpiryMs = 0L
            repository.store.settings.update(ClearPanelBlock(2, 5, null))

            val panel = viewModel.panelRepository.loadPanel(false)
            // The title falls back to defaultTitle when it is null.
            val info = PanelInfo(panel.status, panel.expiration, panel.title ?: panel.defaultTitle, panel.details)
            state.value = state.value.copy(panelInfo = info)

            val deviceId = viewModel.deviceInfo.deviceId()
            var lookup: ProvisionResponse? = null
            // A blank device id skips the lookup, leaving it null, which leads to the
            // not-provisioned path.
            if (!deviceId.isBlank()) {
                val json = withTimeoutOrNull(5000L, ProvisionQuery(0, deviceId, null))
                // A null result, meaning the 5 s timeout passed, or a result containing a quoted
                // error key falls back to the network request, also limited to 5 s; a failed or
                // unsuccessful response gives null.
                lookup = if (json != null && !json.contains("\"error\"")) {
                    runCatching { Gson().fromJson(json, ProvisionResponse::class.java) }.getOrNull()
                } else {
                    runCatching {
                        val response = withTimeoutOrNull(5000L, ProvisionRequest(viewModel, deviceId, null, 0)) as Response<*>?
                        response?.takeIf { it.isSuccessful }?.body() as ProvisionResponse?
                    }.getOrNull()
                }
            }

            // The notice is shown for 1.5 s and then hidden, and no login is attempted.
            if (lookup == null || !lookup.success || !lookup.provisioned || lookup.accounts.isEmpty()) {
                state.value = state.value.copy(isLoading = false, showNotProvisioned = true)
                delay(1500L)
                state.value = state.value.copy(showNotProvisioned = false)
                return Unit
            }

            val account = viewModel.accountsStore.currentAccount()
            val selected = if (account != null) {
                // Prefers the provisioned account whose built id matches the current account, else
                // the first one; the check above guarantees accounts is non-empty, so first()
                // cannot throw.
                lookup.accounts.firstOrNull { AccountsStore.buildId(it.username, it.serverUrl) == account.id }
                    ?: lookup.accounts.first()
            } else {
                lookup.accounts.first()
            }
            viewModel.accountsStore.saveProvisionedAccounts(
                deviceId,
                lookup.accounts,
                AccountsStore.buildId(selected.username, selected.serverUrl)
            )

            state.value = state.value.copy(
                username = selected.username,
                password = selected.password,
                serverUrl = selected.serverUrl,
                isLoading = false,
                showNotProvisioned = false
            )
            val value = state.value
            // Login starts only when both fields are non-blank after the copy above.
            if (!value.username.isBlank() && !value.password.isBlank()) {
                viewModel.startLogin("refresh_provision")
            }
            return Unit
        } catch (e: Exception) {
            e.message
            state.value = state.value.copy(isLoading = false)
            return Unit
        }
    }
}
