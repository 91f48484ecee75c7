package app.core

/** The TMDB, trending and player code name the one content type [TrendingContent] TmdbItem. */
typealias TmdbItem = TrendingContent
