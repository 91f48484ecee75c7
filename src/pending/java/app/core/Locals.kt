/*
 * Declares a composition local whose default value comes from DefaultFactories.touchTargetSize.
 */
package app.core

import androidx.compose.runtime.compositionLocalOf

object Locals {
    val LocalTouchTargetSize = compositionLocalOf(defaultFactory = DefaultFactories.touchTargetSize)
}
