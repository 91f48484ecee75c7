/*
 * Composes the body of a Material 3 alert dialog from captured slots and colors. When the change
 * flags and composer allow it, the group is skipped. Otherwise the content lambda is wrapped as
 * the button slot, a button content color is read from the color scheme tokens, and everything is
 * handed to DialogContent.render along with the title, text, shape, container color, elevation and
 * the title, text and icon colors.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class AlertDialogContentLambda extends LambdaBase implements SuspendFunction2 {
    public final SuspendFunction2 title;
    public final SuspendFunction2 text;
    public final ShapeSpec shape;
    public final long containerColor;
    public final float tonalElevation;
    public final long titleContentColor;
    public final long textContentColor;
    public final long iconContentColor;
    public final SuspendFunction2 content;

    public AlertDialogContentLambda(SuspendFunction2 composable, SuspendFunction2 composable2, ShapeSpec shape, long containerColor, float tonalElevation, long titleContentColor, long textContentColor, long iconContentColor, SuspendFunction2 content) {
        super(2);
        this.title = composable;
        this.text = composable2;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.iconContentColor = iconContentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // Skips only when the low two change bits equal 2 and the composer permits skipping. For
        // example, flags 6 give 6 & 3 = 2, so the whole group is skipped and nothing is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by the same check, so they stay paired around
            // the emitted content.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(461081686, intValue, -1, "androidx.compose.material3.AlertDialog.<anonymous> (AndroidAlertDialog.android.kt:97)");
            }
            // The fixed key identifies this composable group across recompositions, so it has to
            // stay constant. The caller's content goes in through ComposableWrapperLambda with
            // variant 3.
            ComposableLambda buttons = ComposableLambdaKt.composableLambda(composer, -3244296, true, new ComposableWrapperLambda(this.content, 3));
            float elevation = ElevationTokens.level;
            long buttonContentColor = ColorSchemeTokens.colorFor(composer, 26);
            DialogContent.render(buttons, null, this.title, this.text, this.shape, this.containerColor, this.tonalElevation, buttonContentColor, this.titleContentColor, this.textContentColor, this.iconContentColor, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
