/*
 * Tests the TmdbRepository that CBPlayerApplication builds, against local panel and TMDB servers
 * whose base URLs are passed as system properties. The locale is set to pt-BR, and the asserted
 * titles come back in Portuguese. LazyApplication delays creating the application until
 * repository() first asks for it, which is after the properties are set.
 */
package app.core

import org.robolectric.annotation.experimental.LazyApplication
import com.torbevio.cbplayer.CBPlayerApplication
import java.nio.file.Paths
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.panel.PanelServer
import stubs.tmdb.TmdbServer

/** TMDB details, trailers, age ratings and trending lists against the TMDB stand-in; the API key
 * comes from the panel stand-in's branding. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TmdbJobsTest {
    private lateinit var panel: PanelServer
    private lateinit var tmdb: TmdbServer

    @Before
    fun startServers() {
        panel = PanelServer.start(Paths.get("stubs/data/panel"))
        tmdb = TmdbServer.start(Paths.get("stubs/data/tmdb"))
        System.setProperty("cbplayer.panel.url", panel.baseUrl())
        System.setProperty("cbplayer.tmdb.url", tmdb.apiUrl())
        System.setProperty("cbplayer.tmdb.image.url", tmdb.imageUrl())
        Locale.setDefault(Locale("pt", "BR"))
    }

    @After
    fun stopServers() {
        panel.close()
        tmdb.close()
        listOf("cbplayer.panel.url", "cbplayer.tmdb.url", "cbplayer.tmdb.image.url").forEach(System::clearProperty)
    }

    private fun repository(): TmdbRepository =
        (RuntimeEnvironment.getApplication() as CBPlayerApplication).tmdbRepository

    @Test
    fun detailsTrailerAndAgeRating() = runBlocking {
        val tmdbRepository = repository()
        // The catalogue entry carries a local id of 501 and a title with a year. lookupContent
        // resolves it to TMDB id 9001 through the title.
        val fromCatalogue = TrendingContent(
            tmdbId = 501, title = "Resgate na Montanha (2021)", originalTitle = null, overview = null,
            posterUrl = null, backdropUrl = null, releaseYear = null, rating = 0.0, mediaType = "movie"
        )
        val resolved = tmdbRepository.lookupContent(fromCatalogue)
        assertEquals(9001, resolved.tmdbId)
        // Backdrops are built from the image base URL with the original size path.
        assertEquals(tmdb.imageUrl() + "original/resgate-backdrop.png", resolved.backdropUrl)
        assertEquals("12", resolved.certification)
        // Only the video key at the end of the trailer URL is checked.
        assertTrue(tmdbRepository.getTrailerUrl(9001, "movie")!!.endsWith("rsgTrlPT01a"))
        // Series certifications are requested with the media type tv.
        assertEquals("TV-MA", tmdbRepository.getCertification(9102, "tv"))

        // Unknown titles stay as they were; a title without videos has no trailer.
        val unknown = fromCatalogue.copy(title = "Filme Que Não Existe")
        // With no match, the input comes back equal, with every field unchanged.
        assertEquals(unknown, tmdbRepository.lookupSeries(unknown))
        assertNull(tmdbRepository.getTrailerUrl(9003, "movie"))
    }

    @Test
    fun trendingListsComeByPopularityInTheDevicesLanguage() = runBlocking {
        val tmdbRepository = repository()
        val all = tmdbRepository.getTrendingAll(tmdbRepository.getApiKey()!!)
        // Movies and series are mixed in one list and ranked by popularity as the server data
        // orders them.
        assertEquals(listOf(9003, 9001, 9101, 9102, 9002), all.map { it.tmdbId })
        assertEquals("Porto das Estrelas", all.first().title)
        assertEquals("tv", all[2].mediaType)
        // A key TMDB does not know gives no list.
        assertTrue(tmdbRepository.getTrendingAll("wrong-key").isEmpty())
    }
}
