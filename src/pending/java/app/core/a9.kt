/*
 * Bundles twelve unrelated bodies behind one three-argument function object: an integer fixed at
 * construction picks the body, and two captured values, cast to whatever that body needs, supply
 * its inputs. Index 0 is a layout measure block and index 9 applies a resolved typeface as a span
 * over a character range. Indexes 5, 8 and 10 build and return a Modifier inside their own
 * composer groups, and the rest emit composable content and return Sentinels.INSTANCE. Most
 * content bodies follow one order: test the change flags and skip if allowed, start tracing, read
 * or create remembered slots keyed by composer.changed, emit children, then end tracing. Beyond
 * the captured values, state lives only in composer slots and in the tracker that index 9 writes
 * back into its font state, and the file-level suppression and opt-in let the bodies call composer
 * internals directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import app.core.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Typography
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import coil.request.ImageRequest
import androidx.compose.animation.core.Animatable

/**
 * Holds the body index and two captured values as public JVM fields, and invoke reads all three on
 * every call. LambdaBase receives 3, matching the three parameters of invoke. A captured value of
 * the wrong type shows up only as a ClassCastException when the selected body casts it.
 */
class ComposeScreenLambda(@JvmField val arity: Int, @JvmField val captured: Any?, @JvmField val extra: Any?) : Func3, LambdaBase(3) {

    /**
     * Builds the index-0 measure body: wq becomes the captured predicate, and j becomes the
     * animated target whose state value the predicate is asked about. The cast to LambdaBase
     * throws if wq is some other Func1, and the body later casts it back to Func1.
     */
    constructor(wq: Func1, j: AnimatedTarget) : this(0, wq as LambdaBase, j)

    // The index given at construction selects which body runs.
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (arity) {
        0 -> {
            // Index 0 receives the measure scope, the measurable and boxed constraints. The child
            // is measured once with the unboxed constraint value, and that placeable is used
            // whatever size is reported.
            val density = p1 as Density
            val placeable = (p2 as Measurable).measure((p3 as ConstraintsValue).value)
            // While looking ahead, a rejected target reports a zero size.
            val skipSize = density.isLookingAhead() && !((captured as Func1).invoke((extra as AnimatedTarget).state.value) as Boolean)
            // Both cases go through one packed Long, so width and height are unpacked the same
            // way; 0L unpacks to a width and height of 0.
            val size: Long = if (skipSize) 0L else IntSizes.pack(placeable.width, placeable.height)
            // Width comes from the high 32 bits and height from the low 32 bits; a value of (300
            // shl 32) or 200 yields width 300 and height 200.
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            // The child is placed at the origin even when the reported size is zero, so it is
            // still placed while the layout claims no space. The empty map means no alignment
            // lines are reported.
            density.layout(width, height, emptyMap(), { placeable.place(0, 0) })
        }
        // Index 1 shows one image for the string in p1, with p3 carrying the caller's change flags
        // for it.
        1 -> { val str = p1 as String; val composer = p2 as Composer; val value = (p3 as Number).toInt()
            var realValue = value
            // When the bits under mask 0xe are all zero, the caller gave no change information for
            // the string, so the composer is asked directly and the answer is recorded as 4
            // (changed) or 2 (unchanged).
            if ((realValue and 0xe) == 0) {
                realValue = realValue or if (composer.changed(str)) 4 else 2
            }
            // The body is skipped only when the masked flags equal exactly 18 and the composer
            // allows skipping. Flags of 18 give 18 and 0x5b = 18 and may skip, while flags of 20
            // give 16 and run.
            if ((realValue and 0x5b) != 18 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(176371182, realValue, -1, "com.torbevio.cbplayer.core.ui.components.BannerCarousel.<anonymous> (BannerCarousel.kt:58)")
                }
                val fill: Modifier = ComposeCalls.fillMaxSize()
                // The captured value is the image loader and extra is the content scaling. The
                // string's own flag bits are forwarded together with fixed bits, and the image
                // fills the whole available size.
                ChannelUtils.asyncImage(str, null, (captured as ImageLoaderRef), fill, (extra as ContentScaling), 0f, composer, (realValue and 0xe) or 0xe30, 0, 8048)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // A skipped call leaves the previously emitted image in place.
                composer.skipToGroupEnd()
            }
            // The same Sentinels.INSTANCE comes back whether the body ran or was skipped, so
            // callers cannot tell the two apart.
            Sentinels.INSTANCE
        }
        // Index 2 emits one channel row. The captured value is the item, and extra is a
        // MutableState whose Boolean picks the trailing icon tint. No change check is made on p1,
        // so only the caller's flags, masked with 0x51 and compared against 16, decide skipping.
        // The value read from Controls.backgroundShape is passed as the last argument to both logo
        // backgrounds.
        2 -> { val composeScopeThemeColorsRaw = Controls.backgroundShape; val stack = p1 as ComposeScope; val composer = p2 as Composer; val value = (p3 as Number).toInt()
            val zero: Int = 0
            if ((value and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(1349647228, value, -1, "com.torbevio.cbplayer.feature.sports.ChannelItem.<anonymous> (ChannelSelectionDialog.kt:150)")
                }
                // The same 12 is used for the row padding on every side and for the spacer after
                // the logo, so changing one without the other shifts the spacing.
                val baseModifier = ComposeCalls.fillMaxWidth(SpacingTokens.INSTANCE, 1.0f)
                val padding = 12f
                val outerScope = PaddingKt.padding_3ABfNKs(baseModifier, padding)
                val collapsedCardLogoBoxAlignment = Alignments.centerVertically
                val cardState = captured as StreamItem
                val isFocusedState = extra as MutableState<*>
                // The row's groups and node stay open through all of its children and are closed
                // only at the end by GroupHelper.endGroupsTracing. A return placed anywhere in
                // between would leave the composer unbalanced.
                composer.startReplaceableGroup(693286680)
                val logoLoadState = RowLayout.measurePolicy(Arrangements.start, collapsedCardLogoBoxAlignment, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val occurrenceIndex = composer.compoundKeyHash
                val influencedLambdaLoadState: CompositionLocalMap = composer.currentCompositionLocalMap
                val initializedExposed = NodeSetters.factory
                val groupedLambdaTapped: ComposableLambda = LayoutHelpers.materializerOf(outerScope)
                // invalidApplier fails fast when the composer has no applier, before any node is
                // created.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new layout node comes from NodeSetters.factory; on
                // recomposition the node already at this slot is reused and only its properties
                // are updated.
                if (composer.inserting) {
                    composer.createNode(initializedExposed)
                } else {
                    composer.useNode()
                }
                val originalParent = Updater.constructor_impl(composer)
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set_impl_2(originalParent, logoLoadState, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater.set_impl_2(originalParent, influencedLambdaLoadState, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the stored value differs, so
                // an unchanged row does not rewrite it.
                if (originalParent.inserting || !Equality.areEqual(originalParent.rememberedValue(), occurrenceIndex)) {
                    ComposeHelpers.applyKeyHash(occurrenceIndex, originalParent, occurrenceIndex, setKeyHash)
                }
                // Runs the materialized modifier content for the row before any child is emitted;
                // whatever is emitted after this call becomes a child of the row.
                ComposeHelpers.invokeContent(composer, groupedLambdaTapped, composer, zero, 2058660585)
                // The logo branch and the placeholder branch use different group keys. An item
                // that switches between having and lacking a logo therefore gets its slots
                // replaced rather than reused.
                if (cardState.logoUrl != null) {
                    composer.startReplaceableGroup(576054446)
                    // The logo is drawn at 48 by 48, clipped to a circle over white and fitted
                    // inside, and the item name doubles as its content description.
                    NetworkImage.show(cardState.logoUrl, cardState.name, ComposeCalls.background(Clipping.clip(ComposeCalls.size(SpacingTokens.INSTANCE, 48f), Shapes.circle), ColorValue.white, composeScopeThemeColorsRaw), ContentScale.Fit, 0f, composer, 1572864, 4024)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(576447123)
                    // Without a logo, the same 48-size circle is filled with the primary color and
                    // holds a white channel icon centered in a box.
                    val logoBoxModifier = ComposeCalls.background(Clipping.clip(ComposeCalls.size(SpacingTokens.INSTANCE, 48f), Shapes.circle), AppColors.primary(), composeScopeThemeColorsRaw)
                    val logoBoxAlignment = Alignments.center
                    composer.startReplaceableGroup(733328855)
                    val logoBoxPolicy = BoxLayout.measurePolicy(logoBoxAlignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val logoBoxOccurrenceIndex = composer.compoundKeyHash
                    val logoBoxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val logoBoxContent: Func3 = LayoutHelpers.materializerOf(logoBoxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(initializedExposed)
                    } else {
                        composer.useNode()
                    }
                    // ComposeHelpers.setUpNode combines the measure-policy and local-map writes
                    // that the outer row performs one by one through Updater.
                    val logoBoxUpdater = ComposeHelpers.setUpNode(composer, logoBoxPolicy, setMeasurePolicy, logoBoxLocalMap, setLocalMap)
                    if (logoBoxUpdater.inserting || !Equality.areEqual(logoBoxUpdater.rememberedValue(), logoBoxOccurrenceIndex)) {
                        ComposeHelpers.applyKeyHash(logoBoxOccurrenceIndex, logoBoxUpdater, logoBoxOccurrenceIndex, setKeyHash)
                    }
                    logoBoxContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, zero)
                    composer.startReplaceableGroup(2058660585)
                    IconButtons.show(UiKit.channelIcon(), null, null, ColorValue.white, composer, 3120, 4)
                    // In this branch the box's groups and node get no explicit end call, only
                    // LayoutUtil.closeNodeGroups. That call has to bring the composer back to the
                    // same depth the logo branch reaches after closing its single group.
                    LayoutUtil.closeNodeGroups(composer)
                }
                Spacing.spacer(ComposeCalls.width(SpacingTokens.INSTANCE, padding), composer, 6)
                // Weight 1 makes the text column take whatever width the logo, the spacers and the
                // watch icon leave.
                val innerModifier = LayoutUtil.weight(SpacingTokens.INSTANCE, 1.0f)
                composer.startReplaceableGroup(-483455358)
                val columnLambda = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val columnOccurrenceIndex = composer.compoundKeyHash
                val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val innerLambda: ComposableLambda = LayoutHelpers.materializerOf(innerModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(initializedExposed)
                } else {
                    composer.useNode()
                }
                val columnUpdater = ComposeHelpers.setUpNode(composer, columnLambda, setMeasurePolicy, columnLocalMap, setLocalMap)
                if (columnUpdater.inserting || !Equality.areEqual(columnUpdater.rememberedValue(), columnOccurrenceIndex)) {
                    ComposeHelpers.applyKeyHash(columnOccurrenceIndex, columnUpdater, columnOccurrenceIndex, setKeyHash)
                }
                ComposeHelpers.invokeContent(composer, innerLambda, composer, zero, 2058660585)
                val cardName = cardState.name
                if (isTraceInProgress()) {
                    // The trace start and end around the typography read match the theme's getter.
                    // The typography itself comes from the composition local, so a nested theme
                    // changes it.
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val localTypography: ProvidableCompositionLocal<*> = TypographyLocals.localTypography
                val typography = composer.consume(localTypography) as Typography
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The title is semi-bold white in the title style, and the subtitle below reuses
                // the same white at 60% alpha.
                val titleStyle = typography.titleStyle
                val titleWeight = FontWeightValue.semiBold
                val textColor = ColorValue.white
                Label.show(cardName, null, textColor, 0L, titleWeight, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 196992, 3120, 55258)
                // This group is opened whether or not a subtitle exists, so an item that gains or
                // loses its subtitle keeps the same group layout around it.
                composer.startReplaceableGroup(-1945052466)
                val cardCategory = cardState.subtitle
                if (cardCategory != null) {
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                    }
                    // The typography is consumed again here rather than reused from the title, and
                    // both reads use the same local.
                    val influencedTypography = composer.consume(localTypography) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val typographyStyle = influencedTypography.bodyStyle
                    Label.show(cardCategory, null, ColorValue.withAlpha(textColor, 0.6f), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, typographyStyle, composer, 384, 3120, 55290)
                }
                // Closes the subtitle group first, then the remaining content group, the column
                // node and the column's two outer groups, in reverse order of opening.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // An 8-wide spacer separates the text column from the watch icon.
                Spacing.spacer(ComposeCalls.width(SpacingTokens.INSTANCE, 8f), composer, 6)
                val watchIcon = UiKit.watchIcon()
                val contentDescription = StringResources.stringResource(composer, R.string.watch_cd)
                // The icon turns primary while the extra state holds true and is white at 60%
                // otherwise. A non-Boolean value in that state throws on the cast.
                val tintColor = if (isFocusedState.value as Boolean) AppColors.primary() else ColorValue.withAlpha(textColor, 0.6f)
                IconButtons.show(watchIcon, contentDescription, ComposeCalls.size(SpacingTokens.INSTANCE, 24f), tintColor, composer, 384, 0)
                // Closes the row's groups and reports whether tracing is active.
                if (GroupHelper.endGroupsTracing(composer)) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Sentinels.INSTANCE
        }
        // Index 3 shows one backdrop image for the item in p1. The captured value is a State
        // feeding the padding, and extra is the image loader.
        3 -> { val composeNavKey = p1 as TmdbItem; val composer = p2 as Composer; val paddingValuesRaw = (p3 as Number).toInt()
            val hasAppliedContentPaddingState = captured as State<*>
            var realPaddingValues = paddingValuesRaw
            if ((realPaddingValues and 0xe) == 0) {
                // Uses the same change test as index 1: when the caller set no bits under 0xe, the
                // composer decides and 4 or 2 is recorded.
                realPaddingValues = realPaddingValues or if (composer.changed(composeNavKey)) 4 else 2
            }
            if ((realPaddingValues and 0x5b) != 18 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-486467975, realPaddingValues, -1, "com.torbevio.cbplayer.feature.dashboard.CinematicLayout.<anonymous>.<anonymous> (DashboardScreen.kt:1040)")
                }
                // The backdrop URL is preferred, and the poster URL is used only when the backdrop
                // is null; when both are null, null is passed on to the remembered request.
                val fallbackTitle = composeNavKey.backdropUrl() ?: composeNavKey.posterUrl()
                val imageRequest = ImageRequests.remember(composer, fallbackTitle)
                val imagePainter = imageRequest.payload as ImageRequest
                val imageContentDescription = composeNavKey.title()
                val baseColumnModifier: Modifier = ComposeCalls.fillMaxSize()
                composer.startReplaceableGroup(-594758346)
                // The padding lambda wraps the captured State and is rebuilt only when
                // composer.changed reports a different State or the slot is still empty.
                val hasAppliedContentPadding = composer.changed(hasAppliedContentPaddingState)
                var appliedContentPadding = composer.rememberedValue()
                if (hasAppliedContentPadding || appliedContentPadding === Composer.Empty) {
                    appliedContentPadding = LayerBlock(hasAppliedContentPaddingState, 1)
                    composer.updateRememberedValue(appliedContentPadding)
                }
                val contentPadding = appliedContentPadding as Func1
                composer.endReplaceableGroup()
                val outerColumnModifier = ComposeCalls.padding(baseColumnModifier, contentPadding)
                // Both state callbacks share the remembered request and differ only by their
                // index, and the image is cropped to fill.
                ChannelUtils.asyncImage(imagePainter, imageContentDescription, (extra as ImageLoaderRef), outerColumnModifier, null, null, null, ImageStateCallback(imageRequest, 0), ImageStateCallback(imageRequest, 1), ContentScale.Crop, composer, 520, 48, 128240)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Sentinels.INSTANCE
        }
        // Index 4 emits the always-ask option row. The captured value is the currently chosen
        // player string, and extra is the settings object that the select action is built from.
        4 -> { val itemScope = p1 as DialogItemScope; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            val realIntValue = intValue
            val settings = extra as ExternalPlayerSettings
            if ((realIntValue and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1180165627, realIntValue, -1, "com.torbevio.cbplayer.feature.settings.components.ExternalPlayerPickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExternalPlayerPickerDialog.kt:67)")
                }
                val titleText = StringResources.stringResource(composer, R.string.extplayer_ask_always)
                val subtitleText = StringResources.stringResource(composer, R.string.extplayer_ask_subtitle)
                // The row shows as selected when StringUtil.isBlank reports the captured string
                // blank.
                val isAskAlwaysSelected = StringUtil.isBlank(captured as String)
                composer.startReplaceableGroup(-1960489524)
                val settingsChanged = composer.changed(settings)
                var onSelect = composer.rememberedValue()
                // The select action is recreated only when the settings object changes, so
                // recompositions with the same settings keep passing the same action.
                if (settingsChanged || onSelect === Composer.Empty) {
                    onSelect = ActionLambda(settings, 23)
                    composer.updateRememberedValue(onSelect)
                }
                val castOnSelect = onSelect as Func0
                composer.endReplaceableGroup()
                OptionRow.show(titleText, subtitleText, isAskAlwaysSelected, castOnSelect, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Sentinels.INSTANCE
        }
        // Index 5 returns the indication modifier instead of emitting content, so it has no skip
        // path and opens and closes its own group before returning; p1 is not read.
        5 -> { val modifier = p1 as Modifier; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            composer.startReplaceableGroup(-353972293)
            if (isTraceInProgress()) {
                traceEventStart(-353972293, intValue, -1, "androidx.compose.foundation.indication.<anonymous> (Indication.kt:108)")
            }
            val indication = captured as IndicationSource?
            val indicationInstance = (indication ?: Indications.defaultIndication).rememberInstance(extra as InteractionSourceRef, composer)
            composer.startReplaceableGroup(1157296644)
            val remembered = composer.changed(indicationInstance)
            var indicationModifier = composer.rememberedValue()
            // The modifier is rebuilt only when the instance changes, so the same instance yields
            // the same modifier object across recompositions.
            if (remembered || indicationModifier === Composer.Empty) {
                indicationModifier = IndicationModifier(indicationInstance)
                composer.updateRememberedValue(indicationModifier)
            }
            composer.endReplaceableGroup()
            val reusedModifier = indicationModifier as IndicationModifier
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            reusedModifier
        }
        // Index 6 draws the login button body: a gradient box with rounded corners whose content
        // depends on the loading flag of the LoginUiState in extra.
        6 -> { val columnScope = p1 as ColumnScope; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            val zero: Int = 0
            if ((intValue and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-83573238, intValue, -1, "com.torbevio.cbplayer.feature.login.LoginForm.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:727)")
                }
                val fullWidthModifier: Modifier = ComposeCalls.fillMaxSize()
                // The gradient direction flips with the captured flag.
                val gradientColors = if ((captured as MutableState<*>).value as Boolean) {
                    val primary = ColorValue(AppColors.primary())
                    val secondary = (AppColors.secondary.value as ColorValue).value
                    Lists.listOf(arrayOf(primary, ColorValue(secondary)))
                } else {
                    val secondary = ColorValue((AppColors.secondary.value as ColorValue).value)
                    val primary = AppColors.primary()
                    Lists.listOf(arrayOf(secondary, ColorValue(primary)))
                }
                // Both color lists hold the same two colors in opposite order, so only the
                // direction of the gradient changes; the box's corner radius is 12.
                val gradientBrush = Brushes.gradient(14, gradientColors)
                val cornerRadius = 12f
                val backgroundPadding = ComposeCalls.background(fullWidthModifier, gradientBrush, Shapes.rounded(cornerRadius), 4)
                val buttonRowAlignment = Alignments.center
                val loginState = extra as LoginUiState
                composer.startReplaceableGroup(733328855)
                val buttonRowPolicy = BoxLayout.measurePolicy(buttonRowAlignment, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val positionRowOccurrenceIndex = composer.compoundKeyHash
                val buttonRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val nodeFactory = NodeSetters.factory
                val buttonContent: ComposableLambda = LayoutHelpers.materializerOf(backgroundPadding)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val buttonUpdater = Updater.constructor_impl(composer)
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set_impl_2(buttonUpdater, buttonRowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater.set_impl_2(buttonUpdater, buttonRowLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (buttonUpdater.inserting || !Equality.areEqual(buttonUpdater.rememberedValue(), positionRowOccurrenceIndex)) {
                    ComposeHelpers.applyKeyHash(positionRowOccurrenceIndex, buttonUpdater, positionRowOccurrenceIndex, setKeyHash)
                }
                ComposeHelpers.invokeContent(composer, buttonContent, composer, zero, 2058660585)
                // While loading, a row holds a 24-size white spinner and a connecting label, and
                // its items are spaced by the same 12 used for the corner radius.
                if (loginState.isLoading) {
                    composer.startReplaceableGroup(-313278611)
                    val iconSpacing = Arrangements.spacedBy(cornerRadius)
                    val spacedByAlignment = Alignments.centerVertically
                    composer.startReplaceableGroup(693286680)
                    val loadingRowPolicy = RowLayout.measurePolicy(iconSpacing, spacedByAlignment, composer, 54)
                    composer.startReplaceableGroup(-1323940314)
                    val loadingRowOccurrenceIndex = composer.compoundKeyHash
                    val loadingRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val loadingRowContent: ComposableLambda = LayoutHelpers.materializerOf(SpacingTokens.INSTANCE)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val loadingRowUpdater = ComposeHelpers.setUpNode(composer, loadingRowPolicy, setMeasurePolicy, loadingRowLocalMap, setLocalMap)
                    if (loadingRowUpdater.inserting || !Equality.areEqual(loadingRowUpdater.rememberedValue(), loadingRowOccurrenceIndex)) {
                        ComposeHelpers.applyKeyHash(loadingRowOccurrenceIndex, loadingRowUpdater, loadingRowOccurrenceIndex, setKeyHash)
                    }
                    ComposeHelpers.invokeContent(composer, loadingRowContent, composer, zero, 2058660585)
                    val spinnerModifier = ComposeCalls.size(SpacingTokens.INSTANCE, 24f)
                    val textColor = ColorValue.white
                    ProgressSpinner.show(spinnerModifier, textColor, 2f, 0L, 0, composer, 438, 24)
                    Label.show(StringResources.stringResource(composer, R.string.login_connecting), null, textColor, UiKit.sp(16), FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    // As in the channel row's placeholder, the loading row's groups and node end
                    // only through LayoutUtil.closeNodeGroups, while the other branch closes its
                    // single group explicitly.
                    LayoutUtil.closeNodeGroups(composer)
                } else {
                    composer.startReplaceableGroup(-312465450)
                    val buttonText = StringResources.stringResource(composer, R.string.login_button)
                    val fontSize = UiKit.sp(16)
                    val fontWeight = FontWeightValue.bold
                    // When not loading, only the button text is shown, bold and white at 16 sp.
                    Label.show(buttonText, null, ColorValue.white, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    composer.endReplaceableGroup()
                }
                // Ends the box's groups; a true result means tracing is on, so the trace started
                // above is closed here.
                if (GroupHelper.endGroupsTracing(composer)) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Sentinels.INSTANCE
        }
        // Index 7 has no skip test, so it re-emits the overlay on every invocation. The captured
        // value is the player state and extra is the view model. Two PlayerAction objects bound to
        // that view model, with indexes 0 and 1, are handed to the overlay.
        7 -> { val visibilityScope = p1 as AnimatedVisibilityScope; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(-475673387, intValue, -1, "com.torbevio.cbplayer.feature.player.PlayerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:723)")
            }
            val playerState = captured as PlayerUiState
            val playerViewModel = extra as PlayerViewModel
            // The padding call passes 0 for its first two values and 16 and 80 for its last two.
            UiKit.playerOverlay(playerState, PlayerAction(playerViewModel, 0), PlayerAction(playerViewModel, 1), PaddingKt.`padding_qDBjuR0$default`(SpacingTokens.INSTANCE, 0.0f, 0.0f, 16f, 80f, 3, null), composer, 3072)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Sentinels.INSTANCE
        }
        // Index 8 builds the magnifier modifier: the captured provider computes the target offset,
        // and extra turns an offset supplier into a Modifier. It has no skip path and closes its
        // groups before returning.
        8 -> { val m = p1 as Modifier; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            composer.startReplaceableGroup(759876635)
            if (isTraceInProgress()) {
                traceEventStart(759876635, intValue, -1, "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:65)")
            }
            val magnifierCenter = captured as OffsetProvider
            composer.startReplaceableGroup(-1589795249)
            if (isTraceInProgress()) {
                traceEventStart(-1589795249, 0, -1, "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:76)")
            }
            composer.startReplaceableGroup(-492369756)
            var magnifierTarget = composer.rememberedValue()
            val companion = Composer.Companion
            // The derived state is created only while the slot is empty, so it keeps the offset
            // provider from the first composition.
            if (magnifierTarget === companion.Empty) {
                magnifierTarget = derivedStateOf(magnifierCenter)
                composer.updateRememberedValue(magnifierTarget)
            }
            composer.endReplaceableGroup()
            val magnifierState = magnifierTarget as State<*>
            composer.startReplaceableGroup(-492369756)
            var magnifierOffset = composer.rememberedValue()
            if (magnifierOffset === companion.Empty) {
                // The animatable starts at the target's current value, so it begins with no
                // distance to cover. The converter and the displacement threshold come from the
                // selection package.
                val initialOffset = Vectors((magnifierState.value as Vectors).packed)
                val converter = UnspecifiedSafeOffsetVectorConverter
                val threshold = Vectors(OffsetDisplacementThreshold)
                magnifierOffset = Animatable(initialOffset, converter, threshold)
                composer.updateRememberedValue(magnifierOffset)
            }
            composer.endReplaceableGroup()
            val magnifierAnimationState = magnifierOffset as Animatable<*, *>
            // The effect is keyed on the constant Sentinels.INSTANCE, so MagnifierAnimationJob,
            // given the derived state and the animatable, is launched once and is not restarted on
            // recomposition.
            EffectsKt.LaunchedEffect(Sentinels.INSTANCE, MagnifierAnimationJob(magnifierState, magnifierAnimationState, null, 0), composer, 70)
            val animatedOffset = magnifierAnimationState.asState()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            val modifierLambda = extra as Func1
            composer.startReplaceableGroup(1714568984)
            val offsetChanged = composer.changed(animatedOffset)
            var offsetSupplier = composer.rememberedValue()
            // The supplier is rebuilt only when the animated State changes. It wraps that State
            // rather than a value read from it, so extra receives a Func0 it can call whenever it
            // needs the offset.
            if (offsetChanged || offsetSupplier === companion.Empty) {
                offsetSupplier = OffsetSupplier(animatedOffset, 5)
                composer.updateRememberedValue(offsetSupplier)
            }
            val castOffsetSupplier = offsetSupplier as Func0
            composer.endReplaceableGroup()
            val appliedModifierLambda = modifierLambda.invoke(castOffsetSupplier) as Modifier
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            appliedModifierLambda
        }
        // Index 9 is not composable: p1 is a span style, and p2 and p3 are the start and end of
        // the range in the captured Spannable that receives a typeface span.
        9 -> { val style = p1 as SpanStyle; val start = (p2 as Number).toInt(); val end = (p3 as Number).toInt(); val spannableString = captured as Spannable; val resolveContext = extra as FontResolveContext
            val fontFamily = style.fontFamily
            // Missing values fall back to FontWeightValue.normal, style 0 and synthesis 1 before
            // resolution, while a null font family is passed on as is.
            val fontWeight = style.fontWeight ?: FontWeightValue.normal
            val fontStyle = style.fontStyle
            val fontStyleInt = fontStyle?.value ?: 0
            val fontSynthesis = style.fontSynthesis
            val fontSynthesisInt = fontSynthesis?.value ?: 1
            val fontState = resolveContext.state as FontResolveState
            val resolvedTypeface = (fontState.resolver as TypefaceResolver).resolve(fontFamily, fontWeight, fontStyleInt, fontSynthesisInt)
            // Results that may still change are kept so later changes can be noticed.
            val typeface = if (resolvedTypeface is ImmutableTypefaceResult) {
                resolvedTypeface.value as Typeface
            } else {
                // Each result that is not immutable is wrapped together with the previous tracker
                // and stored as the new one, so the trackers form a chain with one link per such
                // span.
                val tracker = TrackedValue(resolvedTypeface, fontState.tracker)
                fontState.tracker = tracker
                tracker.initialValue as Typeface
            }
            // The span covers start to end with fixed flags. The Spannable is changed in place,
            // and the body returns only Sentinels.INSTANCE.
            spannableString.setSpan(TypefaceSpanCompat(typeface, 1), start, end, 33)
            Sentinels.INSTANCE
        }
        // Index 10 builds the press gesture modifier for a text field: the captured value is the
        // press callback and extra is the interaction source.
        10 -> { val modifier = p1 as Modifier; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            val interactionSource = extra as InteractionSourceRef
            composer.startReplaceableGroup(-102778667)
            if (isTraceInProgress()) {
                traceEventStart(-102778667, intValue, -1, "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)")
            }
            composer.startReplaceableGroup(773894976)
            composer.startReplaceableGroup(-492369756)
            var coroutineScope = composer.rememberedValue()
            val companion = Composer.Companion
            // The slot remembers the canceller that wraps the composition-scoped coroutine scope,
            // not the scope itself; the gesture handler below receives the unwrapped scope.
            if (coroutineScope === companion.Empty) {
                val compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyContext.INSTANCE, composer)
                val canceller = CompositionScopedCoroutineScopeCanceller(compositionScope)
                composer.updateRememberedValue(canceller)
                coroutineScope = canceller
            }
            composer.endReplaceableGroup()
            val coroutineScopeInterface = (coroutineScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            var mutableState = composer.rememberedValue()
            // Holds the current press interaction and starts out null. It persists across
            // recompositions and is shared by the cleanup and the gesture handler.
            if (mutableState === companion.Empty) {
                mutableState = mutableStateOf(null)
                composer.updateRememberedValue(mutableState)
            }
            composer.endReplaceableGroup()
            val pressedInteractionState = mutableState as MutableState<*>
            // The callback goes through rememberUpdatedState, so the handler reads it through a
            // State that always holds the latest callback passed in.
            val updatedContentState = rememberUpdatedState(captured as PressCallback, composer, 0)
            composer.startReplaceableGroup(-585649902)
            val shouldCreateObject = composer.changed(pressedInteractionState) or composer.changed(interactionSource)
            var cleanupObject = composer.rememberedValue()
            // The cleanup is rebuilt when either the pressed-state holder or the interaction
            // source changes. The effect below is keyed on the interaction source alone, though,
            // so a new cleanup with the same source does not rerun it.
            if (shouldCreateObject || cleanupObject === companion.Empty) {
                cleanupObject = InteractionCleanup(10, pressedInteractionState, interactionSource)
                composer.updateRememberedValue(cleanupObject)
            }
            val cleanup = cleanupObject as Func1
            composer.endReplaceableGroup()
            EffectsKt.DisposableEffect(interactionSource, cleanup, composer, 0)
            val pointerInteractionSource = extra as InteractionSourceRef
            val pointerInputBoxLambda = PressGestureHandler(coroutineScopeInterface, pressedInteractionState, pointerInteractionSource, updatedContentState, null)
            // The pointer input element is created on every call and keyed on the interaction
            // source. Extra is read a second time here, and it is the same object given to the
            // effect.
            val pointerInputNonNull = SuspendPointerInputElement(pointerInteractionSource, null, pointerInputBoxLambda, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            pointerInputNonNull
        }
        else -> { val rowScope = p1 as RowScope; val composer = p2 as Composer; val intValue = (p3 as Number).toInt()
            val hasSeenState = extra as MutableState<*>
            if ((intValue and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1810233515, intValue, -1, "com.torbevio.cbplayer.feature.settings.WebViewScreen.<anonymous>.<anonymous> (WebViewScreen.kt:85)")
                }
                composer.startReplaceableGroup(-360068230)
                val clickTargetState = captured as MutableState<*>
                var onClickObject = composer.rememberedValue()
                val companion = Composer.Companion
                // Neither the click action nor the focus handler has a key, so each is created
                // once per slot and keeps the state objects from the first composition.
                if (onClickObject === companion.Empty) {
                    onClickObject = ParentalControlAction(5, clickTargetState)
                    composer.updateRememberedValue(onClickObject)
                }
                val onClick = onClickObject as Func0
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-360064846)
                var focusChangeObject = composer.rememberedValue()
                if (focusChangeObject === companion.Empty) {
                    focusChangeObject = FocusChangeHandler(15, hasSeenState)
                    composer.updateRememberedValue(focusChangeObject)
                }
                val onFocusChanged = focusChangeObject as Func1
                composer.endReplaceableGroup()
                val focusModifier = ComposeCalls.onFocusChanged(SpacingTokens.INSTANCE, onFocusChanged)
                composer.startReplaceableGroup(-360059230)
                // A true value in the extra state gives the theme's primary color at half alpha,
                // and false gives a transparent background; the color scheme is read only on the
                // true path.
                val backgroundColor = if (hasSeenState.value as Boolean) {
                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                    }
                    val colorScheme = composer.consume(LocalColorScheme.local) as ColorSchemeValue
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    ColorValue.withAlpha(colorScheme.primary, 0.5f)
                } else {
                    ColorValue.transparent
                }
                Controls.iconButton(onClick, GroupedModifiers.background(composer, focusModifier, backgroundColor), false, null, null, ComposableParts.buttonContent, composer, 196614, 28)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Sentinels.INSTANCE
        }
    }
}
