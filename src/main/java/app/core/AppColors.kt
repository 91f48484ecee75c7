/*
 * Holds the app's colour palette in one object: five Compose mutable states carry the colours the
 * theme can change at run time, and the rest are fixed constants. The getters backgroundColor and
 * primaryColor and the branding aliases all reach those same five states, so every reader sees a
 * write made through any of them. parseHexColor turns six-digit hex text into a Color, or null
 * when the text is not valid.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Reading any of these states' .value inside a composable subscribes that composable, so
     * assigning a new Color recomposes every reader.
     */
    val primaryState      = mutableStateOf(Color(0xFF072594))
    val secondaryState    = mutableStateOf(Color(0xFF0D47A1))
    val tertiaryState     = mutableStateOf(Color(0xFF2651DC))
    val surfaceState      = mutableStateOf(Color(0xFF0D47A1))
    val onPrimary: Color          = Color(0xFFFFFFFF)
    val onSecondary: Color        = Color(0xFFFFFFFF)
    val orange: Color             = Color(0xFFFF6F00)

    init {
        Color(0xFFE65100)
    }

    val onOrange: Color           = Color(0xFFFFFFFF)
    val purple: Color             = Color(0xFF7B1FA2)
    val onPurple: Color           = Color(0xFFFFFFFF)
    val backgroundState   = mutableStateOf(Color(0xFF6366F1))
    val green: Color              = Color(0xFF22C55E)
    val amber: Color              = Color(0xFFFFD54F)
    val red: Color                = Color(0xFFEF4444)
    val gold: Color               = Color(0xFFFFD700)
    val onGold: Color             = Color(0xFFFFFFFF)
    val darkBackground: Color     = Color(0xFF121212)
    val lightBackground: Color    = Color(0xFFE3F2FD)
    /**
     * darkSurface must stay declared above DEFAULT, which reads it while the object initialises.
     * The Long holds Compose's packed encoding, in which an sRGB colour's ARGB sits in the upper
     * 32 bits, not the plain 0xFF212121 value.
     */
    val darkSurface: Color        = Color(0xFF212121)
    /** The dark surface packed for Java callers: the container of the notification dialog's card. */
    @JvmField val DEFAULT: Long = darkSurface.value.toLong()
    val lightSurface: Color       = Color(0xFFFFFFFF)
    val darkSurfaceVariant: Color = Color(0xFF424242)
    val lightSurfaceVariant: Color = Color(0xFFFAFAFA)
    val nearBlack: Color          = Color(0xFF121212)
    val deepBlack: Color          = Color(0xFF0A0A0F)
    val darkGray: Color           = Color(0xFF212121)
    val white: Color              = Color(0xFFFFFFFF)
    val darkSlate: Color          = Color(0xFF111827)
    val darkNavy: Color           = Color(0xFF1A1A2E)
    val midnight: Color           = Color(0xFF1E1E2E)
    val charcoal: Color           = Color(0xFF1A1A1A)
    val coolGray: Color           = Color(0xFF6B7280)
    val mediumGray: Color         = Color(0xFF666666)
    val slateGray: Color          = Color(0xFF4B5563)
    val brightGreen: Color        = Color(0xFF00E676)
    val lightOrange: Color        = Color(0xFFFFA726)
    val darkRed: Color            = Color(0xFFD32F2F)
    val pureWhite: Color          = Color(0xFFFFFFFF)

    init {
        Color(0xFF0D47A1)
        Color(0xFFFFFFFF)
    }

    /**
     * Trims the text, drops one leading #, then requires exactly six hex digits and forces full
     * alpha. For example, " #1a2B3c" becomes 0xFF1A2B3C, while "FFF", an eight-digit value with
     * alpha, or empty text all give null.
     */
    fun parseHexColor(hex: String): Color? {
        return try {
            val clean = hex.trim().removePrefix("#")
            if (clean.matches(Regex("^[0-9A-Fa-f]{6}$"))) {
                val argb = 0xFF000000L or clean.toLong(16)
                Color(argb)
            } else {
                null
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Both getters read the state's current value on each call, so they follow later writes and,
     * during composition, subscribe the caller.
     */
    val backgroundColor: Color get() = backgroundState.value
    val primaryColor: Color get() = primaryState.value

    /**
     * The branding's colours (primary, primary dark with its variant, primary light, accent) as
     * the theme applies them, over the states above: the dark primary and its variant are the two
     * states that start equal.
     */
    val primary: MutableState<Color> get() = primaryState
    val primaryDark: MutableState<Color> get() = secondaryState
    val primaryVariant: MutableState<Color> get() = surfaceState
    val primaryLight: MutableState<Color> get() = tertiaryState
    /**
     * Writing accent.value changes backgroundState and so changes what backgroundColor returns; in
     * the same way, primary shares primaryState with primaryColor.
     */
    val accent: MutableState<Color> get() = backgroundState
}
