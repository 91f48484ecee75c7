package app.core

/** Requisição à API Xtream da lista de filmes (VOD) de uma categoria. */
internal fun vodStreamsRequest(categoryId: String?): suspend (XtreamApi, AccountConfig) -> Any? = { api, config ->
    api.getStreams(config.username, config.password, "get_vod_streams", categoryId)
}
