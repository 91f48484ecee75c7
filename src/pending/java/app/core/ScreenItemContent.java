/*
 * Packs two composable bodies into one three-argument function object and chooses between them by
 * variant. Variant 0 draws an episode row. Any other variant draws a settings link row. Each
 * constructor stores its four arguments in the shared first, second, third and flag fields, whose
 * meaning depends on the variant, and invoke casts them back when it runs. invoke reads the
 * composer and a changed mask and skips the body when both allow it. Otherwise it emits nested
 * layout nodes, using measure policies from RowLayout, BoxLayout and ColumnLayout, through
 * explicit start and end calls. Those start and end calls must stay matched and in order, because
 * the composer tracks its group tree by position.
 */
package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.cbplayer.wrplay.R;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.OpenInNewKt;

/**
 * One class serves both layouts, and every call passes through the same invoke, which branches on
 * variant. Adding a third layout means adding a variant value, a constructor and a case.
 */
public final class ScreenItemContent extends Lambda implements Function3 {
    /**
     * Set to 0 by the episode constructor and to 1 by the settings constructor. invoke sends every
     * value other than 0 to the settings branch.
     */
    public final int variant;
    /**
     * Holds an XtreamEpisode for variant 0 and an nw0 for variant 1. invoke casts it according to
     * variant, so a mismatched value would fail with ClassCastException during composition, not at
     * construction.
     */
    public final Object first;
    /**
     * Holds a Float progress for variant 0 and a String title for variant 1.
     */
    public final Object second;
    /**
     * Holds an Integer percentage for variant 0 and a nullable String subtitle for variant 1.
     */
    public final Object third;
    /**
     * Means watched for variant 0, where it hides the progress bar and shows the watched badge.
     * Means highlighted for variant 1, where it picks the brighter tints.
     */
    public final boolean flag;

    public ScreenItemContent(XtreamEpisode episode, Float progress, Integer progressPercent, boolean watched) {
        // Arity 3 matches invoke's three parameters: scope, composer and changed mask.
        super(3);
        this.variant = 0;
        this.first = episode;
        this.second = progress;
        this.third = progressPercent;
        this.flag = watched;
    }

    /**
     * The argument order differs from the field order. The boolean comes first here but is stored
     * in flag, the same field that holds watched in variant 0.
     */
    public ScreenItemContent(boolean highlighted, nw0 icon, String title, String subtitle) {
        super(3);
        this.variant = 1;
        this.flag = highlighted;
        this.first = icon;
        this.second = title;
        this.third = subtitle;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    // The composer and changed mask arrive as Objects because Function3 is
                    // untyped. They are cast before any use.
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The boxed zero is passed to each materializer as its changed argument.
                    Integer zero = 0;
                    // The body is skipped only when the composer is skipping and the mask, masked
                    // with 0x51, equals 16. For example, 0x12 & 0x51 = 0x10 = 16 allows a skip,
                    // while 0x11 & 0x51 = 0x11 forces the body to run.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // traceEventStart runs only while tracing is active. The matching
                        // traceEventEnd at the end of this branch is guarded by the same check, so
                        // the two stay paired.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(817835622, changed, -1,
                                    "com.torbevio.cbplayer.feature.episodes.EpisodeItem.<anonymous> (EpisodeSelectionScreen.kt:692)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // The outer row fills the full width and has 16 padding on every side. It
                        // holds the number badge, the text column and the trailing column in that
                        // order.
                        Modifier rowModifier = PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 16);
                        tf verticalAlignment = Alignment.Companion.getCenterVertically();
                        XtreamEpisode episode = (XtreamEpisode) this.first;
                        Float progress = (Float) this.second;
                        Integer progressPercent = (Integer) this.third;
                        // This group is closed by the last four end calls in this branch, after
                        // the trailing column's own groups have closed.
                        composer.startReplaceableGroup(693286680);
                        de3 horizontalArrangement = Arrangements.start;
                        // The row lays out its children from the start and centres them
                        // vertically. horizontalArrangement and verticalAlignment are reused later
                        // for the progress row.
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                        composer.startReplaceableGroup(-1323940314);
                        // The key hash and the local map are read before the node is created, so
                        // that both can be written onto it below.
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        k5 nodeFactory = UiNodeSetters.nodeFactory;
                        ComposableLambda materializer = LayoutMaterializer.modifierMaterializerOf(rowModifier);
                        // Fails fast if the composer has no applier, since nodes cannot be
                        // attached without one.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // On the first composition a fresh node is created from nodeFactory. On
                        // recomposition the existing node at this position is reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Writes the measure policy and the local map onto the row node through
                        // the setter lambdas. The nested nodes pass these same three setters to
                        // ComposeHelpers2.initNode.
                        Composer rowComposer = Updater.constructor_impl(composer);
                        ju setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                        ju setLocalMap = UiNodeSetters.setCompositionLocalMap;
                        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
                        ju setKeyHash = UiNodeSetters.setCompositeKeyHash;
                        // The key hash is written only on insert or when the remembered value
                        // differs. For example, when the remembered value is 42 and keyHash is 42
                        // on a recomposition, the write is skipped.
                        if (rowComposer.getInserting() || !Checks.areEqual(rowComposer.rememberedValue(), keyHash)) {
                            ComposeHelpers2.setCompositeKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                        }
                        // Runs the row's modifier materializer and opens the 2058660585 content
                        // group. That group is among those closed at the end of this branch.
                        ComposeHelpers2.materializeAndStartGroup(composer, materializer, composer, zero, 2058660585);
                        // Round badge with the episode number
                        Modifier circleModifier = ComposeCalls.background(ComposeCalls.size(companion, 40),
                                ColorPalette.primaryOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), CornerRadiusDefaults.rounded(20));
                        uf center = Alignment.Companion.getCenter();
                        composer.startReplaceableGroup(733328855);
                        // The badge box centres its single child, the episode number.
                        MeasurePolicy circlePolicy = BoxLayout.measurePolicy(center, false, composer, 6);
                        composer.startReplaceableGroup(-1323940314);
                        int circleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap circleLocalMap = composer.getCurrentCompositionLocalMap();
                        ComposableLambda circleMaterializer = LayoutMaterializer.modifierMaterializerOf(circleModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer circleComposer = ComposeHelpers2.initNode(composer, circlePolicy, setMeasurePolicy, circleLocalMap, setLocalMap);
                        if (circleComposer.getInserting() || !Checks.areEqual(circleComposer.rememberedValue(), circleKeyHash)) {
                            ComposeHelpers2.setCompositeKeyHash(circleKeyHash, circleComposer, circleKeyHash, setKeyHash);
                        }
                        ComposeHelpers2.materializeAndStartGroup(composer, circleMaterializer, composer, zero, 2058660585);
                        // For example, episode number 5 becomes the text "5", in bold white with
                        // the titleSmall style.
                        String numberText = String.valueOf(episode.getEpisodeNum());
                        // White is the base colour for every text in this row. Lighter shades are
                        // derived from it with withAlpha.
                        long textColor = ColorPalette.white;
                        TextStyle numberStyle = ChannelUtils.typography(composer, 0).getTitleSmall();
                        FontWeight boldWeight = FontWeights.bold;
                        Texts.text(numberText, null, textColor, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 196992, 0, 65498);
                        ComposeHelpers.endNodeGroups(composer);
                        // A 12-wide gap separates the badge from the text column.
                        SemanticsUtils.Spacer(ComposeCalls.width(companion, 12), composer, 6);
                        // Column with title, progress, description and runtime
                        Modifier columnModifier = LayoutUtil.weight(companion, 1.0F);
                        composer.startReplaceableGroup(-483455358);
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        ComposableLambda columnMaterializer = LayoutMaterializer.modifierMaterializerOf(columnModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer columnComposer = ComposeHelpers2.initNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                        if (columnComposer.getInserting() || !Checks.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                            ComposeHelpers2.setCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                        }
                        ComposeHelpers2.materializeAndStartGroup(composer, columnMaterializer, composer, zero, 2058660585);
                        String title = episode.getTitle();
                        TextStyle titleStyle = ChannelUtils.typography(composer, 0).getTitleMedium();
                        // The title uses the titleMedium style in normal weight and white.
                        Texts.text(title, null, textColor, 0L, FontWeights.normal, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 196992, 3120,
                                55258);
                        // The conditional bar sits inside its own group, so the groups around it
                        // keep their positions whether the bar is shown or not.
                        composer.startReplaceableGroup(-1287829182);
                        boolean watched = this.flag;
                        // The bar appears only when progress and percent are set, percent is above
                        // 0, and the episode is not watched. With progress 0.4, percent 40 and
                        // watched false, the bar shows with "40%". With percent 0, or with watched
                        // true, nothing is emitted.
                        if (progress != null && (progressPercent != null && progressPercent.intValue() > 0 && !watched)) {
                            // A 6-high gap separates the title from the progress row.
                            SemanticsUtils.Spacer(ComposeCalls.height(companion, 6), composer, 6);
                            Modifier progressRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                            composer.startReplaceableGroup(693286680);
                            // Uses the outer row's arrangement and vertical alignment, with a
                            // fill-width modifier instead of padding.
                            MeasurePolicy progressRowPolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                            composer.startReplaceableGroup(-1323940314);
                            int progressKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap progressLocalMap = composer.getCurrentCompositionLocalMap();
                            ComposableLambda progressMaterializer = LayoutMaterializer.modifierMaterializerOf(progressRowModifier);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer progressComposer = ComposeHelpers2.initNode(composer, progressRowPolicy, setMeasurePolicy, progressLocalMap, setLocalMap);
                            if (progressComposer.getInserting()
                                    || !Checks.areEqual(progressComposer.rememberedValue(), progressKeyHash)) {
                                ComposeHelpers2.setCompositeKeyHash(progressKeyHash, progressComposer, progressKeyHash, setKeyHash);
                            }
                            ComposeHelpers2.materializeAndStartGroup(composer, progressMaterializer, composer, zero, 2058660585);
                            long indicatorColor = ColorPalette.primaryOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
                            // The track is white at 20% alpha, and the indicator uses the theme's
                            // primary colour.
                            long trackColor = ColorPalette.withAlpha(textColor, 0.2F);
                            Modifier weightedModifier = LayoutUtil.weight(companion, 1.0F);
                            // The value 4 is used both for the bar's height and for its corner
                            // radius, which fully rounds the bar's ends.
                            float barHeight = 4;
                            Modifier barModifier = ComposeCalls.background(ComposeCalls.height(weightedModifier, barHeight),
                                    ColorPalette.transparent, CornerRadiusDefaults.rounded(barHeight));
                            // Passes the raw progress together with the bar modifier and the two
                            // colours to k62.O.
                            k62.O(progress, barModifier, indicatorColor, trackColor, composer, 3072, 16);
                            SemanticsUtils.Spacer(ComposeCalls.width(companion, 8), composer, 6);
                            // String concatenation turns an Integer such as 40 into "40%". The
                            // label is bold white at 85% alpha, after an 8-wide gap.
                            Texts.text(progressPercent + "%", null, ColorPalette.withAlpha(textColor, 0.85F), 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null,
                                    ChannelUtils.typography(composer, 0).getLabelSmall(), composer, 196992, 0, 65498);
                            ComposeHelpers.endNodeGroups(composer);
                        }
                        composer.endReplaceableGroup();
                        // An episode without info shows no description.
                        XtreamEpisodeInfo info = episode.getInfo();
                        String description;
                        if (info != null) {
                            description = info.getPlot();
                        } else {
                            description = null;
                        }
                        composer.startReplaceableGroup(-1287788935);
                        // The plot uses the bodySmall style in white at 70% alpha.
                        if (description != null) {
                            Texts.text(description, null, ColorPalette.withAlpha(textColor, 0.7F), 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                                    ChannelUtils.typography(composer, 0).getBodySmall(), composer, 384, 3120, 55290);
                        }
                        composer.endReplaceableGroup();
                        XtreamEpisodeInfo runtimeInfo = episode.getInfo();
                        // The duration is read again from getInfo, and a missing info yields null.
                        String runtime = runtimeInfo != null ? runtimeInfo.getDuration() : null;
                        composer.startReplaceableGroup(-1287776695);
                        if (runtime != null) {
                            // Appends "min" with no space, so a duration of "45" shows as "45min".
                            // The text is white at 50% alpha.
                            Texts.text(runtime.concat("min"), null, ColorPalette.withAlpha(textColor, 0.5F), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, ChannelUtils.typography(composer, 0).getBodySmall(), composer, 384, 0, 65530);
                        }
                        composer.endReplaceableGroup();
                        // These four calls close the text column: its content group, its node,
                        // then the groups keyed -1323940314 and -483455358, in the reverse order
                        // of how they were opened.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        // Trailing column: play icon and optional watched badge
                        sf centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        va centerArrangement = Arrangements.center;
                        composer.startReplaceableGroup(-483455358);
                        // Stacks its children in the centre, both along the column and across it.
                        MeasurePolicy trailingPolicy = ColumnLayout.measurePolicy(centerArrangement, centerHorizontally, composer, 54);
                        composer.startReplaceableGroup(-1323940314);
                        int trailingKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap trailingLocalMap = composer.getCurrentCompositionLocalMap();
                        // No modifier is applied to the trailing column, so the materializer is
                        // built from the bare companion.
                        Function3 trailingMaterializer = LayoutMaterializer.modifierMaterializerOf(companion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer trailingComposer = ComposeHelpers2.initNode(composer, trailingPolicy, setMeasurePolicy, trailingLocalMap, setLocalMap);
                        if (trailingComposer.getInserting() || !Checks.areEqual(trailingComposer.rememberedValue(), trailingKeyHash)) {
                            ComposeHelpers2.setCompositeKeyHash(trailingKeyHash, trailingComposer, trailingKeyHash, setKeyHash);
                        }
                        // The materializer is invoked with a SkippableUpdater box of the composer,
                        // and then the 2058660585 content group is opened explicitly.
                        trailingMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                                zero);
                        composer.startReplaceableGroup(2058660585);
                        nw0 playIcon = ResultUtils.playIcon();
                        // The play label comes from a string resource and is passed with the
                        // 24-sized modifier and a tint of white at 70% alpha.
                        String playLabel = StringResources.stringOf(composer, R.string.play_button);
                        long playTint = ColorPalette.withAlpha(textColor, 0.7F);
                        aw0.o(playIcon, playLabel, ComposeCalls.size(companion, 24), playTint, composer, 3456, 0);
                        composer.startReplaceableGroup(-1287749363);
                        // The badge group is opened whether or not watched is set, so the trailing
                        // column's group structure does not change with it.
                        if (watched) {
                            float badgeSpacing = 4;
                            SemanticsUtils.Spacer(ComposeCalls.height(companion, badgeSpacing), composer, 6);
                            // The background has corner radius 4 and padding of 6 and 2. The gap
                            // of 4 above it reuses the same value.
                            Modifier badgeModifier = PaddingKt.padding_VpY3zN4(ComposeCalls.background(companion, AppColors.watchedBadge, CornerRadiusDefaults.rounded(badgeSpacing)), 6,
                                    2);
                            composer.startReplaceableGroup(733328855);
                            MeasurePolicy badgePolicy = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
                            composer.startReplaceableGroup(-1323940314);
                            int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                            ComposableLambda badgeMaterializer = LayoutMaterializer.modifierMaterializerOf(badgeModifier);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer badgeComposer = ComposeHelpers2.initNode(composer, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocalMap);
                            if (badgeComposer.getInserting()
                                    || !Checks.areEqual(badgeComposer.rememberedValue(), badgeKeyHash)) {
                                ComposeHelpers2.setCompositeKeyHash(badgeKeyHash, badgeComposer, badgeKeyHash, setKeyHash);
                            }
                            ComposeHelpers2.materializeAndStartGroup(composer, badgeMaterializer, composer, zero, 2058660585);
                            String badgeText = StringResources.stringOf(composer, R.string.watched_badge);
                            TextStyle badgeStyle = ChannelUtils.typography(composer, 0).getLabelSmall();
                            // Uses the labelSmall style but overrides the font size to 9 sp, in
                            // bold white.
                            Texts.text(badgeText, null, textColor, ResultUtils.sp(9), boldWeight, 0L, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 200064,
                                    0, 65490);
                            ComposeHelpers.endNodeGroups(composer);
                        }
                        // These calls close, in order, the badge's conditional group, the trailing
                        // column's content group, its node, and its two outer groups.
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        // These calls close the outer row opened at the top of this branch: its
                        // content group, its node, and the groups keyed -1323940314 and 693286680.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // This branch handles variant 1, and any other non-zero variant, as the settings link
            // row.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Integer zero = 0;
                    // Uses the same skip check as variant 0. For example, a mask of 0x10 with a
                    // skipping composer skips the whole card.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(831321552, changed, -1,
                                    "com.torbevio.cbplayer.feature.settings.SettingsLinkCard.<anonymous> (SettingsScreen.kt:2042)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // This row fills the width with 20 padding on every side and holds the
                        // icon, the text column and the open icon.
                        Modifier rowModifier = PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 20);
                        tf verticalAlignment = Alignment.Companion.getCenterVertically();
                        // The stored value is cast to nw0, as the settings constructor requires.
                        nw0 icon = (nw0) this.first;
                        String title = (String) this.second;
                        String subtitle = (String) this.third;
                        composer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48);
                        composer.startReplaceableGroup(-1323940314);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        k5 nodeFactory = UiNodeSetters.nodeFactory;
                        ComposableLambda materializer = LayoutMaterializer.modifierMaterializerOf(rowModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer rowComposer = Updater.constructor_impl(composer);
                        ju setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                        ju setLocalMap = UiNodeSetters.setCompositionLocalMap;
                        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
                        ju setKeyHash = UiNodeSetters.setCompositeKeyHash;
                        if (rowComposer.getInserting() || !Checks.areEqual(rowComposer.rememberedValue(), keyHash)) {
                            ComposeHelpers2.setCompositeKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                        }
                        ComposeHelpers2.materializeAndStartGroup(composer, materializer, composer, zero, 2058660585);
                        boolean highlighted = this.flag;
                        // Highlighted rows tint the leading icon with the accent colour. Other
                        // rows tint it light gray.
                        long iconTint = highlighted ? AppColors.accent() : ColorPalette.lightGray;
                        // The leading icon is passed with no label, at size 28.
                        aw0.o(icon, null, ComposeCalls.size(companion, 28), iconTint, composer, 432, 0);
                        SemanticsUtils.Spacer(ComposeCalls.width(companion, 16), composer, 6);
                        // weight 1 pushes the open icon to the row's end.
                        Modifier columnModifier = LayoutUtil.weight(companion, 1.0F);
                        composer.startReplaceableGroup(-483455358);
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        ComposableLambda columnMaterializer = LayoutMaterializer.modifierMaterializerOf(columnModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer columnComposer = ComposeHelpers2.initNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                        if (columnComposer.getInserting() || !Checks.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                            ComposeHelpers2.setCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                        }
                        ComposeHelpers2.materializeAndStartGroup(composer, columnMaterializer, composer, zero, 2058660585);
                        // The title is 18 sp and medium weight. It is white when highlighted and
                        // light gray otherwise.
                        Texts.text(title, null, highlighted ? ColorPalette.white : ColorPalette.lightGray, ResultUtils.sp(18), FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 131026);
                        composer.startReplaceableGroup(-857265326);
                        // A null subtitle emits nothing inside the group. A non-null subtitle is
                        // drawn at 12 sp in light gray at 70% alpha.
                        if (subtitle != null) {
                            Texts.text(subtitle, null, ColorPalette.withAlpha(ColorPalette.lightGray, 0.7F), ResultUtils.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3456, 0, 131058);
                        }
                        composer.endReplaceableGroup();
                        // These calls close the text column's content group, its node and its two
                        // outer groups. The outer row's groups have no inline end calls here.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        nw0 openIcon = OpenInNewKt.getOpenInNew(Icons.Filled.INSTANCE);
                        String openLabel = StringResources.stringOf(composer, R.string.common_open);
                        // The tinting is inverted compared with the title. A highlighted row gets
                        // full light gray, and any other row gets light gray at 50% alpha.
                        long openTint = highlighted ? ColorPalette.lightGray : ColorPalette.withAlpha(ColorPalette.lightGray, 0.5F);
                        aw0.o(openIcon, openLabel, ComposeCalls.size(companion, 24), openTint, composer, 384, 0);
                        // HashCombiner.endGroupsAndIsTracing is the last call on the composer in
                        // this branch. Its boolean result decides whether traceEventEnd runs.
                        if (HashCombiner.endGroupsAndIsTracing(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
