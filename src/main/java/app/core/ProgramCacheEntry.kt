package app.core

/**
 * The OSD's cached programme info of one channel: the programme on now, the next ones, and when
 * it was loaded (ms), which decides whether the entry is still fresh.
 */
data class ProgramCacheEntry(
    val currentProgram: EpgProgram?,
    val upcomingPrograms: List<EpgProgram>,
    val timestamp: Long,
)
