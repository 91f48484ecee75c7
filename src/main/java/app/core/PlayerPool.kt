/*
 * Keeps reusable ExoPlayer instances so playback can start without building a player each time.
 * Regular players come from a ready queue that fillPool fills, or are built on demand. Spare
 * players get their own buffering, track selection and data source, and are tracked in
 * activePlayers. returnPlayer stops a player and, under the mutex, parks it in a queue with room
 * or releases it; releaseAll empties both queues.
 */
package app.core

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlayerPool(private val context: Context) {

    /**
     * Idle regular players, at most readyPoolSize when refilled by returnPlayer.
     */
    private val readyPlayers = ConcurrentLinkedQueue<ExoPlayer>()
    /**
     * Idle spare players, capped at spareMaxSize; acquirePlayer reuses these first.
     */
    private val spareQueue = ConcurrentLinkedQueue<ExoPlayer>()
    /**
     * Used as a set whose values are always true; only spare players get entries, and membership
     * is how returnPlayer tells spares from regular players.
     */
    private val activePlayers = ConcurrentHashMap<ExoPlayer, Boolean>()
    private val mutex = Mutex()
    /**
     * Set by fillPool even when some creations fail, and cleared only by releaseAll; while it is
     * set, fillPool returns without adding players.
     */
    private var poolReady = false

    private val readyPoolSize = 2
    private val spareMaxSize = 1

    /**
     * releaseAll must run first because it clears poolReady; otherwise fillPool would return at
     * once and leave the queues empty.
     */
    suspend fun resetPool() {
        releaseAll()
        fillPool()
    }

    /**
     * Releases only the idle players in the two queues; players currently handed out by
     * acquirePlayer stay alive.
     */
    suspend fun releaseAll() = mutex.withLock {
        while (readyPlayers.isNotEmpty()) {
            val p = readyPlayers.poll()
            if (p != null) { p.release() }
        }
        while (spareQueue.isNotEmpty()) {
            val p = spareQueue.poll()
            if (p != null) {
                activePlayers.remove(p)
                p.release()
            }
        }
        poolReady = false
    }

    suspend fun fillPool() {
        mutex.withLock {
            if (poolReady) return
            repeat(readyPoolSize) {
                // A creation that throws is skipped, which leaves fewer than two ready players;
                // acquirePlayer then builds the missing ones on demand.
                try {
                    val p = createPlayer()
                    readyPlayers.offer(p)
                } catch (e: Exception) { }
            }
            poolReady = true
        }
    }

    /**
     * Stops and detaches the player outside the lock, then chooses its fate under the mutex.
     * Example: a returned spare that finds spareQueue empty (0 < 1) is parked, while a second
     * spare arriving with one already parked is released and untracked; a regular player is parked
     * while readyPlayers holds fewer than two.
     */
    @Suppress("SpellCheckingInspection")
    suspend fun returnPlayer(player: ExoPlayer) {
        try {
            player.playWhenReady = false
            player.stop()
            player.clearMediaItems()
            player.clearVideoSurface()

            mutex.withLock {
                when {
                    activePlayers.containsKey(player) -> {
                        if (spareQueue.size < spareMaxSize) {
                            spareQueue.offer(player)
                        } else {
                            activePlayers.remove(player)
                            player.release()
                        }
                    }
                    readyPlayers.size < readyPoolSize -> {
                        readyPlayers.offer(player)
                    }
                    else -> {
                        player.release()
                    }
                }
            }
        } catch (e: Exception) {
            // If cleanup or parking throws, the player is stopped and released outright, and any
            // failure there is ignored.
            try {
                player.playWhenReady = false
                player.stop()
                activePlayers.remove(player)
                player.release()
            } catch (ignored: Exception) { }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun createPlayer(): ExoPlayer {
        // The arguments are minimum buffer, maximum buffer, buffer before playback starts and
        // buffer after a rebuffer, in milliseconds: here 50 s, 50 s, 0.5 s and 5 s.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50_000, 50_000, 500, 5_000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // A fixed browser-style user agent is used when PanelCacheCleaner.userAgent is null.
        val ua = PanelCacheCleaner.userAgent
            ?: "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"

        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(ua)
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(
                mapOf("Accept" to "*/*", "Connection" to "keep-alive")
            )

        val dataSourceFactory = DefaultDataSource.Factory(
            context.applicationContext,
            httpFactory
        )

        val mediaSourceFactory = DefaultMediaSourceFactory(context.applicationContext)
            .setDataSourceFactory(dataSourceFactory)

        // Int.MAX_VALUE in both dimensions removes the resolution cap on adaptive video selection.
        val trackSelector = DefaultTrackSelector(context.applicationContext, AdaptiveTrackSelection.Factory())
        trackSelector.setParameters(
            DefaultTrackSelector.Parameters.Builder(context.applicationContext)
                .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                .build()
        )

        // Passed to CodecSupportConfig together with supportedMimes; the first two keys are
        // lowercased, so "audio/mpeg-L2" is stored as "audio/mpeg-l2".
        val mimeAliases = mapOf(
            "audio/mpeg-L2".lowercase() to listOf("audio/mpeg"),
            "audio/mpeg-L1".lowercase() to listOf("audio/mpeg"),
            "audio/aac-latm" to listOf("audio/mp4a-latm"),
            "audio/aacp" to listOf("audio/mp4a-latm"),
            "audio/mp4a-latm" to listOf("audio/mp4a-latm"),
            "audio/ac3" to listOf("audio/ac3"),
            "audio/eac3" to listOf("audio/eac3"),
            "audio/ec-3" to listOf("audio/eac3"),
            "audio/vorbis" to listOf("audio/vorbis"),
            "audio/opus" to listOf("audio/opus"),
            "audio/raw" to listOf("audio/raw"),
            "audio/l16" to listOf("audio/raw"),
            "audio/l24" to listOf("audio/raw")
        )
        val supportedMimes = listOf(
            "audio/mp4a-latm", "audio/mpeg", "audio/ac3", "audio/eac3", "audio/eac3-joc",
            "audio/vorbis", "audio/opus", "audio/raw", "audio/flac", "audio/alac", "audio/true-hd", "audio/vnd.dts",
            "audio/vnd.dts.hd", "audio/vnd.dts.hd;profile=lbr"
        )

        val renderersFactory = MediaRenderersFactory(
            context.applicationContext,
            MediaComponentFactory(4),
            CodecSupportConfig(mimeAliases, supportedMimes, 0)
        )

        return ExoPlayer.Builder(context.applicationContext, renderersFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
    }

    /**
     * Spare requests reuse a parked spare or build a new, tracked one; regular requests make sure
     * the pool was filled, then take a ready player or create one.
     */
    @Suppress("SpellCheckingInspection")
    suspend fun acquirePlayer(isSpare: Boolean): ExoPlayer {
        if (isSpare) {
            val sp = spareQueue.poll()
            if (sp != null) {
                return sp
            }
            // Spares also allow mixed-MIME and non-seamless audio adaptation, and they limit audio
            // channel count to device capabilities.
            val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
            val ts = trackSelector
            ts.setParameters(
                DefaultTrackSelector.Parameters.Builder(context)
                    .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                    .setForceHighestSupportedBitrate(false)
                    .setAllowAudioMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowAudioNonSeamlessAdaptiveness(true)
                    .setConstrainAudioChannelCountToDeviceCapabilities(true)
                    .build()
            )
            val mimeAliases = mapOf(
                "audio/mpeg-L2".lowercase() to listOf("audio/mpeg"),
                "audio/mpeg-L1".lowercase() to listOf("audio/mpeg"),
                "audio/aac-latm" to listOf("audio/mp4a-latm"),
                "audio/aacp" to listOf("audio/mp4a-latm"),
                "audio/mp4a-latm" to listOf("audio/mp4a-latm"),
                "audio/ac3" to listOf("audio/ac3"),
                "audio/eac3" to listOf("audio/eac3"),
                "audio/ec-3" to listOf("audio/eac3"),
                "audio/vorbis" to listOf("audio/vorbis"),
                "audio/opus" to listOf("audio/opus"),
                "audio/raw" to listOf("audio/raw"),
                "audio/l16" to listOf("audio/raw"),
                "audio/l24" to listOf("audio/raw")
            )
            val supportedMimes = listOf(
                "audio/mp4a-latm", "audio/mpeg", "audio/ac3", "audio/eac3",
                "audio/eac3-joc", "audio/vorbis", "audio/opus", "audio/raw", "audio/flac", "audio/alac",
                "audio/true-hd", "audio/vnd.dts", "audio/vnd.dts.hd", "audio/vnd.dts.hd;profile=lbr"
            )
            // Smaller than the regular buffer: 15 s minimum, 30 s maximum, 1.5 s before playback
            // starts and 6 s after a rebuffer.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(15_000, 30_000, 1_500, 6_000)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()
            val builder = ExoPlayer.Builder(context, MediaRenderersFactory(context, CodecSupportConfig(mimeAliases, supportedMimes, 1)))
            builder.setLoadControl(loadControl)
            builder.setTrackSelector(ts)
            val httpFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(PanelCacheCleaner.userAgent ?: "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(mapOf("Accept" to "*/*", "Connection" to "keep-alive"))
            val dataSourceFactory = DefaultDataSource.Factory(context, httpFactory)
            // Each DataSpec passes through the MediaComponentFactory resolver before the wrapped
            // data source opens it.
            val resolvingDataSourceFactory = ResolvingDataSource.Factory(dataSourceFactory, MediaComponentFactory(15))
            builder.setMediaSourceFactory(DefaultMediaSourceFactory(context).setDataSourceFactory(resolvingDataSourceFactory))
            val result = builder.build()
            result.repeatMode = androidx.media3.common.Player.REPEAT_MODE_OFF
            // Tracked so that returnPlayer recycles it into the spare queue.
            activePlayers[result] = true
            return result
        }
        
        // fillPool takes the mutex itself; if another caller filled the pool first, its poolReady
        // check makes this call a no-op.
        if (!poolReady) fillPool()
        // An empty ready queue, such as after failed creations or with both players out, falls
        // back to a fresh player.
        return readyPlayers.poll() ?: createPlayer()
    }

    /** A player from the pool; a spare one for the live player's preload. */
    suspend fun acquire(isSpare: Boolean): ExoPlayer = acquirePlayer(isSpare)

    /** Gives the player back to the pool, which parks or releases it. */
    suspend fun release(player: ExoPlayer) = returnPlayer(player)

    companion object

}

/** The view models and the activity name the player pool ExoPlayerPool. */
typealias ExoPlayerPool = PlayerPool
