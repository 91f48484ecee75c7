/*
 * Holds three section switches; liveTv and movies are read-only second names for live and vod.
 */
package app.core

/** Which catalogue sections (live TV, movies, series) the panel enables for this app. */
data class SectionFlags(
    val live: Boolean,
    val vod: Boolean,
    val series: Boolean
) {
    val liveTv: Boolean get() = live

    val movies: Boolean get() = vod
}
