/*
 * Measures the device once and keeps whether it is low-end. isLowEndDevice returns the kept answer
 * or runs probe, while calling probe directly measures again and overwrites it.
 */
package app.core

import android.app.ActivityManager
import android.content.Context

/**
 * Tells whether the device is a low-end one (the system's low-RAM flag, under 2 GiB of memory or at
 * most two cores), which the dashboard uses to force its lite layout. The result is measured once
 * and kept.
 */
class DeviceCapabilityDetector(private val context: Context) {
    /**
     * Volatile so a result written on one thread is seen by reads on others; null means not yet
     * measured.
     */
    @Volatile
    private var lowEndDevice: Boolean? = null

    /** Measures the device and keeps the result. */
    fun probe(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Any one test is enough. Total memory counts only when it lies in 1 until 2 GiB: 1.5 GiB
        // qualifies, but exactly 2 GiB or a reported 0 does not.
        val lowEnd = activityManager.isLowRamDevice ||
            memoryInfo.totalMem in 1 until LOW_END_MEMORY_BYTES ||
            Runtime.getRuntime().availableProcessors() <= 2
        lowEndDevice = lowEnd
        return lowEnd
    }

    fun isLowEndDevice(): Boolean = lowEndDevice ?: probe()

    private companion object {
        // 2 × 1024³ = 2,147,483,648 bytes, computed as Long so it does not overflow Int.
        const val LOW_END_MEMORY_BYTES = 2L * 1024 * 1024 * 1024
    }
}
