/*
 * Compose content lambda for one trending item. When the item's image has failed, it shows the
 * item's title as strong, shadowed text in the given accent color; otherwise it shows the image
 * itself. It follows the Compose skipping protocol: the changed bitmask records whether the scope
 * argument changed, and the body is skipped only when the flags allow it and the composer is
 * skipping. Each branch sits in its own replaceable group, so a switch between text and image
 * swaps the group instead of reusing the other branch's slots.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;

public final class CinematicLayoutContent extends LambdaBase implements ComposableFunction {
    public final TrendingContent content;
    public final long color;

    public CinematicLayoutContent(TrendingContent content, long color) {
        // The arity passed up is 3, matching the three arguments invoke takes: the scope, the
        // composer and the changed flags.
        super(3);
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ImageScope viewModel = (ImageScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // When the low bits (mask 14) are empty, the caller did not state whether the scope
        // changed, so the composer is asked: 4 marks it as changed, 2 as unchanged.
        if ((i & 14) == 0) {
            if (composer.changed(viewModel)) {
                i |= 4;
            } else {
                i |= 2;
            }
        }
        // The body runs unless the masked flags equal exactly 18 and the composer is skipping. In
        // the skip case, skipToGroupEnd keeps the output from the previous composition.
        if ((i & 91) != 18 || !composer.getSkipping()) {
            // Trace start and end are both guarded by the same check, so they stay paired around
            // the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1938506115, i, -1, "com.torbevio.cbplayer.feature.dashboard.CinematicLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:1357)");
            }
            // Show the title as text when the image could not be loaded
            if (viewModel.image.state.getValue() instanceof FailedImageState) {
                // Each branch has its own fixed group key, so the composer sees a different group
                // whenever the image state moves into or out of failed.
                composer.startReplaceableGroup(-274716272);
                String title = this.content.getTitleValue();
                long titleColor = ColorPalette.TEXT_COLOR;
                long accent = this.color;
                FontWeight fontWeight = TextWeight.STRONG;
                TextFields.text(title, null, titleColor, accent, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, new TextStyle(0L, 0L, ColorPalette.shadow(ColorPalette.SHADOW_COLOR, ClassReferenceHelper.offsetOf(1.0f, 1.0f), 2.0f), 0L, null, null, 16769023), composer, 196992, 1575936, 57298);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-273308283);
                // Only the scope's changed bits (i & 14) are forwarded, letting the image
                // composable decide on skipping for itself.
                PlayerComposables.imageContent(viewModel, null, null, null, null, null, 0.0F, false, composer, i & 14);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
