/*
 * The fields map straight onto MediaItem2's members; only name and plot are computed.
 */
package app.core

/**
 * The one media card model behind [MediaItem2]: a movie, series, live channel or episode turned
 * into a card (see MediaItemKt's toMovieItem, toSeriesItem, toLiveTvItem, toMovieCardItem), with
 * the source object it was built from kept in [rawData].
 */
data class MediaItemDetail(
    override val id: Int,
    override val title: String?,
    override val imageUrl: String?,
    val backdropUrl: String?,
    override val rating: Double,
    override val type: ContentType2,
    override val description: String?,
    override val age: Int?,
    val genre: String?,
    val rawData: Any?,
) : MediaItem2 {
    /**
     * A null title yields an empty name, so readers of name never see null.
     */
    override val name: String get() = title.orEmpty()
    /**
     * plot is an alias of description, not a separate value.
     */
    override val plot: String? get() = description
}
