/*
 * Composes one EpgProgram entry in one of three layouts: a catch-up row, a current-program card
 * with a live badge and clock icon, or an upcoming row. The object is built with the program, a
 * scale factor and a variant, and invoke later receives a scope, a Composer and changed flags.
 * Each layout skips its work when the flags and the composer allow it. Otherwise it opens
 * replaceable groups and layout nodes, emits the title, times and description as text, and closes
 * every group and node in reverse order before returning. The scale field multiplies every font
 * size, and the card keeps its built clock icon in a static field shared by all instances.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.cbplayer.wrplay.R;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;

/**
 * Three composable bodies share this class, and the variant chosen at construction selects which
 * one runs: 0 for a catch-up program row, 1 for the current-program card and any other value for
 * an upcoming-program row.
 */
public final class LiveProgramContent extends FunctionLambda implements SuspendBlock {
    /**
     * Selects the body that invoke runs: 0, 1 or any other value. It is set once in the
     * constructor and never changes afterwards.
     */
    public final int variant;
    /**
     * The program whose title, description, start and end are shown. Each variant reads it again
     * on every call to invoke.
     */
    public final EpgProgram program;
    /**
     * Multiplier applied to every font size, so text grows with it while padding, spacer and icon
     * sizes stay fixed.
     */
    public final float scale;

    /**
     * Only stores the three values; nothing is composed until invoke runs.
     */
    public LiveProgramContent(EpgProgram epgProgram, float scale, int variant) {
        // The 3 passed up matches the three arguments that invoke takes: scope, composer and
        // changed flags.
        super(3);
        this.variant = variant;
        this.program = epgProgram;
        this.scale = scale;
    }

    /**
     * Receives the scope, the Composer and the changed flags as plain objects, and each branch
     * casts them; the flags must be a Number. Every branch returns Unit whether it composed or
     * skipped, so callers get the same result either way.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The fields are copied into locals once, so the chosen branch reads the same values
        // throughout the pass.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        float scale = this.scale;
        EpgProgram epgProgram = this.program;
        // This singleton is the starting point of every modifier chain below: fill width, height,
        // width and size.
        Modifier spacingTokens = SpacingTokens.INSTANCE;
        // Each case is self-contained: it skips or composes its own layout and returns Unit
        // itself, so no case falls through to the next.
        switch (variant) {
            case 0: {
                ComposeScope composeScope = (ComposeScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // For example, flags of 16 pass the mask unchanged and permit a skip, while flags
                // of 17 mask to 17 and force composition.
                int intValue = ((Number) changedArg).intValue();
                // Bit pattern 81 masks the changed flags, and a result of 16 means no argument
                // changed; only then, and only while the composer allows skipping, is the whole
                // body skipped.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(292460820, intValue, -1, "com.torbevio.cbplayer.feature.livetv.CatchupProgramsColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveTVScreen.kt:1447)");
                    }
                    // The layout below starts a group and a node, and both must be closed before
                    // return, or the composer's group stack falls out of balance.
                    Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
                    // The full-width modifier (fraction 1.0) is built first and the 12-unit
                    // padding is chained onto it. The result reaches the column's content through
                    // lambdaOf below.
                    float padding = 12;
                    Modifier paddedModifier = PaddingKt.padding_3ABfNKs(fillModifier, padding);
                    composer.startReplaceableGroup(-483455358);
                    // The measure policy is obtained before the node starts and is written into
                    // the node through SET_MODIFIER once the node exists.
                    MeasurePolicy columnPolicy = BoxLayouts.rememberBoxMeasurePolicy(Arrangements.Center, Alignment2.center, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    // The key hash and the local map are read before the node starts, because the
                    // updater below writes both into that node.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeNode.BLOCKS.getClass();
                    Function0 composeNodeFactory = ComposeNodeBlocks.NODE_CONSTRUCTOR;
                    // lambdaOf wraps the padded modifier into the content block that invokeBlock
                    // runs after the node's properties are written.
                    ComposableLambda lambdaOf = Preconditions2.lambdaOf(paddedModifier);
                    // A node can only be emitted when an applier is attached, so a missing applier
                    // is reported before any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused in the same slot.
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Every write through this updater targets the node that was just created or
                    // reused, so it must come after createNode or useNode.
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, columnPolicy, ComposeNodeBlocks.SET_MODIFIER);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeBlocks.SET_LOCALS);
                    ComposeSingletonLambda composeSingletonLambda = ComposeNodeBlocks.UPDATE_KEY;
                    // The composite key is written again only when the node is new or the
                    // remembered key differs, which avoids redundant updates on every
                    // recomposition.
                    if (updater.getInserting() || !Checks.isEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        StringBuilders.updateNode(currentCompositeKeyHash, updater, currentCompositeKeyHash, composeSingletonLambda);
                    }
                    // Runs the wrapped content with a fresh SkippableUpdater for this composer;
                    // the texts and spacers that follow are emitted inside this column.
                    StringBuilders.invokeBlock(0, lambdaOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // The title comes from getDecodedTitle and is drawn in contentColor with
                    // normal weight.
                    String title = epgProgram.getDecodedTitle();
                    long contentColor = ColorPalette.contentColor;
                    // The font size scales with the shared scale factor, so with a scale of 1.5
                    // this 14 sp title renders at 21 sp; the title is limited to two lines.
                    TextFields.Text(title, null, contentColor, ResultChecks.pack(4294967296L, scale * 14.0f), FontWeights.normal, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 196992, 3120, 120786);
                    // The same 4-unit gap is used after the title and, when a description exists,
                    // before it.
                    float spacing = 4;
                    SemanticsUtils.spacer(ComposeCalls.height(spacingTokens, spacing), composer, 6);
                    // time part of the start and end timestamps
                    String timeRange = Analytics.takeChars(5, Analytics.dropChars(11, epgProgram.getStart())) + " - " + Analytics.takeChars(5, Analytics.dropChars(11, epgProgram.getEnd()));
                    // The colour scheme is read from the theme local inside its own trace section,
                    // which is ended straight after the read.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.LOCAL_COLOR_SCHEME);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Unlike the title, the time range takes the theme's onSurface colour. Its
                    // size is 12 times scale, so 18 at a scale of 1.5.
                    TextFields.Text(timeRange, null, colorScheme.onSurface, ResultChecks.pack(4294967296L, scale * 12.0f), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    String decodedDescription = epgProgram.getDecodedDescription();
                    // A blank description is treated the same as a missing one, so no spacer or
                    // empty text is drawn for it.
                    if (decodedDescription == null || Analytics.isBlank(decodedDescription)) {
                        decodedDescription = null;
                    }
                    // The conditional description sits in its own replaceable group, so showing or
                    // hiding it does not shift the slots of the content that follows.
                    composer.startReplaceableGroup(919249397);
                    // When a description is present, a 4-unit spacer and the text follow, drawn at
                    // alpha 0.65 of the content colour and 11 times scale. The arguments 2, false,
                    // 2 repeat those of the title.
                    if (decodedDescription != null) {
                        SemanticsUtils.spacer(ComposeCalls.height(spacingTokens, spacing), composer, 6);
                        TextFields.Text(decodedDescription, null, ColorPalette.withAlpha(contentColor, 0.65f), ResultChecks.pack(4294967296L, scale * 11.0f), null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 384, 3120, 120818);
                    }
                    // This call closes the groups and the node opened above, then reports whether
                    // a trace section needs ending.
                    if (DensityConversions.endGroupsAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 1: {
                // The skip check is the same as in the catch-up row. When composing, the card
                // builds a column holding a badge row, the title, an optional description and a
                // time row, in that order.
                ComposeScope composeScope = (ComposeScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1679177075, intValue, -1, "com.torbevio.cbplayer.feature.livetv.CurrentProgramCard.<anonymous> (LiveTVScreen.kt:1493)");
                    }
                    // The card column uses the same full width and 12-unit padding as the catch-up
                    // row.
                    Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
                    float padding = 12;
                    Modifier paddedModifier = PaddingKt.padding_3ABfNKs(fillModifier, padding);
                    composer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = BoxLayouts.rememberBoxMeasurePolicy(Arrangements.Center, Alignment2.center, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeNode.BLOCKS.getClass();
                    Function0 composeNodeFactory = ComposeNodeBlocks.NODE_CONSTRUCTOR;
                    ComposableLambda lambdaOf = Preconditions2.lambdaOf(paddedModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    // The three node blocks are kept in locals here because the badge row and the
                    // time row reuse them for their own nodes.
                    ComposeSingletonLambda setModifier = ComposeNodeBlocks.SET_MODIFIER;
                    Updater.set_impl_2(updater, columnPolicy, setModifier);
                    ComposeSingletonLambda setLocals = ComposeNodeBlocks.SET_LOCALS;
                    Updater.set_impl_2(updater, currentCompositionLocalMap, setLocals);
                    ComposeSingletonLambda updateKey = ComposeNodeBlocks.UPDATE_KEY;
                    if (updater.getInserting() || !Checks.isEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        StringBuilders.updateNode(currentCompositeKeyHash, updater, currentCompositeKeyHash, updateKey);
                    }
                    // Runs the column's content block; everything up to the final trace check is
                    // placed inside this column.
                    StringBuilders.invokeLambda(composer, lambdaOf, composer, 0, 2058660585);
                    // This arrangement and alignment are reused for the time row further down.
                    Alignment.Vertical rowAlignment = Alignment2.startAlignment;
                    composer.startReplaceableGroup(693286680);
                    Arrangement.Horizontal rowArrangement = Arrangements.Top;
                    // This row holds the live dot and label, centred vertically by the given
                    // alignment.
                    MeasurePolicy badgeRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    // The badge row reads its own key hash and locals, since it is a separate node
                    // nested inside the column.
                    int badgeRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap badgeRowLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposableLambda badgeRowLambda = Preconditions2.lambdaOf(spacingTokens);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // The nested row uses the same node factory as the column.
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // initNode takes the row policy, its locals and both setter blocks, which the
                    // column applied through two separate set_impl_2 calls. It returns the updater
                    // used for the key check.
                    Composer badgeRowUpdater = StringBuilders.initNode(composer, badgeRowPolicy, setModifier, badgeRowLocalMap, setLocals);
                    if (badgeRowUpdater.getInserting() || !Checks.isEqual(badgeRowUpdater.rememberedValue(), Integer.valueOf(badgeRowKeyHash))) {
                        StringBuilders.updateNode(badgeRowKeyHash, badgeRowUpdater, badgeRowKeyHash, updateKey);
                    }
                    StringBuilders.invokeLambda(composer, badgeRowLambda, composer, 0, 2058660585);
                    // This 8-unit value serves as the dot size, the gap between the dot and the
                    // label, the gap after the badge row and the gap before the time row.
                    float badgeSpacing = 8;
                    // The dot is an 8-unit square, clipped round and filled with the badge colour,
                    // so that the label text takes the same colour.
                    Modifier dotModifier = CoroutineDelay2.clip(ComposeCalls.size(spacingTokens, badgeSpacing), CornerRadiusDefaults.defaultRadii);
                    // The dot is an empty Box whose only content is this colour as its background
                    // in cardShape, drawn on the modifier that was already clipped.
                    long badgeColor = AppColors.background;
                    BoxComposables.Box(ComposeCalls.background(dotModifier, badgeColor, SeriesLoader.cardShape), composer, 0);
                    SemanticsUtils.spacer(ComposeCalls.width(spacingTokens, badgeSpacing), composer, 6);
                    // The label text comes from the live_badge string resource, read through the
                    // composer.
                    String liveLabel = StringResources_androidKt.stringResource(composer, R.string.live_badge);
                    // At a scale of 2 the label is 22 units, the same size as the catch-up
                    // description at that scale.
                    long labelSize = ResultChecks.pack(4294967296L, scale * 11.0f);
                    FontWeight labelWeight = FontWeights.normal;
                    TextFields.Text(liveLabel, null, badgeColor, labelSize, labelWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    // These calls close the badge row's inner group, its node and its outer groups
                    // in reverse order of opening, returning to the column.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // After the badge row closes, this 8-unit spacer separates it from the title
                    // inside the column.
                    SemanticsUtils.spacer(ComposeCalls.height(spacingTokens, badgeSpacing), composer, 6);
                    String title = epgProgram.getDecodedTitle();
                    long contentColor = ColorPalette.contentColor;
                    // The title uses 15 times scale, so 30 at a scale of 2, with the same normal
                    // weight as the label.
                    TextFields.Text(title, null, contentColor, ResultChecks.pack(4294967296L, scale * 15.0f), labelWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131026);
                    // The description sits in its own replaceable group, which is opened and
                    // closed whether or not it shows, so the slots of the time row after it keep
                    // their place.
                    composer.startReplaceableGroup(-1479394602);
                    String decodedDescription = epgProgram.getDecodedDescription();
                    // Unlike the catch-up row, this check only rejects null or empty text, so a
                    // description made of whitespace still gets a spacer.
                    if (decodedDescription != null && decodedDescription.length() != 0) {
                        // Here a 6-unit spacer comes before the description, which is drawn at
                        // alpha 0.7 and 12 times scale.
                        SemanticsUtils.spacer(ComposeCalls.height(spacingTokens, 6), composer, 6);
                        TextFields.Text(epgProgram.getDecodedDescription(), null, ColorPalette.withAlpha(contentColor, 0.7f), ResultChecks.pack(4294967296L, scale * 12.0f), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131058);
                    }
                    composer.endReplaceableGroup();
                    // An 8-unit gap then separates the text block from the time row.
                    SemanticsUtils.spacer(ComposeCalls.height(spacingTokens, badgeSpacing), composer, 6);
                    // The time row repeats the badge row's setup with the same group keys,
                    // arrangement, alignment and node blocks, but reads its own key hash and
                    // locals.
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy timeRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int timeRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap timeRowLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposableLambda timeRowLambda = Preconditions2.lambdaOf(spacingTokens);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer timeRowUpdater = StringBuilders.initNode(composer, timeRowPolicy, setModifier, timeRowLocalMap, setLocals);
                    if (timeRowUpdater.getInserting() || !Checks.isEqual(timeRowUpdater.rememberedValue(), Integer.valueOf(timeRowKeyHash))) {
                        StringBuilders.updateNode(timeRowKeyHash, timeRowUpdater, timeRowKeyHash, updateKey);
                    }
                    StringBuilders.invokeLambda(composer, timeRowLambda, composer, 0, 2058660585);
                    // builds the schedule icon once and caches it
                    ImageVector scheduleIcon = StringResources_androidKt.scheduleIcon;
                    // Because of this null check, the vector is built only on the first
                    // composition that reaches it. Later passes and other instances reuse the
                    // stored value.
                    if (scheduleIcon == null) {
                        // The icon uses a 24×24 viewport. The first path draws a clock face with a
                        // ring between radius 10 and radius 8 around the point (12, 12).
                        VectorIconBuilder iconBuilder = new VectorIconBuilder("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillTypes.DEFAULT;
                        long fillColor;
                        // Both brushes use the same iconFill value read at build time, and the
                        // cached icon keeps that colour in later compositions.
                        Brush dialBrush = SolidBrush.of(fillColor = ColorPalette.iconFill);
                        PathBuilder dialPath = StringBuilders.startPath(11.99f, 2.0f);
                        dialPath.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        dialPath.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                        dialPath.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        dialPath.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                        dialPath.close();
                        dialPath.moveTo(12.0f, 20.0f);
                        dialPath.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        dialPath.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                        dialPath.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                        dialPath.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                        dialPath.close();
                        // The dial nodes are added first and the hands second, in the order that
                        // addPath is called.
                        VectorIconBuilder.addPath(iconBuilder, dialPath.getNodes(), dialBrush);
                        Brush handsBrush = SolidBrush.of(fillColor);
                        // These nodes draw the clock hands, starting at (12.5, 7) and made of
                        // relative line segments, then closing the shape.
                        ArrayList handsNodes = new ArrayList<>(32);
                        handsNodes.add(new PathMoveNode(12.5f, 7.0f));
                        handsNodes.add(new PathHorizontalNode(11.0f));
                        handsNodes.add(new PathVerticalNode(6.0f));
                        handsNodes.add(new PathLineNode(5.25f, 3.15f));
                        handsNodes.add(new PathLineNode(0.75f, -1.23f));
                        handsNodes.add(new PathLineNode(-4.5f, -2.67f));
                        handsNodes.add(PathCloseNode.INSTANCE);
                        VectorIconBuilder.addPath(iconBuilder, handsNodes, handsBrush);
                        // build produces the finished vector. Storing it in the static field makes
                        // the null check above fail on later passes.
                        scheduleIcon = iconBuilder.build();
                        StringResources_androidKt.scheduleIcon = scheduleIcon;
                    }
                    // The icon tint and the time text both use alpha 0.6 of the content colour.
                    long iconTint = ColorPalette.withAlpha(contentColor, 0.6f);
                    // The icon is a fixed 14-unit square; its size does not follow the scale
                    // field.
                    IconButtons.icon(scheduleIcon, null, ComposeCalls.size(spacingTokens, 14), iconTint, composer, 3504, 0);
                    SemanticsUtils.spacer(ComposeCalls.width(spacingTokens, 4), composer, 6);
                    // Start and end are each passed through formatTime and joined with " - ",
                    // drawn at 12 times scale.
                    TextFields.Text(ChannelUtils.formatTime(epgProgram.getStart()) + " - " + ChannelUtils.formatTime(epgProgram.getEnd()), null, ColorPalette.withAlpha(contentColor, 0.6f), ResultChecks.pack(4294967296L, scale * 12.0f), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131058);
                    // This call closes the remaining open groups and nodes of the card and reports
                    // whether a trace section needs ending.
                    if (StringBuilders.shouldEndTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                // The skip check is the same again. When composing, the upcoming row places a
                // fixed-width start time next to a column that holds the title and an optional
                // description.
                ComposeScope composeScope = (ComposeScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1305017493, intValue, -1, "com.torbevio.cbplayer.feature.livetv.UpcomingProgramItem.<anonymous> (LiveTVScreen.kt:1569)");
                    }
                    Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
                    // This row uses 10-unit padding, less than the 12 used by the other two
                    // layouts.
                    float padding = 10;
                    Modifier paddedModifier = PaddingKt.padding_3ABfNKs(fillModifier, padding);
                    // endAlignment is used here, where the card rows use startAlignment.
                    Alignment.Vertical rowAlignment = Alignment2.endAlignment;
                    composer.startReplaceableGroup(693286680);
                    // The row policy comes from RowLayout with the Top arrangement and the
                    // alignment above.
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.Top, rowAlignment, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeNode.BLOCKS.getClass();
                    Function0 composeNodeFactory = ComposeNodeBlocks.NODE_CONSTRUCTOR;
                    ComposableLambda lambdaOf = Preconditions2.lambdaOf(paddedModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    ComposeSingletonLambda setModifier = ComposeNodeBlocks.SET_MODIFIER;
                    Updater.set_impl_2(updater, rowPolicy, setModifier);
                    ComposeSingletonLambda setLocals = ComposeNodeBlocks.SET_LOCALS;
                    Updater.set_impl_2(updater, currentCompositionLocalMap, setLocals);
                    ComposeSingletonLambda updateKey = ComposeNodeBlocks.UPDATE_KEY;
                    if (updater.getInserting() || !Checks.isEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        StringBuilders.updateNode(currentCompositeKeyHash, updater, currentCompositeKeyHash, updateKey);
                    }
                    StringBuilders.invokeLambda(composer, lambdaOf, composer, 0, 2058660585);
                    // formatTime is applied to the start only, so the end time is not shown in
                    // this row.
                    String startTime = ChannelUtils.formatTime(epgProgram.getStart());
                    long contentColor = ColorPalette.contentColor;
                    long timeColor = ColorPalette.withAlpha(contentColor, 0.7f);
                    long timeSize = ResultChecks.pack(4294967296L, scale * 12.0f);
                    FontWeight timeWeight = FontWeights.normal;
                    // The start time sits in a fixed 50-unit-wide slot, so the titles line up
                    // across the upcoming rows.
                    TextFields.Text(startTime, ComposeCalls.width(spacingTokens, 50), timeColor, timeSize, timeWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 197040, 0, 131024);
                    // The inner column's modifier comes from LazyListBuilder.fillMaxWidth with
                    // fraction 1.0, not from the SizeKt call used for the outer row.
                    Modifier fillMaxWidth = LazyListBuilder.fillMaxWidth(spacingTokens, 1.0f);
                    // The inner column is a node nested in the row and opened after the start time
                    // text, so it follows the time in the row.
                    composer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = BoxLayouts.rememberBoxMeasurePolicy(Arrangements.Center, Alignment2.center, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposableLambda columnLambda = Preconditions2.lambdaOf(fillMaxWidth);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // initNode writes the column's policy and locals into this nested node and
                    // returns the updater used for the key check.
                    Composer columnUpdater = StringBuilders.initNode(composer, columnPolicy, setModifier, columnLocalMap, setLocals);
                    if (columnUpdater.getInserting() || !Checks.isEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        StringBuilders.updateNode(columnKeyHash, columnUpdater, columnKeyHash, updateKey);
                    }
                    StringBuilders.invokeLambda(composer, columnLambda, composer, 0, 2058660585);
                    // The title has medium weight at 13 times scale, so 19.5 at a scale of 1.5.
                    TextFields.Text(epgProgram.getDecodedTitle(), null, contentColor, ResultChecks.pack(4294967296L, 13.0f * scale), FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131026);
                    // Showing or hiding the description happens inside this group, so later slots
                    // stay in place.
                    composer.startReplaceableGroup(155805003);
                    String decodedDescription = epgProgram.getDecodedDescription();
                    // As in the card, only null or empty text is rejected here.
                    if (decodedDescription != null && decodedDescription.length() != 0) {
                        // A 2-unit spacer and then the description, at alpha 0.5 and 11 times
                        // scale, follow the title.
                        SemanticsUtils.spacer(ComposeCalls.height(spacingTokens, 2), composer, 6);
                        TextFields.Text(epgProgram.getDecodedDescription(), null, ColorPalette.withAlpha(contentColor, 0.5f), ResultChecks.pack(4294967296L, scale * 11.0f), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131058);
                    }
                    composer.endReplaceableGroup();
                    // The groups and nodes of the inner column are closed first, then those of the
                    // outer row, mirroring the order in which they were opened.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // Every group and node is closed by hand above, so the trace section is ended
                    // directly here rather than through a helper call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
