/*
 * Acts as a painter that draws whichever painter is held in h, applying the alpha in i and the
 * filter in j, and publishes each draw size into g. d installs a new state: it passes the state
 * through n, stores it in k and t, picks the painter to show (an a10 built from the old and new
 * painters when the state's transition resolves to c10) and calls p. The remember callbacks create
 * or drop the scope in f and are forwarded to the painter in m. When s is set, onRemembered
 * applies zb(null) directly; otherwise it launches dc in that scope.
 */
package a

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class gc(iw: iw0, fw: fw0) : qu1(), RememberObserver {
    @JvmField
    var f: ty? = null

    @JvmField
    var m: qu1? = null

    @JvmField
    var p: wq0? = null

    @JvmField
    var s: Boolean = false

    /**
     * Receives the size of every draw in b, so code reading g sees the current canvas size.
     */
    @JvmField
    val g: gt2 = e21.e(sp2(sp2.O))

    @JvmField
    val h: MutableState<qu1?> = mutableStateOf(null)

    @JvmField
    val i: MutableFloatState = mutableFloatStateOf(1.0f)

    @JvmField
    val j: MutableState<fg?> = mutableStateOf(null)

    /**
     * Holds the last state given to d after n has mapped it. t mirrors this state as observable
     * state, and m and h hold the painter chosen from it.
     */
    @JvmField
    var k: bc = xb.o

    @JvmField
    var n: wq0 = y2.t

    @JvmField
    var q: oy = ny.O

    @JvmField
    var r: Int = 1

    @JvmField
    val t: MutableState<bc> = mutableStateOf(k)

    @JvmField
    val u: MutableState<iw0> = mutableStateOf(iw)

    @JvmField
    val v: MutableState<fw0> = mutableStateOf(fw)

    override fun O(fg1: fg?) {
        j.value = fg1
    }

    /**
     * Falls back to sp2.l until d has installed a painter.
     */
    override fun a(): Long {
        val value = h.value
        if (value != null) {
            return value.a()
        }
        return sp2.l
    }

    override fun b(drawScope: e41) {
        val size = drawScope.O()
        val drawSize = sp2(size)
        val sizeFlow = g
        sizeFlow.e(null, drawSize)
        val value = h.value
        value?.I(drawScope, drawScope.O(), i.floatValue, j.value)
    }

    /**
     * A bitmap drawable becomes a dg over the whole bitmap (offset my0.O, size width x height, for
     * example 200 x 100) with filter quality r. Any other drawable is mutated before it is wrapped
     * in qd0, so its state is not shared with other drawables from the same resource.
     */
    fun c(drawable: Drawable): qu1 {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val image = z5(bitmap)
            val quality = r
            val offset = my0.O
            val size = e21.d(bitmap.width, bitmap.height)
            val painter = dg(image, offset, size)
            painter.i = quality
            return painter
        }
        return qd0(drawable.mutate())
    }

    fun d(bc1: bc) {
        val previous = k
        // n may replace the incoming state, and everything below uses its output rather than bc1.
        val next = n.invoke(bc1) as bc
        k = next
        t.value = next
        var painter: qu1? = null
        val result: jw0? = if (next is ac) {
            next.O
        } else if (next is yb) {
            next.O
        } else {
            null
        }
        if (result != null) {
            val transition = result.O().c.o(w23.o, result)
            if (transition is c10) {
                val previousPainter = previous.o()
                // The old painter is passed as the start only when the previous state is a zb;
                // otherwise a10 gets null.
                val start = if (previous is zb) previousPainter else null
                // The last argument is true unless result is a dv2 whose c is set.
                painter = a10(start, next.o(), q, transition.l, result !is dv2 || !result.c)
            }
        }
        // Without a c10 transition, or when the state carries no ac or yb result, the state's own
        // painter is shown.
        if (painter == null) {
            painter = next.o()
        }
        m = painter
        h.value = painter
        // Remember callbacks move from the old painter to the new one only while this painter is
        // remembered (f set), and only when the painter object actually changes.
        if (f != null && previous.o() !== next.o()) {
            val oldPainter = previous.o()
            (oldPainter as? RememberObserver)?.onForgotten()
            val newPainter = next.o()
            (newPainter as? RememberObserver)?.onRemembered()
        }
        p?.invoke(next)
    }

    override fun o(value: Float) {
        i.floatValue = value
    }

    override fun onAbandoned() {
        val scope = f
        if (scope != null) {
            v40.B(scope, null)
        }
        f = null
        val current = m
        (current as? RememberObserver)?.onAbandoned()
    }

    override fun onForgotten() {
        val scope = f
        if (scope != null) {
            v40.B(scope, null)
        }
        f = null
        val current = m
        (current as? RememberObserver)?.onForgotten()
    }

    override fun onRemembered() {
        // Repeated calls while a scope exists do nothing.
        if (f != null) return

        val job = p21.q()
        val dispatcher = w90.o
        val scope = v40.e(pi1.F(job, ei1.o.e))
        f = scope
        val current = m
        (current as? RememberObserver)?.onRemembered()

        // When s is set, no job is launched: d(zb(null)) is applied at once and the method
        // returns.
        if (s) {
            val builder = iw0.o(u.value)
            builder.O = (v.value as t72).O
            builder.r = 0
            builder.o().t
            val context = e.o
            d(zb(null))
            return
        }

        // Otherwise dc runs in the new scope, which onForgotten and onAbandoned later pass to
        // v40.B and clear.
        pi1.B(scope, null, dc(this, null, 0), 3)
    }
}
