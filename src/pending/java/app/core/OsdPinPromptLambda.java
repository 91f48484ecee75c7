/*
 * Composable body of the OSD PIN prompt. It draws a panel-coloured surface with 16-radius rounded
 * corners that fills 80% of the available width, with padding of 16 inside it. Inside the surface
 * it places a ContentLambda that receives the padding, the title, the PIN state and the callback.
 * It skips recomposition when Compose reports nothing changed, and it emits trace events only
 * while a trace is running.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class OsdPinPromptLambda extends LambdaBase implements Function2 {
    public final LambdaBase content;
    public final float padding;
    public final MutableState pinState;
    public final String title;

    public OsdPinPromptLambda(float f, String str, MutableState mutableState, ZeroArgFunction zeroArgFunction) {
        super(2);
        this.padding = f;
        this.title = str;
        this.pinState = mutableState;
        // The callback is stored as LambdaBase and cast back to ZeroArgFunction when passed on, so
        // it must be both types.
        this.content = (LambdaBase) zeroArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1193555799, intValue, -1, "com.torbevio.cbplayer.feature.player.osd.OsdPinPrompt.<anonymous> (OsdPinPrompt.kt:40)");
            }
            // fillMaxWidth(0.8f) comes before padding in the chain, so the 16 padding sits inside
            // the 80% width. For example, a 1000-wide parent gives an 800-wide surface.
            Modifier paddedModifier = PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.base, 0.8f), 16);
            RoundedShape shape = CornerRadiusDefaults.ofDp(16);
            SurfaceStyle style = SeriesLoader.styleFor(AppColors.panel, composer, 0);
            MutableState mutableState = this.pinState;
            LambdaBase content = this.content;
            // ContentLambda gets its own fixed key, so the surface content stays one composable
            // across recompositions.
            VideoComposables.surface(paddedModifier, shape, style, null, null, ComposableLambdaKt.composableLambda(composer, -889396699, true, new ContentLambda(this.padding, this.title, mutableState, (ZeroArgFunction) content)), composer, 196614, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
