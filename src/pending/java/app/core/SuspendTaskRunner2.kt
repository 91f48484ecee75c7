/*
 * Runs one of five suspend jobs as a block that takes a CoroutineScope, so an instance can be
 * handed straight to a coroutine builder. Each public constructor fixes mode and packs its
 * arguments into seven untyped slots in its own order, and invoke casts the same slots back for
 * that mode. Mode 1 also registers memory callbacks and writes the bitmap to the strong memory
 * cache. Mode 4 reports results through collections the caller passes in. Any mode other than 0 to
 * 3 runs the probe job.
 */
package app.core

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.torbevio.cbplayer.feature.sports.SportsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Suspend blocks selected by [mode]: image decoding (0), image execution with memory caching (1),
 * lifecycle-bound repeating work (2), sports channel lookup (3) and parallel target probing (4).
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner2 private constructor(
    private val mode: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Slots: arg0 engine, arg1 request, arg2 data, arg3 listener, arg4 components, arg5 source,
     * arg6 options. The refs are unwrapped only when invoke runs, so decoding uses whatever
     * elements they hold at that moment.
     */
    constructor(
        engine: ImageEngine,
        components: Ref.ObjectRef<ImageComponents>,
        source: Ref.ObjectRef<FetchSource>,
        request: ImageLoadRequest,
        data: Any?,
        options: Ref.ObjectRef<DecodeOptions>,
        listener: LoadEventListener,
    ) : this(0, engine, request, data, listener, components, source, options)

    /**
     * Engine, request, data and listener use the same slots as mode 0; arg4 holds options, arg5
     * the cache key and arg6 the interceptor chain.
     */
    constructor(
        engine: ImageEngine,
        request: ImageLoadRequest,
        data: Any?,
        options: DecodeOptions,
        listener: LoadEventListener,
        cacheKey: MemoryCacheKey?,
        chain: InterceptorChain?,
    ) : this(1, engine, request, data, listener, options, cacheKey, chain)

    constructor(lifecycle: Lifecycle, state: Lifecycle.State, scope: CoroutineScope, block: WorkBlock) :
        this(2, null, state, scope, block, null, null, lifecycle)

    constructor(matches: List<SportsMatch>, viewModel: SportsViewModel) :
        this(3, null, null, matches, viewModel, null, null, null)

    /**
     * Slots: arg0 targets, arg1 failedTargets, arg3 rejectedLabels, arg4 coordinator, arg5 config,
     * arg6 reference. invoke adds to failedTargets and rejectedLabels, so the caller reads them
     * after the call.
     */
    constructor(
        targets: List<ProbeTarget>,
        coordinator: ProbeCoordinator,
        config: ProbeConfig,
        reference: String,
        failedTargets: ArrayList<ProbeTarget>,
        rejectedLabels: LinkedHashMap<String, String>,
    ) : this(4, targets, failedTargets, null, rejectedLabels, coordinator, config, reference)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                val engine = arg0 as ImageEngine
                engine.decode(
                    (arg4 as Ref.ObjectRef<ImageComponents>).element,
                    (arg5 as Ref.ObjectRef<FetchSource>).element,
                    arg1 as ImageLoadRequest,
                    arg2,
                    (arg6 as Ref.ObjectRef<DecodeOptions>).element,
                    arg3 as LoadEventListener,
                )
            }
            1 -> {
                val engine = arg0 as ImageEngine
                val result = engine.execute(arg1 as ImageLoadRequest, arg2, arg4 as DecodeOptions, arg3 as LoadEventListener)
                val callbacks = engine.systemCallbacks
                // Register for memory pressure callbacks while the image loader is alive, else shut down.
                synchronized(callbacks) {
                    val imageLoader = callbacks.imageLoader.get()
                    if (imageLoader != null) {
                        // Registration happens once: later runs find application already set and
                        // skip it, and the lock keeps two concurrent runs from both registering.
                        if (callbacks.application == null) {
                            val context = imageLoader.context
                            callbacks.application = context
                            context.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }
                val request = arg1 as ImageLoadRequest
                val cacheKey = arg5 as MemoryCacheKey?
                var isCached = false
                if (CachePolicies.isWriteEnabled(request.memoryCachePolicy)) {
                    val memoryCache =
                        (engine.memoryCacheService.imageLoader as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
                    if (memoryCache != null && cacheKey != null) {
                        // Only bitmap drawables are cached; any other drawable leaves isCached
                        // false, so the result carries no memory cache key.
                        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            val extras = LinkedHashMap<String, Any>()
                            extras["coil#is_sampled"] = result.isSampled
                            val diskCacheKey = result.diskCacheKey
                            if (diskCacheKey != null) {
                                extras["coil#disk_cache_key"] = diskCacheKey
                            }
                            memoryCache.strongCache.set(
                                MemoryCacheKey(cacheKey.key, cacheKey.extras.toImmutableMap()),
                                bitmap,
                                extras.toImmutableMap(),
                            )
                            isCached = true
                        }
                    }
                }
                // The placeholder flag is true only when a chain was passed and it reports a
                // cached placeholder.
                val chain = arg6 as InterceptorChain?
                SuccessImageResult(
                    result.drawable,
                    request,
                    result.dataSource,
                    if (isCached) cacheKey else null,
                    result.diskCacheKey,
                    result.isSampled,
                    chain != null && chain.isPlaceholderCached,
                )
            }
            2 -> {
                val lifecycle = arg6 as Lifecycle
                // A destroyed lifecycle returns Unit at once without adding an observer.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // The job and observer are held in refs so the observer can record its job and
                    // the finally block can reach both.
                    val launchedJob = Ref.ObjectRef<Job?>()
                    val observer = Ref.ObjectRef<LifecycleObserver?>()
                    try {
                        val state = arg1 as Lifecycle.State
                        val ownerScope = arg2 as CoroutineScope
                        val block = arg3 as WorkBlock
                        // The block itself never resumes this suspension. It ends when the
                        // observer resumes the continuation or the calling coroutine is cancelled,
                        // and in either case the finally block runs.
                        suspendCancellableCoroutine<Unit> { continuation ->
                            val startEvent = Lifecycle.Event.upTo(state)
                            val cancelEvent = Lifecycle.Event.downFrom(state)
                            val workObserver = RepeatingWorkObserver(
                                startEvent,
                                launchedJob,
                                ownerScope,
                                cancelEvent,
                                continuation,
                                Mutex(),
                                block,
                            )
                            // The observer is stored before addObserver because addObserver may
                            // dispatch events immediately, and the finally block must be able to
                            // remove it.
                            observer.element = workObserver
                            lifecycle.addObserver(workObserver)
                        }
                    } finally {
                        // Stop the running work and detach the observer however the wait ends.
                        launchedJob.element?.cancel()
                        observer.element?.let { lifecycle.removeObserver(it) }
                    }
                }
                Unit
            }
            3 -> {
                val matches = arg2 as List<SportsMatch>
                val viewModel = arg3 as SportsViewModel
                matches.size
                for (match in matches) {
                    val matchKey = match.matchKey()
                    // Matches without a key, or already present in channelsByMatch, are skipped,
                    // so rerunning over the same list only looks up new matches.
                    if (matchKey == null || viewModel.mutableUiState.value.channelsByMatch.containsKey(matchKey)) {
                        continue
                    }
                    try {
                        val channelNames = match.channelNames()
                        val found = ArrayList<SportsChannel>()
                        for (name in channelNames) {
                            // Only the first search term goes to the repository; the collector
                            // receives all terms and the shared found list.
                            val terms = SportsViewModel.searchTerms(name)
                            if (terms.isNotEmpty()) {
                                val firstTerm = terms.first()
                                viewModel.channelRepository.searchChannels(firstTerm)
                                    .collect(ChannelMatchCollector(found, terms))
                            }
                        }
                        // Keep the first channel for each stream id.
                        val unique = found.distinctBy { it.streamId }
                        val ranked = viewModel.rankChannels(unique)
                        // State is reread after the searches suspend, and a new map is built from
                        // it so the state gets a distinct instance with this match added.
                        val channelsByMatch = LinkedHashMap(viewModel.mutableUiState.value.channelsByMatch)
                        channelsByMatch[matchKey] = ranked
                        val uiState = viewModel.mutableUiState
                        uiState.value = uiState.value.copy(channelsByMatch = channelsByMatch)
                        ranked.size
                    } catch (e: Exception) {
                        // A failure for one match is swallowed and the loop moves on. Because no
                        // entry was stored, that match is looked up again on the next run.
                        e.message
                    }
                }
                Unit
            }
            else -> {
                val coordinator = arg4 as ProbeCoordinator
                val targets = arg0 as List<ProbeTarget>
                val config = arg5 as ProbeConfig
                // One async task per target runs on Dispatchers.IO, and all are started before any
                // is awaited; awaitAll returns outcomes in target order and rethrows if a task
                // fails.
                val outcomes = targets.map { target ->
                    scope.async(Dispatchers.IO, block = ProbeTask(target, coordinator, config))
                }.awaitAll()
                for ((target, outcome) in outcomes) {
                    // The first success in target order wins, even if a later target finished
                    // sooner. It is marked, completed with the reference string and returned, and
                    // targets after it are not recorded as failed.
                    if (outcome is ProbeSuccess) {
                        coordinator.tracker.mark(target.key())
                        coordinator.complete(
                            target.key(),
                            target.label(),
                            config,
                            arg6 as String,
                            outcome.elapsedMs,
                            outcome.detail,
                        )
                        return outcome
                    }
                    // Outcomes other than ProbeFailed and ProbeRejected are ignored.
                    if (outcome != ProbeFailed && outcome != ProbeRejected) {
                        continue
                    }
                    (arg1 as ArrayList<ProbeTarget>).add(target)
                    // Rejected targets go into both collections; a repeated key keeps the last
                    // label.
                    if (outcome == ProbeRejected) {
                        (arg3 as LinkedHashMap<String, String>)[target.key()] = target.label()
                    }
                }
                // Returns null when no target succeeded, including when the target list is empty.
                null
            }
        }
    }
}
