/*
 * Holds an attached nested-scroll connection and coroutine scope, and forwards fling velocities to
 * the connection looked up from modifierLocal.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Velocity

class Seeker {
    internal var scopeProvider: () -> CoroutineScope? = { scope }

    internal var modifierLocal: NestedPreScrollConnection? = null

    internal val dispatcher: NestedPreScrollConnection?
        get() = modifierLocal?.findModifierLocal(ConnectionDefaults)

    internal var scope: CoroutineScope? = null

    /**
     * Throws IllegalStateException while scopeProvider yields null, which by default lasts until
     * scope is assigned.
     */
    internal val scopeForValidation
        get() = scopeProvider()
            ?: error(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )

    /**
     * With no dispatcher found, both fling hooks return Velocity.Zero.
     */
    suspend fun Velocity.preFling(): Velocity = dispatcher?.onPreFling(this) ?: Velocity.Zero

    suspend fun Velocity.postFling(consumed: Velocity): Velocity =
        dispatcher?.onPostFling(this, consumed) ?: Velocity.Zero
}
