/*
 * Builds an external player picker dialog body as a two-argument composable lambda whose behaviour
 * depends on the kind field. The default kind draws the outer surface. Its content is a new
 * instance of this class with kind 0, which draws a padded, rounded box around the option list.
 * The options, title and selection callback pass unchanged from the outer instance to the inner
 * one and then into the list lambda. Both branches skip their work when the change flags report
 * unchanged inputs and the composer is skipping.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ExternalPlayerPickerContent extends LambdaBase implements SuspendFunction2 {
    /**
     * Selects the body: 0 draws the inner padded list, and any other value draws the outer
     * surface.
     */
    public final int kind;
    /**
     * The options, title and callback below are only forwarded; this class never reads their
     * contents.
     */
    public final List options;
    public final String title;
    public final PlayerSelectCallback onSelect;

    public ExternalPlayerPickerContent(List options, String title, PlayerSelectCallback onSelect, int i) {
        // Arity 2: the composer and the packed change flags.
        super(2);
        kind = i;
        this.options = options;
        this.title = title;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch opens and closes its own trace event, so a new kind needs its own start and
        // end pair.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Bits 0b1011 equal to 2 means the inputs are unchanged, so when the composer
                    // allows it the whole group is skipped.
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1390593935, changed, -1,
                                    "com.torbevio.cbplayer.feature.settings.components.ExternalPlayerPickerDialog.<anonymous>.<anonymous> (ExternalPlayerPickerDialog.kt:60)");
                        }
                        // Fills the width with 12 dp padding and 8 dp rounded corners around the
                        // option list.
                        Modifier padded = PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE, 1.0F), 12);
                        // Uses 8 dp corners, smaller than the 12 dp of the outer surface, so the
                        // list sits visibly inside it.
                        RoundedCornerShape shape = CornerRadiusDefaults.ofDp(8);
                        PlayerSelectCallback callback = this.onSelect;
                        List options = this.options;
                        String title = this.title;
                        // The list content is a MultiLambda built with tag 17 from the same
                        // options, title and callback.
                        ResultUtils.render(padded, null, null, shape, null, null, false, new MultiLambda(options, 17, title, callback), composer, 24582, 238);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 lands here, so a new kind needs its own case above it.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Uses the same skip test as case 0: for example, flags of 2 give 2 & 0b1011 =
                    // 2, so the group is skipped if the composer allows it.
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(635378092, changed, -1,
                                    "com.torbevio.cbplayer.feature.settings.components.ExternalPlayerPickerDialog.<anonymous> (ExternalPlayerPickerDialog.kt:53)");
                        }
                        // Fills the width with a 400 dp maximum and 12 dp corners, on the surface
                        // colour.
                        Modifier padded = ComposeCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE,
                                1.0F), 0.0F, 400, 1);
                        RoundedCornerShape radii = CornerRadiusDefaults.ofDp(12);
                        // A packed colour value passed straight to the surface as its background.
                        long color = AppColors.surface;
                        PlayerSelectCallback callback = this.onSelect;
                        List options = this.options;
                        String title = this.title;
                        // The content lambda's key, -1390593935, is the same number the kind 0
                        // branch uses for its trace event, tying the surface to the inner list
                        // body.
                        SurfaceBox.render(padded, radii, color, 0L, 0.0F, 0.0F, null,
                                ComposableLambdaKt.composableLambda(composer, -1390593935, true, new ExternalPlayerPickerContent(options, title, callback, 0)),
                                composer, 12582918, 120);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
