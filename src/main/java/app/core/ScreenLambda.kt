/*
 * Holds thirty shared three-argument composable bodies in one class, with each instance fixed to
 * one body by the variant it is built with. Screens hold the companion singletons, and the Compose
 * runtime calls invoke with a receiver scope, the current Composer and a change mask. invoke
 * switches on variant, casts the three arguments, and then either skips the whole group or emits
 * its UI. Most bodies emit one string-resource label through TextFields.text; others build a
 * centered Box around a BorderDrawer indicator, emit a fixed-height spacer, or build a padded
 * column holding an icon row and three numbered steps. Every body returns UnitValue.instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import com.cbplayer.wrplay.R
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

// Composable lambda singletons shared by several screens; [variant] selects the body that runs.
class ScreenLambda(arity: Int, @JvmField val variant: Int) :
    FunctionLambda(arity),
    ComposableFunction {
    /**
     * Picks the body by variant. Any value from 0 to 28 has its own case, and anything else runs
     * the else body, which is where the variant-29 singleton lands. p1 is cast to the scope type
     * that body expects, so a mismatched scope fails with a cast error before anything is emitted.
     * p2 must be the active Composer. p3 may be any Number and is truncated to Int by toInt.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            // The receiver is cast only to check its type; nothing in this body reads it
            // afterwards.
            val `$this$Row` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skips only when the bits under mask 0x51 read exactly 0x10 and the composer reports
            // that it may skip. For example, dirty 0x12 masks to 0x10 and can skip, while dirty
            // 0x13 masks to 0x11 and always runs the body. Likewise, any mask with 0x40 set, or
            // with 0x10 clear, forces the body to run.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                // Keeps the group's previous output in place; nothing below runs, so no trace
                // event is opened on this path.
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // A trace start is recorded only while a trace is running, and the matching
                    // end below checks the same condition. The key and label are what set this
                    // body apart from the others in a trace.
                    traceEventStart(-1284959606, `$dirty`, -1, "com.torbevio.cbplayer.feature.kids.ComposableSingletons\$KidsDashboardScreenKt.lambda-5.<anonymous> (KidsDashboardScreen.kt:500)")
                }
                // Only the text, the color ColorPalette.white and the weight FontWeights.bold get
                // non-default values; every other argument is 0, 0L, null or false.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_confirm), null, ColorPalette.white, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 196992, 0, 131034)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Returned on both paths, whether the body ran or was skipped.
            UnitValue.instance
        }
        1 -> {
            // The lazy-list item scope is required by the cast but is never used in the body.
            val `$this$LazyColumn` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Same skip rule as in every variant: the mask bits must read 0x10 and the composer
            // must allow skipping.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Wraps the box construction below so the whole indicator shows up as one
                    // event in a trace.
                    traceEventStart(830995730, `$dirty`, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons\$LiveTVScreenKt.lambda-5.<anonymous> (LiveTVScreen.kt:1304)")
                }
                // Both the box and the indicator start from EmptyModifier.instance. The box adds
                // fillMaxWidth with fraction 1.0f, while the indicator later gets only a size.
                val modifier = EmptyModifier.instance
                val boxModifier = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                val alignment = Alignments.Center
                // Opens the box's outer group. It remains open until the closing call at the end
                // of this branch, so a return placed between the two would leave the Composer's
                // groups unbalanced.
                `$composer`.startReplaceableGroup(733328855)
                // Center alignment, with false as the second argument. The policy is computed
                // before the node exists because it is written into the node right after creation.
                val measurePolicy = BoxLayout.measurePolicy(alignment, false, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                // The key hash and the local map are read at this exact position after the groups
                // are started, so the node receives the values that belong to this place in the
                // composition.
                val compositeKeyHash = `$composer`.compoundKeyHash
                val localMap = `$composer`.currentCompositionLocalMap
                val factory = NodeSetters.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(boxModifier)
                // invalidApplier is the runtime's error path and throws; no node is created for a
                // composer that has no applier.
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // On first composition (inserting), a new node is built from the factory. On
                // recomposition, the node already in this slot is reused, so the node's children
                // and state carry over.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                // Wraps the composer so that set_impl can write values into the current node. The
                // measure policy and the local map are written before the key hash.
                val updater = Updater.constructor_impl(`$composer`)
                Updater.set_impl(updater, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set_impl(updater, localMap, NodeSetters.setCompositionLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                // The hash is written on insertion, and later only when it differs from the
                // remembered value. For example, if the slot remembers 5 and compositeKeyHash is
                // still 5 on recomposition, nothing is written; if it has become 7,
                // setCompositeKeyHash stores and applies 7.
                if (updater.inserting || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash)
                }
                // Passes the materializer built from boxModifier to the composer. This happens
                // after all node writes and before the indicator, which is the only child emitted
                // into the box.
                ComposeHelpers.materializeSkippable(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(`$composer`)), `$composer`, 2058660585)
                // Built from the bare EmptyModifier rather than boxModifier, so the indicator
                // keeps a fixed 24 size inside the full-width box.
                val indicatorModifier = ComposeCalls.size(modifier, 24f)
                if (isTraceInProgress()) {
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // Reads the current ColorScheme from the composition, and the cast fails if the
                // local holds another type. Reading the local here ties this body to later scheme
                // changes.
                val colorScheme = `$composer`.consume(LocalColorScheme.local) as ColorScheme
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Uses the primary color taken from the scheme just read, so a theme change
                // recomposes the indicator with the new primary.
                BorderDrawer.draw(indicatorModifier, ColorPalette.primaryOf(colorScheme), 0.0f, 0L, 0, `$composer`, 6, 28)
                // Closes the box groups and reports whether tracing is on
                if (LayoutInlines.endContentAndCheckTrace(`$composer`)) {
                    // Closes the trace event started for this lambda only when the closing helper
                    // reports that tracing is on.
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        2 -> {
            // Lazy-list item scope, checked by the cast and otherwise unused.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Identical skip test to variant 1; a skip also bypasses the box and its node.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Uses the same box-and-indicator layout as variant 1. Only the trace key, the
                    // indicator size and the BorderDrawer arguments differ.
                    traceEventStart(902159367, `$dirty`, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons\$LiveTVScreenKt.lambda-9.<anonymous> (LiveTVScreen.kt:2112)")
                }
                // Shared base for both the full-width box and the smaller indicator below.
                val modifier = EmptyModifier.instance
                val boxModifier = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                val alignment = Alignments.Center
                // Opens the same outer group key as variants 1, 5 and 20. Each of those calls sits
                // in its own invoke branch, so the keys do not collide within one call.
                `$composer`.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.measurePolicy(alignment, false, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                // Read after both groups are open, so the hash reflects this body's position.
                val compositeKeyHash = `$composer`.compoundKeyHash
                val localMap = `$composer`.currentCompositionLocalMap
                val factory = NodeSetters.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(boxModifier)
                // Same guard as in variant 1; without an applier, the node calls below cannot run.
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // Builds the node on first composition and reuses the existing node afterwards.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                // Writes the policy and locals into the node in the same order as variant 1.
                val updater = Updater.constructor_impl(`$composer`)
                Updater.set_impl(updater, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set_impl(updater, localMap, NodeSetters.setCompositionLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                // Skips the write when the remembered hash already equals the current one.
                if (updater.inserting || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash)
                }
                // Attaches the box modifier before the indicator becomes the box's child.
                ComposeHelpers.materializeSkippable(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(`$composer`)), `$composer`, 2058660585)
                // The size is 20, not the 24 used by variants 1, 5 and 20.
                val indicatorModifier = ComposeCalls.size(modifier, 20f)
                if (isTraceInProgress()) {
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // The ColorScheme is read through the composition, just as in variant 1.
                val colorScheme = `$composer`.consume(LocalColorScheme.local) as ColorScheme
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Passes 2f as the third argument where variants 1, 5 and 20 pass 0.0f, and ends
                // with the integers 390 and 24 instead of 6 and 28.
                BorderDrawer.draw(indicatorModifier, ColorPalette.primaryOf(colorScheme), 2f, 0L, 0, `$composer`, 390, 24)
                // Same closing call as variant 1. Without it, the two replaceable groups and the
                // node opened above would stay open.
                if (LayoutInlines.endContentAndCheckTrace(`$composer`)) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        3 -> {
            // Casts only to Any, so the receiver's real type is not checked, but a null p1 still
            // fails the cast.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip here leaves the previously emitted retry label untouched.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The trace label and key mark this as the movies retry body, which is
                    // otherwise the same as variants 12, 14 and 18.
                    traceEventStart(683924116, `$dirty`, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons\$MoviesScreenKt.lambda-2.<anonymous> (MoviesScreen.kt:293)")
                }
                // Emits the retry label with every styling argument left at 0, 0L, null or false,
                // so no color, size or weight is set here.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_retry_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        4 -> {
            // Lazy-list item scope; the header is emitted as a single item.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Standard skip test: mask bits must equal 0x10 and the composer must allow skipping.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-2128463474, `$dirty`, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons\$MoviesScreenKt.lambda-4.<anonymous> (MoviesScreen.kt:642)")
                }
                // Resolves the title before the two theme reads, so all three inputs are ready for
                // the single text call.
                val title = StringResources.stringResource(`$composer`, R.string.common_categories)
                if (isTraceInProgress()) {
                    // The nested trace event covers only the typography read and is closed right
                    // after it.
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // Typography comes from the composition, and its titleMedium is passed as the
                // style argument alongside an explicit color and weight.
                val typography = `$composer`.consume(TypographyLocals.local) as Typography
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val titleStyle = typography.titleMedium
                if (isTraceInProgress()) {
                    // A second nested trace event, covering only the color-scheme read.
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                val colorScheme = `$composer`.consume(LocalColorScheme.local) as ColorScheme
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The text color is taken from the scheme read above via onSurfaceOf, so it
                // changes with the theme.
                val textColor = ColorPalette.onSurfaceOf(colorScheme)
                val weight = FontWeights.bold
                // In the Kotlin default-argument call, mask 7 marks the first three padding values
                // as defaulted, so only the fourth value, 8f, is applied as bottom padding on the
                // full-width modifier. TextAlignValue(3) is passed as the alignment. Variant 19
                // builds exactly the same header.
                TextFields.text(title, PaddingKt.`padding_qDBjuR0$default`(ComposeCalls.fillMaxWidth(EmptyModifier.instance, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7, null), textColor, 0L, weight, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, `$composer`, 196656, 0, 64984)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        5 -> {
            // Lazy-grid item scope, checked by the cast and otherwise unused.
            val `$this$TableHeaderRow` = p1 as LazyGridItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip leaves the grid cell's box and indicator as they were.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Same body as variant 20; only this key and label tell the movies version
                    // apart in a trace.
                    traceEventStart(-1113266726, `$dirty`, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons\$MoviesScreenKt.lambda-5.<anonymous> (MoviesScreen.kt:736)")
                }
                val modifier = EmptyModifier.instance
                // Unlike variants 1 and 2, this box gets 16f padding on every side, and because
                // the padding follows fillMaxWidth it lies inside the full width.
                val boxModifier = PaddingKt.padding_3ABfNKs(ComposeCalls.fillMaxWidth(modifier, 1.0f), 16f)
                val alignment = Alignments.Center
                // Outer box group, closed by the helper call at the end of this branch.
                `$composer`.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.measurePolicy(alignment, false, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                // Taken after both groups start, so it matches this cell's slot.
                val compositeKeyHash = `$composer`.compoundKeyHash
                val localMap = `$composer`.currentCompositionLocalMap
                val factory = NodeSetters.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(boxModifier)
                // Throws through invalidApplier if the composer has no applier.
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // Creates the node on insertion and reuses it on recomposition.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                // Node writes follow the same order as the other box variants.
                val updater = Updater.constructor_impl(`$composer`)
                Updater.set_impl(updater, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set_impl(updater, localMap, NodeSetters.setCompositionLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                // The hash is written on insertion or whenever the remembered value is out of
                // date.
                if (updater.inserting || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash)
                }
                // Attaches the padded box modifier ahead of the indicator content.
                ComposeHelpers.materializeSkippable(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(`$composer`)), `$composer`, 2058660585)
                // A fixed 24 size, independent of the box's padding and width.
                val indicatorModifier = ComposeCalls.size(modifier, 24f)
                if (isTraceInProgress()) {
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // The theme read subscribes this cell to ColorScheme changes.
                val colorScheme = `$composer`.consume(LocalColorScheme.local) as ColorScheme
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Same indicator arguments as variant 1; only the surrounding padding differs.
                BorderDrawer.draw(indicatorModifier, ColorPalette.primaryOf(colorScheme), 0.0f, 0L, 0, `$composer`, 6, 28)
                // Must follow the indicator so that the indicator ends up inside the box.
                if (LayoutInlines.endContentAndCheckTrace(`$composer`)) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        6 -> {
            // Lazy-grid item scope, checked by the cast and otherwise unused.
            val `$this$TableHeaderRow` = p1 as LazyGridItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the existing spacer.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Identical to variant 21 apart from this trace key and label.
                    traceEventStart(-675963000, `$dirty`, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons\$MoviesScreenKt.lambda-6.<anonymous> (MoviesScreen.kt:766)")
                }
                // Emits only a spacer that is 100f high, built from EmptyModifier with no width
                // set.
                LayoutParts.spacer(ComposeCalls.height(EmptyModifier.instance, 100f), `$composer`, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        7 -> {
            // Column scope receiver, checked by the cast but never used for alignment or weight.
            val `$this$Column` = p1 as ColumnScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip keeps the icon, spacer and label from the previous pass.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // One trace event covers all three emitted children.
                    traceEventStart(-1474702089, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$NextEpisodeCardKt.lambda-2.<anonymous> (NextEpisodeCard.kt:165)")
                }
                // The icon, a 4f-wide spacer and the label are emitted in this order as siblings
                // within the caller's content.
                val playIcon = ResultUtils.playIcon()
                val modifier = EmptyModifier.instance
                // The icon is sized 14f from the shared bare modifier, with null as its second
                // argument and no tint set (0L).
                IconButtons.icon(playIcon, null, ComposeCalls.size(modifier, 14f), 0L, `$composer`, 432, 8)
                // The only gap between icon and label, measured as width.
                LayoutParts.spacer(ComposeCalls.width(modifier, 4f), `$composer`, 6)
                // Only the font size is set, via ResultUtils.sp(12) in the fourth slot; color and
                // weight are left at 0L and null.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.play_button), null, 0L, ResultUtils.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 3072, 0, 131062)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        8 -> {
            // Column scope receiver, checked by the cast and otherwise unused.
            val `$this$Column` = p1 as ColumnScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // The skip preserves the dimmed cancel label already emitted.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1391560630, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$NextEpisodeCardKt.lambda-3.<anonymous> (NextEpisodeCard.kt:184)")
                }
                // The string and the size are resolved before the call so that both are passed as
                // plain values.
                val cancelText = StringResources.stringResource(`$composer`, R.string.common_cancel)
                val fontSize = ResultUtils.sp(11)
                // Draws white at alpha 0.6f and size sp(11); the weight stays null.
                TextFields.text(cancelText, null, ColorPalette.withAlpha(ColorPalette.white, 0.6f), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 3456, 0, 131058)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        9 -> {
            // Button content scope (RowScope), checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip keeps the current button label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1591887506, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.osd.ComposableSingletons\$OsdPinPromptKt.lambda-2.<anonymous> (OsdPinPrompt.kt:113)")
                }
                // Same all-default text call as variant 3, here with the cancel string.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        10 -> {
            // Row scope of the button content, checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Same skip rule as every other variant.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-294216206, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$PlayerScreenKt.lambda-1.<anonymous> (PlayerScreen.kt:872)")
                }
                // Plain label with no styling arguments, using the restart string.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.restart_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        11 -> {
            // Column scope, checked by the cast but not used to position the single label.
            val `$this$Column` = p1 as ColumnScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip leaves the title unchanged.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-836983323, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$PlayerScreenKt.lambda-2.<anonymous> (PlayerScreen.kt:909)")
                }
                // A single default text call, even though the receiver is a column scope.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.continue_watching_title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        12 -> {
            // Any-typed receiver, so only null is rejected by the cast.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Same skip test; the retry label stays as it was.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Same body as variant 14. These two are separate singletons, so each call
                    // site holds a distinct instance with its own trace key.
                    traceEventStart(2118929371, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$PlayerScreenKt.lambda-4.<anonymous> (PlayerScreen.kt:1120)")
                }
                // Default-styled retry label.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_retry_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        13 -> {
            // Any-typed receiver; any non-null value passes.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the existing label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The key and label distinguish this body from the neighbouring player error
                    // bodies.
                    traceEventStart(1317575307, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$PlayerScreenKt.lambda-7.<anonymous> (PlayerScreen.kt:1310)")
                }
                // Default-styled label using the open-external-player string.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.open_external_player_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        14 -> {
            // Any-typed receiver, the same as the other ErrorScreen bodies.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Standard skip check.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Separate trace identity for a body identical to variant 12.
                    traceEventStart(-157542956, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$PlayerScreenKt.lambda-8.<anonymous> (PlayerScreen.kt:1327)")
                }
                // Default-styled retry label, the same call as variant 12.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_retry_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        15 -> {
            // Button row scope, checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip keeps the close label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(783552820, `$dirty`, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons\$PlayerSettingsDialogKt.lambda-1.<anonymous> (PlayerSettingsDialog.kt:290)")
                }
                // Default-styled label using the close string.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_close), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        16 -> {
            // Any-typed receiver; only a null p1 fails the cast.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the previous label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(786417989, `$dirty`, -1, "com.torbevio.cbplayer.feature.postloginloading.ComposableSingletons\$PostLoginLoadingScreenKt.lambda-1.<anonymous> (PostLoginLoadingScreen.kt:193)")
                }
                // Default-styled label, although the string comes from splash_retry rather than
                // common_retry_button.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.splash_retry), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        17 -> {
            // Any-typed receiver, checked only against null.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // The skip leaves the hint as already emitted.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(2112650629, `$dirty`, -1, "com.torbevio.cbplayer.feature.postloginloading.ComposableSingletons\$PostLoginLoadingScreenKt.lambda-2.<anonymous> (PostLoginLoadingScreen.kt:225)")
                }
                // The string, size and weight are resolved into locals before the single text
                // call.
                val hint = StringResources.stringResource(`$composer`, R.string.postlogin_return_to_login_hint)
                val fontSize = ResultUtils.sp(14)
                val weight = FontWeights.medium
                // Among the ErrorScreen bodies, this is the only one that sets color, size and
                // weight together: white, sp(14) and medium.
                TextFields.text(hint, null, ColorPalette.white, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 200064, 0, 131026)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        18 -> {
            // Any-typed receiver, checked only against null.
            val `$this$ErrorScreen` = p1 as Any
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Standard skip check.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1292053652, `$dirty`, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons\$SeriesScreenKt.lambda-2.<anonymous> (SeriesScreen.kt:260)")
                }
                // Default-styled retry label, the same call as variants 3, 12 and 14.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_retry_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        19 -> {
            // Lazy-list item scope holding the header.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip keeps the existing header.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Same body as variant 4; only the trace key and label differ.
                    traceEventStart(1399377291, `$dirty`, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons\$SeriesScreenKt.lambda-4.<anonymous> (SeriesScreen.kt:615)")
                }
                // The same common_categories string as variant 4.
                val title = StringResources.stringResource(`$composer`, R.string.common_categories)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // Typography read with its own nested trace event, as in variant 4.
                val typography = `$composer`.consume(TypographyLocals.local) as Typography
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val titleStyle = typography.titleMedium
                if (isTraceInProgress()) {
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // The color scheme is read after typography, in the same order as variant 4.
                val colorScheme = `$composer`.consume(LocalColorScheme.local) as ColorScheme
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The header color follows the theme's on-surface color.
                val textColor = ColorPalette.onSurfaceOf(colorScheme)
                val weight = FontWeights.bold
                // Same header call as variant 4, down to the padding, the alignment and the
                // trailing integers.
                TextFields.text(title, PaddingKt.`padding_qDBjuR0$default`(ComposeCalls.fillMaxWidth(EmptyModifier.instance, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7, null), textColor, 0L, weight, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, `$composer`, 196656, 0, 64984)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        20 -> {
            // Lazy-grid item scope, checked by the cast and otherwise unused.
            val `$this$TableHeaderRow` = p1 as LazyGridItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the padded box and its indicator.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Identical to variant 5 except for this trace key and label.
                    traceEventStart(829000407, `$dirty`, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons\$SeriesScreenKt.lambda-5.<anonymous> (SeriesScreen.kt:709)")
                }
                val modifier = EmptyModifier.instance
                // 16f padding on every side inside the full width, as in variant 5.
                val boxModifier = PaddingKt.padding_3ABfNKs(ComposeCalls.fillMaxWidth(modifier, 1.0f), 16f)
                val alignment = Alignments.Center
                // Outer box group, closed by the helper call at the end of this branch.
                `$composer`.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.measurePolicy(alignment, false, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                // Read after the groups open, so it matches this slot.
                val compositeKeyHash = `$composer`.compoundKeyHash
                val localMap = `$composer`.currentCompositionLocalMap
                val factory = NodeSetters.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(boxModifier)
                // invalidApplier throws if no applier is present.
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // The node is created on insertion and reused on recomposition.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                // Writes the policy, then the locals, then the hash if needed.
                val updater = Updater.constructor_impl(`$composer`)
                Updater.set_impl(updater, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set_impl(updater, localMap, NodeSetters.setCompositionLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                // No hash write when the remembered value already matches.
                if (updater.inserting || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash)
                }
                // Attaches the modifier before the indicator child is emitted.
                ComposeHelpers.materializeSkippable(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(`$composer`)), `$composer`, 2058660585)
                // Fixed 24 indicator size, matching variants 1 and 5.
                val indicatorModifier = ComposeCalls.size(modifier, 24f)
                if (isTraceInProgress()) {
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // Theme read, so the indicator follows ColorScheme changes.
                val colorScheme = `$composer`.consume(LocalColorScheme.local) as ColorScheme
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Same indicator arguments as variants 1 and 5.
                BorderDrawer.draw(indicatorModifier, ColorPalette.primaryOf(colorScheme), 0.0f, 0L, 0, `$composer`, 6, 28)
                // Closes the box's groups and node after the indicator.
                if (LayoutInlines.endContentAndCheckTrace(`$composer`)) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        21 -> {
            // Lazy-grid item scope, checked by the cast and otherwise unused.
            val `$this$TableHeaderRow` = p1 as LazyGridItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the spacer.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Identical to variant 6 apart from this trace identity.
                    traceEventStart(1880654597, `$dirty`, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons\$SeriesScreenKt.lambda-6.<anonymous> (SeriesScreen.kt:739)")
                }
                // A 100f-high spacer with no width set.
                LayoutParts.spacer(ComposeCalls.height(EmptyModifier.instance, 100f), `$composer`, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        22 -> {
            // Button row scope, checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip keeps the label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1036047871, `$dirty`, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons\$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:172)")
                }
                // Default-styled label using the not-now string.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.not_now_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        23 -> {
            // Lazy-list item scope, checked by the cast and otherwise unused.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the back label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-2028176145, `$dirty`, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons\$SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:1584)")
                }
                // Sets only the color, ColorPalette.white; variant 24 does the same with the save
                // string.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_back), null, ColorPalette.white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 384, 0, 131066)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        24 -> {
            // Lazy-list item scope, checked by the cast and otherwise unused.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Standard skip check.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(258841709, `$dirty`, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons\$SettingsScreenKt.lambda-6.<anonymous> (SettingsScreen.kt:1605)")
                }
                // White label using the save string, styled like variant 23.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.common_save), null, ColorPalette.white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 384, 0, 131066)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        25 -> {
            // Button row scope, checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Skipping keeps the retry label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-2021380145, `$dirty`, -1, "com.torbevio.cbplayer.feature.splash.ComposableSingletons\$SplashScreenKt.lambda-1.<anonymous> (SplashScreen.kt:321)")
                }
                // Variants 25, 26 and 27 share exactly this call; only their trace keys separate
                // them.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.retry), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        26 -> {
            // Button row scope, checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Standard skip check.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1408164417, `$dirty`, -1, "com.torbevio.cbplayer.feature.splash.ComposableSingletons\$SplashScreenKt.lambda-2.<anonymous> (SplashScreen.kt:363)")
                }
                // Same default-styled retry label as variant 25.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.retry), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        27 -> {
            // Button row scope, checked by the cast and otherwise unused.
            val `$this$Button` = p1 as RowScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // A skip keeps the label.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1613136267, `$dirty`, -1, "com.torbevio.cbplayer.feature.splash.ComposableSingletons\$SplashScreenKt.lambda-3.<anonymous> (SplashScreen.kt:452)")
                }
                // Same default-styled retry label as variants 25 and 26.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.retry), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        28 -> {
            // Lazy-list item scope; the whole instruction block is emitted as one item.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // The shared 0 is passed as the last argument to both the column and the row
            // materializer calls.
            val zero = 0
            // Skipping bypasses the column, the row and all three steps.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1429024675, `$dirty`, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons\$UpdateScreenKt.lambda-3.<anonymous> (UpdateScreen.kt:364)")
                }
                // 20f serves twice: as the column's padding on every side and as the update icon's
                // size.
                val padding = 20f
                val modifier = EmptyModifier.instance
                // The padding is applied to the bare modifier, so the column sets no width of its
                // own.
                val columnModifier = PaddingKt.padding_3ABfNKs(modifier, padding)
                // Opens the column's outer group, which the last of the four closing calls at the
                // bottom of this branch closes.
                `$composer`.startReplaceableGroup(-483455358)
                // Children stack from the top and are centered horizontally.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.CenterHorizontally, `$composer`, 0)
                `$composer`.startReplaceableGroup(-1323940314)
                val compositeKeyHash = `$composer`.compoundKeyHash
                val localMap = `$composer`.currentCompositionLocalMap
                // Fetched once and reused when the row node is created below.
                val factory = NodeSetters.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(columnModifier)
                // invalidApplier throws if the composer has no applier.
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // The column node is created on insertion and reused afterwards.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                val updater = Updater.constructor_impl(`$composer`)
                // Kept in locals so that the row can reuse the same setters through updateNode.
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set_impl(updater, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocals
                Updater.set_impl(updater, localMap, setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                // The column's hash is written only on insertion or when it has changed.
                if (updater.inserting || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setHash)
                }
                // Everything emitted after this call, up to the closing calls at the bottom,
                // becomes the column's content.
                ComposeHelpers.materializeAndGroup(`$composer`, materializer, `$composer`, zero, 2058660585)
                // Row children are vertically centered and packed from the start.
                val verticalAlignment = Alignments.CenterVertically
                `$composer`.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, `$composer`, 48)
                `$composer`.startReplaceableGroup(-1323940314)
                // Read again rather than reused, because the row sits at a deeper position in the
                // composition than the column and has its own hash.
                val rowKeyHash = `$composer`.compoundKeyHash
                val rowLocalMap = `$composer`.currentCompositionLocalMap
                // The row gets the bare modifier, so it carries no padding or size of its own.
                val rowMaterializer = LayoutMaterializer.materializerOf(modifier)
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // The row node follows the same create-or-reuse rule as the column node.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                // Receives the row's policy and locals together with the same two setters the
                // column used with set_impl.
                val rowUpdater = ComposeHelpers.updateNode(`$composer`, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals)
                // The row's hash is written only when inserting or when it differs from the
                // remembered value.
                if (rowUpdater.inserting || !Equality.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    ComposeHelpers.setCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setHash)
                }
                // The row materializer is invoked directly, and the row's content group is then
                // opened explicitly with the same 2058660585 key the column's call received.
                rowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(`$composer`)), `$composer`, zero)
                `$composer`.startReplaceableGroup(2058660585)
                // The icon is tinted with accentPrimary and sized by the padding value (20f),
                // followed by an 8f gap and the instructions text.
                val updateIcon = SeriesLoader.updateIcon()
                val iconColor = ColorPalette.accentPrimary()
                IconButtons.icon(updateIcon, null, ComposeCalls.size(modifier, padding), iconColor, `$composer`, 432, 0)
                LayoutParts.spacer(ComposeCalls.width(modifier, 8f), `$composer`, 6)
                val instructions = StringResources.stringResource(`$composer`, R.string.update_instructions)
                val fontSize = ResultUtils.sp(16)
                val weight = FontWeights.medium
                // Uses the same white, medium-weight style and trailing integers as variant 17's
                // hint, at size sp(16).
                TextFields.text(instructions, null, ColorPalette.white, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 200064, 0, 131026)
                // Ends the row's content. It must close everything the row opened, so that the
                // spacer and steps below land in the column rather than in the row.
                LayoutInlines.endContent(`$composer`)
                // A 12f vertical gap between the row and the first step.
                LayoutParts.spacer(ComposeCalls.height(modifier, 12f), `$composer`, 6)
                // The steps are numbered with the literal strings 1 to 3 and emitted in that
                // order, so adding a step means another call with the next number.
                LayoutParts.instructionStep("1", StringResources.stringResource(`$composer`, R.string.update_instr_download), `$composer`, 6)
                LayoutParts.instructionStep("2", StringResources.stringResource(`$composer`, R.string.update_instr_sources), `$composer`, 6)
                LayoutParts.instructionStep("3", StringResources.stringResource(`$composer`, R.string.update_instr_installer), `$composer`, 6)
                // These four calls undo the column's openings in reverse: first the group still
                // open inside the node, then the node from startReusableNode, then the two
                // replaceable groups. Dropping or reordering any of them leaves the composer
                // unbalanced.
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                // The trace end comes after all four closing calls, so the trace event spans the
                // whole block.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
        else -> {
            // Reached for variant 29 and for any other value that no case above handles.
            val `$this$item` = p1 as LazyItemScope
            val `$composer` = p2 as Composer
            val `$dirty` = (p3 as Number).toInt()
            // Standard skip check, applied to the fallback body too.
            if ((`$dirty` and 0x51) == 0x10 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1756747870, `$dirty`, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons\$UpdateScreenKt.lambda-4.<anonymous> (UpdateScreen.kt:489)")
                }
                // Bold at sp(16), with no color set.
                TextFields.text(StringResources.stringResource(`$composer`, R.string.update_download_install), null, 0L, ResultUtils.sp(16), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 199680, 0, 131030)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            UnitValue.instance
        }
    }

    /**
     * Each singleton is created once when the companion initializes and passes arity 3 to match
     * invoke's three parameters; the second number selects the body.
     */
    companion object {
        /**
         * JvmField exposes each singleton as a plain static field on ScreenLambda, without a
         * getter.
         */
        @JvmField
        val kidsConfirmText = ScreenLambda(3, 0)

        /**
         * Variants 1 and 2 share a layout; this one draws the 24-size indicator with 0.0f as its
         * third argument.
         */
        @JvmField
        val liveTvLoadingIndicator = ScreenLambda(3, 1)

        /**
         * The 20-size indicator with 2f as its third argument.
         */
        @JvmField
        val liveTvSmallLoadingIndicator = ScreenLambda(3, 2)

        /**
         * Same body as variants 12, 14 and 18 apart from the trace identity.
         */
        @JvmField
        val moviesRetryText = ScreenLambda(3, 3)

        /**
         * Same header as seriesCategoriesHeader.
         */
        @JvmField
        val moviesCategoriesHeader = ScreenLambda(3, 4)

        /**
         * Padded-box indicator, identical to seriesLoadingIndicator.
         */
        @JvmField
        val moviesLoadingIndicator = ScreenLambda(3, 5)

        /**
         * Same 100f spacer as seriesBottomSpacer.
         */
        @JvmField
        val moviesBottomSpacer = ScreenLambda(3, 6)

        /**
         * The only body that emits an icon, a spacer and a label together without building its own
         * node.
         */
        @JvmField
        val nextEpisodePlayContent = ScreenLambda(3, 7)

        @JvmField
        val nextEpisodeCancelText = ScreenLambda(3, 8)

        @JvmField
        val osdPinCancelText = ScreenLambda(3, 9)

        /**
         * A single default label using the restart string.
         */
        @JvmField
        val playerRestartText = ScreenLambda(3, 10)

        @JvmField
        val playerContinueWatchingText = ScreenLambda(3, 11)

        @JvmField
        val playerRetryText = ScreenLambda(3, 12)

        @JvmField
        val playerOpenExternalText = ScreenLambda(3, 13)

        /**
         * Shares its body with playerRetryText while keeping a separate instance.
         */
        @JvmField
        val playerErrorRetryText = ScreenLambda(3, 14)

        @JvmField
        val playerSettingsCloseText = ScreenLambda(3, 15)

        @JvmField
        val postLoginRetryText = ScreenLambda(3, 16)

        /**
         * Styled hint, the only ErrorScreen body that sets a color.
         */
        @JvmField
        val postLoginReturnHintText = ScreenLambda(3, 17)

        @JvmField
        val seriesRetryText = ScreenLambda(3, 18)

        @JvmField
        val seriesCategoriesHeader = ScreenLambda(3, 19)

        @JvmField
        val seriesLoadingIndicator = ScreenLambda(3, 20)

        @JvmField
        val seriesBottomSpacer = ScreenLambda(3, 21)

        /**
         * A single default label using the not-now string.
         */
        @JvmField
        val settingsNotNowText = ScreenLambda(3, 22)

        @JvmField
        val settingsBackText = ScreenLambda(3, 23)

        @JvmField
        val settingsSaveText = ScreenLambda(3, 24)

        /**
         * splashRetryText, splashSecondRetryText and splashThirdRetryText run identical bodies.
         */
        @JvmField
        val splashRetryText = ScreenLambda(3, 25)

        @JvmField
        val splashSecondRetryText = ScreenLambda(3, 26)

        @JvmField
        val splashThirdRetryText = ScreenLambda(3, 27)

        /**
         * The only variant that builds nested column and row nodes itself.
         */
        @JvmField
        val updateInstructionsContent = ScreenLambda(3, 28)

        /**
         * invoke has no case 29, so this singleton runs the else body.
         */
        @JvmField
        val updateDownloadInstallText = ScreenLambda(3, 29)
    }
}
