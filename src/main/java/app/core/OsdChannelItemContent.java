/*
 * Composes one row of an on-screen channel list. The row fills the width, is padded, and spaces
 * its children 12 units apart with vertical centering. It shows the padded channel number, a
 * 48-unit rounded box with the channel logo or a fallback icon, the channel name in the leftover
 * width, and, when showLiveBadge is set, an error-colored dot with a live label. Every text size
 * is a base size times fontScale. The constructor fields are read on each invocation, so one
 * instance renders one fixed channel state.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

public final class OsdChannelItemContent extends LambdaBase implements ComposableFunction {
    public final LiveChannelContent channel;
    public final boolean selected;
    public final boolean showLiveBadge;
    public final int channelNumber;
    /**
     * Multiplier on each base text size (12, 14 and 10); 1.0 leaves them unchanged.
     */
    public final float fontScale;

    public OsdChannelItemContent(int number, float scale, LiveChannelContent stream, boolean selected, boolean showLiveBadge) {
        // 3 matches the three arguments invoke receives: the scope, the Composer and the changed
        // flags.
        super(3);
        this.channelNumber = number;
        this.fontScale = scale;
        this.channel = stream;
        this.selected = selected;
        this.showLiveBadge = showLiveBadge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the changed flags report no relevant change and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A trace event starts only while tracing is active; the matching end at the bottom is
            // conditional as well.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064986696, changed, -1, "com.torbevio.cbplayer.feature.player.osd.OsdChannelItem.<anonymous> (OsdChannelItem.kt:71)");
            }
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE, 1.0f);
            // The same 12 serves as the padding around the row and as the gap between its
            // children.
            float rowSpacing = 12;
            Modifier rowModifier = PaddingKt.padding_3ABfNKs(fillWidth, rowSpacing);
            Function0 nodeFactory = NodeDefaults.nodeFactory;
            Arrangement.HorizontalOrVertical rowArrangement = Arrangements.spacedBy(rowSpacing);
            Alignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
            // Every layout node here follows one sequence: open groups, get the measure policy,
            // read the key hash and current locals, build the materializer from the modifier, then
            // create or reuse the node. Groups opened here must be closed in the same order
            // further down, or the composer's groups fall out of step.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            LocalDefaults.DefaultLocal.getClass();
            ComposableLambda rowContent = ComposeHelpers3.materializerOf(rowModifier);
            // A composer without an applier cannot host layout nodes, so this is checked before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition, or when this node is new, it is created from nodeFactory; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeDefaults.setMeasurePolicy;
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeDefaults.setLocalMap;
            Updater.set_impl_2(rowUpdater, localMap, setLocalMap);
            Function2 setKeyHash = NodeDefaults.setKeyHash;
            // The key hash is written only for a new node or when the remembered value differs,
            // which avoids a redundant update on each recomposition.
            if (rowUpdater.getInserting() || !ObjectsUtil.areEqual(rowUpdater.rememberedValue(), keyHash)) {
                StringBuilders.setCompositeKeyHash(keyHash, rowUpdater, keyHash, setKeyHash);
            }
            StringBuilders.materializeContent(composer, rowContent, composer, 0, 2058660585);
            int i = this.channelNumber;
            // The number is padded to three characters and drawn at 60% opacity; at fontScale 1.5
            // its size is 12 times 1.5 = 18.
            TextFields.text(StringUtils.padStart(3, String.valueOf(i)), null, ColorPalette.withAlpha(ColorPalette.contentColor, 0.6f), ResultUtils.pack(4294967296L, 12.0f * this.fontScale), TextWeight.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131026);
            float smallSpacing = 4;
            // The logo container is a 48-unit square clipped to radius-4 corners over a 30% alpha
            // surface background, and it centers its content.
            Modifier clipped = ClipKt.clip(ComposeCalls.size(SpacingTokens.INSTANCE, 48), CornerRadiusDefaults.rounded(smallSpacing));
            Shape backgroundShape = SeriesLoader.defaultShape;
            Modifier modifier = ComposeCalls.background(clipped, ColorPalette.withAlpha(ColorPalette.surfaceColor, 0.3f), backgroundShape);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayout.rememberBoxMeasurePolicy(AlignmentDefaults.center, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda boxContent = ComposeHelpers3.materializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = StringBuilders.initNode(composer, boxPolicy, setMeasurePolicy, localMap2, setLocalMap);
            if (boxUpdater.getInserting() || !ObjectsUtil.areEqual(boxUpdater.rememberedValue(), keyHash2)) {
                StringBuilders.setCompositeKeyHash(keyHash2, boxUpdater, keyHash2, setKeyHash);
            }
            StringBuilders.materializeContent(composer, boxContent, composer, 0, 2058660585);
            LiveChannelContent liveStream = this.channel;
            String streamIcon = liveStream.streamIcon;
            // A null or empty icon URL falls back to a 24-unit vector icon at half opacity.
            // Otherwise the URL is loaded asynchronously and fit to the box width, with the
            // channel name as its description. The two branches use different group keys, so a
            // switch between them replaces the content instead of reusing the wrong slots.
            if (streamIcon == null || streamIcon.length() == 0) {
                composer.startReplaceableGroup(434092476);
                ImageVector fallbackIcon = ResultUtils.defaultChannelIcon();
                long tint = ColorPalette.withAlpha(ColorPalette.contentColor, 0.5f);
                IconButtons.icon(fallbackIcon, null, ComposeCalls.size(SpacingTokens.INSTANCE, 24), tint, composer, 3504, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(433789141);
                ChannelUtils.asyncImage(liveStream.streamIcon, liveStream.name, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE, 1.0f), ContentScale.Companion.getFit(), 0.0f, composer, 1573248, 4024);
                composer.endReplaceableGroup();
            }
            // The box is ended here so that the name text that follows becomes the next child of
            // the row.
            ComposeHelpers.endNodeGroup(composer);
            String name = liveStream.name;
            long nameSize = ResultUtils.pack(4294967296L, 14.0f * this.fontScale);
            long textColor = ColorPalette.contentColor;
            // With weight 1 the name fills whatever width the number, logo and badge leave. It is
            // 14 times fontScale and bold only while this item is selected.
            TextFields.text(name, LazyListBuilder.weight(SpacingTokens.INSTANCE, 1.0f), textColor, nameSize, this.selected ? TextWeight.bold : TextWeight.normal, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120784);
            // This group wraps the optional badge, so the slots after it keep their positions
            // whether or not the badge is shown.
            composer.startReplaceableGroup(342561522);
            if (this.showLiveBadge) {
                // The badge is its own row: a dot and a label spaced 4 units apart, with the same
                // vertical centering as the outer row.
                Arrangement.HorizontalOrVertical badgeArrangement = Arrangements.spacedBy(smallSpacing);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy badgePolicy = RowLayout.rowMeasurePolicy(badgeArrangement, centerVertically, composer, 54);
                composer.startReplaceableGroup(-1323940314);
                int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                ComposableLambda badgeContent = ComposeHelpers3.materializerOf(SpacingTokens.INSTANCE);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer badgeUpdater = StringBuilders.initNode(composer, badgePolicy, setMeasurePolicy, localMap3, setLocalMap);
                if (badgeUpdater.getInserting() || !ObjectsUtil.areEqual(badgeUpdater.rememberedValue(), keyHash3)) {
                    StringBuilders.setCompositeKeyHash(keyHash3, badgeUpdater, keyHash3, setKeyHash);
                }
                StringBuilders.materializeContent(composer, badgeContent, composer, 0, 2058660585);
                // An 8-unit circle filled with the error color sits beside a label in the same
                // color at 10 times fontScale.
                Modifier dot = ClipKt.clip(ComposeCalls.size(SpacingTokens.INSTANCE, 8), CornerRadiusDefaults.circle);
                long liveColor = ColorPalette.error;
                BoxLayout.emptyBox(ComposeCalls.background(dot, liveColor, backgroundShape), composer, 0);
                TextFields.text(StringResources.stringResource(composer, R.string.live_badge), null, liveColor, ResultUtils.pack(4294967296L, 10.0f * this.fontScale), TextWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                ComposeHelpers.endNodeGroup(composer);
            }
            // traceEventEnd runs only when endGroupsTraced returns true.
            if (ComposeHelpers.endGroupsTraced(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
