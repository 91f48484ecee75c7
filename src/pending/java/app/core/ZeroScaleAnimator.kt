package app.core

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

/**
 * Leva [scale] até zero, um quadro por vez, chamando o callback após cada quadro.
 */
class ZeroScaleAnimator(density: AnimationSpec<Float>) {
    /**
     * Estado vetorial do último quadro; volta a [ZERO] ao terminar.
     */
    @JvmField var velocity = ZERO

    /**
     * Último timestamp de frame recebido; Long.MIN_VALUE fora de uma animação.
     */
    @JvmField var lastFrameTime = Long.MIN_VALUE

    /**
     * Especificação da animação obtida para o conversor de Float.
     */
    @JvmField val animatable = density.vectorize(Float.VectorConverter)

    /**
     * Flag para rastrear se a animação está em execução.
     */
    var isRunning = false

    /**
     * Valor atual, levado até zero por [animateToZero].
     */
    @JvmField var scale = 0f

    /**
     * Suspends until scale drops below 0.01, then runs one final frame step if scale is still
     * nonzero; onFrame runs after every frame, including that last one.
     */
    suspend fun animateToZero(
        block: MultiLambda,
        onFrame: ZeroArgFunction
    ) {
        // Fails fast on re-entry, because two concurrent runs would share velocity and
        // lastFrameTime.
        check(!isRunning) { "animateToZero called while previous animation is running" }
        isRunning = true
        val delegate: MotionDurationScale? = coroutineContext[MotionDurationScale]
        // With no MotionDurationScale in the context, the factor is 1, so frames run at normal
        // speed.
        val scaleFactor = delegate?.scaleFactor ?: 1f
        try {
            while (abs(scale) >= THRESHOLD) {
                withFrameNanos(StateLambda(this, scaleFactor, block, 4))
                onFrame()
                // Sem animações (escala 0): apenas um quadro antes de encerrar.
                if (scaleFactor == 0f) break
            }
            if (abs(scale) != 0f) {
                withFrameNanos(FrameFinishLambda(15, this, block))
                onFrame()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            isRunning = false
        }
    }

    companion object {
        @JvmField val ZERO = AnimationVector1D(0f)
        private const val THRESHOLD = 0.01f
    }
}
