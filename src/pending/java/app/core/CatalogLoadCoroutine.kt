/*
 * Calls owner.load with mode 0 when caseIndex is 0, and with mode 1 for any other index.
 */
package app.core

class CatalogLoadCoroutine(
    private val owner: CatalogLoader,
    private val source: Stepper,
    private val caseIndex: Int,
) {
    suspend fun run() = when (caseIndex) {
        0 -> owner.load(source, 0)
        else -> owner.load(source, 1)
    }
}
