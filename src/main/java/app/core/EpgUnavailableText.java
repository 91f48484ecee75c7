/*
 * Composable content lambda that shows the localized epg_unavailable string as full-width text in
 * the surface color at 40% alpha. The font size is 12 scaled by textSizeScale, and drawing is
 * wrapped in trace start and end calls while Compose tracing is active.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;
import kotlin.Unit;

public final class EpgUnavailableText extends LambdaBase implements ComposableFunction {
    public final float textSizeScale;
    public EpgUnavailableText(float textSizeScale) {
        super(3);
        this.textSizeScale = textSizeScale;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the changed flags show no relevant change and the composer allows skipping, the
        // whole group is skipped and nothing is drawn.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889778273, changed, -1, "com.torbevio.cbplayer.feature.livetv.EpgSection.<anonymous>.<anonymous>.<anonymous> (LiveTVScreen.kt:2100)");
            }
            String text = StringResources.getStringResource(composer, R.string.epg_unavailable);
            long color = ColorPalette.withAlpha(ColorPalette.surface, 0.4f);
            // textSizeScale multiplies the base size of 12, so a scale of 1.5 gives 18.
            long fontSize = ResultUtils.pack(0x100000000L, 12f * this.textSizeScale);
            TextFields.text(text, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.companion, 1f), color, fontSize, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 0x1B0, 0, 0x1FDF0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
