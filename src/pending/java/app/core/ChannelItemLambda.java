/*
 * Builds one channel row in Compose by emitting layout nodes directly: a full-width padded Row
 * holding a number column, a logo Box of size 40, the channel name, an optional selected icon and
 * a watch icon. Both label branches follow this same node sequence and differ only in number
 * formatting, text sizes, alpha values, corner radius and spacing. Each branch opens composer
 * groups and nodes in a fixed order and closes them in reverse, with the logo Box nested inside
 * the Row. Every text size is multiplied by the captured font scale.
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

import java.util.Arrays;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

// Row content of a channel entry: label 0 draws the channel list item, any other label the search result item.
public final class ChannelItemLambda extends LambdaBase implements ThreeArgFunction {
    /**
     * Read only by the switch in invoke; every value other than 0 falls to the default branch.
     */
    public final int label;
    /**
     * When true, a highlighted selected icon of size 18 and a gap of 8 are drawn before the watch
     * icon; when false both are left out.
     */
    public final boolean $isSelected;
    /**
     * Supplies the displayed name and streamIcon, and streamIcon decides between the remote logo
     * image and the placeholder icon.
     */
    public final LiveChannelContent $channel;
    /**
     * Multiplies every text size; for example 1.5 turns label 0's base sizes 11 and 13 into 16.5
     * and 19.5.
     */
    public final float $fontScale;
    /**
     * Shown in the fixed-width number column at the start of the row, formatted differently by
     * each branch.
     */
    public final int $channelNumber;

    /**
     * The 3 passed to the base matches the three arguments invoke takes: a receiver, a composer
     * and the changed flags.
     */
    public ChannelItemLambda(int channelNumber, float fontScale, LiveChannelContent channel, boolean isSelected, int label) {
        super(3);
        this.label = label;
        this.$channelNumber = channelNumber;
        this.$fontScale = fontScale;
        this.$channel = channel;
        this.$isSelected = isSelected;
    }

    /**
     * The receiver must be a FocusState, the second argument a Composer and the third a Number, or
     * the casts throw ClassCastException. Every branch returns the Unit instance, whether the body
     * was skipped or drawn.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Each child starts its own chain from the bare Modifier companion, so no child inherits
        // the row's fill or padding.
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.label) {
            case 0: {
                FocusState scope = (FocusState) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Integer zero = 0;
                // The previous output is kept only when the masked changed bits equal 16 and the
                // composer allows skipping; in every other case the whole row is emitted again.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace event started here is ended at the bottom of the branch only if
                    // the closing call reports that tracing is still active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-415790483, changed, -1,
                                "com.torbevio.cbplayer.feature.livetv.ChannelItem.<anonymous> (LiveTVScreen.kt:1132)");
                    }
                    // The row fills the parent's width and gets 8 of padding on every side; the
                    // same 8 is reused later for the gap after the selected icon.
                    Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    float spacing = 8;
                    Modifier rowModifier = PaddingKt.padding_3ABfNKs(fullWidth, spacing);
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    // The fixed group keys opened around the Row let the composer match this Row
                    // to the same slots on each recomposition.
                    composer.startReplaceableGroup(693286680);
                    // Row children are packed from the start and centred vertically.
                    MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    // The composite key hash and the current composition locals are read before
                    // the node exists, so they can be written onto it once it is created or
                    // reused.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Function0 nodeFactory = UiNodeOps.constructor;
                    ComposableLambda rowContent = UiHelpers.materializerOf(rowModifier);
                    // Without an applier, invalidApplier throws, so no node is emitted with
                    // nowhere to attach.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is built from nodeFactory; on later
                    // passes the node already in this slot is reused in place.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    Function2 setPolicy = UiNodeOps.setMeasurePolicy;
                    // The measure policy and the locals go through the updater, which writes each
                    // one only when inserting or when it differs from the value the node already
                    // holds.
                    Updater.set_impl_2(rowUpdater, rowPolicy, setPolicy);
                    Function2 setLocals = UiNodeOps.setLocals;
                    Updater.set_impl_2(rowUpdater, locals, setLocals);
                    Function2 setKeyHash = UiNodeOps.setKeyHash;
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged row is not rewritten.
                    if (rowUpdater.getInserting() || !ObjectsUtil.areEqual(rowUpdater.rememberedValue(), keyHash)) {
                        LayoutNodeHelpers.updateKeyHash(keyHash, rowUpdater, keyHash, setKeyHash);
                    }
                    // The children emitted after this call are composed inside the Row set up
                    // above.
                    LayoutNodeHelpers.emitContent(composer, rowContent, composer, zero, 2058660585);
                    // The number text is produced by StringHelpers.padStart with 3 as the first
                    // argument.
                    String number = StringHelpers.padStart(3, String.valueOf($channelNumber));
                    long textColor = Colors.lightColor;
                    // The number is drawn in the light text colour at alpha 0.6.
                    long numberColor = Colors.withAlpha(textColor, 0.6F);
                    // The number size is 11 times the font scale; with a scale of 1.2 it comes to
                    // 13.2.
                    long numberSize = UiResources.sp(4294967296L, 11.0F * $fontScale);
                    FontWeight numberWeight = TextWeight.medium;
                    // The 32-wide column keeps names aligned from row to row, whatever the
                    // number's width.
                    TextFields.text(number, ComposeCalls.width(modifier, 32), numberColor, numberSize,
                            numberWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 197040, 0, 131024);
                    // The logo area is size 40, clipped to corners rounded by 4, with the dark
                    // colour at alpha 0.3 as its background.
                    Modifier logoBox = ComposeCalls.background(ClipHelpers.clip(
                            ComposeCalls.size(modifier, 40), CornerShapes.rounded(4)),
                            Colors.withAlpha(Colors.darkColor, 0.3F), SeriesLoader.rectangleShape);
                    Alignment center = Alignments.center;
                    // The logo Box repeats the Row's node setup with a centred box policy and
                    // becomes the Row's second child.
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(center, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    ComposableLambda boxContent = UiHelpers.materializerOf(logoBox);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // initNode takes the box policy and locals together with the same setter
                    // functions that were used for the Row.
                    Composer boxUpdater = LayoutNodeHelpers.initNode(composer, boxPolicy, setPolicy, boxLocals, setLocals);
                    if (boxUpdater.getInserting() || !ObjectsUtil.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        LayoutNodeHelpers.updateKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                    }
                    LayoutNodeHelpers.emitContent(composer, boxContent, composer, zero, 2058660585);
                    String logo = $channel.streamIcon;
                    // A null streamIcon and an empty one both take the placeholder branch. Each
                    // branch opens its own group key, so switching between image and icon replaces
                    // the slot content instead of misreading it.
                    if (logo != null && logo.length() != 0) {
                        composer.startReplaceableGroup(1082761187);
                        String logoUrl = $channel.streamIcon;
                        String name = $channel.name;
                        FillElement fillMaxSize = FillElement.Companion.size(1.0f);
                        Painter fallback = UiResources.painter(R.drawable.logo, composer, 0);
                        // The remote image fills the box and is cropped to it; the channel name is
                        // passed with the URL, and the bundled logo drawable is passed as the
                        // painter arguments.
                        ChannelUtils.remoteImage(logoUrl, name, fillMaxSize, UiResources.painter(R.drawable.logo, composer, 0),
                                fallback, null, null, ContentScale.Companion.getCrop(), composer, 37248, 64480);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1083205789);
                        // Without a logo URL, a placeholder icon of size 24 is drawn at alpha 0.5
                        // with no content description.
                        ImageVector tvIcon = UiResources.placeholderIcon();
                        long iconColor = Colors.withAlpha(textColor, 0.5F);
                        IconComposables.icon(tvIcon, null, ComposeCalls.size(modifier, 24), iconColor, composer,
                                3504, 0);
                        composer.endReplaceableGroup();
                    }
                    // Closes the logo Box node, so the spacer, name and icons that follow become
                    // children of the Row.
                    ComposeHelpers.endNode(composer);
                    // A gap of 10 separates the logo from the name.
                    Spacers.spacer(ComposeCalls.width(modifier, 10), composer, 6);
                    String name = $channel.name;
                    long nameSize = UiResources.sp(4294967296L, $fontScale * 13.0F);
                    // Weight 1 gives the name all the width left after the fixed-size items, which
                    // keeps the trailing icons at the row's end; its size is 13 times the font
                    // scale.
                    TextFields.text(name, LayoutUtil.weight(modifier, 1.0F), textColor, nameSize, null, 0L, null, 0L, 2,
                            false, 1, 0, null, null, composer, 384, 3120, 120816);
                    // This group is opened whether or not the row is selected, so the conditional
                    // icon always has a stable slot to appear in or vanish from.
                    composer.startReplaceableGroup(2009051337);
                    if ($isSelected) {
                        ImageVector selectedIcon = UiHelpers.selectedIcon();
                        long highlight = AccentColors.highlight;
                        IconComposables.icon(selectedIcon, null, ComposeCalls.size(modifier, 18), highlight,
                                composer, 432, 0);
                        Spacers.spacer(ComposeCalls.width(modifier, spacing), composer, 6);
                    }
                    composer.endReplaceableGroup();
                    // The watch icon is always the last child, at size 20 and alpha 0.5, with the
                    // watch_cd string as its content description.
                    ImageVector watchIcon = UiResources.watchIcon();
                    String watchLabel = ResourceStrings.stringResource(composer, R.string.watch_cd);
                    long watchColor = Colors.withAlpha(textColor, 0.5F);
                    IconComposables.icon(watchIcon, watchLabel, ComposeCalls.size(modifier, 20), watchColor,
                            composer, 3456, 0);
                    // Closes the remaining groups and nodes; the trace event is ended only when
                    // this call reports true.
                    if (GroupCloser.closeAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Follows the same node and group sequence as label 0 with its own trace key and
            // different sizes and alphas, so the reasoning given for label 0's steps applies here
            // step for step.
            default: {
                FocusState scope = (FocusState) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Integer zero = 0;
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1160844174, changed, -1,
                                "com.torbevio.cbplayer.feature.livetv.SearchChannelItem.<anonymous> (LiveTVScreen.kt:1916)");
                    }
                    Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    float spacing = 8;
                    Modifier rowModifier = PaddingKt.padding_3ABfNKs(fullWidth, spacing);
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Function0 nodeFactory = UiNodeOps.constructor;
                    ComposableLambda rowContent = UiHelpers.materializerOf(rowModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    Function2 setPolicy = UiNodeOps.setMeasurePolicy;
                    Updater.set_impl_2(rowUpdater, rowPolicy, setPolicy);
                    Function2 setLocals = UiNodeOps.setLocals;
                    Updater.set_impl_2(rowUpdater, locals, setLocals);
                    Function2 setKeyHash = UiNodeOps.setKeyHash;
                    if (rowUpdater.getInserting() || !ObjectsUtil.areEqual(rowUpdater.rememberedValue(), keyHash)) {
                        LayoutNodeHelpers.updateKeyHash(keyHash, rowUpdater, keyHash, setKeyHash);
                    }
                    LayoutNodeHelpers.emitContent(composer, rowContent, composer, zero, 2058660585);
                    // %03d pads to at least three digits: 7 gives 007 and 42 gives 042, while 1234
                    // stays 1234 and -5 gives -05.
                    String number = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf($channelNumber)}, 1));
                    long textColor = Colors.lightColor;
                    long numberColor = Colors.withAlpha(textColor, 0.5F);
                    // Here the number is bold, 35 wide, at alpha 0.5 and 12 times the font scale.
                    long numberSize = UiResources.sp(4294967296L, 12.0F * $fontScale);
                    FontWeight numberWeight = TextWeight.bold;
                    TextFields.text(number, ComposeCalls.width(modifier, 35), numberColor, numberSize,
                            numberWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 197040, 0, 131024);
                    // In this branch the logo box is rounded by 8 and filled with the light text
                    // colour at alpha 0.1.
                    Modifier logoBox = ComposeCalls.background(ClipHelpers.clip(
                            ComposeCalls.size(modifier, 40), CornerShapes.rounded(spacing)),
                            Colors.withAlpha(textColor, 0.1F), SeriesLoader.rectangleShape);
                    Alignment center = Alignments.center;
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(center, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    ComposableLambda boxContent = UiHelpers.materializerOf(logoBox);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer boxUpdater = LayoutNodeHelpers.initNode(composer, boxPolicy, setPolicy, boxLocals, setLocals);
                    if (boxUpdater.getInserting() || !ObjectsUtil.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        LayoutNodeHelpers.updateKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                    }
                    LayoutNodeHelpers.emitContent(composer, boxContent, composer, zero, 2058660585);
                    String logo = $channel.streamIcon;
                    // The same null-or-empty test as in label 0; only the group keys and the
                    // placeholder alpha of 0.7 differ.
                    if (logo != null && logo.length() != 0) {
                        composer.startReplaceableGroup(-494511285);
                        String logoUrl = $channel.streamIcon;
                        String name = $channel.name;
                        FillElement fillMaxSize = FillElement.Companion.size(1.0f);
                        Painter fallback = UiResources.painter(R.drawable.logo, composer, 0);
                        ChannelUtils.remoteImage(logoUrl, name, fillMaxSize, UiResources.painter(R.drawable.logo, composer, 0),
                                fallback, null, null, ContentScale.Companion.getCrop(), composer, 37248, 64480);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-494066683);
                        ImageVector tvIcon = UiResources.placeholderIcon();
                        long iconColor = Colors.withAlpha(textColor, 0.7F);
                        IconComposables.icon(tvIcon, null, ComposeCalls.size(modifier, 24), iconColor, composer,
                                3504, 0);
                        composer.endReplaceableGroup();
                    }
                    ComposeHelpers.endNode(composer);
                    // This branch uses a wider gap of 12 and a medium-weight name at 14 times the
                    // font scale.
                    Spacers.spacer(ComposeCalls.width(modifier, 12), composer, 6);
                    String name = $channel.name;
                    long nameSize = UiResources.sp(4294967296L, $fontScale * 14.0F);
                    FontWeight nameWeight = TextWeight.medium;
                    TextFields.text(name, LayoutUtil.weight(modifier, 1.0F), textColor, nameSize, nameWeight, 0L, null, 0L,
                            2, false, 1, 0, null, null, composer, 196992, 3120, 120784);
                    // The selected icon and its gap match label 0 and sit in their own group,
                    // which is always opened.
                    composer.startReplaceableGroup(-1741792735);
                    if ($isSelected) {
                        ImageVector selectedIcon = UiHelpers.selectedIcon();
                        long highlight = AccentColors.highlight;
                        IconComposables.icon(selectedIcon, null, ComposeCalls.size(modifier, 18), highlight,
                                composer, 432, 0);
                        Spacers.spacer(ComposeCalls.width(modifier, spacing), composer, 6);
                    }
                    composer.endReplaceableGroup();
                    ImageVector watchIcon = UiResources.watchIcon();
                    String watchLabel = ResourceStrings.stringResource(composer, R.string.watch_cd);
                    // The watch icon is larger here, size 22, and stronger, at alpha 0.7.
                    long watchColor = Colors.withAlpha(textColor, 0.7F);
                    IconComposables.icon(watchIcon, watchLabel, ComposeCalls.size(modifier, 22), watchColor,
                            composer, 3456, 0);
                    if (GroupCloser.closeAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
