package com.torbevio.cbplayer.feature.player.live

import org.robolectric.annotation.experimental.LazyApplication
import android.media.MediaFormat
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import app.core.AuthResult
import app.core.LiveCatalogStore
import app.core.LivePlayerScreen
import app.core.LivePlayerUiState
import app.core.LoginRequest
import app.core.PlayerSettingsStore
import app.core.Result
import app.core.StreamItem
import app.core.ViewModelFactory
import app.core.XtreamAuthRepository
import app.core.XtreamCatalogSync
import app.core.XtreamContentRepository
import app.core.toXtreamChannel
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import com.torbevio.cbplayer.feature.DrawnScreens
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * The live player through the real ExoPlayer, playing the IPTV stand-in's streams: a channel and
 * zapping up and down, the preload pool, a catch-up programme, an unreachable stream with its
 * error and retry, broken streams (404, an HTML page, no answer) with what the player says, and the
 * drawn touch controls with the channel's name and programme once and the favourite star.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LivePlayerTest {
    private val panels = BrowsingPanels()
    private lateinit var media: Path

    @Before
    fun setUp() {
        // 1300 frames of 1024 samples at 44.1 kHz last about 30 s, so no stream runs out within a
        // test.
        media = adtsStream(frames = 1300)
        panels.iptv.setMediaFile(media)
        // The decoder is registered in setUp, before any player is made, so the audio renderer
        // finds an AAC decoder when the first channel loads.
        installAacDecoder()
    }

    @After
    fun tearDown() = panels.close()

    @Test
    fun playsAChannelAndZapsUpAndDown() {
        val (vm, channels) = livePlayer()
        vm.playChannel(channels[0])
        awaitPlaying(vm, channels[0])
        // Up to the next channel of the list, then down again.
        vm.changeChannel(channels[1])
        awaitPlaying(vm, channels[1])
        vm.changeChannel(channels[0])
        awaitPlaying(vm, channels[0])
        assertTrue(vm.uiState.value.lastZapDurationMs != null)
    }

    @Test
    fun zapsThroughThePreloadPool() {
        val (vm, channels) = livePlayer()
        vm.playChannel(channels[0])
        // first is the player that played the first channel; later checks compare players by
        // identity, not by state.
        val first = awaitPlaying(vm, channels[0])
        // The next channel loads in a spare player; the one it replaces goes back to the pool.
        vm.changeChannel(channels[1])
        val second = awaitPlaying(vm, channels[1])
        // A different player object on the second channel shows the zap used a spare player.
        assertNotSame(first, second)
        vm.changeChannel(channels[2])
        // The third channel plays in the first channel's player, so that player went back into the
        // pool and was taken out again.
        assertSame(first, awaitPlaying(vm, channels[2]))
        // With preloading turned off in the settings the channel changes in the same player.
        runBlocking { store().update { setLivePreloadingDisabled(true); setMiniPlayerDisabled(true) } }
        // This gives the settings change time to reach the view model before it is checked and
        // before the next zap.
        idleFor(300)
        assertFalse(vm.miniPlayerState.value)
        vm.changeChannel(channels[0])
        // With preloading off, the player on air, which is first, loads the new channel itself.
        assertSame(first, awaitPlaying(vm, channels[0]))
    }

    @Test
    fun aDirectZapEndsWhenTheChannelPlays() {
        val (vm, channels) = livePlayer()
        runBlocking { store().update { setLivePreloadingDisabled(true) } }
        vm.playChannel(channels[0])
        awaitPlaying(vm, channels[0])
        vm.changeChannel(channels[1])
        awaitPlaying(vm, channels[1])
        // With preloading off the zap is direct, and isZapping must already be false once the
        // channel plays.
        assertFalse(vm.uiState.value.isZapping)
    }

    @Test
    fun aChannelPausedInTheBackgroundStaysPaused() {
        val (vm, channels) = livePlayer()
        vm.playChannel(channels[0])
        val player = awaitPlaying(vm, channels[0])
        vm.onHostPaused()
        // The clock goes on past the stall watch's four checks of 5 s, then a retry could run.
        repeat(35) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(10) }
        idleFor(2_000)
        // The player is still paused and no retry was counted, so nothing restarted it while it
        // was in the background.
        assertFalse(player.playWhenReady)
        assertEquals(0, vm.uiState.value.retryCount)
    }

    @Test
    fun playsACatchUpProgramme() {
        val (vm, channels) = livePlayer()
        val channel = channels.first { it.tvArchive == 1 }
        val repository = panels.component().xtreamContentRepositoryProvider.get() as XtreamContentRepository
        val url = runBlocking {
            // The EPG flow may emit Loading first; the first other result is taken, and the cast
            // below fails the test if it is not a Success.
            val epg = repository.getChannelEpgFlow(channel.streamId).first { it !is Result.Loading }
            val programme = (epg as Result.Success).data.first { it.hasArchive == 1 }
            repository.buildTimeshiftUrl(channel.streamId, programme)
        }
        assertNotNull(url)
        // As the live player route opens it: the programme's address is the channel's start address.
        vm.load(StreamItem(streamId = channel.streamId, name = channel.name, directSource = url))
        awaitPlaying(vm, channel)
        // The view model kept the timeshift address it was given rather than the channel's live
        // address.
        assertTrue(vm.uiState.value.streamUrl!!.contains("/timeshift/"))
    }

    @Test
    fun unreachableStreamEndsInErrorAndRetryPlays() {
        val (vm, channels) = livePlayer()
        panels.iptv.setMediaFile(media.resolveSibling("missing.ts"))
        vm.playChannel(channels[0])
        val failed = idleUntil(vm, "error state") { it.isFatal }
        assertNotNull(failed.errorMessage)
        // takeIf turns a count of 0 into null, so this passes when there is no player or the
        // player holds no media item.
        assertEquals(null, vm.currentPlayer()?.mediaItemCount?.takeIf { it > 0 })
        // The stream is back; a retry waits its back-off and plays the channel.
        panels.iptv.setMediaFile(media)
        // The media file is restored before the retry, so the retry finds the stream.
        vm.retry()
        awaitPlaying(vm, channels[0])
        // Exactly one retry was counted, and a successful play clears the error message.
        assertEquals(1, vm.uiState.value.retryCount)
        assertEquals(null, vm.uiState.value.errorMessage)
    }

    @Test
    fun brokenStreamsSayWhatFailed() {
        // Channels of the test's data whose streams answer 404, an HTML page, and nothing.
        val file = panels.iptvDir.resolve("live_streams.json")
        // Three channels, 901 to 903, whose stand_in_answer is 404, html or none, joined with
        // commas to go inside a JSON array.
        val broken = listOf(901 to "404", 902 to "html", 903 to "none").joinToString(",\n") { (id, answer) ->
            """{"num": $id, "name": "Canal $answer", "stream_type": "live", "stream_id": $id, "stream_icon": "", "epg_channel_id": "", "added": "1700000000", "category_id": "2", "custom_sid": "", "tv_archive": 0, "direct_source": "", "tv_archive_duration": 0, "stand_in_answer": "$answer"}"""
        }
        // The array's closing bracket is removed, the three entries appended and the bracket put
        // back. This must run before livePlayer, whose sync reads this file.
        Files.writeString(file, Files.readString(file).trim().removeSuffix("]") + ",\n$broken\n]")
        val (vm, channels) = livePlayer()
        // first throws if the sync did not bring in the channel.
        fun channel(id: Int) = channels.first { it.streamId == id }
        vm.playChannel(channel(901))
        assertEquals("Não foi possível carregar o canal Canal 404.", idleUntil(vm, "the 404's error") { it.isFatal }.errorMessage)
        vm.playChannel(channel(902))
        assertEquals("O canal enviou um conteúdo inválido.", idleUntil(vm, "the HTML page's error") { it.isFatal }.errorMessage)
        // A zap from a channel on air to one that answers nothing: the programme of the channel left
        // goes, the player retries (Reconectando…), then says the channel did not answer.
        vm.playChannel(channels[0])
        awaitPlaying(vm, channels[0])
        // The wait lasts until the EPG of the channel on air has arrived, so the check after the
        // zap can see the programme cleared.
        idleUntil(vm, "the programme on air") { it.currentProgram != null }
        vm.changeChannel(channel(903))
        // The wait lasts until the zap has reached channel 903 and the view model is retrying it.
        val retrying = idleUntil(vm, "the retries") { it.currentChannel?.streamId == 903 && it.isRetrying }
        assertEquals(null, retrying.currentProgram)
        // Each try waits out the player's own retries of the playlist, then the view model's back-off.
        assertEquals("O canal não respondeu a tempo.", idleUntil(vm, "no answer", 60_000) { it.isFatal }.errorMessage)
    }

    @Test
    fun touchControlsShowTheChannelOnceAndItsStar() {
        val (vm, channels) = livePlayer()
        vm.playChannel(channels[0])
        awaitPlaying(vm, channels[0])
        val program = idleUntil(vm, "the programme on air") { it.currentProgram != null }.currentProgram!!
        // A bare activity hosts the Compose screen, and setup runs it up to resumed.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val screen = controller.get()
        // The OSD view model comes from the app's factory over the same component as vm.
        screen.setContent { LivePlayerScreen(channels[0], {}, vm, ViewModelFactory(panels.component(), null, 9).get() as OsdViewModel) }
        // described keeps the drawn nodes whose content description contains the resource's text,
        // so longer descriptions also match.
        fun described(id: Int) = DrawnScreens.nodes(screen).filter { screen.getString(id) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The touch controls are up at the start: the name and the programme once (their bottom panel's).
        assertTrue(awaitUntil { described(R.string.screen_mode_label).isNotEmpty() && described(R.string.add_to_favorites_cd).isNotEmpty() })
        // The name and the programme each appear exactly once, in that order; a second copy of
        // either would add an entry to the list.
        assertEquals(listOf(channels[0].name, program), DrawnScreens.texts(screen).filter { it == channels[0].name || it == program })
        // The star overlaps no other control and adds the channel to the favourites.
        var star: SemanticsNode? = described(R.string.add_to_favorites_cd).single()
        // The described node may sit inside the clickable one, so the loop climbs parents until it
        // reaches a node with a click action. The !! fails the test if it finds none.
        while (star!!.config.getOrNull(SemanticsActions.OnClick) == null) star = star.parent
        // These are all other clickable nodes, told apart from the star by node id.
        val others = DrawnScreens.nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.id != star.id }
        assertTrue(others.none { it.boundsInRoot.overlaps(star.boundsInRoot) })
        star.config[SemanticsActions.OnClick].action!!.invoke()
        // After the click the star's description changes to the remove-from-favourites text.
        assertTrue(awaitUntil { described(R.string.remove_from_favorites_cd).isNotEmpty() })
        DrawnScreens.close(controller)
    }

    /** Logs the demo account in, syncs the catalogue and makes the live player the app makes. */
    private fun livePlayer(): Pair<LivePlayerViewModel, List<StreamItem>> = runBlocking {
        val ac = panels.component()
        val auth = ac.xtreamApiProvider.get() as XtreamAuthRepository
        assertTrue(auth.login(LoginRequest("demo", "demo123", ""), "", panels.iptv.baseUrl(), false) is AuthResult.Success)
        assertTrue((ac.xtreamCatalogServiceProvider.get() as XtreamCatalogSync).syncCatalog())
        // These are the channels the live catalogue store holds after the sync, turned into the
        // StreamItem the player takes.
        val channels = (ac.liveCatalogStoreProvider.get() as LiveCatalogStore).channels.first()
            .map { StreamItem.fromCatalog(it.toXtreamChannel()) }
        // Each call makes a new view model from the same component.
        Pair(ViewModelFactory(ac, null, 5).get() as LivePlayerViewModel, channels)
    }

    private fun store() = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore

    /** Waits until [channel] is on air and its player is READY; returns that player. */
    private fun awaitPlaying(vm: LivePlayerViewModel, channel: StreamItem): Player {
        idleUntil(vm, "${channel.name} playing") {
            // All four must hold: the channel is current, playback has started, the current player
            // is READY, and its media item's address contains "/<streamId>." so that a player
            // still on the previous channel does not count.
            it.currentChannel?.streamId == channel.streamId && it.hasStartedPlayback &&
                vm.currentPlayer()?.playbackState == Player.STATE_READY &&
                vm.currentPlayer()?.currentMediaItem?.localConfiguration?.uri.toString().contains("/${channel.streamId}.")
        }
        return vm.currentPlayer()!!
    }

    /**
     * Runs the main looper (the player's and the view model's) until [done] holds, letting the
     * clock go on with the real time so that the players' and the view model's timers run.
     */
    private fun idleUntil(vm: LivePlayerViewModel, what: String, timeoutMs: Long = 20_000, done: (LivePlayerUiState) -> Boolean): LivePlayerUiState {
        // The timeout is real time, 20 s by default, not looper time.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Each pass moves the looper clock 10 ms and runs what falls due, then checks the
            // state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done(vm.uiState.value)) return vm.uiState.value
            // The sleep lets real time pass, so work off the main looper can go on between steps.
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what: ${vm.uiState.value}")
    }

    /**
     * This works like idleUntil without a condition: it steps the looper 10 ms per pass for
     * [millis] of real time.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Robolectric's media codec device gets an AAC decoder (its output is silence), so that the
     * player's audio renderer plays the streams as a device's would.
     */
    private fun installAacDecoder() {
        val name = "robolectric.aac.decoder"
        // The decoder is registered as taking AAC at 44.1 kHz stereo, the format adtsStream
        // writes.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 44100, 2)).build()
                ).build()
        )
        // One AAC frame is 1024 stereo 16-bit samples.
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(8192, 4096) { input, output ->
            input.position(input.limit())
            // Each input buffer is consumed whole and answered with 4096 zero bytes: 1024 samples
            // × 2 channels × 2 bytes.
            output.put(ByteArray(4096))
        })
    }

    /**
     * A raw AAC (ADTS) stream of [frames] frames of 1024 samples at 44.1 kHz, stereo (1300 frames are
     * about 30 s), with empty payloads: what the stand-in serves as every live, catch-up and HLS segment stream.
     */
    private fun adtsStream(frames: Int): Path {
        // Each frame is a 7-byte header plus 32 zero payload bytes, 39 bytes in all, so 1300
        // frames make 50700 bytes.
        val frameLength = 7 + 32
        val bytes = ByteArray(frames * frameLength)
        for (i in 0 until frames) {
            val at = i * frameLength
            bytes[at] = 0xFF.toByte()
            bytes[at + 1] = 0xF1.toByte()
            bytes[at + 2] = 0x50.toByte()
            // The frame length is split over three bytes. For 39: the top bits here are (39 >> 11)
            // & 3 = 0, the next byte is (39 >> 3) & 0xFF = 4, and the low three bits, 7, are
            // shifted into the top of byte 5, giving 0xE0 | 0x1F = 0xFF.
            bytes[at + 3] = (0x80 or ((frameLength shr 11) and 0x3)).toByte()
            bytes[at + 4] = ((frameLength shr 3) and 0xFF).toByte()
            bytes[at + 5] = (((frameLength and 0x7) shl 5) or 0x1F).toByte()
            bytes[at + 6] = 0xFC.toByte()
        }
        val file = Files.createTempFile("live", ".ts")
        Files.write(file, bytes)
        return file
    }
}
