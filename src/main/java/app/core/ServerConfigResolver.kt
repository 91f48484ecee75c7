package app.core

/** Resolve o URL e o nome do servidor (ou da configuração, se não houver servidor) e executa a operação nesse URL. */
internal suspend fun ServerConfigResolver(
    server: XtreamServerInfo2?,
    config: XtreamConfig,
    operationName: String,
    owner: XtreamRepository,
    operation: suspend (XtreamService, XtreamConfig) -> retrofit2.Response<*>?,
    useCatalogClient: Boolean,
): ObjectTriple {
    // Without a server the config's base URL is used and the server name falls back to "Config".
    val baseUrl = server?.serverUrl ?: config.baseUrl
    val serverName = server?.displayName ?: "Config"
    // The detail part of the callApi result is dropped; only the API result is returned.
    val (apiResult, detail) = owner.callApi(baseUrl, config, operationName, operation, null, useCatalogClient)
    return ObjectTriple(baseUrl, serverName, apiResult)
}
