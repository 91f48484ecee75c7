/*
 * Wraps an Android Drawable as a Compose Painter and ties the drawable's lifecycle to composition.
 * Compose passes color filter, alpha and layout direction in through the apply methods. onDraw
 * stretches the drawable to the current draw size before drawing it on the native canvas.
 * Remembering attaches a callback, shows the drawable and starts any animation; forgetting or
 * abandoning undoes those steps.
 */
package app.core

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    private var alphaState: MutableState<Int> = mutableStateOf(0)
    /**
     * Read once at construction and never reassigned, so later changes to the drawable's intrinsic
     * size are not reported.
     */
    private var sizeState: MutableState<Size> = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        },
    )
    /**
     * Lazy, so a single callback object is built on the first remember and reused on every later
     * one.
     */
    private var callbackState = lazy { createCallback() }

    override val intrinsicSize: Size
        get() = sizeState.value

    init {
        // Give the drawable its intrinsic bounds when it has them
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
            )
        }
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Scales the 0..1 Compose alpha to 0..255: 0.5 gives 127.5, which rounds to 128, and an
        // out-of-range 1.2 gives 306, which is clamped to 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Passes on the drawable's own result rather than always reporting true.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            },
        )
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the state so that a change to it triggers a redraw
            alphaState.value

            // Bounds are reset on every draw to the rounded draw size, replacing the intrinsic
            // bounds set in init; a 100.4 x 50.6 area gives bounds 0, 0, 100, 51.
            val width = size.width.roundToInt()
            val height = size.height.roundToInt()
            drawable.setBounds(0, 0, width, height)
            // try/finally keeps save and restore paired even when the drawable's draw throws.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onAbandoned() {
        // Abandoned means onRemembered never ran; reusing onForgotten still stops, hides and
        // detaches the drawable.
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        val callback by callbackState
        // The callback is attached before the drawable is shown and started, so those calls
        // already find it in place.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    fun createCallback(): Drawable.Callback {
        return object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { /* no op */ }
            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) { /* no op */ }
            override fun unscheduleDrawable(who: Drawable, what: Runnable) { /* no op */ }
        }
    }
}
