/*
 * Encodes a list holding one FavoriteItem with kotlinx.serialization into a file under the app's
 * filesDir, then decodes it back. The result must equal the original with every field set,
 * including userKey and isKids. FavoriteType must encode as its plain name in quotes.
 */
package com.torbevio.cbplayer.core.favorites

import android.app.Application
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * application = Application::class puts a bare Application in place of the app's own class, so
 * only a context with filesDir is set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteItemTest {
    @Test
    fun favoriteSurvivesAFileRoundTrip() {
        val item = FavoriteItem(streamId = 7, type = FavoriteType.SERIES, title = "Série", userKey = "u@mac@srv", isKids = true)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "favorites.json")
        file.writeText(Json.encodeToString(listOf(item)))
        val back = Json.decodeFromString<List<FavoriteItem>>(file.readText())
        // This equality relies on FavoriteItem's equals, so any field lost in the round trip fails
        // here.
        assertEquals(listOf(item), back)
        assertEquals("\"SERIES\"", Json.encodeToString(FavoriteType.SERIES))
    }
}
