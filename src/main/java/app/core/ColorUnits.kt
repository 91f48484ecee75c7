/*
 * Exposes the library's DefaultFillType value class as a plain int under five names, all holding
 * the same value. The file-level suppression lets this code read that library-internal
 * declaration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.graphics.vector.DefaultFillType

/**
 * The default path fill type of a vector path (DefaultFillType, PathFillType.NonZero) as an
 * int, read by the material icon builders under several names.
 */
object ColorUnits {
    @JvmField val defaultFillType: Int = DefaultFillType.value
    @JvmField val defaultBlendMode: Int = defaultFillType
    @JvmField val defaultUnits: Int = defaultFillType
    @JvmField val defaultUnit: Int = defaultFillType
    @JvmField val value: Int = defaultFillType
}
