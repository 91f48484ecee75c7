/*
 * Flow wrapper whose collection depends on mode: mode 0 passes upstream a y8 collector built from
 * a fresh j92, the downstream collector and the block, while any other mode collects through an
 * aborting ca0 wrapper.
 */
package app.core

import app.core.ar0
import app.core.ca0
import app.core.eo
import app.core.j92
import app.core.k
import app.core.ke1
import app.core.on0
import app.core.pn0
import app.core.y8

class CatchingFlow(
    private val upstream: on0,
    private val block: ar0,
    private val mode: Int
) : on0 {

    override suspend fun o(collector: pn0) {
        when (mode) {
            0 -> {
                val ref = j92()
                (upstream as eo).o(y8(ref, collector, block as ke1))
            }
            else -> {
                // Сбор прерывается исключением этого коллектора: его глотаем, чужое пробрасываем
                val abortingCollector = ca0(1, block, collector)
                try {
                    upstream.o(abortingCollector)
                } catch (e: k) {
                    // The identity check swallows only the exception tied to this call's own
                    // collector, so aborts from other collectors still propagate.
                    if (e.o !== abortingCollector) throw e
                }
            }
        }
    }
}
