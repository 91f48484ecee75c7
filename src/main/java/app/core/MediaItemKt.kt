/*
 * Maps provider and catalog records into MediaItemDetail cards, and classifies any MediaItem2 by
 * its content type. Each mapper keeps the source object as rawData, which unwrapDetail casts back
 * to a requested type. The list versions map element by element.
 */
package app.core

public fun MediaItem2.isLiveTv(): Boolean {
    return type == ContentType2.LIVE_TV
}

/**
 * Returns null when the item is not a MediaItemDetail or its rawData is null. Because T is
 * reified, the cast is checked, so rawData of another type throws ClassCastException.
 */
public inline fun <reified T> MediaItem2.unwrapDetail(): T? {
    return (this as? MediaItemDetail)?.rawData as T?
}

public fun MediaItem2.isMovie(): Boolean {
    return type == ContentType2.MOVIE
}

public fun MediaItem2.isSeries(): Boolean {
    return type == ContentType2.SERIES
}

public fun MediaItem2.isEpisode(): Boolean {
    return type == ContentType2.EPISODE
}

public fun List<XtreamSeries>.toSeriesItems(): List<MediaItemDetail> {
    return map { it.toSeriesItem() }
}

public fun TmdbItem.toMovieItem(): MediaItemDetail {
    val tmdbId = tmdbIdValue
    val title = titleValue
    val poster = posterValue
    val backdrop = backdropValue
    val rating = ratingValue
    // Only the exact value "movie" yields MOVIE; every other media type value becomes SERIES.
    val mediaType = if (mediaTypeValue == "movie") ContentType2.MOVIE else ContentType2.SERIES
    val plot = overviewValue
    // The release year is passed as age, so age holds a year for these items.
    val releaseYear = releaseYearValue
    return MediaItemDetail(
        id = tmdbId,
        title = title,
        imageUrl = poster,
        backdropUrl = backdrop,
        rating = rating,
        type = mediaType,
        description = plot,
        age = releaseYear,
        genre = null,
        rawData = this
    )
}

/**
 * Channels carry no rating or text here, so rating is fixed at 0.0 and the optional fields are
 * null.
 */
public fun XtreamChannel.toLiveTvItem(): MediaItemDetail {
    return MediaItemDetail(
        id = streamId,
        title = name,
        imageUrl = streamIcon,
        backdropUrl = null,
        rating = 0.0,
        type = ContentType2.LIVE_TV,
        description = null,
        age = null,
        genre = null,
        rawData = this
    )
}

public fun XtreamMovie.toMovieCardItem(): MediaItemDetail {
    return MediaItemDetail(
        id = streamId,
        title = name,
        imageUrl = streamIcon,
        backdropUrl = null,
        rating = rating5based,
        type = ContentType2.MOVIE,
        description = null,
        age = null,
        genre = null,
        rawData = this
    )
}

public fun XtreamSeries.toSeriesItem(): MediaItemDetail {
    val id = this.seriesId
    val name = this.name
    val poster = this.cover
    // Uses the first backdrop path, or null when the list is empty.
    val backdrop = this.backdropPath.firstOrNull()
    val rating = this.rating5based
    val mediaType = ContentType2.SERIES
    val plot = this.plot
    // Release year is the first four characters of the release date
    val releaseYear = this.releaseDate?.let { it.take(4).toIntOrNull() }
    val genre = this.genre
    return MediaItemDetail(
        id = id,
        title = name,
        imageUrl = poster,
        backdropUrl = backdrop,
        rating = rating,
        type = mediaType,
        description = plot,
        age = releaseYear,
        genre = genre,
        rawData = this
    )
}

public fun List<XtreamMovie>.toMovieCardItems(): List<MediaItemDetail> {
    return map { it.toMovieCardItem() }
}

public fun List<TmdbItem>.toMovieItems(): List<MediaItemDetail> {
    return map { it.toMovieItem() }
}

public fun List<XtreamChannel>.toLiveTvItems(): List<MediaItemDetail> {
    return map { it.toLiveTvItem() }
}
