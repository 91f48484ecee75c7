/*
 * Checks that the four catalogue caches (live, VOD, series and sync metadata) persist through
 * their DataStore files. Each store is filled with distinct timestamps and all scopes are closed.
 * New stores on the same file names must then read the same lists back. The end covers replacing a
 * list and clearing both the live cache and the metadata.
 */
package app.core

import android.app.Application
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState
import com.torbevio.cbplayer.core.cache.XtreamCatalogMovie
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries
import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState
import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState
import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogCacheTest {
    private val stores = TestStores()

    @After
    fun close() = stores.closeAll()

    /**
     * Builds a minimal category proto holding only the id and name the assertions read.
     */
    private fun category(id: String, name: String) =
        XtreamCatalogCategory.newBuilder().setCategoryId(id).setCategoryName(name).build()

    @Test
    fun catalogueIsWrittenAndReadBack() = runBlocking {
        // Each file name is paired with one serializer, and the reopen below passes the same
        // pairing so the stored bytes are read in the format they were written in.
        val live = LiveCatalogStore(stores.open<XtreamLiveCatalogState>("xtream_live.pb", XtreamLiveCatalogSerializer.INSTANCE))
        val vod = VodCatalogStore(stores.open<XtreamVodCatalogState>("xtream_vod.pb", XtreamVodCatalogSerializer.INSTANCE))
        val series = SeriesCatalogStore(stores.open<XtreamSeriesCatalogState>("xtream_series.pb", XtreamSeriesCatalogSerializer.instance))
        val meta = CatalogMetaStore(stores.open<XtreamCatalogMetaState>("xtream_meta.pb", EpgSerializer.INSTANCE))
        // The last argument is a timestamp, and each call uses a different one (100 to 104) so a
        // read-back can tell which write was kept.
        live.updateCategories(listOf(category("1", "Notícias"), category("2", "Esportes")), 100)
        live.updateChannels(listOf(XtreamCatalogChannel.newBuilder().setStreamId(7).setName("Canal 7").setCategoryId("1").build()), 101)
        vod.updateCategories(listOf(category("5", "Ação")), 102)
        vod.updateContent(listOf(XtreamCatalogMovie.newBuilder().setStreamId(70).setName("Filme").setRating5Based(4.5).build()), 103)
        series.updateContent(listOf(XtreamCatalogSeries.newBuilder().setSeriesId(80).setName("Série").setCategoryId("9").build()), 104)
        meta.updateData { it.toBuilder().setServerUrl("http://srv").setAccountId("ana").setHasLiveChannels(true).setLastFullSyncAtMs(105).build() }

        // Closing every scope first releases the files, so the plain open calls below do not meet
        // a still-active store on the same file.
        stores.closeAll()
        val live2 = LiveCatalogStore(stores.open("xtream_live.pb", XtreamLiveCatalogSerializer.INSTANCE))
        val vod2 = VodCatalogStore(stores.open("xtream_vod.pb", XtreamVodCatalogSerializer.INSTANCE))
        val series2 = SeriesCatalogStore(stores.open("xtream_series.pb", XtreamSeriesCatalogSerializer.instance))
        val meta2 = CatalogMetaStore(stores.open("xtream_meta.pb", EpgSerializer.INSTANCE))
        // Categories come back in insertion order with their non-ASCII names intact, so the string
        // encoding round-trips.
        assertEquals(listOf("Notícias", "Esportes"), live2.categories.first().map { it.categoryName })
        assertEquals("Canal 7", live2.channels.first().single().name)
        // The value is 101 from the later updateChannels call, so each update overwrites the
        // timestamp set by updateCategories (100).
        assertEquals(101L, live2.data.first().updatedAtMs)
        // A delta of 0.0 demands that the double survives exactly.
        assertEquals(4.5, vod2.movies.first().single().rating5Based, 0.0)
        assertEquals(listOf("5"), vod2.categories.first().map { it.categoryId })
        assertEquals(80, series2.series.first().single().seriesId)
        assertEquals("http://srv", meta2.data.first().serverUrl)
        assertTrue(meta2.data.first().hasLiveChannels)

        // Replacing a list drops the old entries; clearing empties the cache.
        live2.updateCategories(listOf(category("3", "Filmes")), 200)
        // Only category 3 remains, because updateCategories replaces the whole list rather than
        // merging it with 1 and 2.
        assertEquals(listOf("3"), live2.categories.first().map { it.categoryId })
        live2.clear()
        meta2.clear()
        assertTrue(live2.channels.first().isEmpty())
        // After clear the metadata reads as its default, so the sync time is zero rather than 105.
        assertEquals(0L, meta2.data.first().lastFullSyncAtMs)
    }
}
