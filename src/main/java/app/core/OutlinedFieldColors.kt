/*
 * Turns a shortened call for outlined text field colours back into material3's named-argument
 * form. The caller passes raw packed colour longs. Seven of them are rebuilt as Color values and
 * passed by name to OutlinedTextFieldDefaults.colors. The five defaulted slots only fill out the
 * call shape, so material3 picks those colours itself.
 */
package app.core

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * material3's OutlinedTextFieldDefaults.colors in the shortened form the compiled OSD PIN prompt
 * calls: twelve packed colours, then the composer and two flag ints (JVM shape
 * colors(long x12, Composer, int, int)). The caller's default mask leaves only the focused and
 * unfocused text, cursor, focused and unfocused border and focused and unfocused label colours
 * set; the five slots it passes as 0 keep material3's defaults.
 */
object OutlinedFieldColors {
    /**
     * Color(value.toULong()) reads the same 64 bits as a Color, so a packed long from Palette or
     * ColorPalette comes back as the identical colour. Every slot not named in the call keeps
     * OutlinedTextFieldDefaults' own value.
     */
    @JvmStatic
    @Composable
    fun colors(
        focusedTextColor: Long,
        unfocusedTextColor: Long,
        defaulted1: Long,
        defaulted2: Long,
        defaulted3: Long,
        defaulted4: Long,
        cursorColor: Long,
        focusedBorderColor: Long,
        unfocusedBorderColor: Long,
        defaulted5: Long,
        focusedLabelColor: Long,
        unfocusedLabelColor: Long,
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color(focusedTextColor.toULong()),
        unfocusedTextColor = Color(unfocusedTextColor.toULong()),
        cursorColor = Color(cursorColor.toULong()),
        focusedBorderColor = Color(focusedBorderColor.toULong()),
        unfocusedBorderColor = Color(unfocusedBorderColor.toULong()),
        focusedLabelColor = Color(focusedLabelColor.toULong()),
        unfocusedLabelColor = Color(unfocusedLabelColor.toULong()),
    )
}
