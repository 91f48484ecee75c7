/*
 * Holds four composable bodies behind one four-argument function chosen by caseId, and the three
 * captured values mean something different in each body. Case 0 is a destination body: it keeps a
 * remembered flag, runs a load effect keyed on that flag and gives the same flag to an action
 * button. Cases 1 and 2 draw one row of a lazy list, and any other case draws one cell of a lazy
 * grid. These list and grid bodies read captured1 as a List, index it with p2, use p3 as the
 * Composer and p4 as the caller's change flags. They use p1 only for change detection.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable content shared by a navigation destination, two lazy lists and a lazy grid;
 * [caseId] selects which body runs.
 */
class LazyListItemContent(
    val `captured1`: Any?,
    val `caseId`: Int,
    val `captured2`: Any?,
    val `captured3`: Any?,
) : LambdaBase(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 ignores p1 and p2. Its captured values must be a Context, an
                // AppNavController and a ScreenHandler, or the casts below throw.
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1112753110, changed, -1,
                        "com.torbevio.cbplayer.navigation.CBPlayerNavGraph.<anonymous>.<anonymous> (CBPlayerNavGraph.kt:1178)"
                    )
                }
                composer.startReplaceableGroup(-321320496)
                // The flag starts as false on first composition, and the same MutableState comes
                // back on every recomposition. That is why the effect and the action below share
                // one state object.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val info = remembered as MutableState<Boolean>
                composer.endReplaceableGroup()
                val value = info.value
                // Relaunched whenever the remembered flag changes
                LaunchedEffect(
                    value,
                    ScreenLoadEffect(captured1 as Context, captured2 as AppNavController, info, captured3 as ScreenHandler, null),
                    composer, 64
                )
                // The action is created once and has no invalidation keys. This works because it
                // captures the remembered state object and not its current value, so the stored
                // lambda never holds an outdated flag.
                composer.startReplaceableGroup(-321074641)
                var action = composer.rememberedValue()
                if (action === Composer.Empty) {
                    action = ParentalControlAction(3, info)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                composer.endReplaceableGroup()
                // The button always gets the one remembered lambda, so recomposition never passes
                // it a new instance.
                ComposeHelpers.actionButton(onAction, null, composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            1 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val callback = captured3 as PickerCallback
                val picker = captured2 as PickerState
                // Bits under mask 0xe describe p1. When the caller left them at 0, the composer is
                // asked and 4 (changed) or 2 (unchanged) is recorded. Mask 0x70 does the same for
                // the index, using 32 or 16.
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The body is skipped only when the masked flags equal 146 and the composer allows
                // skipping. 146 contains the unchanged codes 2 and 16 set above. A change detected
                // here puts 4 or 32 in place of 2 or 16, so the check fails and the row
                // recomposes.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    // The element at that position must be a Number, and it is narrowed to Int, so
                    // 2.7 would become 2.
                    val number = ((captured1 as List<*>)[index] as Number).toInt()
                    composer.startReplaceableGroup(-2062155152)
                    // The card is full width with 4 dp of horizontal padding, and the click
                    // handler is attached on top of that modifier.
                    val modifier = ComposeCalls.fillMaxWidth(Modifier, 1.0f).padding(horizontal = 4.dp)
                    composer.startReplaceableGroup(1041862778)
                    // The click action captures picker, number and callback, so it is rebuilt
                    // whenever any of them changes. Otherwise the stored instance is reused across
                    // recompositions.
                    val invalid = composer.changed(picker) or composer.changed(number) or composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = PickNumberAction(picker, number, callback)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    val clickable = ComposeCalls.clickable(modifier, false, onClick, 7)
                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                    }
                    // The palette comes from the theme's composition local, and the card colours
                    // are built from its highlight entry.
                    val palette = composer.consume(Theme.localPalette) as ColorPalette
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The card body is a NumberLabel for this row's number, passed through
                    // composableLambda as the card's content slot.
                    Cards.card(
                        clickable, null, CardStyles.colors(palette.highlight, composer, 0), null, null,
                        composableLambda(composer, -518353720, true, NumberLabel(number, 0)),
                        composer, 196608
                    )
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val controller = captured3 as FeatureController
                // This body uses the same change-flag and skip scheme as case 1.
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changed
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
                    // Each element must be a Feature, and its texture path and name feed the item
                    // view.
                    val feature: app.core.Feature = (captured1 as List<*>)[index] as app.core.Feature
                    composer.startReplaceableGroup(-645459249)
                    val texturePath = feature.texturePath
                    val featureName = feature.featureName
                    // Selection is decided by name equality with captured2, which may be null. Two
                    // features with the same name would both show as selected.
                    val isSelected: Boolean = featureName == (captured2 as String?)
                    composer.startReplaceableGroup(-1960476378)
                    // The action is rebuilt when the controller or the feature changes. isSelected
                    // is not a key because the action does not capture it.
                    val invalid = composer.changed(controller) or composer.changed(feature)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = SelectFeatureAction(14, controller, feature)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    FeatureViews.featureItem(texturePath, featureName, isSelected, onClick, composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // This grid cell uses the same flag scheme as the list cases, but each element
                // must be a FeatureGroupEx.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changed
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
                        traceEventStart(699646206, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)")
                    }
                    val group: app.core.FeatureGroupEx = (captured1 as List<*>)[index] as app.core.FeatureGroupEx
                    composer.startReplaceableGroup(-173768648)
                    // GroupAction is built anew on every recomposition of this cell, unlike the
                    // remembered actions in the other cases. captured3 supplies the handler and
                    // captured2 the options.
                    SharedComposables.featureGroupItem(
                        group,
                        GroupAction(19, captured3 as GroupHandler, group),
                        captured2 as GroupOptions,
                        composer,
                        FeatureGroupEx.stability or 0x200
                    )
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
