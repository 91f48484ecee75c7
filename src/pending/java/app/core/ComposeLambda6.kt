/*
 * Runs one of several composable, layout and modifier bodies from a single three-argument invoke,
 * chosen by the kind given to the constructor and fed by one captured value. Kinds 0 and 11 act as
 * measure lambdas: they measure the child and return a layout result. Kind 10 and the fallback
 * branch build and return a Modifier. Kind 3 returns its captured content, and every other kind
 * emits UI through the Composer and returns UnitResult. The fallback branch and kind 11 share a
 * MinSizeState: the fallback remembers and refreshes it, then wraps it in a new kind-11 instance
 * that reads its packed minimum size while measuring.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.materialize
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Constraints

/**
 * Shared body of several composable and layout lambdas; [kind] selects which one runs.
 */
@OptIn(InternalComposeApi::class)
class ComposeLambda6(captured: Any?, kind: Int) : LambdaBase(3), ComposableFunction {
    /**
     * Selects the branch in invoke. Kinds 0 to 11 each have their own branch, and every other
     * value, including negatives, runs the fallback text-field minimum-size branch.
     */
    @JvmField val kind = kind
    /**
     * Holds the single value each branch casts to its own expected type, such as LayoutContent,
     * NotificationMessage, TmdbItem, a controller, MutableState, Modifier or MinSizeState. A
     * mismatched cast throws ClassCastException, so the value must match the type the chosen kind
     * expects.
     */
    @JvmField val captured = captured

    /**
     * The meaning of p1, p2 and p3 depends on kind. For the measure kinds they are the scope, the
     * Measurable and the Constraints. For the composable kinds they are a receiver scope, the
     * Composer and the changed flags as a Number. The return value is a layout result, a Modifier,
     * the captured content or UnitResult.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val emptyAlignmentLines = EmptyAlignmentMap.INSTANCE
        val unit = UnitResult.INSTANCE
        val modifier = EmptyModifier.INSTANCE
        val captured = this.captured
        when (kind) {
            0 -> {
                val scope = p1 as LayoutScope
                // Measures the child with the incoming constraints unchanged, so the layout takes
                // exactly the size the child reports.
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val width = placeable.width
                val height = placeable.height
                val content = captured as LayoutContent
                // PairPlaceAction is given the placeable and the captured content, and it runs
                // during the placement pass. No alignment lines are reported.
                return scope.layout(width, height, emptyAlignmentLines, PairPlaceAction(2, placeable, content))
            }
            1 -> {
                p1 as Any
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the changed flags masked with 0x51 equal 16 and the composer reports it may
                // skip, the whole body is skipped and the previous output is kept. Otherwise the
                // text is emitted again.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1972516894, changed, -1, "com.example.mediaapp.core.ui.components.CBNotificationDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CBNotificationDialog.kt:231)")
                    }
                    // Shows the captured message's text at 14sp and leaves every other text
                    // parameter at its default.
                    TextFields.text((captured as NotificationMessage).text(), null, 0L, ResultChecks.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return unit
            }
            2 -> {
                p1 as ColumnScopeImpl
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val zero: Int = 0
                // Uses the same skip rule as kind 1. Skipping is only possible when the flags
                // allow it and the composer is skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-406461840, changed, -1, "com.example.mediaapp.feature.details.RecommendedMovieCard.<anonymous> (ContentDetailsScreen.kt:423)")
                    }
                    // The same fillMaxSize modifier is used for the outer box and for the poster
                    // image, so the image fills the whole card.
                    val fillMaxSize: Modifier = ComposeCalls.fillMaxSize()
                    val item = captured as TmdbItem
                    // Outer box holding the poster image
                    composer.startReplaceableGroup(733328855)
                    // The outer box aligns its children to the top start and does not propagate
                    // minimum constraints.
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val factory = UiNodeProperties.constructor
                    val materializer: ComposableLambda = Materializers.materializerOf(fillMaxSize)
                    // invalidApplier throws when no applier is present, so a node is never created
                    // without one.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is built from the factory. On
                    // recomposition the existing node is reused, and only the properties below are
                    // written to it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater<Any>(composer).composer
                    val setMeasurePolicy = UiNodeProperties.setMeasurePolicy
                    // Writes the measure policy and the composition local map onto the node.
                    // Updater.set writes only when the value differs from the remembered one.
                    Updater<Any>(nodeComposer).set(boxPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeProperties.setCompositionLocalMap
                    Updater<Any>(nodeComposer).set(localMap, setLocalMap)
                    val setKeyHash = UiNodeProperties.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered hash
                    // differs, so an unchanged hash causes no extra write.
                    if (nodeComposer.inserting || !Checks.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                        LayoutInlines.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    LayoutInlines.startContent(composer, materializer, composer, zero, 2058660585)
                    val context: Context = composer.consume(LocalContext)
                    // Builds an image request for the item's URL with crossfade enabled. The
                    // context comes from LocalContext because the request builder needs one.
                    val request = ImageRequestBuilder(context)
                    request.data = item.imageUrl()
                    request.enableCrossfade()
                    // Draws the poster scaled with ContentScale.Crop, so it fills the box and is
                    // clipped rather than letterboxed. The item title is passed as the image
                    // description.
                    UiFunctions.asyncImage(request.build(), item.title(), fillMaxSize, ContentScale.Crop, 0.0f, composer, 1573256, 4024)
                    // Bottom overlay with a dark gradient behind the title
                    val bottomCenter: Alignment = Alignments.bottomCenter
                    // The overlay sits at the bottom center and spans the full width and 45
                    // percent of the height. For example, a 200 px tall card gets a 90 px overlay.
                    val overlayModifier = ComposeCalls.fillMaxHeight(ComposeCalls.fillMaxWidth(ComposeCalls.align(modifier, bottomCenter), 1.0f), 0.45f)
                    val transparent = ColorValue.transparent
                    val transparentColor = ColorValue(transparent)
                    val black = ColorValue.black
                    val black50 = ColorValue.withAlpha(black, 0.5f)
                    val black50Color = ColorValue(black50)
                    val black85 = ColorValue.withAlpha(black, 0.85f)
                    val black85Color = ColorValue(black85)
                    val black95 = ColorValue.withAlpha(black, 0.95f)
                    // The gradient runs top to bottom through four stops: transparent, then black
                    // at 0.5, 0.85 and 0.95 alpha. The image shows through at the top of the
                    // overlay, and the area behind the title is nearly opaque.
                    val gradientModifier = ComposeCalls.background(overlayModifier, Gradients.vertical(ListUtils.listOf(arrayOf(transparentColor, black50Color, black85Color, ColorValue(black95)))), null, 6)
                    composer.startReplaceableGroup(733328855)
                    // The overlay box places its children at the bottom center, matching its own
                    // alignment inside the outer box.
                    val overlayPolicy = BoxLayouts.boxMeasurePolicy(bottomCenter, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val overlayKeyHash = composer.compoundKeyHash
                    val overlayLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val overlayMaterializer: ComposableLambda = Materializers.materializerOf(gradientModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Sets the overlay node's measure policy and local map in one call. The key
                    // hash is handled below under the same rule used for the outer node.
                    val overlayComposer = LayoutInlines.updateNode(composer, overlayPolicy, setMeasurePolicy, overlayLocalMap, setLocalMap)
                    if (overlayComposer.inserting || !Checks.areEqual(overlayComposer.rememberedValue(), overlayKeyHash)) {
                        LayoutInlines.applyKeyHash(overlayKeyHash, overlayComposer, overlayKeyHash, setKeyHash)
                    }
                    LayoutInlines.startContent(composer, overlayMaterializer, composer, zero, 2058660585)
                    val title = item.title()
                    val white = ColorValue.white
                    // The 9sp size with an 11sp line height keeps lines of the small title close
                    // together.
                    val fontSize = ResultChecks.sp(9)
                    val weight = FontWeightValue.medium
                    val lineHeight = ResultChecks.sp(11)
                    val fillWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    val padding = 6f
                    // The title is white, medium weight, spans the full width and has 6dp padding
                    // on every side. Because of that padding, the text never touches the overlay
                    // edges.
                    TextFields.text(title, fillWidth.padding(horizontal = Dp(padding), vertical = Dp(padding)), white, fontSize, weight, 0L, TextAlignment(3), lineHeight, 2, false, 2, 0, null, null, composer, 200112, 3126, 119248)
                    // Closes the open content groups and node. The trace is ended only when the
                    // helper reports that tracing was active.
                    if (LayoutInlines.endContentAndCheckTrace(composer)) {
                        traceEventEnd()
                    }
                }
                return unit
            }
            3 -> {
                p1 as TransitionScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Unlike the skippable kinds, this branch always runs. It only wraps the return in
                // a replaceable group and trace markers.
                composer.startReplaceableGroup(438406499)
                if (isTraceInProgress()) {
                    traceEventStart(438406499, changed, -1, "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:129)")
                }
                val content = captured as CrossfadeContent
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                // Returns the captured crossfade content as it is. The transition scope argument
                // is not used.
                return content
            }
            4 -> {
                val nodeComposer = (p1 as SkippableUpdater<*>).composer
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-1586257396, changed, -1, "androidx.compose.ui.layout.materializerOf.<anonymous> (Layout.kt:203)")
                }
                val keyHash = composer.compoundKeyHash
                // Materializes the captured modifier against the current composer, so any composed
                // modifier elements are resolved with this composition's locals.
                val materialized = composer.materialize(captured as Modifier)
                // Opens a group on the node's composer, not the calling composer, because the
                // modifier and key hash are written to the node being updated.
                nodeComposer.startReplaceableGroup(509942095)
                val updated = Updater<Any>(nodeComposer).composer
                // Sets the materialized modifier on the node. Updater.set writes only when it
                // differs from the remembered value.
                Updater<Any>(updated).set(materialized, UiNodeProperties.setModifier)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                // The key hash is written only when the node is new or the remembered hash
                // differs, the same rule used in kinds 2, 6, 7 and 9.
                if (updated.inserting || !Checks.areEqual(updated.rememberedValue(), keyHash)) {
                    LayoutInlines.applyKeyHash(keyHash, updated, keyHash, setKeyHash)
                }
                nodeComposer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return unit
            }
            5 -> {
                p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The grid item acts as a trailing load-more slot. The captured controller drives
                // the effect, and the item shows a 50dp spacer.
                val controller = captured as MoviesController
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1489100197, changed, -1, "com.example.mediaapp.feature.movies.MoviesGrid.<anonymous>.<anonymous>.<anonymous> (MoviesScreen.kt:753)")
                    }
                    composer.startReplaceableGroup(85166520)
                    // The LoadMoreEffect block is re-created whenever the controller instance
                    // changes, and is otherwise reused from the remembered slot.
                    val invalid = composer.changed(controller)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = LoadMoreEffect(controller, null, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val effect = remembered as BinaryFunction
                    composer.endReplaceableGroup()
                    // The effect is keyed on the constant UnitResult. It is therefore launched
                    // when this item enters composition and cancelled when it leaves. A changed
                    // block on recomposition does not restart it.
                    LaunchedEffect(unit, effect, composer, 70)
                    // A full-width, 50dp-tall spacer gives the trailing item a visible size in the
                    // grid.
                    BoxLayouts.spacer(ComposeCalls.height(ComposeCalls.fillMaxWidth(modifier, 1.0f), 50f), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return unit
            }
            6 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-1298716097, changed, -1, "com.example.mediaapp.feature.player.LiveContentOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1603)")
                }
                // Unlike kind 7, the label comes from a captured LiveMetaInfo value, so the text
                // changes only when a new lambda carrying a new value is composed.
                val info = captured as LiveMetaInfo
                composer.startReplaceableGroup(693286680)
                // The row places its children from the start and centers them vertically. In this
                // row, the spacer and the label line up on one horizontal center line.
                val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val factory = UiNodeProperties.constructor
                val materializer: ComposableLambda = Materializers.materializerOf(modifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater<Any>(composer).composer
                Updater<Any>(nodeComposer).set(rowPolicy, UiNodeProperties.setMeasurePolicy)
                Updater<Any>(nodeComposer).set(localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (nodeComposer.inserting || !Checks.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                    LayoutInlines.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                // Runs the materializer for the row node with an empty modifier. This starts the
                // row content, which holds the spacer and label below.
                LayoutInlines.invokeMaterializer(0, materializer, SkippableUpdater<Any>(composer), composer, 2058660585)
                // An 8dp spacer comes before the label, so the label is indented from the row
                // start.
                Spacers.spacer(ComposeCalls.width(modifier, 8f), composer, 6)
                // The label is resolved through the composer, so it follows the current
                // configuration. It is drawn white, medium weight, at 12sp.
                TextFields.text(UiHelpers.resolveString(composer, info.label), null, ColorValue.white, ResultChecks.sp(12), FontWeightValue.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                // Closes the row's groups and node. The trace is ended only when the helper
                // reports that tracing was active.
                if (GroupEnds.endAndCheckTrace(composer)) {
                    traceEventEnd()
                }
                return unit
            }
            7 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-201169109, changed, -1, "com.example.mediaapp.feature.player.VideoPlayerContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:3169)")
                }
                // The captured value is a MutableState. Reading its value during composition
                // subscribes this scope, so a new LiveMetaInfo recomposes the label.
                val liveMetaInfo: State<*> = captured as MutableState<*>
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val factory = UiNodeProperties.constructor
                val materializer: ComposableLambda = Materializers.materializerOf(modifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater<Any>(composer).composer
                Updater<Any>(nodeComposer).set(rowPolicy, UiNodeProperties.setMeasurePolicy)
                Updater<Any>(nodeComposer).set(localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (nodeComposer.inserting || !Checks.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                    LayoutInlines.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                LayoutInlines.invokeMaterializer(0, materializer, SkippableUpdater<Any>(composer), composer, 2058660585)
                Spacers.spacer(ComposeCalls.width(modifier, 8f), composer, 6)
                // Same row layout as kind 6. The label is read from the state on every run and
                // drawn at 14sp instead of 12sp.
                TextFields.text(UiHelpers.resolveString(composer, (liveMetaInfo.value as LiveMetaInfo).label), null, ColorValue.white, ResultChecks.sp(14), FontWeightValue.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                if (GroupEnds.endAndCheckTrace(composer)) {
                    traceEventEnd()
                }
                return unit
            }
            8 -> {
                p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same pattern as kind 5, but for the series grid. The effect is built from the
                // SeriesController, and a different final argument is passed to LoadMoreEffect.
                val controller = captured as SeriesController
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1357240856, changed, -1, "com.example.mediaapp.feature.series.SeriesGrid.<anonymous>.<anonymous>.<anonymous> (SeriesScreen.kt:726)")
                    }
                    composer.startReplaceableGroup(-1590998088)
                    val invalid = composer.changed(controller)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = LoadMoreEffect(controller, null, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val effect = remembered as BinaryFunction
                    composer.endReplaceableGroup()
                    // Keyed on the constant UnitResult, so the effect starts once per entry into
                    // composition and is not restarted on recomposition.
                    LaunchedEffect(unit, effect, composer, 70)
                    BoxLayouts.spacer(ComposeCalls.height(ComposeCalls.fillMaxWidth(modifier, 1.0f), 50f), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return unit
            }
            9 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(1948425430, changed, -1, "com.example.mediaapp.feature.settings.ExpandableSection.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:2005)")
                }
                // The captured composable is the section body. It is invoked below inside a
                // column, after a divider.
                val content = captured as ComposableFunction
                composer.startReplaceableGroup(-483455358)
                // The column stacks children from the top and aligns them to the start edge.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val factory = UiNodeProperties.constructor
                val materializer: ComposableLambda = Materializers.materializerOf(modifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater<Any>(composer).composer
                Updater<Any>(nodeComposer).set(columnPolicy, UiNodeProperties.setMeasurePolicy)
                Updater<Any>(nodeComposer).set(localMap, UiNodeProperties.setCompositionLocalMap)
                val setKeyHash = UiNodeProperties.setCompositeKeyHash
                if (nodeComposer.inserting || !Checks.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                    LayoutInlines.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                LayoutInlines.invokeMaterializer(0, materializer, SkippableUpdater<Any>(composer), composer, 2058660585)
                // A thin white divider at 0.1 alpha separates the section header from the expanded
                // body.
                Dividers.divider(null, 0.0f, ColorValue.withAlpha(ColorValue.white, 0.1f), composer, 384)
                val flags: Int = 6
                // Calls the body with the column scope and flags of 6, so the body can use
                // column-scoped modifiers.
                content.invoke(ColumnScopeImpl.INSTANCE, composer, flags)
                // These ends must mirror the starts above in reverse order. Dropping or reordering
                // one leaves the composer's group and node stack unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return unit
            }
            10 -> {
                val target = p1 as Modifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                composer.startReplaceableGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart(1980580247, changed, -1, "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:45)")
                }
                val localDensity: Density = composer.consume(LocalDensity)
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                val companion = Composer.Companion
                if (remembered === companion.Empty) {
                    // The position state starts at Vectors(0L) and is created only once per
                    // composition slot. Neither density nor the selection manager resets it.
                    remembered = mutableStateOf(Vectors(0L))
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val positionState = remembered as MutableState<*>
                val selectionManager = captured as SelectionManager
                // Built from the selection manager and the position state on every run. It is not
                // remembered, unlike the position updater below.
                val resetCallback = RetryAction(20, selectionManager, positionState)
                composer.startReplaceableGroup(-753410549)
                // The updater is rebuilt when the position state or the density changes, because
                // it converts positions using that density.
                val invalid = composer.changed(positionState) or composer.changed(localDensity)
                var rememberedUpdater = composer.rememberedValue()
                if (invalid || rememberedUpdater === companion.Empty) {
                    rememberedUpdater = MagnifierPositionUpdater(localDensity, positionState, 1)
                    composer.updateRememberedValue(rememberedUpdater)
                }
                val onPositioned = rememberedUpdater as UnaryFunction
                composer.endReplaceableGroup()
                MagnifierDefaults.DEFAULT
                // Wraps the target modifier in a composed magnifier modifier that carries the
                // reset callback and the position updater. The result is the return value.
                val result = ComposeSupport.composed(target, MagnifierModifier(8, resetCallback, onPositioned))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                return result
            }
            11 -> {
                val scope = p1 as LayoutScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The result of this call is not used, so the incoming constraints below are the
                // only bounds applied.
                ComposeCalls.defaultMinSize(modifier, 0.0f, 0.0f, 3)
                // Packed minimum size: width in the high 32 bits, height in the low 32 bits
                val minSize = (captured as MinSizeState).minSize
                // Raises the minimum width and height to the packed values, clamped into the
                // incoming range. For example, minSize = (120 shl 32) or 40 with width 0..100 and
                // height 0..200 gives minWidth 100 and minHeight 40.
                val placeable = measurable.measure(constraints.copy(minWidth = UiHelpers.coerceIn((minSize shr 32).toInt(), constraints.minWidth, constraints.maxWidth), minHeight = UiHelpers.coerceIn((minSize and 0xffffffffL).toInt(), constraints.minHeight, constraints.maxHeight)))
                // The layout takes the placeable's measured size. SinglePlaceAction places the
                // child during the placement pass.
                return scope.layout(placeable.width, placeable.height, emptyAlignmentLines, SinglePlaceAction(placeable, 14))
            }
            else -> {
                p1 as Modifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val style = captured as TextStyleModel
                composer.startReplaceableGroup(1582736677)
                if (isTraceInProgress()) {
                    traceEventStart(1582736677, changed, -1, "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:38)")
                }
                val localDensity: Density = composer.consume(LocalDensity)
                val localFontFamilyResolver: FontFamily.Resolver = composer.consume(LocalFontFamilyResolver)
                val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
                composer.startReplaceableGroup(511388516)
                // Resolving default style values depends on layout direction, so the resolved
                // style is recomputed when either the style or the direction changes.
                val styleInvalid = composer.changed(style) or composer.changed(layoutDirection)
                var rememberedStyle = composer.rememberedValue()
                if (styleInvalid || rememberedStyle === Composer.Empty) {
                    rememberedStyle = UiFunctions.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                composer.endReplaceableGroup()
                val resolvedStyle = rememberedStyle as TextStyleModel
                composer.startReplaceableGroup(511388516)
                // The typeface is resolved again when the font resolver or the resolved style
                // changes, and the result is kept as a State.
                val fontInvalid = composer.changed(localFontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (fontInvalid || rememberedTypeface === Composer.Empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    // Missing style fields fall back to normal weight, style value 0 and synthesis
                    // value 1 before resolving.
                    val fontWeight = spanStyle.fontWeight ?: FontWeightValue.normal
                    val fontStyle = spanStyle.fontStyle?.value ?: 0
                    val fontSynthesis = spanStyle.fontSynthesis?.value ?: 1
                    rememberedTypeface = (localFontFamilyResolver as FontResolverImpl).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(rememberedTypeface)
                }
                composer.endReplaceableGroup()
                val typefaceState = rememberedTypeface as State<*>
                composer.startReplaceableGroup(-492369756)
                var rememberedSize = composer.rememberedValue()
                // Created only on first composition. It is seeded with the inputs of the moment
                // and a minimum size computed from the unresolved style.
                if (rememberedSize === Composer.Empty) {
                    val initialTypeface = typefaceState.value
                    val created = MinSizeState()
                    rememberedSize = created
                    created.layoutDirection = layoutDirection
                    created.density = localDensity
                    created.fontResolver = localFontFamilyResolver
                    created.style = style
                    created.typeface = initialTypeface
                    created.minSize = MinSizeCalculator.compute(style, localDensity, localFontFamilyResolver)
                    composer.updateRememberedValue(rememberedSize)
                }
                composer.endReplaceableGroup()
                val state = rememberedSize as MinSizeState
                val typeface = typefaceState.value
                // All five inputs are compared with the stored ones, and the minimum size is
                // recomputed only when one of them differs. For example, a density change alone
                // triggers a new computation, while an identical recomposition does not.
                if (layoutDirection !== state.layoutDirection || !Checks.areEqual(localDensity, state.density) || !Checks.areEqual(localFontFamilyResolver, state.fontResolver) || !Checks.areEqual(resolvedStyle, state.style) || !Checks.areEqual(typeface, state.typeface)) {
                    state.layoutDirection = layoutDirection
                    state.density = localDensity
                    state.fontResolver = localFontFamilyResolver
                    state.style = resolvedStyle
                    state.typeface = typeface
                    // Recomputed from the resolved style. The state keeps its identity, so the
                    // kind-11 measure lambda below always reads the current value.
                    state.minSize = MinSizeCalculator.compute(resolvedStyle, localDensity, localFontFamilyResolver)
                }
                // Returns a layout modifier whose measure step is a kind-11 instance sharing this
                // state, so every measure pass reads the latest packed minimum size.
                val result = ComposeCalls.layout(modifier, ComposeLambda6(state, 11))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                return result
            }
        }
    }
}
