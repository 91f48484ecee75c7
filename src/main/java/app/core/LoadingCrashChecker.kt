package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState
import kotlinx.coroutines.flow.first

/**
 * Detector de crashes durante loading
 */
class LoadingCrashChecker(
    private val settingsRepository: DataStore<LoadingCrashDetectionState>
) {
    
    companion object {
        private const val MAX_CRASH_TIME_WINDOW_MS = 24 * 60 * 60 * 1000L // 24 horas
    }
    
    /**
     * Verifica se houve crash durante loading
     */
    suspend fun checkCrashRecovery(): Boolean {
        val crashState = settingsRepository.data.first()
        val isLoading = crashState.isLoading
        val crashCount = crashState.crashCount
        val lastCrashTime = crashState.lastCrashTimestampMs
        val loadingStartTime = crashState.loadingStartTimestampMs
        val currentTime = System.currentTimeMillis()
        
        // Se estava loading antes, pode ter crashado
        if (isLoading) {
            // Atualizar o estado de crash
            settingsRepository.updateData { it.toBuilder().setIsLoading(false).setCrashCount(crashCount + 1).setLastCrashTimestampMs(currentTime).setForceSimplifiedMode(true).build() }
            
            // True signals crash recovery; the 24-hour window check is skipped in this case.
            return true
        }
        
        // Verificar se o último crash foi há mais de 24 horas
        if (currentTime - lastCrashTime > MAX_CRASH_TIME_WINDOW_MS && crashCount > 0) {
            // Só quando o modo simplificado não foi forçado
            if (!crashState.forceSimplifiedMode) {
                // Whole hours, truncated by integer division, e.g. 90,000,000 ms gives 25.
                val hoursSinceLastCrash = (currentTime - lastCrashTime) / 1000 / 60 / 60
                settingsRepository.updateData { it.toBuilder().setCrashCount(0).build() }
            }
        }
        
        return false
    }
    
    /**
     * Atualiza o estado de deteção de crashes
     */
    suspend fun clearCrashState() {
        settingsRepository.updateData { it.toBuilder().setIsLoading(false).setCrashCount(0).build() }
    }
}
