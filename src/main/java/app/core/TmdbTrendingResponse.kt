/*
 * Gson model of one page of TMDB trending results, with paging totals.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbTrendingResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("results") val results: List<TmdbTrendingItem>,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("total_results") val totalResults: Int
)
