/*
 * Holds every argument of one SparseArrays.renderContent call. When invoked as a two-argument
 * function with a Composer, it repeats that call with the same stored values. Both changed-flag
 * words pass through RecomposeScopeImplKt.updateChangedFlags first, and the incoming flags
 * argument is ignored.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContent extends app.core.LambdaBase implements SuspendFunction2 {
    public final boolean enabled;
    public final app.core.NavigationAction2 interaction;
    public final String title;
    public final app.core.ScopeState subtitleStyle;
    public final app.core.DashboardAction shape;
    public final boolean selected;
    public final app.core.ContextCombiner colors;
    public final int changedFlags;
    public final app.core.ScopeState iconStyle;
    public final int changedFlags2;
    public final app.core.ScopeState titleStyle;
    public final app.core.EmptyTag modifier;
    public final app.core.SectionFlags settings;
	public final app.core.LambdaBase content;
    

	public ComposableContent(
		String title,
		EmptyTag modifier,
		ScopeState titleStyle,
		ScopeState subtitleStyle,
		ScopeState iconStyle,
		ZeroArgFunction content,
		boolean enabled,
		DashboardAction shape,
		boolean selected,
		NavigationAction2 interaction,
		SectionFlags settings,
		ContextCombiner colors,
		int changedFlags,
		int changedFlags2) {
		// An arity of 2 matches the composer and flags parameters of invoke.
		super(2);
		this.title = title;
		this.modifier = modifier;
		this.titleStyle = titleStyle;
		this.subtitleStyle = subtitleStyle;
		this.iconStyle = iconStyle;
		// The content is stored as a LambdaBase but cast back to ZeroArgFunction when rendering,
		// so the argument has to be both.
		this.content = (LambdaBase) content;
		this.enabled = enabled;
		this.shape = shape;
		this.selected = selected;
		this.interaction = interaction;
		this.settings = settings;
		this.colors = colors;
		this.changedFlags = changedFlags;
		this.changedFlags2 = changedFlags2;
	}
    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer1 = (Composer) composer;
        int i = ((Number) flags).intValue();
        // The first word gets its lowest bit set before the update, which is the Compose marker
        // that forces the re-run instead of letting it be skipped; the second word is only
        // updated.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        SparseArrays.renderContent(
                title,
                modifier,
                titleStyle,
                subtitleStyle,
                iconStyle,
                (ZeroArgFunction) content,
                enabled,
                shape,
                selected,
                interaction,
                settings,
                colors,
                composer1,
                updatedChangedFlags,
                updatedChangedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
