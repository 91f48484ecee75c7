/*
 * Draws one lazy list row as a full-width clickable row that holds a selection control, a spacer
 * of width 10 and a label; the row's element comes from the captured items at the index in p2.
 * Case 0 treats selection as a set of ids and shows a checkbox, and both the row click and the
 * checkbox change go through toggle actions. Any other case treats selection as a single key
 * string and shows a radio button. Both cases share the change-flag skip check and build the row
 * node directly, so group and node starts and ends must stay balanced in the order written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list row with a selection control and a label; case 0 toggles membership in a set,
 * any other case selects a single option key.
 */
class SelectableListItemContent(
    val `items`: List<*>,
    val `selection`: MutableState<*>,
    val `caseId`: Int,
) : LambdaBase(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseId) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // As in the other list bodies, mask 0xe holds p1's status and mask 0x70 holds the
                // index's. When the caller left those bits empty, 4 or 2 and 32 or 16 record
                // changed or unchanged.
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(p1)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // When both are reported unchanged (masked flags equal 146) and skipping is
                // allowed, the previous output is kept and nothing below runs.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    // In case 0 every element must be a SelectableEntry, or this cast throws.
                    val entry = items[index] as SelectableEntry
                    composer.startReplaceableGroup(-1466652454)
                    ListScreens.entries
                    // selection must hold a Set, and membership is tested by entry id, so entries
                    // that share an id all show as selected together.
                    val isSelected = (selection.value as Set<*>).contains(entry.id)
                    val fillWidth = ComposeCalls.fillMaxWidth(Modifier, 1.0f)
                    composer.startReplaceableGroup(-1571326395)
                    // isSelected is a key because the toggle action captures it. Without that key,
                    // the stored action would keep acting on the value from when it was built.
                    val invalid = composer.changed(selection) or composer.changed(isSelected) or composer.changed(entry)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ToggleEntryAction(isSelected, entry, selection, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    // Vertical padding of 6 dp is appended after the click modifier on the
                    // full-width base.
                    val rowModifier = ComposeCalls.clickable(fillWidth, false, onClick, 7).padding(vertical = 6.dp)
                    val alignment = Alignments.rowCenter
                    // Inlined row layout
                    composer.startReplaceableGroup(693286680)
                    // The row's measure policy comes from start arrangement and the rowCenter
                    // alignment, and it is set on the node below.
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    // The compound key hash and the current composition locals are read before the
                    // node is begun, so they describe this position in the tree.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.constructor
                    val content = LayoutMaterializer.materializerOf(rowModifier)
                    // A node can only be emitted through an applier, so invalidApplier is called
                    // when the composer has none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.`constructor-impl`(composer)
                    Updater.`set-impl`(composer1, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.`set-impl`(composer1, localMap, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on insertion, or when the value remembered at this
                    // slot differs. Otherwise the update is skipped.
                    if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, composer1, keyHash, setKeyHash)
                    }
                    // The row modifier, with its click handler and padding, is applied through a
                    // skippable updater before the children are emitted.
                    LayoutHelpers.invokeMaterializer(
                        0, content, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)),
                        composer, 2058660585
                    )
                    composer.startReplaceableGroup(323887652)
                    // This uses the same keys as the row click, because the checkbox handler also
                    // captures isSelected, entry and selection.
                    val invalid1 = composer.changed(selection) or composer.changed(isSelected) or composer.changed(entry)
                    var remembered1 = composer.rememberedValue()
                    if (invalid1 || remembered1 === Composer.Empty) {
                        remembered1 = ToggleEntryChange(isSelected, entry, selection, 7)
                        composer.updateRememberedValue(remembered1)
                    }
                    val onCheckedChange = remembered1 as (Boolean) -> Unit
                    composer.endReplaceableGroup()
                    // The checkbox shows the same isSelected value that the row click acts on, so
                    // both paths work on one selection state.
                    Checkboxes.checkbox(isSelected, onCheckedChange, null, false, null, null, composer, 0)
                    ComposeHelpers.spacer(ComposeCalls.width(Modifier, 10f), composer, 6)
                    val label = entry.label
                    val textColor = Colors.text
                    TextFields.text(
                        label, Modifiers.fill(Modifier, 1.0f), textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composer, 384, 3120, 120824
                    )
                    composer.endReplaceableGroup()
                    // endNode closes the node begun by startReusableNode. The group ends around it
                    // must mirror the starts above, or the composer is left unbalanced for the
                    // next row.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(p1)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    // In any case other than 0, every element must be a Pair of an option key
                    // String and a Number used as a string resource id.
                    val option = items[index] as Pair<*, *>
                    composer.startReplaceableGroup(1991766473)
                    val key = option.first as String
                    // The label is resolved from the resource id through the composer on each
                    // composition of the row.
                    val label = StringResources.stringResource(composer, (option.second as Number).toInt())
                    ListScreens.entries
                    // This is a single choice: a row is selected when selection holds exactly this
                    // key, so a null selection selects no row.
                    val isSelected = (selection.value as String?) == key
                    val fillWidth = ComposeCalls.fillMaxWidth(Modifier, 1.0f)
                    composer.startReplaceableGroup(-1321216066)
                    // Only selection and key are keys here because, unlike case 0, the action
                    // captures no selected flag.
                    val invalid = composer.changed(selection) or composer.changed(key)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = SelectOptionAction(key, selection, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    val rowModifier = ComposeCalls.clickable(fillWidth, false, onClick, 7).padding(vertical = 6.dp)
                    val alignment = Alignments.rowCenter
                    // Inlined row layout
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.constructor
                    val content = LayoutMaterializer.materializerOf(rowModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.`constructor-impl`(composer)
                    Updater.`set-impl`(composer1, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.`set-impl`(composer1, localMap, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, composer1, keyHash, setKeyHash)
                    }
                    LayoutHelpers.invokeMaterializer(
                        0, content, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)),
                        composer, 2058660585
                    )
                    composer.startReplaceableGroup(112893021)
                    val invalid1 = composer.changed(selection) or composer.changed(key)
                    var remembered1 = composer.rememberedValue()
                    if (invalid1 || remembered1 === Composer.Empty) {
                        // The radio handler is a second SelectOptionAction built with 3 in place
                        // of the row's 2. It is remembered in its own group under the same keys.
                        remembered1 = SelectOptionAction(key, selection, 3)
                        composer.updateRememberedValue(remembered1)
                    }
                    val onSelect = remembered1 as () -> Unit
                    composer.endReplaceableGroup()
                    // The radio button reflects isSelected and calls the handler remembered just
                    // above.
                    ComposeHelpers.radioButton(isSelected, onSelect, null, false, null, null, composer, 0, 60)
                    ComposeHelpers.spacer(ComposeCalls.width(Modifier, 10f), composer, 6)
                    val textColor = Colors.text
                    TextFields.text(
                        label, Modifiers.fill(Modifier, 1.0f), textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composer, 384, 3120, 120824
                    )
                    composer.endReplaceableGroup()
                    // The closing order here mirrors case 0: one group end, then the node end,
                    // then the three group ends in reverse order of their starts.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
