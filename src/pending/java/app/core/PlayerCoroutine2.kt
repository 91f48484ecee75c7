/*
 * Packs two unrelated coroutine bodies into one class, chosen by kind and fixed by the constructor
 * that was used. Kind 0 returns an ExoPlayer to the view model's pool. It then either updates the
 * playback store through EntryTransform, when the model reports completion, or saves a
 * PlaybackEntry with the current progress. Kind 1 runs a FlingCoroutine with the available
 * velocity projected on the handler's scroll axis and writes the consumed amount back into
 * velocityRef. Stage records where to resume. In kind 1 the player, model, id and position fields
 * double as slots that hold locals across the suspension.
 */
package app.core

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlayerCoroutine2 : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Resume point: kind 0 uses 0 to 3 (start, after pool release, after the store update, after
     * the save); kind 1 uses 0 and 1.
     */
    var stage: Int = 0
    val kind: Int
    val source: Any?
    val playbackState: Any?
    val amount: Long
    /**
     * These four fields hold kind-0 arguments, but kind 1 overwrites them with the handler,
     * velocityRef and the saved velocity before it suspends.
     */
    var player: Any? = null
    var position: Long = 0L
    var model: Any? = null
    var id: Any? = null

    /**
     * Kind 1 reuses source for the handler, playbackState for velocityRef and amount for the
     * available velocity.
     */
    constructor(
        handler: ScrollHandler,
        velocityRef: VelocityRef,
        velocity: Long,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        kind = 1
        source = handler
        playbackState = velocityRef
        amount = velocity
    }

    /**
     * Kind 0 stores the position argument in position and currentPosition in amount; invokeSuspend
     * later writes amount as the entry's position and position as its duration.
     */
    constructor(
        player: ExoPlayer?,
        position: Long,
        currentPosition: Long,
        model: PlayerViewModel,
        id: String?,
        source: String?,
        playbackState: TmdbItem,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        kind = 0
        this.player = player
        this.position = position
        this.amount = currentPosition
        this.model = model
        this.id = id
        this.source = source
        this.playbackState = playbackState
    }

    /**
     * For kind 0 the value argument is dropped; for kind 1 it is kept in id and used as the
     * receiver of the fling scope.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        when (kind) {
            0 -> {
                val player = this.player as ExoPlayer?
                val position = this.position
                val model = this.model as PlayerViewModel
                val id = this.id as String?
                val source = this.source as String?
                val playbackState = this.playbackState as TmdbItem
                // Passes amount back as currentPosition, so the copy keeps the same field layout.
                return PlayerCoroutine2(player, position, amount, model, id, source, playbackState, completion)
            }

            else -> {
                val coroutine = PlayerCoroutine2(source as ScrollHandler, playbackState as VelocityRef, amount, completion)
                coroutine.id = value
                return coroutine
            }
        }
    }

    /**
     * Each invoke starts a fresh copy at stage 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PlayerCoroutine2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val source = this.source as String?
                val id = this.id as String?
                val position = this.position
                val model = this.model as PlayerViewModel
                val playbackState = this.playbackState as TmdbItem
                val stage = this.stage
                // Resuming at stage 2 or 3 means the store call has finished and nothing is left
                // to do; stage 1 falls through to the progress checks.
                if (stage != 0) {
                    if (stage != 1) {
                        if (stage != 2 && stage != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoreUtils.throwOnFailure(obj)
                        return Unit
                    }
                    CoreUtils.throwOnFailure(obj)
                    Log.d("PlayerViewModel", "♻️ Player devolvido ao pool")
                } else {
                    CoreUtils.throwOnFailure(obj)
                    val player = this.player as ExoPlayer?
                    if (player != null) {
                        val pool = model.getPlayerPool()
                        // Stage is set before release, so a suspended release resumes at stage 1,
                        // which logs and continues.
                        this.stage = 1
                        if (pool.release(player, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Log.d("PlayerViewModel", "♻️ Player devolvido ao pool")
                    }
                }
                // Here position holds the duration; a non-positive duration stores nothing.
                if (position <= 0L) {
                    return Unit
                }
                val amount = this.amount
                // Nothing is stored when there is no progress, or when the duration equals
                // Long.MIN_VALUE + 1.
                if (amount <= 0L || position == -9223372036854775807L) {
                    return Unit
                }
                // The completion test receives the progress (amount) first and the duration
                // (position) second.
                if (PlayerViewModel.isCompleted(model, amount, position)) {
                    val store = PlayerViewModel.playbackStore(model)
                    this.stage = 2
                    val removal: Any? =
                        if (StringUtils.isBlank(source)) {
                            Unit
                        } else {
                            store.dataStore.updateData(EntryTransform(5, id, source, null), this)
                        }
                    // Only a suspended store call reaches the shared COROUTINE_SUSPENDED return
                    // below.
                    if (removal !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    val content = playbackState.content
                    // The episode id depends on the content type: the stream id for items, the
                    // category id for categories, and the playback state's itemId otherwise.
                    val episodeId =
                        when (content) {
                            is XtreamItem -> content.streamId
                            is XtreamCategory -> content.categoryId
                            is XtreamEpisode -> playbackState.itemId
                            else -> playbackState.itemId
                        }
                    val episodeContent = playbackState.content
                    val sSeasonNumber: String
                    // Only episodes get a tag, made of the series id, a bar, and S and E followed
                    // by the padded season and episode numbers; any other content gets an empty
                    // tag.
                    if (episodeContent is XtreamEpisode) {
                        val seasonText = StringUtils.padNumber(2, episodeContent.seasonNumber.toString())
                        val episodeText = StringUtils.padNumber(2, episodeContent.episodeNumber.toString())
                        sSeasonNumber = "${episodeContent.seriesId}|S${seasonText}E${episodeText}"
                    } else {
                        sSeasonNumber = ""
                    }
                    val builder = PlaybackEntry.newBuilder()
                    builder.setId(source)
                    builder.setContentKey(PlayerViewModel.contentKey(model, playbackState))
                    val title = playbackState.title
                    builder.setTitle(title ?: "")
                    builder.setContentType(playbackState.contentType)
                    // Progress comes from amount and duration from position, matching how the
                    // constructor stored its arguments.
                    builder.setPosition(amount)
                    builder.setDuration(position)
                    builder.setUpdatedAt(System.currentTimeMillis())
                    // This branch always saves the entry as not completed; completed playback goes
                    // through the branch above.
                    builder.setCompleted(false)
                    builder.setEpisodeId(episodeId)
                    builder.setEpisodeTag(sSeasonNumber)
                    val playbackEntry = builder.build()
                    val store = PlayerViewModel.playbackStore(model)
                    // Stage 3 makes a resumed save end at once.
                    this.stage = 3
                    if (store.saveEntry(id, playbackEntry, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                // Reached only when the store update or the save has suspended.
                return COROUTINE_SUSPENDED
            }

            else -> {
                val stage = this.stage
                val horizontal = ScrollOrientation.Horizontal
                val handler: ScrollHandler
                val savedHandler: ScrollHandler
                val velocity: Long
                val velocityRef: VelocityRef
                val consumedResult: Any?
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    velocity = this.position
                    velocityRef = this.model as VelocityRef
                    handler = this.player as ScrollHandler
                    savedHandler = this.id as ScrollHandler
                    CoreUtils.throwOnFailure(obj)
                    consumedResult = obj
                } else {
                    CoreUtils.throwOnFailure(obj)
                    // The receiver comes from the value that create stored in id.
                    val receiver = this.id
                    handler = this.source as ScrollHandler
                    val wrapper = ScopeWrapper(1, handler, receiver)
                    val flingScope = FlingScope(handler, wrapper)
                    velocityRef = this.playbackState as VelocityRef
                    val flingHandler = handler.flingHandler
                    // The current velocity is saved so that the result can be built from it after
                    // the fling.
                    velocity = velocityRef.value
                    val orientation = handler.orientation
                    val available = this.amount
                    // Projects the available velocity onto the handler's axis: the x component
                    // when horizontal, the y component otherwise.
                    val axisVelocity: Float =
                        if (orientation == horizontal) {
                            VelocityUtils.x(available)
                        } else {
                            VelocityUtils.y(available)
                        }
                    // In reverse direction the fling velocity is negated, so the fling runs in
                    // layout direction.
                    val directedVelocity = if (handler.reverseDirection) axisVelocity * -1 else axisVelocity
                    // Spills the handler, velocityRef and saved velocity into fields, because the
                    // locals are lost if withContext suspends.
                    this.id = handler
                    this.player = handler
                    this.model = velocityRef
                    this.position = velocity
                    this.stage = 1
                    // The fling runs in the flingHandler.motionScale context and returns the
                    // consumed amount as a Number.
                    consumedResult =
                        CoroutineUtils.withContext(
                            flingHandler.motionScale,
                            FlingCoroutine(directedVelocity, flingHandler, flingScope, null),
                            this,
                        )
                    if (consumedResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    savedHandler = handler
                }
                var consumed = (consumedResult as Number).toFloat()
                // Negating again restores the caller's sign, undoing the flip made before the
                // fling.
                if (savedHandler.reverseDirection) {
                    consumed *= (-1).toFloat()
                }
                // The consumed amount goes on the orientation's axis and 0F on the other, built
                // with VelocityUtils.copy from the saved velocity.
                velocityRef.value =
                    if (handler.orientation == horizontal) {
                        VelocityUtils.copy(consumed, 0.0F, 2, velocity)
                    } else {
                        VelocityUtils.copy(0.0F, consumed, 1, velocity)
                    }
                return Unit
            }
        }
    }
}
