/*
 * Compose content for a reconnect notice, written directly against the Composer. invoke opens a
 * padded row layout node and emits an indicator of size 24 in the theme's primary color and a
 * spacer 16 wide. It then opens a nested column node that holds a localized reconnecting title and
 * a retry line formatted from attempt and maxAttempts. Each layout node goes through the same
 * steps: a replaceable group, key hash and locals capture, node creation or reuse, and updater
 * writes, all before its content runs.
 */
package app.core;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;

public final class ReconnectingIndicatorContent extends FunctionLambda implements SuspendBlock {
    /**
     * Used as the first format argument of the retry line; maxAttempts is the second.
     */
    public final int attempt;
    public final int maxAttempts;

    public ReconnectingIndicatorContent(int i, int i2) {
        // Arity 3: invoke receives the scope, the composer and the change flags.
        super(3);
        this.attempt = i;
        this.maxAttempts = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the masked flags match and the composer allows skipping, nothing is emitted and the
        // earlier output stays as it was.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while tracing is active; the matching end call near
            // the bottom sits under its own check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1385144513, intValue, -1, "com.torbevio.cbplayer.feature.player.ReconnectingIndicator.<anonymous>.<anonymous> (PlayerScreen.kt:1017)");
            }
            Modifier modifier = PaddingKt.padding_VpY3zN4(SpacingTokens.INSTANCE, 24, 16);
            Arrangement.Horizontal arrangement = Arrangements.rowArrangement;
            Alignment.Vertical vertical = Alignments.rowAlignment;
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(arrangement, vertical, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read before the node exists, because the
            // updater writes both onto it below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeOperations.nodeConstructor;
            ComposableLambda content = ComposeHelpers3.materializerOf(modifier);
            // A composer without an applier cannot create nodes, so this reports the error before
            // any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only during first insertion; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer createUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeOperations.setMeasurePolicy;
            Updater.set_impl_2(createUpdater, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeOperations.setCompositionLocalMap;
            Updater.set_impl_2(createUpdater, currentCompositionLocalMap, setLocalMap);
            Function2 setKeyHash = NodeOperations.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a redundant write on every recomposition.
            if (createUpdater.getInserting() || !ObjectsUtil.equal(createUpdater.rememberedValue(), currentCompositeKeyHash)) {
                StringBuilders.applyKeyHash(currentCompositeKeyHash, createUpdater, currentCompositeKeyHash, setKeyHash);
            }
            StringBuilders.startContent(composer, content, composer, 0, 2058660585);
            // The indicator is sized 24 and uses the primary color of the current MaterialTheme
            // color scheme; the spacer after it keeps a gap of 16 before the text column.
            BorderDrawer.draw(ComposeCalls.size(SpacingTokens.INSTANCE, 24), ColorPalette.primaryOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), 3, 0L, 0, composer, 390, 24);
            SemanticsUtils.spacer(ComposeCalls.width(SpacingTokens.INSTANCE, 16), composer, 6);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy rowMeasurePolicy2 = ColumnLayout.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda content2 = ComposeHelpers3.materializerOf(SpacingTokens.INSTANCE);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Same node setup as the row, but one helper writes the measure policy and the locals
            // instead of two separate set calls.
            Composer createUpdater2 = StringBuilders.createUpdater(composer, rowMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (createUpdater2.getInserting() || !ObjectsUtil.equal(createUpdater2.rememberedValue(), currentCompositeKeyHash2)) {
                StringBuilders.applyKeyHash(currentCompositeKeyHash2, createUpdater2, currentCompositeKeyHash2, setKeyHash);
            }
            StringBuilders.startContent(composer, content2, composer, 0, 2058660585);
            String stringResource = StringResources.stringResource(composer, R.string.reconnecting);
            long textColor = ColorPalette.textColor;
            // Title line: the localized reconnecting string in textColor, with emphasized weight
            // and the titleMedium style.
            TextFields.text(stringResource, null, textColor, 0, FontWeights.emphasized, 0, null, 0, 0, false, 0, 0, null, ChannelUtils.typography(composer, 0).getTitleMedium(), composer, 196992, 0, 65498);
            // Retry line: attempt and maxAttempts fill the retry_attempt resource, shown in
            // textColor at 70 percent alpha with the bodyMedium style.
            TextFields.text(StringResources.stringResourceFormatted(R.string.retry_attempt, new Object[]{this.attempt, this.maxAttempts}, composer), null, ColorPalette.withAlpha(textColor, 0.7f), 0, null, 0, null, 0, 0, false, 0, 0, null, ChannelUtils.typography(composer, 0).getBodyMedium(), composer, 384, 0, 65530);
            if (StringBuilders.shouldTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skipped path and the composed path.
        return Unit.INSTANCE;
    }
}
