/*
 * The context is one element and holds no state, so any number of coroutines can share it.
 */
package app.core

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine contexts the decompiled code runs work in.
 */
object CoroutineContexts {
    /**
     * Runs animations at normal speed whatever the system animation scale (Compose's
     * FixedMotionDurationScale, internal there), as the text cursor blink does.
     */
    @JvmField
    val animationContext: CoroutineContext = object : MotionDurationScale {
        // Compose animations multiply their durations by this factor. A 1 keeps them at nominal
        // length, while a 0 would end them at once.
        override val scaleFactor: Float
            get() = 1f
    }
}
