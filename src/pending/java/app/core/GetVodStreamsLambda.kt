package app.core

/** Requisição à API Xtream da lista de filmes (VOD) de uma categoria. */
internal fun vodStreamsRequest(categoryId: String?): suspend (XtreamService, AccountConfig) -> Any? = { api, config ->
    api.getVodStreams(config.username, config.password, "get_vod_streams", categoryId)
}
