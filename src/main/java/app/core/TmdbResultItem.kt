/*
 * Gson models of TMDB responses: a result item shared by trending, search and details, a results
 * page, and the video and release-date wrappers. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor. A field missing from the JSON therefore keeps its
 * default, e.g. an item without vote_average reads 0.0. Movie and series fields sit side by side
 * and either pair may be null, so readers choose between title and nameOrNull, and between
 * releaseDate and airDate.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * One movie or series as TMDB lists it in trending and search results, and as its details
 * endpoint returns it. Movies carry title and release_date, series name and first_air_date.
 */
data class TmdbResultItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val nameOrNull: String? = null,
    @SerializedName("original_title") val originalTitleValue: String? = null,
    @SerializedName("original_name") val originalNameValue: String? = null,
    @SerializedName("overview") val overviewText: String? = null,
    @SerializedName("poster_path") val posterPathValue: String? = null,
    @SerializedName("backdrop_path") val backdrop: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val airDate: String? = null,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
    @SerializedName("media_type") val mediaTypeName: String? = null,
    @SerializedName("adult") val adult: Boolean = false
) {
    /**
     * Returns id unchanged, the same numeric key for a movie or a series; 0 means the JSON carried
     * no id.
     */
    val resolvedTmdbId: Int get() = id
}

/** A page of TMDB results (trending or search). */
data class TmdbResultsResponse(
    @SerializedName("page") val page: Int = 1,
    @SerializedName("results") val results: List<TmdbResultItem>? = null,
    @SerializedName("total_pages") val totalPages: Int = 0,
    @SerializedName("total_results") val totalResults: Int = 0
)

data class TmdbVideosResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("results") val results: List<TmdbVideo> = emptyList()
)

data class TmdbReleaseDatesResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("results") val results: List<ReleaseDatesCountry> = emptyList()
)
