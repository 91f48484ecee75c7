/*
 * Draws one of two Compose screens from the same three-argument content lambda, chosen by
 * caseIndex: a column with a seasons heading above a lazy horizontal seasons row, or a centered
 * playback error panel with a title, an error description, an optional codec notice and hint, a
 * message and one action button. Each constructor stores its arguments into the ten shared fields
 * in a fixed order, and invoke casts them back with the same mapping, so the two must change
 * together. Both branches follow one sequence: a skip check, an optional trace start, creation or
 * reuse of a column node with its measure policy, locals, key hash and modifier, then the
 * children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.cbplayer.wrplay.R
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Typography

/**
 * Content lambda shared by the seasons row (case 0) and the playback error panel (case 1).
 * Each captured field holds a different value depending on [caseIndex].
 */
class ScreenContentLambda private constructor(
    val caseIndex: Int,
    val listStateOrError: Any?,
    val secondaryStateOrCodec: Any?,
    val seasonsOrMessage: Any?,
    val episodesOrExtra: Any?,
    val indexOrRetry: Serializable?,
    val firstCallbackOrContext: Any?,
    val secondCallbackOrLabel: Any?,
    val thirdCallbackOrState: Any?,
    val controllerOrFocus: Any?,
    val scopeOrRetryFocus: Any?,
) : FunctionLambda(3), ComposableFunction<Unit> {

    /**
     * Field mapping for case 0: rowState goes into the first field and episodeState into the
     * second, then seasons and episodes, selectedSeason into indexOrRetry, the three handlers into
     * the callback fields, then controller and scope. The casts in invoke rely on exactly this
     * order, and a mismatch shows up as a ClassCastException during composition rather than at
     * compile time.
     */
    constructor(
        controller: SeasonsController,
        scope: CoroutineScope,
        seasonHandler: ItemCallback,
        episodeHandler: ItemCallback,
        focusHandler: ItemCallback,
        rowState: LazyListState,
        episodeState: LazyListState,
        selectedSeason: Int?,
        seasons: List<*>,
        episodes: List<*>,
    ) : this(
        0, rowState, episodeState, seasons, episodes, selectedSeason,
        seasonHandler, episodeHandler, focusHandler, controller, scope
    )

    /**
     * Field mapping for case 1: error, codec, message and actionValue fill the first four fields,
     * retryAction goes into indexOrRetry, then context, actionExtra, actionState and the two focus
     * states.
     */
    constructor(
        error: PlaybackFailure,
        codec: String?,
        message: String?,
        actionValue: String?,
        retryAction: RetryAction,
        context: Context,
        actionExtra: String?,
        actionState: MutableState<*>,
        actionFocused: MutableState<Boolean>,
        retryFocused: MutableState<Boolean>,
    ) : this(
        1, error, codec, message, actionValue, retryAction,
        context, actionExtra, actionState, actionFocused, retryFocused
    )

    /**
     * p1 is the content scope, p2 is the current Composer and p3 holds the change flags as a
     * number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = ModifierRoot.INSTANCE
        when (caseIndex) {
            0 -> {
                val contentScope = p1 as ContentScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When the masked flags equal 16 and the composer reports that it may skip, none
                // of the captured fields are read and the earlier output stays in place. Otherwise
                // the whole column is emitted again.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing starts only while a trace is in progress. The matching end runs at
                    // the close of the branch, and only when the helper there returns true.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            410472437, intValue, -1,
                            "com.torbevio.cbplayer.feature.episodes.SeasonsAndEpisodesLayout.<anonymous>.<anonymous> (EpisodeSelectionScreen.kt:393)"
                        )
                    }
                    // One fill-max-size modifier serves as the column's modifier and also as the
                    // base of the row's padding.
                    val fillElement: Modifier = ComposeCalls.fillMaxSize()
                    // These casts mirror the seasons constructor; each field holds the value that
                    // constructor stored in that position.
                    val rowState = listStateOrError as LazyListState
                    val seasons = seasonsOrMessage as List<*>
                    val selectedSeason = indexOrRetry as Int?
                    val seasonHandler = firstCallbackOrContext as ItemCallback
                    val episodeHandler = secondCallbackOrLabel as ItemCallback
                    val controller = controllerOrFocus as SeasonsController
                    val episodes = episodesOrExtra as List<*>
                    val scope = scopeOrRetryFocus as CoroutineScope
                    val episodeState = secondaryStateOrCodec as LazyListState
                    val focusHandler = thirdCallbackOrState as ItemCallback
                    // Column layout: measure policy, node creation and modifier materialization
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and composition locals are read before the node is started, so
                    // they can be written onto that node below.
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val factory = UiNodeOps.nodeFactory
                    val materializer = ModifierMaterializer.materializerOf(fillElement)
                    // A composer with no applier cannot emit nodes, so composition stops here with
                    // an error.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is made from the factory; on later
                    // passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updaterComposer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, UiNodeOps.setCompositionLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written only when the node is being inserted or the
                    // remembered hash differs, so an unchanged hash costs no node update.
                    if (updaterComposer.inserting ||
                        !ObjectsUtil.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)
                    ) {
                        NodeUpdates.updateKeyHash(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setKeyHash)
                    }
                    // The materialized fill modifier is applied to the node before any children
                    // are emitted.
                    NodeUpdates.applySkippable(
                        0, materializer,
                        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                        composer, 2058660585
                    )
                    // The heading is the seasons string resource, drawn in the foreground color
                    // with the theme's heading style, an emphasized weight and 16 of padding on
                    // every side.
                    val seasonsLabel = StringResources.get(composer, R.string.seasons_label)
                    val textColor = Palette.foreground
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
                        )
                    }
                    // Typography is read from its composition local inside its own trace bracket,
                    // so the heading picks up changes to the theme's typography.
                    val typography = composer.consume(TypographyLocals.local) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val labelStyle = typography.heading
                    val fontWeight = FontWeights.emphasized
                    TextFields.text(
                        seasonsLabel, PaddingKt.padding_3ABfNKs(modifier, 16f),
                        textColor, 0L, fontWeight, 0L, null,
                        0L, 0, false, 0, 0,
                        null, labelStyle, composer, 197040, 0, 65496
                    )
                    // The lazy row uses the row list state, 12 of horizontal padding and 10
                    // between items. SeasonsRowContent receives every captured value, including
                    // the episode list state, so the items' behavior comes from that content
                    // object.
                    ResultUtils.lazyRow(
                        PaddingKt.`padding_VpY3zN4$default`(fillElement, 12f, 0.0F, 2, null), rowState, null,
                        Arrangements.spacedBy(10f), null, null, false,
                        SeasonsRowContent(
                            controller, scope, seasonHandler, episodeHandler, focusHandler,
                            episodeState, rowState, selectedSeason, seasons, episodes
                        ),
                        composer, 24582, 236
                    )
                    if (GroupEnd.endGroups(composer)) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                val contentScope = p1 as ContentScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The skip rule matches the seasons branch: masked flags of 16 with a skipping
                // composer leave the panel as it was.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1474853166, intValue, -1,
                            "com.torbevio.cbplayer.feature.player.ErrorContent.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1229)"
                        )
                    }
                    // The panel column fills the width with 24 of padding on every side, and its
                    // children are centered horizontally.
                    val columnModifier = PaddingKt.padding_3ABfNKs(
                        ComposeCalls.fillMaxWidth(modifier, 1.0F), 24f
                    )
                    val alignment = Alignments.center
                    // These casts mirror the error constructor; the two focus states are unchecked
                    // casts to MutableState of Boolean.
                    val error = listStateOrError as PlaybackFailure
                    val codec = secondaryStateOrCodec as String?
                    val message = seasonsOrMessage as String?
                    val actionValue = episodesOrExtra as String?
                    val retryAction = indexOrRetry as RetryAction
                    val context = firstCallbackOrContext as Context
                    val actionExtra = secondCallbackOrLabel as String?
                    val actionState = thirdCallbackOrState as MutableState<*>
                    val actionFocused = controllerOrFocus as MutableState<Boolean>
                    val retryFocused = scopeOrRetryFocus as MutableState<Boolean>
                    // Column layout: measure policy, node creation and modifier materialization
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, alignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val factory = UiNodeOps.nodeFactory
                    val materializer = ModifierMaterializer.materializerOf(columnModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updaterComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updaterComposer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, UiNodeOps.setCompositionLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (updaterComposer.inserting ||
                        !ObjectsUtil.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)
                    ) {
                        NodeUpdates.updateKeyHash(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setKeyHash)
                    }
                    NodeUpdates.applySkippable(
                        0, materializer,
                        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                        composer, 2058660585
                    )
                    // The title is the playback error string, full width, in the theme's title
                    // style with an emphasized weight.
                    val titleModifier = ComposeCalls.fillMaxWidth(modifier, 1.0F)
                    val title = StringResources.get(composer, R.string.playback_error_title)
                    val textColor = Palette.foreground
                    val titleStyle = ThemeAccess.typography(composer, 0).title
                    TextFields.text(
                        title, titleModifier, textColor,
                        0L, FontWeights.emphasized, 0L,
                        TextAlignment(3), 0L, 0,
                        false, 0, 0,
                        null, titleStyle, composer, 197040,
                        0, 64984
                    )
                    // The same 8 gap follows the title and, when it is shown, the codec notice.
                    val smallGap = 8f
                    Spacers.spacer(
                        ComposeCalls.height(modifier, smallGap), composer,
                        6
                    )
                    val detailModifier = ComposeCalls.fillMaxWidth(modifier, 1.0F)
                    // The detail line is the failure's own description, in the heading style using
                    // the foreground color at 0.85 alpha.
                    val errorText = error.describe()
                    val detailColor = Palette.withAlpha(textColor, 0.85F)
                    val detailStyle = ThemeAccess.typography(composer, 0).heading
                    TextFields.text(
                        errorText, detailModifier, detailColor,
                        0L, null, 0L,
                        TextAlignment(3), 0L, 2,
                        false, 2, 0,
                        null, detailStyle, composer, 432,
                        3120, 54776
                    )
                    // A 16 gap separates the description from the codec notice or, when there is
                    // no notice, from the message.
                    Spacers.spacer(
                        ComposeCalls.height(modifier, 16f), composer,
                        6
                    )
                    // The conditional codec block sits in its own replaceable group, opened and
                    // closed whether or not the block emits, which keeps slot positions stable
                    // when the codec appears or disappears.
                    composer.startReplaceableGroup(426366006)
                    // A null, empty or whitespace-only codec skips the notice. Otherwise the codec
                    // is formatted into the unsupported-codec string and drawn in the emphasis
                    // style at 0.9 alpha.
                    if (codec != null && !StringUtils.isBlank(codec)) {
                        val codecModifier =
                            ComposeCalls.fillMaxWidth(modifier, 1.0F)
                        val codecText = StringResources.format(
                            R.string.codec_not_supported, arrayOf<Any>(codec), composer
                        )
                        val codecColor = Palette.withAlpha(textColor, 0.9F)
                        val codecStyle = ThemeAccess.typography(composer, 0).emphasis
                        TextFields.text(
                            codecText,
                            codecModifier,
                            codecColor,
                            0L,
                            null,
                            0L,
                            TextAlignment(
                                3
                            ),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            codecStyle,
                            composer,
                            432,
                            0,
                            65016
                        )
                        Spacers.spacer(
                            ComposeCalls.height(
                                modifier, smallGap
                            ), composer, 6
                        )
                    }
                    composer.endReplaceableGroup()
                    // The message is drawn on every pass, after the optional notice, in the body
                    // style at 0.75 alpha.
                    val messageModifier = ComposeCalls.fillMaxWidth(modifier, 1.0F)
                    val messageColor = Palette.withAlpha(textColor, 0.75F)
                    val messageStyle = ThemeAccess.typography(composer, 0).body
                    TextFields.text(
                        message,
                        messageModifier,
                        messageColor,
                        0L,
                        null,
                        0L,
                        TextAlignment(
                            3
                        ),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        messageStyle,
                        composer,
                        432,
                        0,
                        65016
                    )
                    // The hint uses the same codec test as the notice, so the two appear and
                    // vanish together. It sits below the message after a 10 gap, in the caption
                    // style at 0.7 alpha.
                    composer.startReplaceableGroup(426395287)
                    if (codec != null && !StringUtils.isBlank(codec)) {
                        Spacers.spacer(
                            ComposeCalls.height(modifier, 10f), composer,
                            6
                        )
                        val hintModifier = ComposeCalls.fillMaxWidth(modifier, 1.0F)
                        val hintText = StringResources.get(composer, R.string.codec_hint)
                        val hintColor = Palette.withAlpha(textColor, 0.7F)
                        val hintStyle = ThemeAccess.typography(composer, 0).caption
                        TextFields.text(
                            hintText,
                            hintModifier,
                            hintColor,
                            0L,
                            null,
                            0L,
                            TextAlignment(
                                3
                            ),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            hintStyle,
                            composer,
                            432,
                            0,
                            65016
                        )
                    }
                    composer.endReplaceableGroup()
                    // A 20 gap separates the text from the single button below.
                    Spacers.spacer(ComposeCalls.height(modifier, 20f), composer, 6)
                    // A non-blank actionValue shows the action button, and a null or blank one
                    // shows the retry button instead. The two branches use different group keys,
                    // so switching between them replaces the button's slots rather than reusing
                    // them.
                    if (actionValue != null && !StringUtils.isBlank(actionValue)) {
                        composer.startReplaceableGroup(334018108)
                        // The click handler is built again on every pass from the context,
                        // actionValue, actionExtra and actionState.
                        val openAction = ContextActionLambda(context, actionValue, actionExtra, actionState, 4)
                        composer.startReplaceableGroup(426432593)
                        // The focus listener is remembered: it is built around actionFocused only
                        // when the slot still holds the empty marker, then stored, so later passes
                        // get the same instance.
                        var focusListener = composer.rememberedValue()
                        if (focusListener == Composer.Empty) {
                            focusListener = StateSetterLambda(17, actionFocused)
                            composer.updateRememberedValue(focusListener)
                        }
                        val onFocusChanged = focusListener as FocusCallback
                        composer.endReplaceableGroup()
                        // Focus drives the border: a focused button gets width 2 in the foreground
                        // color at 0.8 alpha, and an unfocused one gets width 0 with the idle
                        // border color. The chain places the focus listener before focusable, then
                        // the rounded border.
                        val buttonModifier = Borders.border(
                            ComposeCalls.focusable(
                                ComposeCalls.onFocusChanged(
                                    modifier, onFocusChanged
                                ), null, true
                            ), if (actionFocused.value) 2f else 0f,
                            if (actionFocused.value) Palette.withAlpha(textColor, 0.8F) else Palette.idleBorder,
                            ShapeDefaults.rounded()
                        )
                        val contentPadding: PaddingValues = ButtonStyle.contentPadding
                        // The theme's accent is the only color chosen here.
                        val buttonColors = ButtonStyle.colors(
                            ThemeAccess.colors(composer).accent, 0L, 0L, 0L, composer, 0, 14
                        )
                        // openAction is handed to the button together with the focus-aware
                        // modifier and the action label.
                        Buttons.button(
                            openAction, buttonModifier, false, null, buttonColors, null,
                            null, null, null, ButtonLabels.actionLabel, composer,
                            805306368, 492
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(335307026)
                        composer.startReplaceableGroup(426463118)
                        var focusListener = composer.rememberedValue()
                        if (focusListener == Composer.Empty) {
                            // The retry branch mirrors the action branch with retryFocused and its
                            // own remembered listener, kept in a separate group so it does not
                            // reuse the action listener's slot.
                            focusListener = StateSetterLambda(18, retryFocused)
                            composer.updateRememberedValue(focusListener)
                        }
                        val onFocusChanged = focusListener as FocusCallback
                        composer.endReplaceableGroup()
                        // The retry border follows retryFocused with the same widths and colors as
                        // the action button.
                        val buttonModifier = Borders.border(
                            ComposeCalls.focusable(
                                ComposeCalls.onFocusChanged(
                                    modifier, onFocusChanged
                                ), null, true
                            ), if (retryFocused.value) 2f else 0f,
                            if (retryFocused.value) Palette.withAlpha(textColor, 0.8F) else Palette.idleBorder,
                            ShapeDefaults.rounded()
                        )
                        val contentPadding: PaddingValues = ButtonStyle.contentPadding
                        val buttonColors = ButtonStyle.colors(
                            ThemeAccess.colors(composer).accent, 0L, 0L, 0L, composer, 0, 14
                        )
                        // The retry action itself is the button's handler, shown with the retry
                        // label.
                        Buttons.button(
                            retryAction, buttonModifier, false, null, buttonColors, null,
                            null, null, null, ButtonLabels.retryLabel, composer,
                            805306368, 492
                        )
                        composer.endReplaceableGroup()
                    }
                    // As in the seasons branch, the trace end runs only when this helper returns
                    // true.
                    if (GroupEnd.endGroups(composer)) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
