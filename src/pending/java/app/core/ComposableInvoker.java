/*
 * Stores the arguments of one renderTitle call at construction, and each invoke casts its first
 * argument to a Composer and calls ResultUtils.renderTitle again with those stored values and
 * recomputed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

/**
 * Restart lambda for renderTitle; it replays the captured title, colors and style on
 * recomposition.
 */
public final class ComposableInvoker extends app.core.LambdaBase implements SuspendFunction2 {
    public final int changedFlags;
    public final String title;
    public final TextStyle textStyle;
    public final long color;
    public final float elevation;
    public final app.core.EmptyTag modifier;
    public final String subtitle;

    public ComposableInvoker(String title, String subtitle, long color, app.core.EmptyTag modifier, float elevation, TextStyle textStyle, int changedFlags) {
          // Passes 2, the number of parameters invoke takes.
          super(2);
          this.title = title;
          this.subtitle = subtitle;
          this.color = color;
          this.modifier = modifier;
          this.elevation = elevation;
          this.textStyle = textStyle;
          this.changedFlags = changedFlags;
    }

	@Override
	public final Object invoke(Object composer, Object changedFlags) {
		// The cast throws ClassCastException if the caller passes anything other than a Composer.
		Composer composer1 = (Composer) composer;
		int i = ((Number) changedFlags).intValue();
		// Bit 1 marks the restart as forced; the flags passed to invoke are ignored.
		int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// The composer is the one given to this invoke call, not one held from construction, so
		// each replay renders into the current composition.
		ResultUtils.renderTitle(this.title, this.subtitle, this.color, this.modifier, this.elevation, this.textStyle, composer1, updatedChangedFlags);
		return Unit.INSTANCE;
	}
}
