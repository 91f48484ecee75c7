package app.core

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Xtream panel's player API. Every call goes to player_api.php with the account's credentials
 * and an action; a null query value is left out of the request.
 */
interface XtreamService {
    /** Login check ("get_user_info", or no action): user and server info. */
    @GET("player_api.php")
    suspend fun playerApi(
        @Query("username") username: String?,
        @Query("password") password: String?,
        @Query("action") action: String?
    ): Response<AuthResponse>

    /** get_live_categories, get_vod_categories or get_series_categories. */
    @GET("player_api.php")
    suspend fun getCategories(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String
    ): Response<List<TvDto>>

    @GET("player_api.php")
    suspend fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("category_id") categoryId: String?
    ): Response<List<XtreamChannel>>

    @GET("player_api.php")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("category_id") categoryId: String?
    ): Response<List<XtreamMovie>>

    @GET("player_api.php")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("category_id") categoryId: String?
    ): Response<List<XtreamSeries>>

    @GET("player_api.php")
    suspend fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("series_id") seriesId: Int
    ): Response<XtreamSeriesInfo>

    @GET("player_api.php")
    suspend fun getVodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("vod_id") vodId: Int
    ): Response<XtreamMovieInfo>

    /** get_simple_data_table: the channel's whole EPG, under "epg_listings". */
    @GET("player_api.php")
    suspend fun getSimpleDataTable(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("stream_id") streamId: Int
    ): Response<Map<String, List<EpgProgram>>>

    /** get_short_epg: the next [limit] programmes of the channel, under "epg_listings". */
    @GET("player_api.php")
    suspend fun getShortEpg(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int?
    ): Response<Map<String, List<EpgProgram>>>
}
