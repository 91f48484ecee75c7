/*
 * Emits one of two card bodies through a Compose composer that the code drives by hand, picked by
 * an integer fixed at construction. Kind 0 lists the connection type, a clickable speed test, the
 * DNS provider and the VPN status; any other kind compares the current version with the latest one
 * and can add a mandatory notice. Computed texts come from the SettingsViewModel, while flags and
 * values come from a SettingsUiState that is cast from the State holder and read again at each
 * use. Every layout node follows one sequence: open groups, get a measure policy, create or reuse
 * the node, write the policy, locals and key hash, run the modifier content, emit the children,
 * then close the node and groups in reverse. Vector icons are built on first use and kept in
 * fields reached through type names, so later calls reuse them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.settings.SettingsViewModel

// kind 0 draws the network card of the settings screen, any other kind the version card of the update screen
class SettingsUpdateLambda2(val viewModel: SettingsViewModel, val uiState: State<*>, val kind: Int) :
    FunctionLambda(3),
    ComposableFunction {
    /**
     * Invoked with (scope, composer, changed flags); the kind fixed at construction picks which
     * card body is emitted, so one class serves both screens.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The three constructor values are copied into locals once and never reassigned, so every
        // read below sees the same view model, state holder and kind for the whole call; only the
        // State's value can change between reads.
        val kind = this.kind
        val uiState = this.uiState
        val viewModel = this.viewModel
        // Every modifier chain below starts from this one empty modifier, so each element's width,
        // size, weight, padding, background or click handling comes only from the calls applied to
        // it here.
        val modifier = EmptyModifier.INSTANCE
        // The branch is chosen by exact match on 0; any other value, negative or positive, falls
        // through to the update card, so no kind is rejected.
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the caller passes other types; p3 may be
                // any Number and is narrowed to Int by toInt, so a Long flag word would lose its
                // high bits.
                val scope = p1 as ComposeScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // This zero is passed as the changed flags to every content call below, so those
                // children get no skip information from this invocation and decide for themselves.
                val integer = 0
                // Masking the changed flags with 0x51 and comparing to 16 means no argument
                // changed; only then, and only if the composer allows skipping, the whole body is
                // skipped and the previous output kept.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    // Skipping returns straight to the end of the branch, so no trace event, group
                    // or node is opened, and the method still returns UnitResult.INSTANCE.
                    composer.skipToGroupEnd()
                } else {
                    // The trace event opened here is closed by the guarded traceEventEnd at the
                    // end of this branch; both depend on the same isTraceInProgress check, so
                    // start and end stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            500327044, intValue, -1,
                            "com.torbevio.cbplayer.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1181)",
                        )
                    }
                    // The outer row fills the width and gets 16 of padding on every side; the same
                    // 16 is reused below as the gap between icon and text.
                    val fullWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    val spacing = 16f
                    val rowModifier = PaddingKt.`padding-3ABfNKs`(fullWidth, spacing)
                    // The vertical alignment and the row arrangement read below are reused by the
                    // speed row further down, so both rows place their children the same way.
                    val rowAlignment = Alignments.ROW_VERTICAL
                    // Every startReplaceableGroup here must be matched by an endReplaceableGroup
                    // in the same order, or the composer's slot table gets out of step on the next
                    // recomposition.
                    composer.startReplaceableGroup(693286680)
                    val rowArrangement = Arrangements.ROW
                    // The measure policy is computed before the node group opens, so it already
                    // exists when the Updater writes it into the node a few steps later.
                    val rowPolicy = RowLayout.policy(rowArrangement, rowAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and composition locals are captured before startReusableNode,
                    // so they describe this position in the tree; both are written into the node
                    // just after it is created or reused.
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    // One node factory serves every layout node in this branch; row or column
                    // behaviour comes only from the measure policy written into each node.
                    val creator = NodeFactory.CONSTRUCTOR
                    // The row modifier, with full width and 16 padding, is turned into a content
                    // function here but only applied once the node exists, in the runContent call
                    // further down.
                    val content = ComposeHelpers3.materializer(rowModifier)
                    // A layout node can only be emitted when an applier is attached; without one
                    // the call fails at once instead of building a tree nothing can show.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Each startReusableNode here is paired with one endNode in the closing runs
                    // below; the createNode or useNode in between must run exactly once per node.
                    composer.startReusableNode()
                    // On first composition a new node is created; on recomposition the existing
                    // node at this slot is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    // composer1 is the same composer seen through Updater, so the set calls below
                    // write the measure policy and locals onto the node that was just created or
                    // reused.
                    val composer1 = Updater.`constructor-impl`(composer)
                    val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                    // The policy and locals setters come from the same factory as the creator, so
                    // they match the node type that was created.
                    Updater.`set-impl`(composer1, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeFactory.SET_LOCALS
                    Updater.`set-impl`(composer1, currentCompositionLocalMap, setLocals)
                    val setKeyHash = NodeFactory.SET_KEY_HASH
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged node is not touched on every pass.
                    if (composer1.inserting || !Checks.sameValue(composer1.rememberedValue(), currentCompositeKeyHash)) {
                        // The hash is passed twice, once as the value to store and once as the
                        // value for the node, so the remembered slot and the node stay equal and
                        // the check above is false on the next unchanged pass.
                        StringBuilders.setKeyHash(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setKeyHash)
                    }
                    // Does in one helper call what the mandatory row in the other branch spells
                    // out: runs the materialized content with a skippable updater and then opens
                    // the group keyed 2058660585, inside which the children follow.
                    StringBuilders.runContent(composer, content, composer, integer, 2058660585)
                    // the icon vector is built once and cached
                    var networkIcon = NetworkCheckIcon.cache
                    // A null cache means the vector has not been built yet; once stored, the whole
                    // building block below is skipped on every later pass and by every later
                    // instance.
                    if (networkIcon == null) {
                        // All four size arguments are 24, matching the 24 used as the drawn icon
                        // size below, so the path coordinates lie on a 24 by 24 grid.
                        val builder = ImageVectorBuilder(
                            "Filled.NetworkCheck",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96,
                        )
                        val fillType = VectorDefaults.FILL_TYPE
                        // The fill brush is fixed when the vector is built; the colour seen on
                        // screen is passed separately to IconButtons.draw as the tint.
                        val brush = SolidBrush.of(Palette.ICON_FILL)
                        // The outline is built as five closed subpaths, each started by a moveTo
                        // or the start point and ended by close, so each is filled as a separate
                        // shape by the one brush.
                        val path = StringBuilders.startPath(15.9f, 5.0f)
                        path.curveToRelative(-0.17f, 0.0f, -0.32f, 0.09f, -0.41f, 0.23f)
                        path.lineToRelative(-0.07f, 0.15f)
                        path.lineToRelative(-5.18f, 11.65f)
                        path.curveToRelative(-0.16f, 0.29f, -0.26f, 0.61f, -0.26f, 0.96f)
                        path.curveToRelative(0.0f, 1.11f, 0.9f, 2.01f, 2.01f, 2.01f)
                        path.curveToRelative(0.96f, 0.0f, 1.77f, -0.68f, 1.96f, -1.59f)
                        path.lineToRelative(0.01f, -0.03f)
                        path.lineTo(16.4f, 5.5f)
                        path.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        path.close()
                        path.moveTo(1.0f, 9.0f)
                        path.lineToRelative(2.0f, 2.0f)
                        path.curveToRelative(2.88f, -2.88f, 6.79f, -4.08f, 10.53f, -3.62f)
                        path.lineToRelative(1.19f, -2.68f)
                        path.curveTo(9.89f, 3.84f, 4.74f, 5.27f, 1.0f, 9.0f)
                        path.close()
                        path.moveTo(21.0f, 11.0f)
                        path.lineToRelative(2.0f, -2.0f)
                        path.curveToRelative(-1.64f, -1.64f, -3.55f, -2.82f, -5.59f, -3.57f)
                        path.lineToRelative(-0.53f, 2.82f)
                        path.curveToRelative(1.5f, 0.62f, 2.9f, 1.53f, 4.12f, 2.75f)
                        path.close()
                        path.moveTo(17.0f, 15.0f)
                        path.lineToRelative(2.0f, -2.0f)
                        path.curveToRelative(-0.8f, -0.8f, -1.7f, -1.42f, -2.66f, -1.89f)
                        path.lineToRelative(-0.55f, 2.92f)
                        path.curveToRelative(0.42f, 0.27f, 0.83f, 0.59f, 1.21f, 0.97f)
                        path.close()
                        path.moveTo(5.0f, 13.0f)
                        path.lineToRelative(2.0f, 2.0f)
                        path.curveToRelative(1.13f, -1.13f, 2.56f, -1.79f, 4.03f, -2.0f)
                        path.lineToRelative(1.28f, -2.88f)
                        path.curveToRelative(-2.63f, -0.08f, -5.3f, 0.87f, -7.31f, 2.88f)
                        path.close()
                        // The path nodes are added only after the whole outline is closed; adding
                        // earlier would leave the vector without the later subpaths.
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        networkIcon = builder.build()
                        // Storing the result before drawing means a second invocation, even in the
                        // same frame, skips the build.
                        NetworkCheckIcon.cache = networkIcon
                    }
                    // The accent colour is fetched on every recomposition, not cached with the
                    // vector, so a change in what accent returns shows without rebuilding the
                    // icon.
                    val networkTint = AppColors.accent()
                    val iconSize = 24f
                    // A null content description is passed because the texts beside the icon carry
                    // the meaning; the start icon further down passes a string resource instead.
                    IconButtons.draw(
                        networkIcon,
                        null,
                        ComposeCalls.size(modifier, iconSize),
                        networkTint,
                        composer,
                        432,
                        0,
                    )
                    // The 16 width spacer separates icon and text column; it reuses the spacing
                    // value so the gap matches the row padding.
                    Spacers.space(
                        ComposeCalls.width(modifier, spacing),
                        composer,
                        6,
                    )
                    // This column holds the connection type title over its value and sits to the
                    // right of the network icon inside the row.
                    composer.startReplaceableGroup(-483455358)
                    val columnArrangement = Arrangements.COLUMN
                    val columnAlignment = Alignments.COLUMN_HORIZONTAL
                    // Column policies here use the same arrangement and horizontal alignment pair,
                    // later reused for the card, speed text and in the other branch for its
                    // columns.
                    val columnPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash1 = composer.compoundKeyHash
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    // The empty modifier is materialized, so this column adds no size or padding
                    // of its own and takes only the width its texts need.
                    val content1 = ComposeHelpers3.materializer(modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    // Does in one call what the row above did with separate Updater calls: writes
                    // the column policy and locals and returns the updater whose inserting flag
                    // and remembered value gate the key hash write.
                    val composer2 = StringBuilders.updateNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocals)
                    if (composer2.inserting || !Checks.sameValue(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                        StringBuilders.setKeyHash(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setKeyHash)
                    }
                    StringBuilders.runContent(composer, content1, composer, integer, 2058660585)
                    // The title is looked up through the composer, so a configuration change that
                    // alters resources recomposes this text with the new string.
                    val connTypeTitle = StringResources.get(composer, R.string.settings_conn_type)
                    val primaryText = Palette.TEXT_PRIMARY
                    // Title and value texts differ only in colour and size: the title uses the
                    // primary colour at 14 sp, the value below the secondary colour at 12 sp.
                    Texts.text(
                        connTypeTitle,
                        null,
                        primaryText,
                        UiKit.sp(14),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // The connection type text is read from the view model on every recomposition,
                    // so it is only as current as the last time this card recomposed.
                    val connType = viewModel.connectionTypeText()
                    val secondaryText = Palette.TEXT_SECONDARY
                    Texts.text(
                        connType,
                        null,
                        secondaryText,
                        UiKit.sp(12),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // Closes, in reverse order, the column node and its groups, then the row node
                    // and its groups; the count must match the opens above.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // A divider at 10% alpha of the primary text colour separates the network
                    // block from the speed card; the same call is repeated before the DNS row and
                    // before the VPN row.
                    LazyListBuilder.divider(
                        null,
                        0.0f,
                        Palette.withAlpha(primaryText, 0.1f),
                        composer,
                        384,
                    )
                    // The remember block sits in a group of its own so its single slot is found at
                    // the same position on every pass, whatever the other groups do.
                    composer.startReplaceableGroup(1668627531)
                    // The focus flag is remembered in the slot table, so it survives
                    // recompositions but starts as false each time this card enters the
                    // composition.
                    var remembered = composer.rememberedValue()
                    val companion = Composer.Companion
                    // Composer.Companion.Empty marks a slot that holds nothing yet, so a new
                    // MutableState is created only on the first pass and the stored object is
                    // returned afterwards.
                    if (remembered == companion.Empty) {
                        remembered = mutableStateOf(false)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast is unchecked; it holds because the slot was filled with
                    // mutableStateOf(false) by the code just above.
                    val mutableState = remembered as MutableState<Boolean>
                    composer.endReplaceableGroup()
                    // The card fills the width; its background, focus tracking, click handling and
                    // padding are chained onto this modifier in that order below.
                    val cardWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    // The group around the if keeps the composition local read in the true branch
                    // inside a group of its own, so switching the flag does not shift later slots.
                    composer.startReplaceableGroup(1668634764)
                    // the card gets a tinted background while the state flag is set
                    val background: Long
                    // The theme colour scheme is read only while the flag is set; the background
                    // is then the theme primary at 20% alpha, otherwise no background is drawn.
                    if (mutableState.value) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -561618718,
                                0,
                                -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)",
                            )
                        }
                        // Consuming the colour scheme registers a read, so a theme change
                        // recomposes this card while the flag is set; while it is clear there is
                        // no read and no such dependency.
                        val themeColors = composer.consume(ThemeLocals.COLORS) as ThemeColors
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        background = Palette.withAlpha(themeColors.primary, 0.2f)
                    } else {
                        background = Palette.NO_BACKGROUND
                    }
                    composer.endReplaceableGroup()
                    // The background is applied before focus tracking and click handling in the
                    // chain, so it covers the whole card width, padding included.
                    val withBackground = ComposeCalls.background(cardWidth, background, ShapeSet.RECT)
                    // Remembering the callback in its own group keeps the same object across
                    // passes, so the focus tracking modifier below is given an equal argument each
                    // time.
                    composer.startReplaceableGroup(1668640352)
                    var stateCallback = composer.rememberedValue()
                    if (stateCallback == companion.Empty) {
                        // The callback that flips the flag is created once and remembered, so
                        // focus tracking always writes to the same state object.
                        stateCallback = StateUpdateAction2(29, mutableState)
                        composer.updateRememberedValue(stateCallback)
                    }
                    // The card is clickable only while no speed test runs, so a second test cannot
                    // be started during one; the padding sits inside the click area.
                    val cardModifier = PaddingKt.`padding-3ABfNKs`(
                        ComposeCalls.clickable(
                            ComposeUtils.trackFocus(composer, withBackground, stateCallback as StateCallback, true, null),
                            !(uiState.value as SettingsUiState).speedTesting,
                            CardAction(viewModel, 8),
                            6,
                        ),
                        spacing,
                    )
                    // This column is the clickable card; its children are the speed row and, when
                    // a result exists, the detailed result block.
                    composer.startReplaceableGroup(-483455358)
                    val cardPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash2 = composer.compoundKeyHash
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    // The card modifier carries width, background, focus tracking, click handling
                    // and inner padding, all applied to this one column node.
                    val content2 = ComposeHelpers3.materializer(cardModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = StringBuilders.updateNode(composer, cardPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals)
                    if (composer3.inserting || !Checks.sameValue(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                        StringBuilders.setKeyHash(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setKeyHash)
                    }
                    StringBuilders.runContent(composer, content2, composer, integer, 2058660585)
                    // The speed row holds icon, text column and a trailing status element; the
                    // weighted text column takes the width left over by the two fixed 24 elements.
                    val speedRowWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    composer.startReplaceableGroup(693286680)
                    // The speed row gets the same arrangement, alignment and flag word as the
                    // network row, so both rows lay out alike.
                    val speedRowPolicy = RowLayout.policy(rowArrangement, rowAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash3 = composer.compoundKeyHash
                    val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                    val content3 = ComposeHelpers3.materializer(speedRowWidth)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = StringBuilders.updateNode(composer, speedRowPolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals)
                    if (composer4.inserting || !Checks.sameValue(composer4.rememberedValue(), currentCompositeKeyHash3)) {
                        StringBuilders.setKeyHash(currentCompositeKeyHash3, composer4, currentCompositeKeyHash3, setKeyHash)
                    }
                    StringBuilders.runContent(composer, content3, composer, integer, 2058660585)
                    // The speed vector is cached on UiKit rather than in a dedicated holder like
                    // the network and DNS icons; the build and store follow the same null check
                    // pattern.
                    var speedIcon = UiKit.speedIcon
                    if (speedIcon == null) {
                        val builder = ImageVectorBuilder(
                            "Filled.Speed",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96,
                        )
                        val fillType = VectorDefaults.FILL_TYPE
                        val brush = SolidBrush.of(Palette.ICON_FILL)
                        // Two arcs are appended as raw ArcToNode entries straight into the node
                        // list, between builder calls, so their order relative to the builder
                        // calls sets the shape.
                        val path = IconPathBuilder(1, 0.toByte())
                        // nodes is the same list the builder appends to, so the direct adds below
                        // interleave with builder calls in exactly the order written.
                        val nodes = path.nodes
                        path.moveTo(20.38f, 8.57f)
                        path.lineToRelative(-1.23f, 1.85f)
                        path.arcToRelative(8.0f, 8.0f, false, true, -0.22f, 7.58f)
                        path.lineTo(5.07f, 18.0f)
                        // The raw arc is absolute, unlike the relative arcs added through the
                        // builder, so its end point 15.58, 6.85 is taken as given, not offset from
                        // the current point.
                        nodes.add(
                            ArcToNode(
                                8.0f,
                                8.0f,
                                0.0f,
                                false,
                                true,
                                15.58f,
                                6.85f,
                            ),
                        )
                        path.lineToRelative(1.85f, -1.23f)
                        nodes.add(
                            ArcToNode(
                                10.0f,
                                10.0f,
                                0.0f,
                                false,
                                false,
                                3.35f,
                                19.0f,
                            ),
                        )
                        path.arcToRelative(2.0f, 2.0f, false, false, 1.72f, 1.0f)
                        path.horizontalLineToRelative(13.85f)
                        path.arcToRelative(2.0f, 2.0f, false, false, 1.74f, -1.0f)
                        path.arcToRelative(10.0f, 10.0f, false, false, -0.27f, -10.44f)
                        path.close()
                        path.moveTo(10.59f, 15.41f)
                        path.arcToRelative(2.0f, 2.0f, false, false, 2.83f, 0.0f)
                        path.lineToRelative(5.66f, -8.49f)
                        path.lineToRelative(-8.49f, 5.66f)
                        path.arcToRelative(2.0f, 2.0f, false, false, 0.0f, 2.83f)
                        path.close()
                        // The node list passed here is the one that includes the two raw arcs, so
                        // they are part of the built vector.
                        ImageVectorBuilder.addPath(builder, nodes, brush)
                        speedIcon = builder.build()
                        UiKit.speedIcon = speedIcon
                    }
                    val speedTint = AppColors.accent()
                    // The speed icon uses the same 24 size and accent tint as the network icon, so
                    // both left icons line up.
                    IconButtons.draw(
                        speedIcon,
                        null,
                        ComposeCalls.size(modifier, iconSize),
                        speedTint,
                        composer,
                        432,
                        0,
                    )
                    Spacers.space(
                        ComposeCalls.width(modifier, spacing),
                        composer,
                        6,
                    )
                    // Weight only works inside the row being built, so this modifier must be
                    // applied to a direct child of the speed row, as the column below is.
                    val weighted = LayoutModifiers.weight(modifier, 1.0f)
                    // The speed text column is emitted between the icon and the trailing element,
                    // so the weight takes the space between them.
                    composer.startReplaceableGroup(-483455358)
                    val speedTextPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash4 = composer.compoundKeyHash
                    val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                    val content4 = ComposeHelpers3.materializer(weighted)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = StringBuilders.updateNode(composer, speedTextPolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocals)
                    if (composer5.inserting || !Checks.sameValue(composer5.rememberedValue(), currentCompositeKeyHash4)) {
                        StringBuilders.setKeyHash(currentCompositeKeyHash4, composer5, currentCompositeKeyHash4, setKeyHash)
                    }
                    StringBuilders.runContent(composer, content4, composer, integer, 2058660585)
                    // The title is looked up inline through the composer, the same way as the
                    // connection type title.
                    Texts.text(
                        StringResources.get(composer, R.string.settings_speed_test),
                        null,
                        primaryText,
                        UiKit.sp(14),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // Status text precedence: measuring beats a result, a result beats an error,
                    // and the tap-to-start prompt shows only when none of those is set.
                    val speedText: String?
                    if ((uiState.value as SettingsUiState).speedTesting) {
                        // The helper wraps the string lookup in a group with the given key, so
                        // each branch of this chain has its own group, as the empty groups in the
                        // other branches add.
                        speedText = ComposeUtils.groupedString(
                            composer,
                            -1207549033,
                            R.string.settings_speed_measuring,
                            composer,
                        )
                    } else if ((uiState.value as SettingsUiState).speedResult != null) {
                        // Empty groups keep each branch wrapped in a group of its own, so
                        // switching branches does not shift slots of the text that follows.
                        composer.startReplaceableGroup(-1207545115)
                        composer.endReplaceableGroup()
                        // The result is shown with a " Mbps" suffix, e.g. a result of 42.5 reads
                        // "42.5 Mbps".
                        speedText = "${(uiState.value as SettingsUiState).speedResult} Mbps"
                    } else if ((uiState.value as SettingsUiState).speedError != null) {
                        composer.startReplaceableGroup(-1207541048)
                        composer.endReplaceableGroup()
                        // This re-reads the state; the branch was taken because speedError was not
                        // null on the read just before it.
                        speedText = (uiState.value as SettingsUiState).speedError
                    } else {
                        // The prompt is shown only when the state has no test running, no result
                        // and no error; for example a fresh state with all three unset reads the
                        // tap to start text.
                        speedText = ComposeUtils.groupedString(
                            composer,
                            -1207539369,
                            R.string.settings_speed_tap_start,
                            composer,
                        )
                    }
                    // The colour follows a different order than the text: an error colour wins
                    // over a result, so if both are set the result text is shown in the error
                    // colour.
                    Texts.text(
                        speedText,
                        null,
                        if ((uiState.value as SettingsUiState).speedError != null) {
                            // With speedError set and speedResult null the text shows the error in
                            // the error colour; with only a result it shows it in the success
                            // colour.
                            AppColors.ERROR
                        } else if ((uiState.value as SettingsUiState).speedResult != null) {
                            AppColors.SUCCESS
                        } else {
                            secondaryText
                        },
                        UiKit.sp(12),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131058,
                    )
                    // Closing the weighted text column here makes the trailing element below a
                    // sibling of it in the speed row, not a child.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The trailing slot shows a spinner while testing, a start icon while no
                    // result exists, and nothing once a result is present.
                    if ((uiState.value as SettingsUiState).speedTesting) {
                        composer.startReplaceableGroup(-1042372033)
                        // The spinner has the same 24 size and accent colour as the icons, so
                        // swapping it for the start icon keeps the row layout stable.
                        ProgressIndicators.circular(
                            ComposeCalls.size(modifier, iconSize),
                            AppColors.accent(),
                            2,
                            0L,
                            0,
                            composer,
                            390,
                            24,
                        )
                        composer.endReplaceableGroup()
                    } else if ((uiState.value as SettingsUiState).speedResult == null) {
                        composer.startReplaceableGroup(-1042015099)
                        val startIcon = UiKit.startIcon()
                        val startDescription = StringResources.get(composer, R.string.settings_speed_start_cd)
                        val startTint = AppColors.accent()
                        IconButtons.draw(
                            startIcon,
                            startDescription,
                            ComposeCalls.size(modifier, iconSize),
                            startTint,
                            composer,
                            384,
                            0,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // The empty group for the result case gives this branch a group like the
                        // other two, so the slot layout that follows stays the same.
                        composer.startReplaceableGroup(-1041624933)
                        composer.endReplaceableGroup()
                    }
                    // These closes end the speed row node and its groups; the card column stays
                    // open for the result block below.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The detailed result block below the row appears only when a result exists,
                    // after 16 of vertical space.
                    composer.startReplaceableGroup(-1730747652)
                    // The result is read again here, so the block appears when the result was
                    // already set while this part of the card was composed.
                    if ((uiState.value as SettingsUiState).speedResult != null) {
                        Spacers.space(
                            ComposeCalls.height(modifier, spacing),
                            composer,
                            6,
                        )
                        // The result is passed as read from the state; the 0 flag word gives
                        // SpeedResult no skip information.
                        SettingsComponents.SpeedResult((uiState.value as SettingsUiState).speedResult, composer, 0)
                    }
                    // This closes the result group; the following calls close the card column node
                    // and its groups.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The second divider separates the speed card from the DNS row.
                    LazyListBuilder.divider(
                        null,
                        0.0f,
                        Palette.withAlpha(primaryText, 0.1f),
                        composer,
                        384,
                    )
                    // The DNS vector follows the same build once pattern, cached in a holder of
                    // its own.
                    var dnsIcon = DnsIcon.cache
                    if (dnsIcon == null) {
                        val builder = ImageVectorBuilder(
                            "Filled.Dns",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96,
                        )
                        val fillType = VectorDefaults.FILL_TYPE
                        val brush = SolidBrush.of(Palette.ICON_FILL)
                        val path = IconPathBuilder(1, 0.toByte())
                        // The DNS outline is four closed subpaths, each begun with moveTo and
                        // ended with close, filled by the one brush.
                        path.moveTo(20.0f, 13.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.verticalLineToRelative(6.0f)
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.verticalLineToRelative(-6.0f)
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.close()
                        path.moveTo(7.0f, 19.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.close()
                        path.moveTo(20.0f, 3.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.verticalLineToRelative(6.0f)
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.verticalLineTo(4.0f)
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.close()
                        path.moveTo(7.0f, 9.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        dnsIcon = builder.build()
                        DnsIcon.cache = dnsIcon
                    }
                    // Title and provider are read before the group opens; only the label choice
                    // below is inside the group.
                    val dnsTitle = StringResources.get(composer, R.string.settings_dns_server)
                    val dnsProvider = (uiState.value as SettingsUiState).dnsProvider
                    composer.startReplaceableGroup(1668759880)
                    // Known provider keys map to fixed display names; any other value, including
                    // null, shows the localised "automatic" label.
                    val dnsLabel = when (dnsProvider) {
                        "opendns" -> "OpenDNS"
                        "google" -> "Google DNS (8.8.8.8)"
                        "adguard" -> "AdGuard DNS"
                        "cloudflare" -> "Cloudflare (1.1.1.1)"
                        "quad9" -> "Quad9"
                        else -> StringResources.get(composer, R.string.common_automatic)
                    }
                    composer.endReplaceableGroup()
                    // The DNS row is drawn by a shared component; the click goes to a CardAction
                    // built from the view model and 9, while the speed card used 8.
                    SettingsComponents.SettingsRow(
                        dnsIcon,
                        dnsTitle,
                        dnsLabel,
                        0L,
                        false,
                        CardAction(viewModel, 9),
                        composer,
                        0,
                        24,
                    )
                    LazyListBuilder.divider(
                        null,
                        0.0f,
                        Palette.withAlpha(primaryText, 0.1f),
                        composer,
                        384,
                    )
                    // The VPN icon is fetched through VpnIcon.get, not built inline, unlike the
                    // other vectors in this card.
                    val vpnIcon = VpnIcon.get()
                    val vpnTitle = StringResources.get(composer, R.string.settings_vpn)
                    val vpnStatus: String
                    // VPN status order: connected, then connecting, then an error, else
                    // disconnected; the connected text is formatted with the VPN name.
                    if ((uiState.value as SettingsUiState).vpnConnected) {
                        // The explicit group around the format keeps this branch at the same slot
                        // depth as the groupedString branches.
                        composer.startReplaceableGroup(1668788948)
                        // vpnName is passed as read, without the empty string substitution used
                        // for the error below.
                        vpnStatus = StringResources.format(
                            R.string.settings_vpn_connected_name,
                            arrayOf<Any?>((uiState.value as SettingsUiState).vpnName),
                            composer,
                        )
                        composer.endReplaceableGroup()
                    } else if ((uiState.value as SettingsUiState).vpnConnecting) {
                        vpnStatus = ComposeUtils.groupedString(
                            composer,
                            1668793042,
                            R.string.login_connecting,
                            composer,
                        )
                    } else if ((uiState.value as SettingsUiState).vpnError != null) {
                        composer.startReplaceableGroup(1668796204)
                        // The error is read again inside the group; the branch was chosen because
                        // it was not null on the previous read.
                        val vpnError = (uiState.value as SettingsUiState).vpnError
                        // A null error is passed as an empty string so the format argument is
                        // never null.
                        vpnStatus = StringResources.format(
                            R.string.settings_vpn_error,
                            arrayOf<Any?>(vpnError ?: ""),
                            composer,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        vpnStatus = ComposeUtils.groupedString(
                            composer,
                            1668799515,
                            R.string.settings_vpn_disconnected,
                            composer,
                        )
                    }
                    // The VPN row is the only one whose action also gets the state holder, built
                    // with the number 1.
                    SettingsComponents.SettingsRow(
                        vpnIcon,
                        vpnTitle,
                        vpnStatus,
                        0L,
                        false,
                        StateCardAction(viewModel, uiState, 1),
                        composer,
                        0,
                        24,
                    )
                    // Ends the trace event opened at the start of this branch under the same
                    // condition.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                // The same result object is returned whether the body ran or was skipped.
                return UnitResult.INSTANCE
            }

            else -> {
                // Same casts as in the settings branch; wrong argument types throw
                // ClassCastException before anything is emitted.
                val scope = p1 as ComposeScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val integer = 0
                // Same skip rule as the settings card: with unchanged inputs and a skipping
                // composer the update card is not redrawn.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trace event opened here is closed at the end of this branch only when
                    // endAndCheckTrace reports that a trace is running.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            701751305,
                            intValue,
                            -1,
                            "com.torbevio.cbplayer.feature.settings.UpdateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateScreen.kt:182)",
                        )
                    }
                    // The update card uses 20 of padding; the same 20 later sizes the mandatory
                    // warning icon.
                    val spacing = 20f
                    // Unlike the settings row, this outer column is padded but not given full
                    // width, so its width comes from its contents and the caller's constraints.
                    val paddings = PaddingKt.`padding-3ABfNKs`(modifier, spacing)
                    // The outer column holds the version row and, when the update is mandatory,
                    // the notice row beneath it.
                    composer.startReplaceableGroup(-483455358)
                    val columnArrangement = Arrangements.COLUMN
                    val columnAlignment = Alignments.COLUMN_HORIZONTAL
                    val outerPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    // One node factory serves every node in this branch, as in the settings
                    // branch.
                    val creator = NodeFactory.CONSTRUCTOR
                    val content = ComposeHelpers3.materializer(paddings)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    // composer1 is the same composer seen through Updater, so the writes below
                    // target the outer column node just created or reused.
                    val composer1 = Updater.`constructor-impl`(composer)
                    val setMeasurePolicy = NodeFactory.SET_MEASURE_POLICY
                    Updater.`set-impl`(
                        composer1,
                        outerPolicy,
                        setMeasurePolicy,
                    )
                    val setLocals = NodeFactory.SET_LOCALS
                    Updater.`set-impl`(
                        composer1,
                        currentCompositionLocalMap,
                        setLocals,
                    )
                    val setKeyHash = NodeFactory.SET_KEY_HASH
                    // The hash is stored only when the node is new or the remembered value
                    // differs, so an unchanged pass skips the write.
                    if (composer1.inserting || !Checks.sameValue(composer1.rememberedValue(), currentCompositeKeyHash)) {
                        StringBuilders.setKeyHash(
                            currentCompositeKeyHash,
                            composer1,
                            currentCompositeKeyHash,
                            setKeyHash,
                        )
                    }
                    // Runs the padded modifier content and opens the content group for the
                    // column's children.
                    StringBuilders.runContent(composer, content, composer, integer, 2058660585)
                    // The version row fills the width so the spaced arrangement has room to
                    // distribute its three children.
                    val fullWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    val spacedArrangement = Arrangements.ROW_SPACED
                    val rowAlignment = Alignments.ROW_VERTICAL
                    composer.startReplaceableGroup(693286680)
                    // The version row spaces its children by the spaced arrangement: current
                    // version column, arrow, new version column.
                    val versionRowPolicy = RowLayout.policy(spacedArrangement, rowAlignment, composer, 54)
                    // The key hash and locals for the version row are captured after the row group
                    // opens, so they describe the row's own position.
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash1 = composer.compoundKeyHash
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val content1 = ComposeHelpers3.materializer(fullWidth)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    // Writes the row policy and locals onto the version row node and returns the
                    // updater used for the key hash check below.
                    val composer2 = StringBuilders.updateNode(
                        composer,
                        versionRowPolicy,
                        setMeasurePolicy,
                        currentCompositionLocalMap1,
                        setLocals,
                    )
                    if (composer2.inserting || !Checks.sameValue(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                        StringBuilders.setKeyHash(
                            currentCompositeKeyHash1,
                            composer2,
                            currentCompositeKeyHash1,
                            setKeyHash,
                        )
                    }
                    StringBuilders.runContent(composer, content1, composer, integer, 2058660585)
                    // The current version column is the first child of the version row.
                    composer.startReplaceableGroup(-483455358)
                    val currentColumnPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash2 = composer.compoundKeyHash
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    // The empty modifier is materialized, so this column takes only the width its
                    // two texts need.
                    val content2 = ComposeHelpers3.materializer(modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = StringBuilders.updateNode(
                        composer,
                        currentColumnPolicy,
                        setMeasurePolicy,
                        currentCompositionLocalMap2,
                        setLocals,
                    )
                    if (composer3.inserting || !Checks.sameValue(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                        StringBuilders.setKeyHash(
                            currentCompositeKeyHash2,
                            composer3,
                            currentCompositeKeyHash2,
                            setKeyHash,
                        )
                    }
                    StringBuilders.runContent(composer, content2, composer, integer, 2058660585)
                    // The caption uses the secondary colour at 12 sp; the version below is larger
                    // and bolder.
                    val currentVersionTitle = StringResources.get(composer, R.string.update_current_version)
                    val smallSize = UiKit.sp(12)
                    val secondaryText = Palette.TEXT_SECONDARY
                    Texts.text(
                        currentVersionTitle,
                        null,
                        secondaryText,
                        smallSize,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // The current version comes from the view model, while the new version below
                    // comes from the state, so the two can update at different times.
                    val currentVersion = viewModel.currentVersionText()
                    val versionSize = UiKit.sp(16)
                    // The same weight is reused for the new version text so both numbers look
                    // alike.
                    val versionWeight = FontWeights.STRONG
                    Texts.text(
                        currentVersion,
                        null,
                        Palette.TEXT_PRIMARY,
                        versionSize,
                        versionWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        0,
                        131026,
                    )
                    // Closes the current version column's node and groups before the arrow is
                    // emitted as a sibling in the row.
                    ComposeUtils.endGroups(composer)
                    // The arrow vector is built once and cached, following the same null check
                    // pattern.
                    var arrowIcon = ArrowForwardIcon.cache
                    if (arrowIcon == null) {
                        val builder = ImageVectorBuilder(
                            "Filled.ArrowForward",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96,
                        )
                        val fillType = VectorDefaults.FILL_TYPE
                        val brush = SolidBrush.of(Palette.ICON_FILL)
                        val path = IconPathBuilder(1, 0.toByte())
                        // The arrow outline is a single closed subpath.
                        path.moveTo(12.0f, 4.0f)
                        path.lineToRelative(-1.41f, 1.41f)
                        path.lineTo(16.17f, 11.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(12.17f)
                        path.lineToRelative(-5.58f, 5.59f)
                        path.lineTo(12.0f, 20.0f)
                        path.lineToRelative(8.0f, -8.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        arrowIcon = builder.build()
                        ArrowForwardIcon.cache = arrowIcon
                    }
                    // The arrow uses the secondary tint, unlike the accent tint of the settings
                    // icons.
                    val arrowTint = AppColors.secondary()
                    // The size is the literal 24, not a shared variable as in the settings branch.
                    IconButtons.draw(
                        arrowIcon,
                        null,
                        ComposeCalls.size(modifier, 24f),
                        arrowTint,
                        composer,
                        432,
                        0,
                    )
                    // The new version column is the third child of the version row, after the
                    // arrow.
                    composer.startReplaceableGroup(-483455358)
                    val newColumnPolicy = ColumnLayout.policy(columnArrangement, columnAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash3 = composer.compoundKeyHash
                    val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                    val content3 = ComposeHelpers3.materializer(modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creator)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = StringBuilders.updateNode(
                        composer,
                        newColumnPolicy,
                        setMeasurePolicy,
                        currentCompositionLocalMap3,
                        setLocals,
                    )
                    if (composer4.inserting || !Checks.sameValue(composer4.rememberedValue(), currentCompositeKeyHash3)) {
                        StringBuilders.setKeyHash(
                            currentCompositeKeyHash3,
                            composer4,
                            currentCompositeKeyHash3,
                            setKeyHash,
                        )
                    }
                    StringBuilders.runContent(composer, content3, composer, integer, 2058660585)
                    // The caption matches the current version caption in colour and size.
                    Texts.text(
                        StringResources.get(
                            composer,
                            R.string.update_new_version,
                        ),
                        null,
                        secondaryText,
                        UiKit.sp(12),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058,
                    )
                    // "<version name> (<version code>)"
                    val newVersion =
                        ComposeUtils.closeWith(
                            StringBuilder().append((uiState.value as SettingsUiState).latestVersionName).append(" ("),
                            (uiState.value as SettingsUiState).latestVersionCode,
                            ')',
                        )
                    // With a version name 3.0 and code 30 the text reads 3.0 (30); a null name is
                    // appended by StringBuilder as the text null.
                    val newVersionSize = UiKit.sp(16)
                    // The new version is drawn in the success colour with the same weight as the
                    // current version.
                    Texts.text(
                        newVersion,
                        null,
                        AppColors.SUCCESS,
                        newVersionSize,
                        versionWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        131026,
                    )
                    // Closes the new version column and then the version row; the order must
                    // mirror the opens above.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The mandatory notice is wrapped in its own group so showing or hiding it
                    // does not move the slots that follow.
                    composer.startReplaceableGroup(396070859)
                    // The flag is read once here; when false, only the empty group opened just
                    // above is emitted.
                    if ((uiState.value as SettingsUiState).updateMandatory) {
                        // A 16 height spacer separates the version row from the notice row.
                        Spacers.space(
                            ComposeCalls.height(
                                modifier,
                                16f,
                            ),
                            composer,
                            6,
                        )
                        composer.startReplaceableGroup(693286680)
                        // The notice row uses the plain row arrangement, not the spaced one, so
                        // icon, gap and text sit together.
                        val mandatoryPolicy = RowLayout.policy(Arrangements.ROW, rowAlignment, composer, 48)
                        composer.startReplaceableGroup(-1323940314)
                        val currentCompositeKeyHash4 = composer.compoundKeyHash
                        val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                        val content4 = ComposeHelpers3.materializer(modifier)
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(creator)
                        } else {
                            composer.useNode()
                        }
                        // Writes the notice row policy and locals onto its node and returns the
                        // updater used for the key hash check.
                        val composer5 = StringBuilders.updateNode(
                            composer,
                            mandatoryPolicy,
                            setMeasurePolicy,
                            currentCompositionLocalMap4,
                            setLocals,
                        )
                        if (composer5.inserting ||
                            !Checks.sameValue(composer5.rememberedValue(), currentCompositeKeyHash4)
                        ) {
                            StringBuilders.setKeyHash(
                                currentCompositeKeyHash4,
                                composer5,
                                currentCompositeKeyHash4,
                                setKeyHash,
                            )
                        }
                        // The row content is run by hand here, with the skippable updater boxed
                        // around the composer, then the content group is opened.
                        content4.invoke(
                            SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)),
                            composer,
                            integer,
                        )
                        // This opens the content group that ComposeUtils.endGroups closes after
                        // the notice text.
                        composer.startReplaceableGroup(2058660585)
                        // Icon and text share the warning colour; the icon uses the 20 spacing as
                        // its size.
                        val mandatoryIcon = ComposeHelpers3.mandatoryIcon()
                        val warningColor = AppColors.WARNING
                        IconButtons.draw(
                            mandatoryIcon,
                            null,
                            ComposeCalls.size(
                                modifier,
                                spacing,
                            ),
                            warningColor,
                            composer,
                            432,
                            0,
                        )
                        // An 8 width gap sits between warning icon and text, narrower than the 16
                        // used in the settings card.
                        Spacers.space(
                            ComposeCalls.width(
                                modifier,
                                8f,
                            ),
                            composer,
                            6,
                        )
                        // The notice text is 14 sp with medium weight, in the warning colour.
                        Texts.text(
                            StringResources.get(composer, R.string.update_mandatory),
                            null,
                            warningColor,
                            UiKit.sp(14),
                            FontWeights.MEDIUM,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            199680,
                            0,
                            131026,
                        )
                        // Closes the notice row node and its groups before the mandatory group
                        // itself is closed.
                        ComposeUtils.endGroups(composer)
                    }
                    // The helper closes the open groups and reports whether a trace is running;
                    // the trace event is ended only then, matching the start above.
                    if (ComposeUtils.endAndCheckTrace(composer)) {
                        traceEventEnd()
                    }
                }
                // The same result object is returned whether the body ran or was skipped.
                return UnitResult.INSTANCE
            }
        }
    }
}
