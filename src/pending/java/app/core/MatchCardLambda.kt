/*
 * Builds a sports match card, or works out the color of a text field label, depending on which
 * constructor created the object. Each instance is a three-argument function: one constructor
 * stores a SportsMatch and an ImageLoader, the other stores a px2 color set and a kn1 interaction
 * source, and both store the flags enabled and highlighted. invoke picks its body from variant and
 * casts content and extra back to the types that constructor stored. The card body emits nested
 * rows and columns through the Composer, and every group or node it starts must be closed in
 * reverse order before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)
package app.core

import app.core.UiNodeSetters
import app.core.BoxLayout
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import app.core.ColumnLayout
import app.core.cs
import app.core.cy0
import app.core.ev
import app.core.f9
import coil.ImageLoader
import app.core.fx2
import app.core.Texts
import androidx.compose.ui.text.font.FontWeight
import app.core.gr
import app.core.hw0
import app.core.LayoutMaterializer
import kotlin.jvm.internal.Lambda
import app.core.kk
import app.core.kn1
import app.core.SemanticsUtils
import app.core.ny
import app.core.LayoutUtil
import app.core.ColorPalette
import app.core.px2
import kotlin.Unit
import app.core.rg3
import app.core.rp2
import androidx.compose.ui.draw.clip
import app.core.vg
import app.core.Checks
import app.core.RowLayout
import app.core.ResultUtils
import app.core.z72
import app.core.za
import androidx.compose.foundation.layout.b
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.cbplayer.wrplay.R
import java.util.Locale
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background

/**
 * The arity of 3 passed to Lambda matches invoke's three parameters: a layout scope, the Composer
 * and an integer flag word.
 */
class MatchCardLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    // Selects the body run by invoke: 0 draws the match card, 1 resolves a text field label color
    val variant: Int
    /**
     * Holds a SportsMatch when variant is 0 and a px2 when variant is 1; invoke casts it without
     * checking, so a mismatch would throw ClassCastException.
     */
    val content: Any
    /**
     * Holds the ImageLoader for variant 0 and the kn1 interaction source for variant 1, cast the
     * same unchecked way as content.
     */
    val extra: Any
    /**
     * In the card, this turns on the small dot before the time; in the label color, false makes
     * the disabled color win over every other case.
     */
    val enabled: Boolean
    /**
     * In the card, this switches both team names to kk.D; in the label color, it is checked after
     * enabled and before focus.
     */
    val highlighted: Boolean

    /**
     * Fills all five fields for the card body, so variant 0 always finds a SportsMatch in content
     * and an ImageLoader in extra.
     */
    constructor(match: SportsMatch, imageLoader: ImageLoader, enabled: Boolean, highlighted: Boolean) : super(3) {
        this.variant = 0
        this.content = match
        this.extra = imageLoader
        this.enabled = enabled
        this.highlighted = highlighted
    }

    /**
     * Fills all five fields for the label color body; extra here is the source whose focus state
     * is read on every call.
     */
    constructor(
        colors: px2,
        enabled: Boolean,
        highlighted: Boolean,
        interactionSource: kn1
    ) : super(3) {
        this.variant = 1
        this.content = colors
        this.enabled = enabled
        this.highlighted = highlighted
        this.extra = interactionSource
    }

    /**
     * Returns Unit for the card body and a boxed ColorPalette for the label body, so callers must
     * know which variant they hold before using the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val view = p1 as cs
                val ctx = p2 as Composer
                val attrSet = (p3 as Number).toInt()
                // When the masked flag word equals 16 and the composer reports skipping, the whole
                // card is skipped and the previous output is kept; any other value rebuilds it.
                if ((attrSet and 0x51) == 16 && ctx.skipping) {
                    ctx.skipToGroupEnd()
                } else {
                    // The trace event is only started while tracing is active, and the matching
                    // end near the bottom is guarded the same way, so the two stay paired.
                    if (isTraceInProgress()) traceEventStart(-1655041485, attrSet, -1, "com.torbevio.cbplayer.feature.sports.MatchCard.<anonymous> (SportsScreen.kt:371)")
                    val modifier = Modifier
                    // Outer padding of 12 is applied to the column that holds the whole card.
                    val modifierFillSize = PaddingKt.padding_3ABfNKs(b.b(modifier, 1.0f), 12f)
                    val sportsMatch = this.content as SportsMatch
                    val imageLoader = this.extra as ImageLoader
                    // The outer column stacks the header row, a spacer and the teams row from the
                    // top.
                    ctx.startReplaceableGroup(-483455358)
                    val verticalArrangement = Arrangements.top
                    val outerMeasurePolicy = ColumnLayout.measurePolicy(verticalArrangement, Alignment.Start, ctx, 0)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = ctx.compoundKeyHash
                    val compositionLocalMap = ctx.currentCompositionLocalMap
                    val nodeConstructor = UiNodeSetters.nodeFactory
                    val outerContent = LayoutMaterializer.modifierMaterializerOf(modifierFillSize)
                    // The node steps that follow need an applier; invalidApplier is called when
                    // the composer has none.
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    // On first composition a new layout node is made with nodeConstructor; on
                    // later passes the existing node at this position is reused.
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val outerUpdater = Updater.constructor_impl(ctx)
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Updater.set_impl_2(outerUpdater, outerMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalMap = UiNodeSetters.setCompositionLocalMap
                    Updater.set_impl_2(outerUpdater, compositionLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written again only when inserting or when the stored value
                    // differs, so an unchanged hash costs no update.
                    if (outerUpdater.inserting || !Checks.areEqual(outerUpdater.rememberedValue(), compositeKeyHash)) {
                        f9.n(compositeKeyHash, outerUpdater, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The same start, node, update and content steps repeat for each row and
                    // column below; only the measure policy, modifier and key differ.
                    f9.s(ctx, outerContent, ctx, 0, 2058660585)
                    val headerModifier = b.b(modifier, 1.0f)
                    val headerArrangement = za.c
                    val headerAlignment = Alignment.Top
                    // The header row holds the championship block and, after it, the info column
                    // with time and channels.
                    ctx.startReplaceableGroup(693286680)
                    val headerMeasurePolicy = RowLayout.rowMeasurePolicy(headerArrangement, headerAlignment, ctx, 54)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash2 = ctx.compoundKeyHash
                    val compositionLocalMap2 = ctx.currentCompositionLocalMap
                    val headerContent = LayoutMaterializer.modifierMaterializerOf(headerModifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val headerUpdater = f9.e(ctx, headerMeasurePolicy, setMeasurePolicy, compositionLocalMap2, setCompositionLocalMap)
                    if (headerUpdater.inserting || !Checks.areEqual(headerUpdater.rememberedValue(), compositeKeyHash2)) {
                        f9.n(compositeKeyHash2, headerUpdater, compositeKeyHash2, setCompositeKeyHash)
                    }
                    f9.s(ctx, headerContent, ctx, 0, 2058660585)
                    val rowAlignment = Alignment.CenterVertically
                    // The championship row centers its items vertically and packs them from the
                    // start.
                    ctx.startReplaceableGroup(693286680)
                    val rowArrangement = Arrangements.start
                    val championshipMeasurePolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, ctx, 48)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash3 = ctx.compoundKeyHash
                    val compositionLocalMap3 = ctx.currentCompositionLocalMap
                    val championshipContent: Function3<*, *, *, *> = LayoutMaterializer.modifierMaterializerOf(modifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val championshipUpdater = f9.e(ctx, championshipMeasurePolicy, setMeasurePolicy, compositionLocalMap3, setCompositionLocalMap)
                    if (championshipUpdater.inserting || !Checks.areEqual(championshipUpdater.rememberedValue(), compositeKeyHash3)) {
                        f9.n(compositeKeyHash3, championshipUpdater, compositeKeyHash3, setCompositeKeyHash)
                    }
                    // Here the content runs through invoke with an explicit group start on the
                    // next line, instead of through f9.s as the other layouts do.
                    championshipContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(ctx)), ctx, 0)
                    ctx.startReplaceableGroup(2058660585)
                    // The logo builder takes the Android context from LocalContext, so it always
                    // uses the context of the current composition.
                    val championshipLogoBuilder = hw0(ctx.consume(LocalContext))
                    championshipLogoBuilder.l = sportsMatch.championshipLogoUrl
                    championshipLogoBuilder.O()
                    val championshipLogoRequest = championshipLogoBuilder.o()
                    val championship = sportsMatch.championship
                    val logoModifier = b.j(modifier, 24f)
                    val smallGap = 4f
                    // The 24-size logo is clipped with a corner radius of 4, the same gap value
                    // later used after the time dot.
                    val clippedLogoModifier = logoModifier.clip(CornerRadiusDefaults.rounded(smallGap))
                    val contentScale = ny.O
                    vg.I(championshipLogoRequest, championship, imageLoader, clippedLogoModifier, contentScale, 0.0f, ctx, 12583432, 0, 8048)
                    val mediumGap = 8f
                    // A gap of 8 separates the championship logo from its name.
                    SemanticsUtils.Spacer(b.n(modifier, mediumGap), ctx, 6)
                    val championship2 = sportsMatch.championship
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps the result the same on every device; under a Turkish
                    // locale, for example, "liga" would become "LİGA" with a dotted capital, while
                    // ROOT gives "LIGA".
                    val championshipUpper = championship2.uppercase(locale)
                    val championshipStyle = ChannelUtils.typography(ctx, 0).labelSmall
                    val labelWeight = FontWeights.bold
                    val textColor = ColorPalette.white
                    // The championship name is drawn in white at size 10 with the labelSmall
                    // style.
                    Texts.text(championshipUpper, null, textColor, ResultUtils.sp(10), labelWeight, 0L, null, 0L, 2, false, 1, 0, null, championshipStyle, ctx, 200064, 3120, 55250)
                    // ev.G runs once the championship logo, spacer and name are emitted, just
                    // before the info column is started.
                    ev.G(ctx)
                    val infoAlignment = Alignment.End
                    // The info column aligns its children to the end, pushing the time and the
                    // channels to the trailing side of the header.
                    ctx.startReplaceableGroup(-483455358)
                    val infoMeasurePolicy = ColumnLayout.measurePolicy(verticalArrangement, infoAlignment, ctx, 48)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash4 = ctx.compoundKeyHash
                    val compositionLocalMap4 = ctx.currentCompositionLocalMap
                    val infoContent = LayoutMaterializer.modifierMaterializerOf(modifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val infoUpdater = f9.e(ctx, infoMeasurePolicy, setMeasurePolicy, compositionLocalMap4, setCompositionLocalMap)
                    if (infoUpdater.inserting || !Checks.areEqual(infoUpdater.rememberedValue(), compositeKeyHash4)) {
                        f9.n(compositeKeyHash4, infoUpdater, compositeKeyHash4, setCompositeKeyHash)
                    }
                    f9.s(ctx, infoContent, ctx, 0, 2058660585)
                    ctx.startReplaceableGroup(693286680)
                    val timeMeasurePolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, ctx, 48)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash5 = ctx.compoundKeyHash
                    val compositionLocalMap5 = ctx.currentCompositionLocalMap
                    val timeContent = LayoutMaterializer.modifierMaterializerOf(modifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val timeUpdater = f9.e(ctx, timeMeasurePolicy, setMeasurePolicy, compositionLocalMap5, setCompositionLocalMap)
                    if (timeUpdater.inserting || !Checks.areEqual(timeUpdater.rememberedValue(), compositeKeyHash5)) {
                        f9.n(compositeKeyHash5, timeUpdater, compositeKeyHash5, setCompositeKeyHash)
                    }
                    f9.s(ctx, timeContent, ctx, 0, 2058660585)
                    // This group wraps the optional dot, so switching enabled between compositions
                    // adds or removes the dot without shifting the groups that follow.
                    ctx.startReplaceableGroup(-2055532516)
                    // Small colored dot in front of the time
                    if (this.enabled) {
                        // A 6-size box clipped to a circle, followed by a gap of 4 before the time
                        // text.
                        BoxLayout.emptyBox(b.j(modifier, 6f).clip(CornerRadiusDefaults.circle).background(kk.j, rg3.h), ctx, 0)
                        SemanticsUtils.Spacer(b.n(modifier, smallGap), ctx, 6)
                    }
                    ctx.endReplaceableGroup()
                    val time = sportsMatch.time
                    val timeStyle = ChannelUtils.typography(ctx, 0).titleMedium
                    // The match time uses titleMedium at size 18, the largest text in the header.
                    Texts.text(time, null, textColor, ResultUtils.sp(18), labelWeight, 0L, null, 0L, 0, false, 0, 0, null, timeStyle, ctx, 200064, 0, 65490)
                    // These four calls close the time row in reverse order: its content group, its
                    // node and its two outer groups.
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    // The channels list is passed to gr.I0 with ", " as the separator to form the
                    // text of the channels line.
                    val joinedChannels = gr.I0(sportsMatch.channels, ", ", null, null, null, 62)
                    val channelsStyle = ChannelUtils.typography(ctx, 0).labelSmall
                    // The channels line is drawn at size 11 under the time, inside the same info
                    // column.
                    Texts.text(joinedChannels, null, textColor, ResultUtils.sp(11), null, 0L, null, 0L, 2, false, 1, 0, null, channelsStyle, ctx, 3456, 3120, 55282)
                    // These calls close the info column and then the header row, leaving the outer
                    // column open for the spacer and the teams row.
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    // A 16 gap separates the header from the teams row.
                    SemanticsUtils.Spacer(b.d(modifier, 16f), ctx, 6)
                    val teamsModifier = b.b(modifier, 1.0f)
                    val teamsArrangement = za.b
                    ctx.startReplaceableGroup(693286680)
                    // The teams row centers its three children vertically: the home column, the vs
                    // label and the away column.
                    val teamsMeasurePolicy = RowLayout.rowMeasurePolicy(teamsArrangement, rowAlignment, ctx, 54)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash6 = ctx.compoundKeyHash
                    val compositionLocalMap6 = ctx.currentCompositionLocalMap
                    val teamsContent = LayoutMaterializer.modifierMaterializerOf(teamsModifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val teamsUpdater = f9.e(ctx, teamsMeasurePolicy, setMeasurePolicy, compositionLocalMap6, setCompositionLocalMap)
                    if (teamsUpdater.inserting || !Checks.areEqual(teamsUpdater.rememberedValue(), compositeKeyHash6)) {
                        f9.n(compositeKeyHash6, teamsUpdater, compositeKeyHash6, setCompositeKeyHash)
                    }
                    f9.s(ctx, teamsContent, ctx, 0, 2058660585)
                    val teamAlignment = Alignment.CenterHorizontally
                    // Home and away columns both get weight 1, so they split the width left after
                    // the vs label equally; with 300 left over, each gets 150.
                    val homeModifier = LayoutUtil.weight(modifier, 1.0f)
                    ctx.startReplaceableGroup(-483455358)
                    val homeMeasurePolicy = ColumnLayout.measurePolicy(verticalArrangement, teamAlignment, ctx, 48)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash7 = ctx.compoundKeyHash
                    val compositionLocalMap7 = ctx.currentCompositionLocalMap
                    val homeContent: Function3<*, *, *, *> = LayoutMaterializer.modifierMaterializerOf(homeModifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val homeUpdater = f9.e(ctx, homeMeasurePolicy, setMeasurePolicy, compositionLocalMap7, setCompositionLocalMap)
                    if (homeUpdater.inserting || !Checks.areEqual(homeUpdater.rememberedValue(), compositeKeyHash7)) {
                        f9.n(compositeKeyHash7, homeUpdater, compositeKeyHash7, setCompositeKeyHash)
                    }
                    homeContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(ctx)), ctx, 0)
                    ctx.startReplaceableGroup(2058660585)
                    val homeLogoBuilder = hw0(ctx.consume(LocalContext))
                    homeLogoBuilder.l = sportsMatch.homeTeamLogoUrl
                    val logoShape = rp2.l
                    // The home logo builder gets z72 built from rp2.l and has j, k and r reset
                    // before O and o are called; the away logo goes through the same steps.
                    homeLogoBuilder.i = z72(logoShape)
                    homeLogoBuilder.j = null
                    homeLogoBuilder.k = null
                    homeLogoBuilder.r = 0
                    homeLogoBuilder.O()
                    val homeLogoRequest = homeLogoBuilder.o()
                    val homeTeam = sportsMatch.homeTeam
                    val teamLogoSize = 100f
                    // Team logos are 100 in size, larger than the 24 championship logo, and are
                    // shown with the same ny.O content scale.
                    vg.I(homeLogoRequest, homeTeam, imageLoader, b.j(modifier, teamLogoSize), contentScale, 0.0f, ctx, 12586504, 0, 8048)
                    SemanticsUtils.Spacer(b.d(modifier, mediumGap), ctx, 6)
                    val homeTeamUpper = sportsMatch.homeTeam.uppercase(locale)
                    val homeTeamStyle = ChannelUtils.typography(ctx, 0).titleSmall
                    val teamWeight = FontWeight.SemiBold
                    val highlighted = this.highlighted
                    // A highlighted card colors both team names with kk.D; otherwise they stay
                    // white like the rest of the text.
                    val homeTeamColor = if (highlighted) kk.D else textColor
                    Texts.text(homeTeamUpper, null, homeTeamColor, ResultUtils.sp(14), teamWeight, 0L, fx2.o(), 0L, 2, false, 1, 0, null, homeTeamStyle, ctx, 199680, 3120, 54738)
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    // The separator text comes from the vs_label string resource, so it follows
                    // the app's localized resources.
                    val vsLabel = StringResources.stringOf(ctx, R.string.vs_label)
                    val vsStyle = ChannelUtils.typography(ctx, 0).headlineSmall
                    // The vs label uses white at half alpha, so it reads dimmer than the team
                    // names on either side.
                    val vsColor = ColorPalette.withAlpha(textColor, 0.5f)
                    val vsSize = ResultUtils.sp(16)
                    // The label gets padding of 8 through the defaulted padding call, keeping it
                    // apart from both team columns.
                    Texts.text(vsLabel, PaddingKt.`padding_VpY3zN4$default`(modifier, mediumGap, 0.0f, 2, null), vsColor, vsSize, teamWeight, 0L, null, 0L, 0, false, 0, 0, null, vsStyle, ctx, 200112, 0, 65488)
                    // The away column mirrors the home column: the same weight, alignment, logo
                    // steps and text settings, using the away team fields.
                    val awayModifier = LayoutUtil.weight(modifier, 1.0f)
                    ctx.startReplaceableGroup(-483455358)
                    val awayMeasurePolicy = ColumnLayout.measurePolicy(verticalArrangement, teamAlignment, ctx, 48)
                    ctx.startReplaceableGroup(-1323940314)
                    val compositeKeyHash8 = ctx.compoundKeyHash
                    val compositionLocalMap8 = ctx.currentCompositionLocalMap
                    val awayContent: Function3<*, *, *, *> = LayoutMaterializer.modifierMaterializerOf(awayModifier)
                    if (ctx.applier == null) invalidApplier()
                    ctx.startReusableNode()
                    if (ctx.inserting) ctx.createNode(nodeConstructor) else ctx.useNode()
                    val awayUpdater = f9.e(ctx, awayMeasurePolicy, setMeasurePolicy, compositionLocalMap8, setCompositionLocalMap)
                    if (awayUpdater.inserting || !Checks.areEqual(awayUpdater.rememberedValue(), compositeKeyHash8)) {
                        f9.n(compositeKeyHash8, awayUpdater, compositeKeyHash8, setCompositeKeyHash)
                    }
                    awayContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(ctx)), ctx, 0)
                    ctx.startReplaceableGroup(2058660585)
                    val awayLogoBuilder = hw0(ctx.consume(LocalContext))
                    awayLogoBuilder.l = sportsMatch.awayTeamLogoUrl
                    awayLogoBuilder.i = z72(logoShape)
                    awayLogoBuilder.j = null
                    awayLogoBuilder.k = null
                    awayLogoBuilder.r = 0
                    awayLogoBuilder.O()
                    vg.I(awayLogoBuilder.o(), sportsMatch.awayTeam, imageLoader, b.j(modifier, teamLogoSize), contentScale, 0.0f, ctx, 12586504, 0, 8048)
                    SemanticsUtils.Spacer(b.d(modifier, mediumGap), ctx, 6)
                    val awayTeamUpper = sportsMatch.awayTeam.uppercase(locale)
                    val awayTeamStyle = ChannelUtils.typography(ctx, 0).titleSmall
                    Texts.text(awayTeamUpper, null, if (highlighted) kk.D else textColor, ResultUtils.sp(14), teamWeight, 0L, fx2.o(), 0L, 2, false, 1, 0, null, awayTeamStyle, ctx, 199680, 3120, 54738)
                    // These calls close, in order, the away column, the teams row and finally the
                    // outer card column opened at the top.
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    ctx.endNode()
                    ctx.endReplaceableGroup()
                    ctx.endReplaceableGroup()
                    // This closes the trace started above only when tracing is still active, in
                    // both the skipped and the drawn cases.
                    if (isTraceInProgress()) traceEventEnd()
                }
                // The card body produces no value; its output is the nodes it left in the
                // composition.
                return Unit
            }
            else -> {
                val scope = p1 as cy0
                val composer = p2 as Composer
                val attrSet = (p3 as Number).toInt()
                // The label body never skips: it opens its group on every call and always computes
                // a fresh color.
                composer.startReplaceableGroup(-502832279)
                if (isTraceInProgress()) traceEventStart(-502832279, attrSet, -1, "androidx.compose.material3.CommonDecorationBox.<anonymous> (TextFieldImpl.kt:92)")
                val colors = this.content as px2
                val interactionSource = this.extra as kn1
                composer.startReplaceableGroup(1167161306)
                if (isTraceInProgress()) traceEventStart(1167161306, 0, -1, "androidx.compose.material3.TextFieldColors.labelColor (TextFieldDefaults.kt:2158)")
                // Reading focus as state subscribes this composition to focus changes, so a focus
                // change recomputes the color.
                val focusedState = interactionSource.collectIsFocusedAsState()
                // Order decides the color: disabled gives x even if highlighted or focused;
                // enabled and highlighted gives y even when focused; only an enabled,
                // non-highlighted field reaches the focus check, giving v when focused and w
                // otherwise.
                val color = if (!this.enabled) {
                    colors.x
                } else if (this.highlighted) {
                    colors.y
                } else if (focusedState.value as Boolean) {
                    colors.v
                } else {
                    colors.w
                }
                // The chosen color is boxed into a ColorPalette and held with
                // rememberUpdatedState, so the state always carries the latest color.
                val colorState = rememberUpdatedState(ColorPalette(color), composer, 0)
                if (isTraceInProgress()) traceEventEnd()
                composer.endReplaceableGroup()
                // The raw color is read back out of the state after the inner trace and group are
                // closed.
                val labelColor = (colorState.value as ColorPalette).value
                if (isTraceInProgress()) traceEventEnd()
                composer.endReplaceableGroup()
                // The color is boxed once more, so callers of invoke get a ColorPalette rather
                // than the raw value.
                return ColorPalette(labelColor)
            }
        }
    }
}
