/*
 * Records diagnostics for one playback session at a time and builds a plain-text report from them.
 * startPlayback (or logChannelPlayed) opens a session, and endSession (or flush) closes it and
 * clears it. In between, the session collects first-frame, buffering, retry and error data. Calls
 * that need a session do nothing when none is open. Each public method holds the one shared Mutex
 * while it works, so the session, the bounded event history and the per-channel stats change under
 * that lock. History and channel totals carry on across sessions.
 */
package app.core

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RetryService {

    /**
     * Each public method takes this lock, and the private helpers rely on the caller already
     * holding it. Mutex is not reentrant, so a public method that called another public method
     * while holding the lock would suspend forever.
     */
    private val mutex = Mutex()
    /**
     * Null before the first startPlayback and after endSession. A new startPlayback replaces an
     * open session without writing a SESSION_END event for it.
     */
    private var currentSession: PlaybackSession? = null
    /**
     * History shared by all sessions, oldest first. addEvent keeps it to at most maxEventsHistory
     * entries.
     */
    private val events = mutableListOf<DiagnosticEvent>()
    /**
     * Totals keyed by streamId that outlive sessions. updateChannelStats swaps in an updated copy
     * of each entry.
     */
    private val channelStats = ConcurrentHashMap<Int, ChannelStats>()

    companion object {
        private const val maxEventsHistory = 100
        private const val maxEventsInReport = 20
    }

    /**
     * Inicia uma nova sessão de análise
     */
    suspend fun startPlayback(channel: StreamItem) = mutex.withLock {
        // A missing streamUrl is stored as an empty string, so the session never holds a null URL.
        currentSession = PlaybackSession(
            sessionId = UUID.randomUUID().toString(),
            streamId = channel.streamId,
            channelName = channel.name,
            streamUrl = channel.streamUrl ?: "",
            startTime = System.currentTimeMillis()
        )

        addEvent(
            DiagnosticEvent(
                type = DiagnosticEventType.PLAYBACK_START,
                streamId = channel.streamId,
                message = "Iniciando reprodução: ${channel.name}",
                details = mapOf(
                    "streamUrl" to (channel.streamUrl ?: ""),
                    "streamType" to channel.streamType.name
                )
            )
        )
    }

    /**
     * Registra o tempo até o primeiro frame (TTFF)
     */
    suspend fun logFirstFrame(): Unit = mutex.withLock {
        // Só o primeiro frame da sessão é registrado
        currentSession?.takeIf { it.ttff == null }?.let { session ->
            val ttff = System.currentTimeMillis() - session.startTime
            // Once ttff is set, the takeIf check fails on later calls in this session. For
            // example, startTime 1000 and now 1850 give ttff 850.
            session.ttff = ttff

            addEvent(
                DiagnosticEvent(
                    type = DiagnosticEventType.FIRST_FRAME,
                    streamId = session.streamId,
                    message = "Primeiro frame em ${ttff}ms",
                    durationMs = ttff,
                    details = mapOf("ttff" to ttff.toString())
                )
            )

            // startups counts only sessions that reached a first frame, not every startPlayback
            // call. The report's average TTFF therefore divides by this count.
            updateChannelStats(session.streamId) { stats ->
                stats.copy(startups = stats.startups + 1, ttffTotal = stats.ttffTotal + ttff)
            }
        }
    }

    /**
     * Inicia registro de bufferização
     */
    suspend fun startBuffering(): Unit = mutex.withLock {
        // A second startBuffering before endBuffering overwrites bufferingStart, so the earlier
        // start is never added to the total. bufferingCount still goes up on each call.
        currentSession?.let { session ->
            session.bufferingStart = System.currentTimeMillis()
            session.bufferingCount++

            addEvent(
                DiagnosticEvent(
                    type = DiagnosticEventType.BUFFERING_START,
                    streamId = session.streamId,
                    message = "Buffering iniciado (ocorrência #${session.bufferingCount})"
                )
            )
        }
    }

    /**
     * Finaliza registro de bufferização
     */
    suspend fun endBuffering(): Unit = mutex.withLock {
        currentSession?.let { session ->
            val duration = session.bufferingStart?.let { start -> System.currentTimeMillis() - start } ?: 0L
            session.totalBufferingMs += duration
            // Clearing the start means a second endBuffering adds 0 instead of counting the same
            // span twice.
            session.bufferingStart = null

            addEvent(
                DiagnosticEvent(
                    type = DiagnosticEventType.BUFFERING_END,
                    streamId = session.streamId,
                    message = "Buffering finalizado após ${duration}ms",
                    durationMs = duration
                )
            )
        }
    }

    /**
     * Registra uma tentativa de retry
     */
    suspend fun logRetry(attemptNumber: Int, reason: String): Unit = mutex.withLock {
        // retryCount is this session's own tally and does not depend on the caller's
        // attemptNumber, so the two values can differ.
        currentSession?.let { session ->
            session.retryCount++

            addEvent(
                DiagnosticEvent(
                    type = DiagnosticEventType.RETRY,
                    streamId = session.streamId,
                    message = "Retry #$attemptNumber: $reason",
                    details = mapOf(
                        "attemptNumber" to attemptNumber.toString(),
                        "reason" to reason
                    )
                )
            )

            updateChannelStats(session.streamId) { stats ->
                stats.copy(retries = stats.retries + 1)
            }
        }
    }

    /**
     * Registra um erro
     */
    suspend fun logError(errorMessage: String, errorCode: Int?, isFatal: Boolean): Unit = mutex.withLock {
        // A fatal error does not end the session. isFatal only appears in the event details.
        currentSession?.let { session ->
            addEvent(
                DiagnosticEvent(
                    type = DiagnosticEventType.ERROR,
                    streamId = session.streamId,
                    message = "Erro: $errorMessage",
                    details = mapOf(
                        "error" to errorMessage,
                        "errorCode" to (errorCode?.toString() ?: "unknown"),
                        "isFatal" to isFatal.toString()
                    )
                )
            )

            // Updates lastError and the errors counter shown in the report.
            updateChannelStats(session.streamId) { stats ->
                stats.copy(errors = stats.errors + 1, lastError = errorMessage)
            }
        }
    }

    /**
     * Registra informações do dispositivo
     */
    suspend fun logDeviceInfo() = mutex.withLock {
        // No session is needed here. The event uses streamId 0, which falls outside any session's
        // channel.
        val info = "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.SDK_INT})"

        addEvent(
            DiagnosticEvent(
                type = DiagnosticEventType.DEVICE_INFO,
                streamId = 0,
                message = "Device: $info",
                details = mapOf(
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL,
                    "androidVersion" to Build.VERSION.SDK_INT.toString(),
                    "brand" to Build.BRAND,
                    "device" to Build.DEVICE
                )
            )
        )
    }

    /**
     * Finaliza a sessão atual
     */
    suspend fun endSession(reason: String): Unit = mutex.withLock {
        // With no open session, nothing is logged and no SESSION_END event is written.
        currentSession?.let { session ->
            val duration = System.currentTimeMillis() - session.startTime

            addEvent(
                DiagnosticEvent(
                    type = DiagnosticEventType.SESSION_END,
                    streamId = session.streamId,
                    message = "Sessão finalizada: $reason (duração: ${duration}ms)",
                    durationMs = duration,
                    details = mapOf(
                        "reason" to reason,
                        "totalBufferingMs" to session.totalBufferingMs.toString(),
                        "bufferingCount" to session.bufferingCount.toString(),
                        "retryCount" to session.retryCount.toString()
                    )
                )
            )

            // After this, the session-bound methods do nothing until the next startPlayback.
            currentSession = null
        }
    }

    /**
     * Gera relatório de diagnóstico em texto
     */
    suspend fun buildReport(): String = mutex.withLock {
        val sb = StringBuilder()

        // Cabeçalho
        sb.appendLine("=== RELATÓRIO DE DIAGNÓSTICO - LIVE TV ===")
        // A new formatter is built on every call, using the device's default locale.
        sb.appendLine("Gerado em: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}")
        sb.appendLine()

        // Informações do dispositivo
        sb.appendLine("--- DEVICE ---")
        sb.appendLine("${Build.MANUFACTURER} ${Build.MODEL}")
        sb.appendLine("Android ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})")
        sb.appendLine()

        // Estatísticas por canal
        sb.appendLine("--- ESTATÍSTICAS POR CANAL ---")
        // The entries are sorted by streamId because ConcurrentHashMap iteration order is
        // unspecified, and sorting keeps the channel order stable between reports.
        channelStats.entries.sortedBy { it.key }.forEach { (id, stats) ->
            sb.appendLine("Canal $id:")
            sb.appendLine("  • Startups: ${stats.startups}")
            // This guard avoids division by zero for channels that have errors or retries but no
            // first frame. For example, ttffTotal 2400 over 3 startups prints 800 ms, and the Long
            // division drops any remainder.
            if (stats.startups > 0) {
                sb.appendLine("  • TTFF médio: ${stats.ttffTotal / stats.startups}ms")
            }
            sb.appendLine("  • Erros: ${stats.errors}")
            sb.appendLine("  • Retries: ${stats.retries}")
            stats.lastError?.let {
                sb.appendLine("  • Último erro: $it")
            }
            sb.appendLine()
        }

        // Últimos eventos
        sb.appendLine("--- ÚLTIMOS ${minOf(events.size, maxEventsInReport)} EVENTOS ---")
        // Returns the last 20 events, or fewer if the history is shorter, still oldest first.
        val recentEvents = events.takeLast(maxEventsInReport)
        recentEvents.forEach { event ->
            sb.appendLine("[${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(event.timestamp))}] " +
                    "[${event.type.name}] Stream ${event.streamId}: ${event.message}")
        }

        // The built string becomes the value of withLock and so the function's result.
        sb.toString()
    }

    /**
     * The live player's names for the session calls: a channel played opens a session, a named
     * event goes to the history, flush closes the session.
     */
    suspend fun logChannelPlayed(channel: StreamItem) = startPlayback(channel)

    /**
     * Works without a session, and the event then uses streamId 0.
     */
    suspend fun logEvent(name: String): Unit = mutex.withLock {
        addEvent(
            DiagnosticEvent(
                type = DiagnosticEventType.EVENT,
                streamId = currentSession?.streamId ?: 0,
                message = name
            )
        )
    }

    /**
     * Returns an empty id when no session is open.
     */
    suspend fun getSessionId(): String = mutex.withLock { currentSession?.sessionId ?: "" }

    /**
     * Closes the session with reason "flush". It has no effect when no session is open.
     */
    suspend fun flush() = endSession("flush")

    /**
     * Atualiza estatísticas de um canal
     */
    private fun updateChannelStats(
        streamId: Int,
        update: (ChannelStats) -> ChannelStats
    ) {
        // getOrDefault does not insert anything, and the assignment below does the write. This
        // read followed by a write stays consistent only because every caller holds the mutex.
        val current = channelStats.getOrDefault(streamId, ChannelStats(streamId))
        channelStats[streamId] = update(current)
    }

    /**
     * Adiciona um evento ao histórico
     */
    private fun addEvent(event: DiagnosticEvent) {
        events.add(event)
        // Because each add is followed by this check, the list never holds more than 100 events.
        // Removing index 0 drops the oldest one.
        if (events.size > maxEventsHistory) {
            events.removeAt(0)
        }
    }
}

/** The live player names its playback diagnostics PlaybackAnalytics. */
typealias PlaybackAnalytics = RetryService
