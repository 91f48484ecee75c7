package com.torbevio.cbplayer

import app.core.Telemetry

/**
 * The restart that [CBPlayerApplication.scheduleDomainRestart] launches once its gate is open:
 * the panel calls in flight get up to 3 s to finish, then the process is restarted.
 */
suspend fun Telemetry.performRestart(app: CBPlayerApplication) {
    awaitIdle(3_000L)
    restartFinished(app.restartProcess())
}
