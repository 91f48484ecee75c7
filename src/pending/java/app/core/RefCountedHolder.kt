/*
 * A reference-counted holder that stays in its owner's holders set while acquired. The first
 * acquire also acquires the candidate and keeps it as parent. The last release unregisters the
 * holder and releases that parent, so the release cascades up the chain.
 */
package app.core

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class RefCountedHolder(
    val key: Any,
    val owner: HolderRegistry,
) : Acquirable, Releasable, RefTracker {
    val refCount = mutableIntStateOf(0)
    val parent = mutableStateOf<Releasable?>(null)
    val candidate = mutableStateOf<Acquirable?>(null)
    val index = mutableIntStateOf(-1)

    fun release() {
        // Every release must match an earlier acquire. Releasing at zero throws
        // IllegalStateException.
        check(refCount.intValue > 0) { "Release should only be called once" }
        refCount.intValue--
        if (refCount.intValue == 0) {
            owner.holders.remove(this)
            (parent.value as RefCountedHolder?)?.release()
            parent.value = null
        }
    }

    fun acquire(): RefCountedHolder {
        // only acquire the parent on the first acquisition of this holder
        if (refCount.intValue == 0) {
            owner.holders.add(this)
            // The parent is fixed at the first acquire, so a later change to candidate only
            // applies after the count returns to zero.
            parent.value = (candidate.value as RefCountedHolder?)?.acquire()
        }
        refCount.intValue++
        return this
    }
}
