/*
 * Each function converts plain dp floats to Dp and packed longs to Color, then applies the
 * matching Compose modifier. It returns the extended chain and never changes the modifier passed
 * in. Calls that take a default mask route each flagged size through dpOrUnspecified, which
 * substitutes Dp.Unspecified. align reaches the library's BoxScope through reflection, resolved
 * once on first use and then reused.
 */
package app.core

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose modifier functions as the decompiled code calls them: sizes in plain floats (dp) and
 * colours as packed longs. The library compiles these with value-class parameters, so their JVM
 * names carry a suffix Java source cannot spell and Kotlin cannot reach by facade name; Java and
 * Kotlin callers both come here. Where a call passes a default mask, its bits mark the parameters
 * left at their defaults, as in the library's own default-argument form.
 */
object ComposeCalls {
    /**
     * fraction is the share of the maximum width: 1f fills it and 0.5f takes half.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * Starts a new chain from the empty Modifier instead of extending an existing one.
     */
    @JvmStatic fun fillMaxSize(): Modifier = Modifier.fillMaxSize()

    /**
     * fraction works as in fillMaxWidth, for the maximum height.
     */
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /**
     * A single value gives a square: size(m, 48f) gives a 48.dp by 48.dp node.
     */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * Width and height convert separately, so size(m, 120f, 40f) gives a 120.dp by 40.dp node.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /**
     * requiredSize ignores the incoming constraints, so the node keeps this size even when the
     * parent offers less.
     */
    @JvmStatic fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(size.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Both bounds are always applied here; there is no mask to leave one unspecified.
     */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** Mask bit 1 leaves min unspecified, bit 2 max. */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(dpOrUnspecified(min, mask and 1), dpOrUnspecified(max, mask and 2))

    /**
     * Without a mask, both minimums are always applied.
     */
    @JvmStatic fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** Mask bit 1 leaves the minimum width unspecified, bit 2 the minimum height. */
    @JvmStatic fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(dpOrUnspecified(minWidth, mask and 1), dpOrUnspecified(minHeight, mask and 2))

    /** The size bounds of a Material3 dialog: 280 to 560 wide. */
    @JvmStatic fun dialogSize(modifier: Modifier): Modifier = modifier.sizeIn(minWidth = 280.dp, maxWidth = 560.dp)

    /**
     * x and y shift the drawn position in dp without changing the measured size; positive y moves
     * the node down.
     */
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    @JvmStatic fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /**
     * Runs the library's align extension inside boxScope, which only has an effect when the node
     * is a direct child of a Box.
     */
    @JvmStatic fun align(modifier: Modifier, alignment: Alignment): Modifier =
        with(boxScope) { modifier.align(alignment) }

    // The library's BoxScope object is internal to Kotlin callers; its JVM field is public.
    private val boxScope: BoxScope by lazy {
        // The lazy delegate runs this lookup on the first align call only; a missing class or
        // field throws at that point.
        Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
    }

    /**
     * toULong keeps every bit, so a long from ColorPalette reaches background unchanged.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Mask bit 4 leaves alpha at 1. */
    @JvmStatic fun background(modifier: Modifier, brush: Brush, shape: Shape, mask: Int): Modifier =
        modifier.background(brush, shape, 1f)

    /** Mask bit 1 leaves enabled at true; the label and the role stay unset. */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)

    /**
     * The role always goes to the library as null; the other arguments pass through in order.
     */
    @JvmStatic fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, null, onClick)

    /** Mask bit 8 leaves the click label unset. */
    @JvmStatic fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, null, role, onClick)

    /**
     * Like fillMaxSize, this starts a new chain rather than extending a modifier.
     */
    @JvmStatic fun animateContentSize(): Modifier = Modifier.animateContentSize()

    /**
     * The requester must be attached through this call before requestFocus() on it can reach the
     * node.
     */
    @JvmStatic fun focusRequester(modifier: Modifier, focusRequester: FocusRequester): Modifier =
        modifier.focusRequester(focusRequester)

    /**
     * The callback receives each change of focus state; ComposeHelpers2.updateState stores its
     * isFocused flag.
     */
    @JvmStatic fun onFocusChanged(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier =
        modifier.onFocusChanged(onFocusChanged)

    /**
     * A true return from the callback marks the key event as consumed.
     */
    @JvmStatic fun onKeyEvent(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean): Modifier =
        modifier.onKeyEvent(onKeyEvent)

    /** Modifier.focusable(enabled, interactionSource), taking the arguments in the compiled code's order. */
    @JvmStatic fun focusable(modifier: Modifier, interactionSource: MutableInteractionSource?, enabled: Boolean): Modifier =
        modifier.focusable(enabled, interactionSource)

    /**
     * measure runs in each layout pass with the incoming constraints and returns the size and
     * placement of the node.
     */
    @JvmStatic fun layout(modifier: Modifier, measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier =
        modifier.layout(measure)

    /**
     * onDraw must call drawContent() for the node's own content to appear.
     */
    @JvmStatic fun drawWithContent(modifier: Modifier, onDraw: ContentDrawScope.() -> Unit): Modifier =
        modifier.drawWithContent(onDraw)

    /**
     * The opt-in is needed because this scrollable overload, the one that takes an overscroll
     * effect, is marked experimental in the foundation library.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun scrollable(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        overscrollEffect: OverscrollEffect?,
        enabled: Boolean,
        reverseDirection: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
    ): Modifier = modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource)

    /**
     * Example: heightIn(m, 40f, 0f, 2) keeps min at 40.dp, while mask and 2 is non-zero, so max
     * becomes Dp.Unspecified. A mask of 3 leaves both bounds unspecified.
     */
    private fun dpOrUnspecified(value: Float, defaultBit: Int): Dp = if (defaultBit != 0) Dp.Unspecified else value.dp
}
