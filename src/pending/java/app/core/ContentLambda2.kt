/*
 * Packs five three-argument callbacks into one class. invoke switches on kind and casts the four
 * captured constructor arguments and the three call arguments to types that differ per branch, so
 * a caller must supply values that match its kind's casts or a ClassCastException is thrown. Kind
 * 0 shows one target state of an animated transition, kind 1 stores a chosen item in three
 * MutableStates and navigates to "player", kind 2 lays out a series header row, kind 3 sets up a
 * subcomposed lazy layout, and any other kind builds a text-cursor modifier. Every Compose branch
 * reads and writes the Composer's slots in a fixed order, so each start call must stay paired with
 * its end call. Only the last branch returns something other than Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import androidx.compose.ui.focus.FocusRequester

import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import app.core.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.animation.core.Animatable
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemReusePolicy
import androidx.compose.ui.input.key.KeyEvent

class ContentLambda2(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val kind: Int
) : LambdaBase(3), ComposableFunction {

    /**
     * Kinds 0 through 3 each have their own branch, and every other value, negatives included,
     * falls through to the cursor branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // In kind 0, p1 is the transition scope, p2 the composer and p3 the change flags;
                // firstArg is a ScreenStateHolder, secondArg the target state, thirdArg a
                // SnapshotStateList and fourthArg the content function.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                var i = (p3 as Number).toInt()
                val stateHolder = firstArg as ScreenStateHolder
                // When none of the bits in 14 are set, the flags get 4 if the composer reports
                // that scope changed and 2 otherwise; for example, i = 0 with an unchanged scope
                // becomes 2.
                if ((i and 14) == 0) i = i or if (composer.changed(scope)) 4 else 2
                // Skipping needs the bits masked by 91 to equal exactly 18 and the composer to
                // allow it: i = 18 gives 18 and can skip, while i = 2 gives 2 and always runs the
                // body.
                if ((i and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress())
                        traceEventStart(
                            -616195562, i, -1,
                            "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:745)"
                        )
                    val targetState = secondArg
                    // Only the scope bits (i and 14) are passed on as the effect's flags, and the
                    // kind-1 MultiLambda carries the state list, the target state and the holder.
                    EffectsKt.DisposableEffect(
                        scope, MultiLambda(
                            thirdArg as SnapshotStateList<*>,
                            1,
                            targetState,
                            stateHolder
                        ), composer, i and 14
                    )
                    // Runs on every composition that is not skipped and overwrites the cache entry
                    // for this target state with the scope's current progress; the scope must also
                    // be a ProgressStateHolder or the cast throws.
                    stateHolder.cache[targetState] = (scope as ProgressStateHolder).progress
                    composer.startReplaceableGroup(-492369756)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty means the slot has never been written, so one
                    // ContentScopeImpl is made on first composition and the same object is handed
                    // to fourthArg, with flags 0, on every later composition.
                    if (remembered === Composer.Empty) {
                        remembered = ContentScopeImpl()
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    (fourthArg as QuadFunction).invoke(remembered as ContentScopeImpl, targetState, composer, 0)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return Unit
            }
            // Kind 1 emits no UI: the three state writes happen before navigate, so the states
            // already hold the item, the number and the flag when navigation to "player" starts.
            1 -> {
                val item = p1 as TmdbItem
                // p2 may be any Number, and toLong drops a fraction, so 2.9 becomes 2.
                val longValue = (p2 as Number).toLong()
                val flag = p3 as Boolean
                (secondArg as MutableState<Any?>).value = item
                (thirdArg as MutableState<Any?>).value = longValue
                (fourthArg as MutableState<Any?>).value = flag
                (firstArg as NavController).navigate("player", null, null)
                return Unit
            }
            2 -> {
                // Kind 2 builds a header row: a back button whose background lights up while it
                // has focus, an 8-wide spacer, a 60-size rounded image, a 12-wide spacer, and a
                // weighted column with the title and an optional number.
                val scope = p1 as ComposeScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Passed as the flags argument of both applyMaterializer calls.
                val integer = 0
                // Skipping needs the bits masked by 81 to equal exactly 16: intValue 16 can skip,
                // while 0 or 17 runs the body.
                if ((intValue and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress())
                        traceEventStart(
                            -160125960, intValue, -1,
                            "com.torbevio.cbplayer.feature.episodes.SeriesHeader.<anonymous> (EpisodeSelectionScreen.kt:178)"
                        )
                    composer.startReplaceableGroup(-442238610)
                    var rememberedValue =
                        composer.rememberedValue()
                    // Remembered once with no keys, this Boolean starts false, survives
                    // recomposition and picks the button background chosen below.
                    if (rememberedValue === Composer.Empty) {
                        val mutableStateOf = mutableStateOf(false)
                        composer.updateRememberedValue(mutableStateOf)
                        rememberedValue = mutableStateOf
                    }
                    val state = rememberedValue as MutableState<Boolean>
                    composer.endReplaceableGroup()
                    // Every modifier chain in this branch starts from this same base value.
                    val modifier = SpacingTokens
                    // The row fills the full width (fraction 1.0) and then gets padding 16.
                    val rowModifier = PaddingKt.padding_3ABfNKs(
                        ComposeCalls.fillMaxWidth(
                            modifier,
                            1.0f
                        ), 16f
                    )
                    val alignment = Alignments.centerVertically
                    // In kind 2, firstArg is the button's click action, secondArg is attached to
                    // the button through focusRequester, thirdArg goes only to the key handler,
                    // and fourthArg supplies the image, title and number.
                    val backAction = firstArg as () -> Unit
                    val focusHandler = secondArg as FocusRequester
                    val keyHandler = thirdArg as FocusRequester
                    val item = fourthArg as TmdbItem
                    composer.startReplaceableGroup(693286680)
                    // Row children start at the leading edge and are centred vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash =
                        composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeOps.nodeFactory
                    val materializer = ChannelUtils.materializerOf(rowModifier)
                    // Creating or reusing a node needs an applier; without one, invalidApplier is
                    // called before any node work.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first insertion a new node is built from nodeFactory, and on
                    // recomposition the existing node is reused; the inner column uses the same
                    // factory.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the row's measure policy and the current
                    // composition-local map onto the node.
                    val updater =
                        Updater.constructor_impl(composer)
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updater.set_impl(updater, rowPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    Updater.set_impl(updater, currentCompositionLocalMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only when the node is being inserted or the stored
                    // value differs from the current compound key hash, so an unchanged hash
                    // causes no write.
                    if (updater.inserting || !Checks.areEqual(
                            updater.rememberedValue(),
                            currentCompositeKeyHash
                        )
                    ) {
                        ComposeHelpers2.updateKeyHash(
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash,
                            setKeyHash
                        )
                    }
                    // Passes the row materializer, flags 0 and a fixed group key before the row's
                    // children are emitted.
                    ComposeHelpers2.applyMaterializer(composer, materializer, composer, integer, 2058660585)
                    composer.startReplaceableGroup(-10299733)
                    var rememberedValue2 = composer.rememberedValue()
                    // The onFocusChanged callback, a kind-3 StateSetterLambda over the remembered
                    // Boolean, is remembered without keys because that state object never changes
                    // after first composition.
                    if (rememberedValue2 === Composer.Empty) {
                        val toggle =
                            StateSetterLambda(3, state)
                        composer.updateRememberedValue(toggle)
                        rememberedValue2 = toggle
                    }
                    val onFocusChanged = rememberedValue2 as (Any?) -> Any?
                    composer.endReplaceableGroup()
                    val focusModifier = ComposeCalls.focusRequester(
                        ComposeCalls.onFocusChanged(modifier, onFocusChanged),
                        focusHandler
                    )
                    composer.startReplaceableGroup(-10295442)
                    // Unlike the focus callback, the key handler is rebuilt whenever
                    // composer.changed reports a different thirdArg, so a new FocusRequester
                    // reaches the key lambda.
                    val changed = composer.changed(keyHandler)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changed || rememberedValue3 === Composer.Empty) {
                        val keyLambda = KeyEventLambda(keyHandler, 6)
                        composer.updateRememberedValue(keyLambda)
                        rememberedValue3 = keyLambda
                    }
                    val onKeyEvent = rememberedValue3 as (KeyEvent) -> Boolean
                    composer.endReplaceableGroup()
                    // The chain applies onFocusChanged and focusRequester first, then onKeyEvent,
                    // then focusable.
                    val clickableModifier = ComposeCalls.focusable(
                        ComposeCalls.onKeyEvent(focusModifier, onKeyEvent),
                        null,
                        true
                    )
                    composer.startReplaceableGroup(-10278455)
                    val l: Long
                    // While the Boolean is true, the background is the theme's primary colour at
                    // alpha 0.5; otherwise it is transparent. The colour-scheme lookup happens
                    // only on the true path, inside its own group.
                    if ((state.value as Boolean)) {
                        if (isTraceInProgress())
                            traceEventStart(
                                -561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                            )
                        val colors = composer.consume(LocalColorScheme.local) as ThemeColors
                        if (isTraceInProgress())
                            traceEventEnd()
                        l = ColorValues.withAlpha(colors.primary, 0.5f)
                    } else {
                        l = ColorValues.transparent
                    }
                    composer.endReplaceableGroup()
                    // The background wraps the focus and key chain, so the highlight sits on the
                    // same element that receives focus and key events.
                    IconButtons.button(
                        backAction,
                        ModifierStyles.backgroundOf(composer, clickableModifier, l),
                        false,
                        null,
                        null,
                        HeaderLambdas.iconContent,
                        composer,
                        196608,
                        28
                    )
                    // The value 8 serves both as the spacer width and as the image's corner
                    // radius.
                    val spacing = 8f
                    Spacers.spacer(
                        ComposeCalls.width(
                            modifier,
                            spacing
                        ), composer, 6
                    )
                    // The image is sized 60, clipped to corners rounded by 8, and cropped to fill.
                    AsyncImages.image(
                        item.imageUrl(),
                        null,
                        CoroutineDelay2.clip(
                            ComposeCalls.size(
                                modifier,
                                60f
                            ), Shapes.rounded(spacing)
                        ),
                        ContentScale.Crop,
                        0.0f,
                        composer,
                        1572912,
                        4024
                    )
                    Spacers.spacer(
                        ComposeCalls.width(
                            modifier,
                            12f
                        ), composer, 6
                    )
                    // Weight 1 gives the column whatever width the fixed-size children leave in
                    // the row.
                    val columnModifier = LayoutModifiers.weight(modifier, 1.0f)
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash1 =
                        composer.compoundKeyHash
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val materializer1 = ChannelUtils.materializerOf(columnModifier)
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Does for the column what the two set_impl calls did for the row, setting the
                    // measure policy and the composition-local map.
                    val columnUpdater = ComposeHelpers2.setNodeValues(
                        composer,
                        columnPolicy,
                        setMeasurePolicy,
                        currentCompositionLocalMap1,
                        setLocalMap
                    )
                    // Same rule as for the row: the key hash is rewritten only on insertion or
                    // when it differs from the stored one.
                    if (columnUpdater.inserting || !Checks.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash1)) {
                        ComposeHelpers2.updateKeyHash(
                            currentCompositeKeyHash1,
                            columnUpdater,
                            currentCompositeKeyHash1,
                            setKeyHash
                        )
                    }
                    ComposeHelpers2.applyMaterializer(composer, materializer1, composer, integer, 2058660585)
                    val title = item.title()
                    val textColor = ColorValues.contentColor
                    if (isTraceInProgress())
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
                        )
                    val typographyLocal = TypographyLocals.local
                    // Typography is read from its composition local here, and the number text
                    // below reads it again.
                    val typography = composer.consume(typographyLocal) as TypographyStyles
                    if (isTraceInProgress())
                        traceEventEnd()
                    val titleStyle = typography.titleStyle
                    // The title uses the content colour, the emphasized weight and the
                    // typography's title style.
                    TextFields.text(
                        title,
                        null,
                        textColor,
                        0L,
                        FontWeights.emphasized,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        titleStyle,
                        composer,
                        196992,
                        3120,
                        55258
                    )
                    val number = item.number()
                    // This group wraps the optional number so that the group exists whether or not
                    // the number is null, which keeps later slots in the same place.
                    composer.startReplaceableGroup(-1843955252)
                    if (number != null) {
                        // The number goes through toInt before toString, so the shown text is a
                        // whole number; it is drawn in the content colour at alpha 0.7.
                        val numberText = number.toInt().toString()
                        val numberColor = ColorValues.withAlpha(textColor, 0.7f)
                        if (isTraceInProgress())
                            traceEventStart(
                                -942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
                            )
                        val typography2 = composer.consume(typographyLocal) as TypographyStyles
                        if (isTraceInProgress())
                            traceEventEnd()
                        TextFields.text(
                            numberText,
                            null,
                            numberColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            typography2.bodyStyle,
                            composer,
                            384,
                            0,
                            65530
                        )
                    }
                    composer.endReplaceableGroup()
                    // These ends close the column's groups and node first, then the row's, in the
                    // reverse order of opening. Each endNode matches one startReusableNode, and
                    // dropping or reordering one leaves the composer's groups unbalanced.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) traceEventEnd()
                }
                return Unit
            }
            3 -> {
                // Kind 3 has no skip check and runs every time: it builds an item content factory,
                // slot storage with a reuse policy and a measure policy, then calls
                // subcomposeLayout.
                val holder = p1 as SaveableStateHolder
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val offsetSpec = firstArg as DefaultOffsetSpec?
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1488997347,
                        intValue,
                        -1,
                        "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:81)"
                    )
                }
                // The factory and the ItemProviderLambda over this State are remembered without
                // keys, so a different fourthArg State passed later is not picked up.
                val itemsState = fourthArg as State<*>
                composer.startReplaceableGroup(-492369756)
                var rememberedFactory = composer.rememberedValue()
                if (rememberedFactory === Composer.Empty) {
                    rememberedFactory = LazyLayoutItemContentFactory(holder, ItemProviderLambda(itemsState, 2))
                    composer.updateRememberedValue(rememberedFactory)
                }
                composer.endReplaceableGroup()
                val factory = rememberedFactory as LazyLayoutItemContentFactory
                composer.startReplaceableGroup(-492369756)
                var rememberedSlots = composer.rememberedValue()
                if (rememberedSlots === Composer.Empty) {
                    // Slot storage is also remembered once, with a reuse policy built from the
                    // same factory.
                    rememberedSlots = SubcomposeSlots(LazyLayoutItemReusePolicy(factory))
                    composer.updateRememberedValue(rememberedSlots)
                }
                composer.endReplaceableGroup()
                val slots = rememberedSlots as SubcomposeSlots
                // This group keeps the slot layout the same whether or not firstArg is null and
                // attach runs.
                composer.startReplaceableGroup(-1523807258)
                if (offsetSpec != null) {
                    PlayerComposables.attach(offsetSpec, factory, slots, composer, 576)
                }
                composer.endReplaceableGroup()
                val layoutModifier = secondArg as ContextCombiner
                val measure = thirdArg as TwoArgFunction
                composer.startReplaceableGroup(511388516)
                // The or operator does not short-circuit, so both changed calls always run; each
                // one reads its own remembered slot, and skipping one would misalign the later
                // reads.
                val changed = composer.changed(factory) or composer.changed(measure)
                var rememberedPolicy = composer.rememberedValue()
                // The measure policy is rebuilt when the factory or thirdArg's measure function
                // changes, for example when a caller passes a new measure lambda.
                if (changed || rememberedPolicy === Composer.Empty) {
                    rememberedPolicy = ComposeContentLambda5(9, factory, measure)
                    composer.updateRememberedValue(rememberedPolicy)
                }
                composer.endReplaceableGroup()
                AppConfig.subcomposeLayout(slots, layoutModifier, rememberedPolicy as TwoArgFunction, composer, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            else -> {
                // The default branch builds a cursor modifier: p1 is the incoming modifier,
                // firstArg the cursor brush, secondArg the field state, thirdArg the text value,
                // and fourthArg an IndexMapper passed to the draw lambda.
                val fieldState = secondArg as PlayerScreenState
                val brush = firstArg as Brush
                val modifier = p1 as ContextCombiner
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val layoutState = thirdArg as TextFieldValue
                val selection = layoutState.selection
                composer.startReplaceableGroup(1634330012)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1634330012,
                        intValue,
                        -1,
                        "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:45)"
                    )
                }
                composer.startReplaceableGroup(-492369756)
                var rememberedAlpha = composer.rememberedValue()
                if (rememberedAlpha === Composer.Empty) {
                    // The alpha animatable starts at 1.0 and is remembered once at this call site.
                    rememberedAlpha = AppConfig.animatableOf(1.0f)
                    composer.updateRememberedValue(rememberedAlpha)
                }
                composer.endReplaceableGroup()
                val alpha = rememberedAlpha as Animatable<*, *>
                // A brush whose color equals ColorValues.unspecified gives 0, and then no cursor
                // is drawn even while the field is focused.
                val colorFlag = if (brush.color == ColorValues.unspecified) 0 else 1
                val cursorModifier: ContextCombiner
                // All three conditions are needed: focus, a selection that isCollapsed accepts,
                // and a specified colour. If any one fails, the base value is returned.
                if (fieldState.hasFocus() && TextRangeValue.isCollapsed(selection) && colorFlag != 0) {
                    // The effect is keyed on the current text and on the selection wrapped in
                    // TextRangeValue, and a kind-1 FadeAnimation runs on the remembered alpha.
                    EffectsKt.LaunchedEffect(
                        layoutState.textValue, TextRangeValue(selection),
                        FadeAnimation(alpha, null, 1), composer, 512
                    )
                    // The draw lambda, a kind-3 SwitchingLambda, gets the alpha, the IndexMapper,
                    // the text value, the field state and the brush.
                    cursorModifier = ComposeCalls.drawWithContent(
                        modifier,
                        SwitchingLambda(
                            alpha,
                            fourthArg as IndexMapper,
                            layoutState,
                            fieldState,
                            brush,
                            3
                        )
                    )
                } else {
                    cursorModifier = SpacingTokens
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                // Unlike the other branches, this one returns a modifier instead of Unit.
                return cursorModifier
            }
        }
    }
}
