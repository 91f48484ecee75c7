/*
 * Declares each TMDB call as a suspend function returning Retrofit's Response. An HTTP error
 * status therefore arrives as a response whose isSuccessful is false, not as an exception, and
 * callers read body() themselves; network failures still throw. Every call sends the key as the
 * api_key query parameter. Trending and search share the TmdbResultsResponse page shape, while
 * details, images and videos share the {type}/{id} path, where type is "movie" or "tv".
 */
package app.core

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the TMDB v3 API: trending lists, searches, details, images, videos and
 * age ratings. Paths are relative to the base URL built in NetworkModule.
 */
interface TmdbService {
    /**
     * The mixed weekly list is the one whose items need mediaTypeName to tell a movie from a
     * series; the two calls below each return only one kind.
     */
    @GET("trending/all/week")
    suspend fun getTrendingAll(
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbResultsResponse>

    @GET("trending/movie/week")
    suspend fun getTrendingMovies(
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbResultsResponse>

    @GET("trending/tv/week")
    suspend fun getTrendingSeries(
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbResultsResponse>

    /**
     * The query is sent as the caller gives it; Retrofit URL-encodes query values, so spaces and
     * accents need no escaping beforehand.
     */
    @GET("search/movie")
    suspend fun searchMovies(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("language") language: String
    ): Response<TmdbResultsResponse>

    @GET("search/tv")
    suspend fun searchSeries(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("language") language: String
    ): Response<TmdbResultsResponse>

    /** Details of a movie or a series: [mediaType] is "movie" or "tv". */
    @GET("{type}/{id}")
    suspend fun getDetails(
        @Path("type") mediaType: String,
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbResultItem>

    @GET("{type}/{id}/images")
    suspend fun getImages(
        @Path("type") mediaType: String,
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("include_image_language") languages: String
    ): Response<TmdbImagesResponse>

    @GET("{type}/{id}/videos")
    suspend fun getVideos(
        @Path("type") mediaType: String,
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbVideosResponse>

    /**
     * Age ratings come from two endpoints, this one for movies and getContentRatings for series,
     * so callers pick one by media type; neither call takes a language.
     */
    @GET("movie/{id}/release_dates")
    suspend fun getReleaseDates(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String
    ): Response<TmdbReleaseDatesResponse>

    @GET("tv/{id}/content_ratings")
    suspend fun getContentRatings(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String
    ): Response<TmdbContentRatingsResponse>
}
