package app.core

/** `getVodInfo(vodId)` — emite Loading, carrega a configuração da conta e, se existir,
 *  recolhe a informação do VOD pelo repositório Xtream; caso contrário emite um erro. */
internal suspend fun VodInfoCollector(
    owner: XtreamContentRepository,
    vodId: Int,
    collector: FlowCollector2<Result<XtreamMovieInfo>>,
) {
// Loading is emitted before the config lookup, so collectors see progress even when the config
// turns out missing.
collector.emit(Result.Loading())
val config = owner.loadAccountConfig()
if (config != null) {
val xtreamRepo = owner.getXtreamRepository()
TransformingFlow(VodInfoContinuation(xtreamRepo, config, vodId)).collect(TypedFlowCollector(collector))
} else {
// A missing config ends the flow with a single Error after Loading; the Xtream repository is never
// touched.
collector.emit(Result.Error("Configuração não disponível"))
}
}
