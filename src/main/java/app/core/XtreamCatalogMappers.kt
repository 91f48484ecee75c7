/*
 * Converts Xtream API items to cached protobuf messages and back. Each toProto builds a message
 * with its builder. The reverse functions rebuild the API objects, turning empty text back into
 * null only for optional fields such as icons, ratings and sources; names, stream types and
 * category ids stay as stored. toSeasons groups a series' episodes into ordered seasons.
 */
package app.core

import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel
import com.torbevio.cbplayer.core.cache.XtreamCatalogMovie
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries

// Conversões entre os itens do player_api.php e as mensagens do cache do catálogo.
// Campos ausentes no JSON (Gson deixa null) viram texto vazio no cache.

fun TvDto.toProto(): XtreamCatalogCategory =
    XtreamCatalogCategory.newBuilder()
        .setCategoryId(id.orEmpty())
        .setCategoryName(name.orEmpty())
        .setParentId(parentId)
        .build()

/**
 * The category comes back with an empty id or name as empty text, not null, so a null that went in
 * does not return as null.
 */
fun XtreamCatalogCategory.toTvDto(): TvDto = TvDto(categoryId, categoryName, parentId)

/**
 * Numeric fields pass through unchanged; only the text fields go through orEmpty.
 */
fun XtreamChannel.toProto(): XtreamCatalogChannel =
    XtreamCatalogChannel.newBuilder()
        .setStreamId(stream_id)
        .setNum(num)
        .setName(name.orEmpty())
        .setStreamType(stream_type.orEmpty())
        .setStreamIcon(stream_icon.orEmpty())
        .setEpgChannelId(epg_channel_id.orEmpty())
        .setCategoryId(category_id.orEmpty())
        .setAdded(added.orEmpty())
        .setTvArchive(tv_archive)
        .setTvArchiveDuration(tv_archive_duration)
        .setDirectSource(direct_source.orEmpty())
        .build()

/**
 * Round trip example: a channel with a null stream_icon is stored as empty text and comes back
 * null, but a null name comes back as empty text.
 */
fun XtreamCatalogChannel.toChannel(): XtreamChannel = XtreamChannel(
    num = num,
    name = name,
    stream_type = streamType,
    stream_id = streamId,
    stream_icon = streamIcon.ifEmpty { null },
    epg_channel_id = epgChannelId.ifEmpty { null },
    added = added.ifEmpty { null },
    category_id = categoryId,
    tv_archive = tvArchive,
    direct_source = directSource.ifEmpty { null },
    tv_archive_duration = tvArchiveDuration
)

/** The live screens and the player name [toChannel] toXtreamChannel. */
fun XtreamCatalogChannel.toXtreamChannel(): XtreamChannel = toChannel()

/**
 * On the way back, an empty icon, rating, added date, extension or source becomes null again. So a
 * value that really was empty text also returns as null.
 */
fun XtreamMovie.toProto(): XtreamCatalogMovie =
    XtreamCatalogMovie.newBuilder()
        .setStreamId(stream_id)
        .setName(name.orEmpty())
        .setStreamIcon(stream_icon.orEmpty())
        .setRating(rating.orEmpty())
        .setAdded(added.orEmpty())
        .setCategoryId(category_id.orEmpty())
        .setContainerExtension(container_extension.orEmpty())
        .setDirectSource(direct_source.orEmpty())
        .build()

fun XtreamCatalogMovie.toMovie(): XtreamMovie = XtreamMovie(
    stream_id = streamId,
    name = name,
    stream_icon = streamIcon.ifEmpty { null },
    rating = rating.ifEmpty { null },
    added = added.ifEmpty { null },
    category_id = categoryId,
    container_extension = containerExtension.ifEmpty { null },
    direct_source = directSource.ifEmpty { null }
)

/**
 * The release date is read from a field named releaseDate, unlike the snake_case names of the
 * others. Every text field is stored as empty text when it is null.
 */
fun XtreamSeries.toProto(): XtreamCatalogSeries =
    XtreamCatalogSeries.newBuilder()
        .setSeriesId(series_id)
        .setName(name.orEmpty())
        .setCover(cover.orEmpty())
        .setPlot(plot.orEmpty())
        .setRating(rating.orEmpty())
        .setCategoryId(category_id.orEmpty())
        .setLastModified(last_modified.orEmpty())
        .setReleaseDate(releaseDate.orEmpty())
        .setYoutubeTrailer(youtube_trailer.orEmpty())
        .build()

/**
 * rating_5based is not stored in the cache, so every restored series reports 0.0.
 */
fun XtreamCatalogSeries.toSeries(): XtreamSeries = XtreamSeries(
    series_id = seriesId,
    name = name,
    cover = cover.ifEmpty { null },
    plot = plot.ifEmpty { null },
    releaseDate = releaseDate.ifEmpty { null },
    last_modified = lastModified.ifEmpty { null },
    rating = rating.ifEmpty { null },
    rating_5based = 0.0,
    youtube_trailer = youtubeTrailer.ifEmpty { null },
    category_id = categoryId
)

/** The series' seasons in order, each with its episodes sorted by number. */
fun XtreamSeriesInfo.toSeasons(): List<SeasonWithEpisodes> =
    episodes.orEmpty().entries
        .map { (season, list) ->
            SeasonWithEpisodes(season.toIntOrNull() ?: list.firstOrNull()?.season ?: 0, list.sortedBy { it.episode_num })
        }
        .sortedBy { it.seasonNumber }
