package app.core

/** Colours as packed longs (the standard colours and Color.copy(alpha)): another name of [ColorPalette]. */
typealias ColorValues = ColorPalette
