package app.core

import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState

/**
 * Detector de crashes durante loading
 */
class LoadingCrashChecker(
    private val settingsRepository: SuspendingDataSource
) {
    
    companion object {
        private const val MAX_CRASH_TIME_WINDOW_MS = 24 * 60 * 60 * 1000L // 24 horas
    }
    
    /**
     * Verifica se houve crash durante loading
     */
    suspend fun checkCrashRecovery(): Boolean {
        val crashState = settingsRepository.getData().await()
        val isLoading = crashState.isLoading
        val crashCount = crashState.crashCount
        val lastCrashTime = crashState.lastCrashTimestampMs
        val loadingStartTime = crashState.loadingStartTimestampMs
        val currentTime = System.currentTimeMillis()
        
        // Se estava loading antes, pode ter crashado
        if (isLoading) {
            // Atualizar o estado de crash
            settingsRepository.fetch(StateUpdateCoroutine(crashCount, currentTime))
            
            // True signals crash recovery; the 24-hour window check is skipped in this case.
            return true
        }
        
        // Verificar se o último crash foi há mais de 24 horas
        if (currentTime - lastCrashTime > MAX_CRASH_TIME_WINDOW_MS && crashCount > 0) {
            // Só quando o modo simplificado não foi forçado
            if (!crashState.forceSimplifiedMode) {
                // Whole hours, truncated by integer division, e.g. 90,000,000 ms gives 25.
                val hoursSinceLastCrash = (currentTime - lastCrashTime) / 1000 / 60 / 60
                settingsRepository.fetch(LiveTvPageCollector(2, 1))
            }
        }
        
        return false
    }
    
    /**
     * Atualiza o estado de deteção de crashes
     */
    suspend fun clearCrashState() {
        settingsRepository.fetch(LiveTvPageCollector(2, 2))
    }
}
