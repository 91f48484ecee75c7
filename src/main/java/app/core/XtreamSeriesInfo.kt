package app.core

/**
 * Informações de uma série e seus episódios organizados por temporada
 */
data class XtreamSeriesInfo(
    val seasons: List<XtreamSeason>,
    val info: XtreamSeriesDetails?,
    val episodes: Map<String, List<XtreamEpisode>>,
)
