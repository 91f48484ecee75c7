/*
 * Draws one of three Compose bodies, chosen by branch, from the two captured values. Branch 0
 * draws a lazy-list row that shows one CatalogItem. Branch 1 draws a navigation destination from
 * the back-stack state and a SaveableStateHolder. Any other branch draws a selectable category row
 * with a radio button and a label. Each start group call is matched by an end call in reverse
 * order, so those calls must stay balanced when code is moved.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

/**
 * The class is callable with four arguments, and branch fixes how capturedA and capturedB are
 * cast: a list and an outer item for 0, a SaveableStateHolder and a back-stack State for 1, and an
 * ArrayList of pairs and a MutableState<String> otherwise.
 */
class ContentLambda3(
    val branch: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : kotlin.jvm.internal.Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * The arguments are a scope, an index or back-stack entry, the Composer and the caller's
     * changed flags; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (branch) {
            0 -> {
                val itemScope = p1
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                val outerItem = capturedB
                // Change bits for the item scope and the index, as the Compose compiler tracks them
                var dirty = changed
                // The composer compares itemScope itself only when the caller left these bits
                // unset, marking 4 when it changed and 2 when it did not.
                if ((changed and 14) == 0) {
                    dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                }
                if ((changed and 112) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // The body runs unless the dirty bits match this exact pattern while the composer
                // is skipping; otherwise skipToGroupEnd keeps the output from the last
                // composition.
                if ((dirty and 731) != 146 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    // An index outside the list throws, and so does an element that is not a
                    // CatalogItem.
                    val item = (capturedA as List<*>)[index] as CatalogItem
                    composer.startReplaceableGroup(1580386740)
                    composer.startReplaceableGroup(1852098059)
                    // Kotlin's `or` evaluates both sides, so both changed calls run on every pass
                    // and read the same slots each time; a short-circuit `||` would skip a read
                    // and shift later slots.
                    val invalid = composer.changed(outerItem) or composer.changed(item)
                    var rememberedClick = composer.rememberedValue()
                    // A new ActionLambda is built only on first composition or when outerItem or
                    // item changed, so itemCard gets the same instance across recompositions.
                    if (invalid || rememberedClick === Composer.Empty) {
                        rememberedClick = ActionLambda(5, outerItem, item)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val lambda = rememberedClick as () -> Unit
                    composer.endReplaceableGroup()
                    SeriesLoader.itemCard(item, lambda, composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val contentScope = p1
                val entry = p2
                val composer = p3 as Composer
                val changed = p4 as Int
                // Unlike the list branches, this body has no skip check and is evaluated on every
                // invocation.
                if (isTraceInProgress()) {
                    traceEventStart(-1440061047, changed, -1, "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:301)")
                }
                val backStackState = capturedB as State<List<NavBackStackEntry>>
                // The entry is looked up in the current back stack, and when it is no longer there
                // nothing is drawn for it.
                val currentEntry = backStackState.value.lastOrNull { it == entry }
                if (currentEntry != null) {
                    // The destination body is wrapped as a tracked composable lambda and handed to
                    // localOwnersProvider together with the saveable state holder.
                    SemanticsUtils.localOwnersProvider(
                        currentEntry,
                        capturedA as SaveableStateHolder,
                        composableLambda(composer, -1425390790, true, ContentBodyLambda(15, currentEntry, contentScope)),
                        composer,
                        456,
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = p1
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                val selectedCategoryId = capturedB as MutableState<String>
                var dirty = changed
                if ((changed and 14) == 0) {
                    dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                }
                if ((changed and 112) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 731) != 146 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    // Each element is read as a pair of id and display name, and both halves are
                    // cast to String below.
                    val header = (capturedA as ArrayList<*>)[index] as Pair<*, *>
                    composer.startReplaceableGroup(-2083033074)
                    val headerId = header.first as String
                    val headerName = header.second as String
                    val categoryOptions = CategoryPicker.categoryOptions
                    // The row shows as selected when the shared state holds this header's id, for
                    // example "12" against a header id of "12".
                    val isSelected = selectedCategoryId.value == headerId
                    val fillMaxWidth = ComposeCalls.fillMaxWidth(Modifier, 1.0f)
                    composer.startReplaceableGroup(348452338)
                    // The row click and the radio button use separate remembered lambdas, the last
                    // argument being 0 here and 1 below, and both are rebuilt when the state
                    // object or headerId changes.
                    val invalid = composer.changed(selectedCategoryId) or composer.changed(headerId)
                    var rememberedClick = composer.rememberedValue()
                    if (invalid || rememberedClick === Composer.Empty) {
                        rememberedClick = CategoryClickLambda(headerId, selectedCategoryId, 0)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val lambda = rememberedClick as () -> Unit
                    composer.endReplaceableGroup()
                    // The whole full-width row becomes clickable, so a tap anywhere on it runs the
                    // first remembered lambda.
                    val modifier = ComposeCalls.clickable(fillMaxWidth, false, lambda, 7)
                    val paddedModifier = modifier.padding(vertical = 6.dp)
                    val verticalAlignment = Alignments.centerVertically
                    // Inlined Row layout: measure policy, node creation and content
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val factory = NodeUpdaters.nodeFactory
                    val init: ComposableLambda = LayoutMaterializer.modifierMaterializerOf(paddedModifier)
                    // A Row node can only be emitted when the composer has an applier.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A node is created on first insertion and reused on recomposition.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, NodeUpdaters.setMeasurePolicy)
                    updater.set(localMap, NodeUpdaters.setResolvedCompositionLocals)
                    val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                    // The compound key hash is written to the node only when inserting or when it
                    // differs from the value remembered last time.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setCompositeKeyHash)
                    }
                    // The materialized modifier, including padding and clickable, is applied to
                    // the node before its children are emitted.
                    init.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-1063478127)
                    val invalid2 = composer.changed(selectedCategoryId) or composer.changed(headerId)
                    var onClick2 = composer.rememberedValue()
                    if (invalid2 || onClick2 === Composer.Empty) {
                        onClick2 = CategoryClickLambda(headerId, selectedCategoryId, 1)
                        composer.updateRememberedValue(onClick2)
                    }
                    val lambda2 = onClick2 as () -> Unit
                    composer.endReplaceableGroup()
                    // A tap on the radio button runs the second remembered lambda rather than the
                    // row's click.
                    ComposeHelpers.radioButton(isSelected, lambda2, null, false, null, null, composer, 0, 60)
                    SemanticsUtils.spacer(ComposeCalls.width(Modifier, 10f), composer, 6)
                    val textColor = ColorPalette.textPrimary
                    // Weight 1 lets the label take the width left after the radio button and the
                    // 10 spacer.
                    TextFields.text(headerName, LayoutModifiers.weight(Modifier, 1.0f), textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120824)
                    composer.endReplaceableGroup()
                    // The node is closed first, and then the groups opened at 133, 131 and 112 are
                    // closed in that order.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
