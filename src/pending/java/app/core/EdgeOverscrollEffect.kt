/*
 * Turns nested scroll deltas and fling velocities into stretch or glow on four platform EdgeEffect
 * instances, one per container edge, and builds a Modifier that ties this object into pointer
 * input and drawing. applyToScroll lets already stretched edges take back scroll first, hands the
 * rest to the child, and for source 1 pulls edges with what the child left over. runSuspend
 * follows the same path with velocities and releases all four edges at the end. Both entry points
 * pass everything through untouched while containerSize is empty, since the pull helpers divide by
 * its width and height, and every visible change goes through invalidateIfNeeded.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.noInspectorInfo
import kotlin.math.abs
import androidx.compose.ui.Modifier

class EdgeOverscrollEffect(
    context: Context,
    val config: OverscrollSettings
) : ClockSource2 {
    val leftEffect: EdgeEffect = UiHelpers.createEdgeEffect(context)
    val topEffect: EdgeEffect = UiHelpers.createEdgeEffect(context)
    val rightEffect: EdgeEffect = UiHelpers.createEdgeEffect(context)
    val bottomEffect: EdgeEffect = UiHelpers.createEdgeEffect(context)
    /**
     * The four edges in left, top, right, bottom order; isPaused and releaseAll walk this list.
     */
    val allEffects = CollectionExt.listOf(leftEffect, topEffect, rightEffect, bottomEffect)
    val auxEffectD: EdgeEffect = UiHelpers.createEdgeEffect(context)
    val auxEffectE: EdgeEffect = UiHelpers.createEdgeEffect(context)
    val auxEffectF: EdgeEffect = UiHelpers.createEdgeEffect(context)
    val auxEffectG: EdgeEffect = UiHelpers.createEdgeEffect(context)
    var generation = -1
    /**
     * Incremented by invalidateIfNeeded, and only when generation equals its current value.
     */
    val invalidateCounter: MutableIntState = mutableIntStateOf(0)
    val invalidationEnabled = true
    /**
     * Packed width and height of the container; while it is empty, scroll and fling go straight to
     * the child and no edge is pulled.
     */
    var containerSize: Long = Pixels.Zero
    override val modifier: Modifier
    var scrollConfig: TrackedPointer? = null
    /**
     * False at the start of a scroll cycle; the first applyToScroll call sets it, and runSuspend
     * clears it after each fling.
     */
    var hasAbsorbed: Boolean = false
    /**
     * Pointer position used as the displacement point of a pull; when null the container center is
     * used instead.
     */
    var pendingOffset: Vectors? = null

    override fun applyToScroll(delta: Long, source: Int, block: ScrollDeltaBlock): Long {
        if (Pixels.isEmpty(containerSize)) {
            return block.invoke(Vectors(delta)).packedValue
        }

        // At the start of a scroll cycle, catch effects still showing from an earlier gesture
        if (!hasAbsorbed) {
            // Container center, e.g. 1080 by 1920 gives (540, 960), used as the displacement for
            // the zero-delta pulls below.
            val center = OffsetFactory.offsetOf(Pixels.width(containerSize) / 2.0f, Pixels.height(containerSize) / 2.0f)
            if (distanceCompat(leftEffect) != 0.0f) {
                pullLeft(Vectors.Zero, center)
            }
            if (distanceCompat(rightEffect) != 0.0f) {
                pullRight(Vectors.Zero, center)
            }
            if (distanceCompat(topEffect) != 0.0f) {
                pullTop(Vectors.Zero, center)
            }
            if (distanceCompat(bottomEffect) != 0.0f) {
                pullBottom(Vectors.Zero, center)
            }
            hasAbsorbed = true
        }

        val position = pendingOffset?.packedValue
            ?: OffsetFactory.offsetOf(Pixels.width(containerSize) / 2.0f, Pixels.height(containerSize) / 2.0f)

        // Let an already stretched edge take the delta back first
        val consumedY = if (Vectors.y(delta) != 0.0f) {
            // Only one edge per axis is driven, top before bottom, so if both were stretched only
            // top is pulled back in this call.
            if (distanceCompat(topEffect) != 0.0f) {
                val pulled = pullTop(delta, position)
                if (distanceCompat(topEffect) == 0.0f) {
                    // Once the pull brings the edge back to zero distance it is released so it
                    // stops holding the stretch.
                    topEffect.onRelease()
                }
                pulled
            } else if (distanceCompat(bottomEffect) != 0.0f) {
                val pulled = pullBottom(delta, position)
                if (distanceCompat(bottomEffect) == 0.0f) {
                    bottomEffect.onRelease()
                }
                pulled
            } else {
                0.0f
            }
        } else {
            0.0f
        }

        // Horizontal counterpart of the vertical block, with left checked before right.
        val consumedX = if (Vectors.x(delta) != 0.0f) {
            if (distanceCompat(leftEffect) != 0.0f) {
                val pulled = pullLeft(delta, position)
                if (distanceCompat(leftEffect) == 0.0f) {
                    leftEffect.onRelease()
                }
                pulled
            } else if (distanceCompat(rightEffect) != 0.0f) {
                val pulled = pullRight(delta, position)
                if (distanceCompat(rightEffect) == 0.0f) {
                    rightEffect.onRelease()
                }
                pulled
            } else {
                0.0f
            }
        } else {
            0.0f
        }

        val consumed = OffsetFactory.offsetOf(consumedX, consumedY)
        // Redraw only when an edge actually took part of the delta.
        if (!Vectors.isEqual(consumed, Vectors.Zero)) {
            this.invalidateIfNeeded()
        }

        // What the edges did not take goes to the child; e.g. delta y -30 with -10 taken back by
        // the top edge leaves -20 available.
        val available = Vectors.minus(delta, consumed)
        val consumedByChild = block.invoke(Vectors(available)).packedValue
        val leftover = Vectors.minus(available, consumedByChild)

        var pulledByLeftover = false
        // Only source 1 turns leftover scroll into new stretch; for other sources the leftover is
        // not applied to any edge.
        if (source == 1) {
            var pulledX = false
            // The 0.5 px dead zone ignores tiny leftovers; positive x stretches the left edge and
            // negative the right, and y maps likewise to top and bottom.
            if (Vectors.x(leftover) > 0.5f) {
                this.pullLeft(leftover, position)
                pulledX = true
            } else if (Vectors.x(leftover) < -0.5f) {
                this.pullRight(leftover, position)
                pulledX = true
            }
            var pulledY = false
            if (Vectors.y(leftover) > 0.5f) {
                this.pullTop(leftover, position)
                pulledY = true
            } else if (Vectors.y(leftover) < -0.5f) {
                this.pullBottom(leftover, position)
                pulledY = true
            }
            pulledByLeftover = pulledX || pulledY
        }

        // Scrolling away from a stretched edge lets it go
        var finished = false
        // A delta moving away from an edge (negative x for left, positive for right, and the same
        // for top and bottom) releases it; finished records whether any edge has now settled.
        if (!leftEffect.isFinished && Vectors.x(delta) < 0.0f) {
            releaseWithDelta(leftEffect, Vectors.x(delta))
            finished = leftEffect.isFinished
        }
        if (!rightEffect.isFinished && Vectors.x(delta) > 0.0f) {
            releaseWithDelta(rightEffect, Vectors.x(delta))
            finished = finished || rightEffect.isFinished
        }
        if (!topEffect.isFinished && Vectors.y(delta) < 0.0f) {
            releaseWithDelta(topEffect, Vectors.y(delta))
            finished = finished || topEffect.isFinished
        }
        if (!bottomEffect.isFinished && Vectors.y(delta) > 0.0f) {
            releaseWithDelta(bottomEffect, Vectors.y(delta))
            finished = finished || bottomEffect.isFinished
        }

        if (finished || pulledByLeftover) {
            this.invalidateIfNeeded()
        }
        // Reports what the edges took back plus what the child consumed; leftover that went into
        // new stretch is not counted as consumed.
        return Vectors.plus(consumed, consumedByChild)
    }

    override suspend fun runSuspend(velocity: Long, block: TimedRetryCoroutine) {
        if (Pixels.isEmpty(containerSize)) {
            block(FlingVelocity(velocity))
            return
        }

        // Stretched edges absorb the part of the fling that moves toward them
        val consumedX = if (FlingVelocity.x(velocity) > 0.0f && distanceCompat(leftEffect) != 0.0f) {
            // A positive x velocity heading into a stretched left edge is absorbed and counted as
            // fully consumed, so the child gets none of that axis; the right edge takes negative
            // velocity, negated so onAbsorb gets a positive value.
            absorbCompat(leftEffect, UiHelpers.roundToIntPixels(FlingVelocity.x(velocity)))
            FlingVelocity.x(velocity)
        } else if (FlingVelocity.x(velocity) < 0.0f && distanceCompat(rightEffect) != 0.0f) {
            absorbCompat(rightEffect, -UiHelpers.roundToIntPixels(FlingVelocity.x(velocity)))
            FlingVelocity.x(velocity)
        } else {
            0.0f
        }

        // Same rule for y: the top edge takes positive velocity, the bottom edge negative.
        val consumedY = if (FlingVelocity.y(velocity) > 0.0f && distanceCompat(topEffect) != 0.0f) {
            absorbCompat(topEffect, UiHelpers.roundToIntPixels(FlingVelocity.y(velocity)))
            FlingVelocity.y(velocity)
        } else if (FlingVelocity.y(velocity) < 0.0f && distanceCompat(bottomEffect) != 0.0f) {
            absorbCompat(bottomEffect, -UiHelpers.roundToIntPixels(FlingVelocity.y(velocity)))
            FlingVelocity.y(velocity)
        } else {
            0.0f
        }

        val consumed = SemanticsUtils.packTwoFloats(consumedX, consumedY)
        if (consumed != FlingVelocity.Zero) {
            this.invalidateIfNeeded()
        }

        val available = FlingVelocity.minus(velocity, consumed)
        // The child flings with what the edges left; whatever it could not use is absorbed by the
        // matching edge below.
        val res = block(FlingVelocity(available))
        val remaining = FlingVelocity.minus(available, res.packedValue)

        // Clearing hasAbsorbed makes the next applyToScroll treat itself as a new cycle and touch
        // still-stretched edges again.
        hasAbsorbed = false
        if (FlingVelocity.x(remaining) > 0.0f) {
            absorbCompat(leftEffect, UiHelpers.roundToIntPixels(FlingVelocity.x(remaining)))
        } else if (FlingVelocity.x(remaining) < 0.0f) {
            absorbCompat(rightEffect, -UiHelpers.roundToIntPixels(FlingVelocity.x(remaining)))
        }
        if (FlingVelocity.y(remaining) > 0.0f) {
            absorbCompat(topEffect, UiHelpers.roundToIntPixels(FlingVelocity.y(remaining)))
        } else if (FlingVelocity.y(remaining) < 0.0f) {
            absorbCompat(bottomEffect, -UiHelpers.roundToIntPixels(FlingVelocity.y(remaining)))
        }
        if (remaining != FlingVelocity.Zero) {
            this.invalidateIfNeeded()
        }
        // All four edges are released once the fling ends, so none stays held.
        this.releaseAll()
    }

    /**
     * True when any of the four edges has a nonzero pull distance; below API 31 distance is read
     * as zero, so it is always false there.
     */
    override fun isPaused(): Boolean {
        var i = 0
        var found = false
        while (i < allEffects.size && !found) {
            val effect = allEffects[i]
            val ins = Build.VERSION.SDK_INT
            val pull = if (ins >= 31) EdgeEffectDistance.distance(effect) else 0.0f
            found = pull != 0.0f
            i++
        }
        return found
    }

    /**
     * Releases every edge, then invalidates if at least one of them reports finished after its
     * release.
     */
    fun releaseAll() {
        var activeEffect = false
        for (effect in allEffects) {
            effect.onRelease()
            if (effect.isFinished || activeEffect) {
                activeEffect = true
            }
        }
        if (activeEffect) {
            this.invalidateIfNeeded()
        }
    }

    /**
     * EdgeEffect draws along the top of the canvas, so each draw helper rotates and translates the
     * canvas onto its edge with the configured padding, then restores the saved state so later
     * drawing is unaffected; the left edge uses a 270 degree turn shifted back by the container
     * height.
     */
    fun drawLeft(scope: PaintScope, effect: EdgeEffect, canvas: Canvas): Boolean {
        val saveCount = canvas.save()
        val padding = scope.toPx(config.drawPadding.calculateLeftPadding(scope.layoutDirection))
        canvas.rotate(270.0f)
        canvas.translate(-Pixels.height(containerSize), padding)
        val result = effect.draw(canvas)
        canvas.restoreToCount(saveCount)
        return result
    }

    /**
     * The right edge uses a 90 degree turn, shifted by the rounded container width less the right
     * padding.
     */
    fun drawRight(scope: PaintScope, effect: EdgeEffect, canvas: Canvas): Boolean {
        val saveCount = canvas.save()
        val width = UiHelpers.roundToIntPixels(Pixels.width(containerSize))
        val padding = scope.toPx(config.drawPadding.calculateRightPadding(scope.layoutDirection))
        canvas.rotate(90.0f)
        canvas.translate(0.0f, -width.toFloat() + padding)
        val result = effect.draw(canvas)
        canvas.restoreToCount(saveCount)
        return result
    }

    /**
     * The bottom edge uses a 180 degree turn, then shifts by the full width and height so the
     * effect lands on the bottom edge.
     */
    fun drawBottom(scope: PaintScope, effect: EdgeEffect, canvas: Canvas): Boolean {
        val saveCount = canvas.save()
        canvas.rotate(180.0f)
        val padding = scope.toPx(config.drawPadding.calculateBottomPadding())
        canvas.translate(-Pixels.width(containerSize), -Pixels.height(containerSize) + padding)
        val result = effect.draw(canvas)
        canvas.restoreToCount(saveCount)
        return result
    }

    /**
     * Repeated calls while generation is unchanged bump the counter at most once.
     */
    fun invalidateIfNeeded() {
        if (this.invalidationEnabled) {
             if (this.generation == this.invalidateCounter.intValue) {
                 this.invalidateCounter.intValue += 1
             }
        }
    }

    /**
     * Pulls are fractions of the container size: height 800 and delta y -40 give pull 0.05 on the
     * bottom edge. From API 31 onPullDistance returns the pull actually applied, which consumed
     * converts back to pixels. While the edge stays stretched the whole delta counts as consumed;
     * only when it reaches zero are the converted pixels reported. Displacement is inverted
     * because drawBottom turns the canvas by 180 degrees.
     */
    fun pullBottom(delta: Long, position: Long): Float {
        val displacement = Vectors.x(position) / Pixels.width(containerSize)
        var pull = -(Vectors.y(delta) / Pixels.height(containerSize))
        val inverseDisplacement = 1 - displacement
        if (Build.VERSION.SDK_INT >= 31) {
            pull = EdgeEffectDistance.onPullDistance(bottomEffect, pull, inverseDisplacement)
        } else {
            bottomEffect.onPull(pull, inverseDisplacement)
        }
        val consumed = Pixels.height(containerSize) * -pull
        if (distanceCompat(bottomEffect) == 0.0f) {
            return consumed
        }
        return Vectors.y(delta)
    }

    /**
     * Displacement along the left edge is y over height, inverted to match the 270 degree turn in
     * drawLeft; a positive x delta is a pull.
     */
    fun pullLeft(delta: Long, position: Long): Float {
        val displacement = Vectors.y(position) / Pixels.height(containerSize)
        var pull = Vectors.x(delta) / Pixels.width(containerSize)
        val inverseDisplacement = 1 - displacement
        if (Build.VERSION.SDK_INT >= 31) {
            pull = EdgeEffectDistance.onPullDistance(leftEffect, pull, inverseDisplacement)
        } else {
            leftEffect.onPull(pull, inverseDisplacement)
        }
        val consumed = Pixels.width(containerSize) * pull
        if (distanceCompat(leftEffect) == 0.0f) {
            return consumed
        }
        return Vectors.x(delta)
    }

    /**
     * Negative x deltas stretch the right edge, hence the flipped sign; displacement stays
     * uninverted to match the 90 degree turn in drawRight.
     */
    fun pullRight(delta: Long, position: Long): Float {
        val displacement = Vectors.y(position) / Pixels.height(containerSize)
        var pull = -(Vectors.x(delta) / Pixels.width(containerSize))
        if (Build.VERSION.SDK_INT >= 31) {
            pull = EdgeEffectDistance.onPullDistance(rightEffect, pull, displacement)
        } else {
            rightEffect.onPull(pull, displacement)
        }
        val consumed = Pixels.width(containerSize) * -pull
        if (distanceCompat(rightEffect) == 0.0f) {
            return consumed
        }
        return Vectors.x(delta)
    }

    /**
     * Positive y stretches the top edge; displacement is x over width, e.g. position x 270 on
     * width 1080 gives 0.25.
     */
    fun pullTop(delta: Long, position: Long): Float {
        val displacement = Vectors.x(position) / Pixels.width(containerSize)
        var pull = Vectors.y(delta) / Pixels.height(containerSize)
        if (Build.VERSION.SDK_INT >= 31) {
            pull = EdgeEffectDistance.onPullDistance(topEffect, pull, displacement)
        } else {
            topEffect.onPull(pull, displacement)
        }
        val consumed = Pixels.height(containerSize) * pull
        if (distanceCompat(topEffect) == 0.0f) {
            return consumed
        }
        return Vectors.y(delta)
    }

    // Pull distance is only reported from API 31 on
    private fun distanceCompat(effect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) EdgeEffectDistance.distance(effect) else 0.0f
    }

    // Before API 31 an effect only absorbs when it is idle
    private fun absorbCompat(effect: EdgeEffect, velocity: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            effect.onAbsorb(velocity)
        } else if (effect.isFinished) {
            effect.onAbsorb(velocity)
        }
    }

    /**
     * Glow effects add each delta to an accumulated total and release only once its magnitude
     * passes releaseThreshold, e.g. threshold 20 with deltas -8, -8, -8 releases on the third
     * call; other effects release on the first call.
     */
    private fun releaseWithDelta(effect: EdgeEffect, delta: Float) {
        if (effect is GlowEdgeEffect) {
            effect.accumulatedDelta += delta
            if (abs(effect.accumulatedDelta) > effect.releaseThreshold) {
                effect.onRelease()
            }
        } else {
            effect.onRelease()
        }
    }

    /**
     * Gives the four edges the configured glow color, then chains the pointer input handler, the
     * pointer tracking element and OverscrollModifier into modifier; the inspector objects are
     * built only when debug inspector info is enabled.
     */
    init {
        for (effect in allEffects) {
            val color = ContextCombiner.toArgb(config.glowColor)
            effect.color = color
        }

        val pointerActor = SuspendStringConverter(this, 0)
        val p1 = LayoutModifiers.placementModifier.pointerInput(Unit, PointerInputHandler(this, null, 2))
        val side2 = if (isDebugInspectorInfoEnabled) DrawInspector(pointerActor, 2) else noInspectorInfo
        val scrollable = PointerTrackingElement(pointerActor, side2)

        val layoutEffect = if (isDebugInspectorInfoEnabled) SuspendStringConverter(this, 1) else noInspectorInfo

        this.modifier = p1.then(scrollable).then(OverscrollModifier(this, layoutEffect))
    }
}
