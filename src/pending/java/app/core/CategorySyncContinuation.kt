/*
 * Keeps the state of one suspended syncCategoriesLocked call: the resumed result, the label that
 * records where it stopped, and the fields j0 and l0 to l5 that carry values across suspensions.
 */
package app.core

import app.core.t40
import app.core.vy

@t40(
    c = "com.torbevio.cbplayer.core.xtream.XtreamCatalogSyncManager",
    f = "XtreamCatalogSyncManager.kt",
    l = [363, 365, 369, 379, 380, 386, 387, 393, 394, 399],
    m = "syncCategoriesLocked",
)
internal class SyncCategoriesLockedContinuation(
    @JvmField val owner: XtreamCatalogSyncManager,
    continuation: vy?,
) : vy(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var j0: Long = 0

    @JvmField
    var l0: Any? = null
    @JvmField
    var l1: Any? = null
    @JvmField
    var l2: Any? = null
    @JvmField
    var l3: Any? = null
    @JvmField
    var l4: Any? = null
    @JvmField
    var l5: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The high bit tells syncCategoriesLocked that it is being resumed.
        this.label = label or (0x80000000).toInt()
        // The call's state comes back through this object, not through the other arguments.
        return owner.syncCategoriesLocked(0L, this, null, null)
    }
}
