/*
 * Emits Loading, then either an error when no account config loads or the results of the catch-up
 * EPG producer for this stream, passed through an adapter to the same collector.
 */
package app.core

class CatchupEpgCollector(private val repository: XtreamContentRepository, private val streamId: Int) {
    suspend fun collect(collector: FlowCollector2) {
        collector.emit(Result.Loading())

        val config = repository.loadAccountConfig()
        if (config == null) {
            collector.emit(Result.Error("Configuração não disponível", null))
        } else {
            val xtreamRepo = repository.getXtreamRepository()
            val producer = CatchupEpgLambda(xtreamRepo, config, streamId, null)
            LambdaFlow(producer).collect(CollectorAdapter(collector))
        }
    }
}
