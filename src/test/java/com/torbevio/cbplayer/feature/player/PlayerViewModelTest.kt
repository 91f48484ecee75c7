package com.torbevio.cbplayer.feature.player

import org.robolectric.annotation.experimental.LazyApplication
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import app.core.AccountRepository
import app.core.AccountsStore
import app.core.AuthResult
import app.core.LoginRequest
import app.core.PlayableContent
import app.core.PlaybackHistoryStore
import app.core.PlayerSettingsStore
import app.core.PlayerUiState
import app.core.Result
import app.core.UrlRedactor
import app.core.ViewModelFactory
import app.core.XtreamAuthRepository
import app.core.XtreamContentRepository
import app.core.XtreamEpisode
import app.core.XtreamMovie
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel
import com.torbevio.cbplayer.feature.login.XtreamTestPanels
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The movie and episode player through the real ExoPlayer, playing the IPTV stand-in's streams:
 * resume prompt, next episode, audio and subtitle tracks, history, and an unreachable stream.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerViewModelTest {
    private val panels = XtreamTestPanels()

    @After
    fun tearDown() = panels.close()

    @Test
    fun resumesAMovieFromItsSavedPosition() {
        panels.iptv.setMediaFile(TestMedia.wav(65))
        val vm = player()
        runBlocking {
            history().saveEntry(
                userKey(),
                PlaybackEntry.newBuilder().setContentKey("movie:501").setTitle("Resgate na Montanha").setMediaType("movie")
                    .setPositionMs(61_000).setDurationMs(65_000).setCompleted(false).setContentId(501).build(),
            )
        }
        vm.startPlaybackAt(movie(501, "mp4"))
        val prompt = idleUntil(vm, "the resume prompt") { it.resumePrompt != null }.resumePrompt
        assertEquals(61_000L, prompt.positionMs)
        vm.resumeWithSavedPosition()
        val state = awaitStarted(vm, "/501.")
        assertNull(state.resumePrompt)
        assertTrue(state.player.currentPosition >= 61_000L)
    }

    @Test
    fun playsAnEpisodeAndGoesOnToTheNext() {
        panels.iptv.setMediaFile(TestMedia.wav(20))
        val vm = player()
        // The series list has been opened before, as in the app.
        runBlocking { repository().getSeriesFlow().first { it is Result.Success } }
        val first = XtreamEpisode(1, 1, "90001", "Episódio 1")
        vm.startPlaybackAt(content(701, "Hospital Central - S01E01", "tv", first), 0L, true)
        awaitStarted(vm, "/90001.")
        vm.playNext()
        val state = awaitStarted(vm, "/90002.")
        assertEquals("Hospital Central - S01E02", state.playingContent.title)
    }

    @Test
    fun choosesAudioAndSubtitleTracks() {
        panels.iptv.setMediaFile(TestMedia.mkv(5))
        runBlocking { settings().updatePreferredAudioLanguage("pt") }
        val vm = player()
        vm.startPlaybackAt(movie(502, "mkv"), 0L, true)
        val exoPlayer = awaitStarted(vm, "/502.").player
        // The saved audio language picked the Portuguese track of the two.
        assertEquals("pt", selectedLanguage(exoPlayer.currentTracks, C.TRACK_TYPE_AUDIO))
        // Subtitles are turned on with the Portuguese track: the choice is kept for the next title.
        val text = exoPlayer.currentTracks.groups.first { it.type == C.TRACK_TYPE_TEXT }
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .setOverrideForType(TrackSelectionOverride(text.mediaTrackGroup, 0))
            .build()
        idleUntil(vm, "the subtitle choice saved") {
            val saved = runBlocking { settings().load() }
            saved.subtitlesEnabledByDefault && saved.hasSelectedTextTrack && saved.preferredTextLanguage == "pt"
        }
        assertEquals("pt", selectedLanguage(exoPlayer.currentTracks, C.TRACK_TYPE_TEXT))
    }

    @Test
    fun writesPlaybackHistoryAsItPlays() {
        panels.iptv.setMediaFile(TestMedia.wav(400))
        val vm = player()
        vm.startPlaybackAt(movie(501, "mp4"), 12_000L, true)
        // A pause saves where the movie stands. It comes as soon as the movie plays: the test's
        // audio output takes the samples as fast as they come, so a running clip soon ends.
        val exoPlayer = idleUntil(vm, "the player") { it.player != null }.player
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) exoPlayer.pause() }
        })
        awaitStarted(vm, "/501.")
        // The history store outlives one test's app: an earlier test's entry of this movie, of
        // its 65 s clip, may still be there.
        var entry: PlaybackEntry? = null
        idleUntil(vm, "the history entry") {
            entry = runBlocking { history().find(userKey(), "movie:501") }
            entry?.durationMs == 400_000L
        }
        assertTrue(entry!!.positionMs >= 12_000L)
        assertEquals(400_000L, entry!!.durationMs)
        assertFalse(entry!!.completed)
        assertEquals("Resgate na Montanha", entry!!.title)
    }

    @Test
    fun theEpisodesShowWhereThePlayerLeftAnEpisode() {
        panels.iptv.setMediaFile(TestMedia.wav(150))
        val vm = player()
        val first = XtreamEpisode(1, 1, "90001", "Episódio 1")
        vm.startPlaybackAt(content(701, "Hospital Central - S01E01", "tv", first), 12_000L, true)
        val exoPlayer = awaitStarted(vm, "/90001.").player
        idleUntil(vm, "playing") { it.isPlaying }
        exoPlayer.pause()
        idleUntil(vm, "the history entry") { runBlocking { history().find(userKey(), "tv:701:S01E01") }?.durationMs == 150_000L }
        // The episodes of the series, as their screen loads them, show how far the episode went.
        val series = runBlocking { repository().getSeriesFlow().first { it is Result.Success }; repository().findSeriesById(701) }!!
        val episodes = ViewModelFactory(panels.component(), null, 2).get() as EpisodeSelectionViewModel
        episodes.handleContent(content(0, "Hospital Central", "tv", series))
        idleUntil(vm, "the episode's progress") { episodes.uiState.value.episodeProgress["90001"]?.total == 150_000L }
        assertTrue(episodes.uiState.value.episodeProgress["90001"]!!.position >= 12_000L)
    }

    @Test
    fun leavingThePlayerSavesThePositionAndHandsThePlayerBack() {
        panels.iptv.setMediaFile(TestMedia.wav(400))
        val vm = player()
        vm.startPlaybackAt(movie(502, "mp4"), 12_000L, true)
        val exoPlayer = awaitStarted(vm, "/502.").player
        idleUntil(vm, "playing") { it.isPlaying }
        // The screen is left for good: its view model is cleared, and the place left is saved.
        val leftAt = System.currentTimeMillis()
        ViewModelStore().apply { put("player", vm) }.clear()
        idleUntil(vm, "the history entry") { (runBlocking { history().find(userKey(), "movie:502") }?.updatedAtMs ?: 0L) >= leftAt }
        assertEquals(Player.STATE_IDLE, exoPlayer.playbackState)
    }

    @Test
    fun unreachableStreamEndsInErrorAndRetryPlays() {
        val media = TestMedia.wav(10)
        panels.iptv.setMediaFile(media.resolveSibling("missing.wav"))
        val vm = player()
        vm.startPlaybackAt(movie(501, "mp4"), 0L, true)
        val failed = idleUntil(vm, "the error state") { it.errorMessage != null }
        assertFalse(failed.isLoading)
        // The stream is back: a retry plays it.
        panels.iptv.setMediaFile(media)
        vm.retryPlayback()
        val state = awaitStarted(vm, "/501.")
        assertNull(state.errorMessage)
    }

    @Test
    fun aStreamAddressComesBackMasked() {
        // The account in the path and in the query is masked in the address handed back.
        assertEquals(
            "http://panel/movie/***?token=1&password=***",
            UrlRedactor.redactUrl("http://panel/movie/demo/demo123/501.mp4?token=1&password=demo123"),
        )
    }

    /** Logs the demo account in and makes the player view model the app makes. */
    private fun player(): PlayerViewModel = runBlocking {
        val ac = panels.component()
        val auth = ac.xtreamApiProvider.get() as XtreamAuthRepository
        assertTrue(auth.login(LoginRequest("demo", "demo123", ""), "", panels.iptv.baseUrl(), false) is AuthResult.Success)
        ViewModelFactory(ac, null, 10).get() as PlayerViewModel
    }

    private fun movie(streamId: Int, extension: String): PlayableContent {
        val name = if (streamId == 501) "Resgate na Montanha" else "Perseguição Final"
        val entry = XtreamMovie(
            stream_id = streamId, name = name, stream_icon = null, rating = null, added = null,
            category_id = "10", container_extension = extension,
        )
        return content(streamId, name, "movie", entry)
    }

    private fun content(id: Int, title: String, type: String, entry: Any) =
        PlayableContent(id, title, null, null, null, null, releaseYear = null, rating = 0.0, mediaType = type, xtreamContent = entry)

    private fun selectedLanguage(tracks: Tracks, type: Int): String? =
        tracks.groups.filter { it.type == type && it.isSelected }
            .flatMap { group -> (0 until group.length).filter(group::isTrackSelected).map { group.getTrackFormat(it).language } }
            .firstOrNull()

    private fun repository() = panels.component().xtreamContentRepositoryProvider.get() as XtreamContentRepository
    private fun history() = panels.component().playbackHistoryStoreProvider.get() as PlaybackHistoryStore
    private fun settings() = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore

    private suspend fun userKey(): String =
        AccountRepository.favoritesUserKey((panels.component().accountsStoreProvider.get() as AccountsStore).getActiveAccount())!!

    /** Waits until the item whose address contains [urlPart] has reached READY; returns the state. */
    private fun awaitStarted(vm: PlayerViewModel, urlPart: String): PlayerUiState = idleUntil(vm, "$urlPart playing") {
        it.hasStartedPlayback && it.player?.currentMediaItem?.localConfiguration?.uri.toString().contains(urlPart)
    }

    /** Runs the main looper (the player's and the view model's) until [done] holds. */
    private fun idleUntil(vm: PlayerViewModel, what: String, done: (PlayerUiState) -> Boolean): PlayerUiState {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // The clock moves on with the loop, so the player's own timers and the delays run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done(vm.uiState.value)) return vm.uiState.value
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what: ${vm.uiState.value}")
    }
}
