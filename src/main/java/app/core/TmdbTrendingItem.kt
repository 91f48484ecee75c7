/*
 * Models one trending entry read by Gson, where movie and series entries fill different title and
 * date fields. Its methods merge those alternatives into single values and build a poster address
 * from a masked prefix and a fixed size segment.
 */
package app.core

import android.util.Base64

public data class TmdbTrendingItem(
    @com.google.gson.annotations.SerializedName("id")
    public val id: Int,
    @com.google.gson.annotations.SerializedName("title")
    public val title: String? = null,
    @com.google.gson.annotations.SerializedName("name")
    public val name: String? = null,
    @com.google.gson.annotations.SerializedName("original_title")
    public val originalTitle: String? = null,
    @com.google.gson.annotations.SerializedName("original_name")
    public val originalName: String? = null,
    @com.google.gson.annotations.SerializedName("overview")
    public val overview: String?,
    @com.google.gson.annotations.SerializedName("poster_path")
    public val posterPath: String?,
    @com.google.gson.annotations.SerializedName("backdrop_path")
    public val backdropPath: String?,
    @com.google.gson.annotations.SerializedName("release_date")
    public val releaseDate: String? = null,
    @com.google.gson.annotations.SerializedName("first_air_date")
    public val firstAirDate: String? = null,
    @com.google.gson.annotations.SerializedName("vote_average")
    public val voteAverage: Double,
    @com.google.gson.annotations.SerializedName("vote_count")
    public val voteCount: Int,
    @com.google.gson.annotations.SerializedName("popularity")
    public val popularity: Double,
    @com.google.gson.annotations.SerializedName("media_type")
    public val mediaType: String
) {
    public fun getPosterUrl(): String? {
        if (posterPath == null) return null
        // The prefix is stored Base64-encoded and XOR-masked with an 8-byte key
        val prefix = try {
            val encoded = "EkvmLrJ3lwwTUvM5pGPMTh5dvDGzKpdXVU+9"
            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
            val result = ByteArray(decoded.size)
            for (i in decoded.indices) {
                // Key bytes repeat cyclically: decoded byte i pairs with key byte i mod 8.
                result[i] = (decoded[i].toInt() xor StringKeys.KEY[i % 8].toInt()).toByte()
            }
            String(result, Charsets.UTF_8)
        } catch (e: Exception) { "" }
        return "${prefix}w500${posterPath}"
    }
    public fun getReleaseYear(): String? {
        // Release date wins over first air date; the first four characters are kept, shorter
        // strings stay whole, and the result is null when both are absent.
        return (releaseDate ?: firstAirDate)?.take(4)
    }
    public fun getTagline(): String? = null
    /**
     * Tries title, name and both original names, then falls back to a fixed placeholder text.
     */
    public fun getDisplayTitle(): String =
        title ?: name ?: originalTitle ?: originalName ?: "T\u00edtulo n\u00e3o dispon\u00edvel"
}
