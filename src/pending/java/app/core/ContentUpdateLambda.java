/*
 * A two-argument composable callback that re-renders one of two content items with the settings
 * captured at construction. When invoked, it takes a Composer and a boxed int. It ignores that
 * int, sets bit 0 of the stored change flags, and normalises them through the Compose runtime. It
 * then passes everything to CoroutineDelay.ContentItem or ContentItemAlt. The constructor's last
 * argument picks which of the two is used.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ContentUpdateLambda extends LambdaBase implements SuspendFunction2 {
    public final boolean checked;
    public final int caseIndex;
    public final ContextCombiner contentModifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final ZeroArgFunction onClick;
    public final boolean visible;
    public final TvDto modifier;

    public ContentUpdateLambda(TvDto modifier, boolean enabled, boolean visible,
            boolean selected, final ZeroArgFunction onClick,
            final boolean checked, final ContextCombiner contentModifier,
            final int changedFlags, final int changedToo) {
        // The value 2 passed to the base is the callback's argument count, which matches
        // invoke(composer, changed).
        super(2);
        // The last constructor argument is stored only as the branch selector, not as a flag
        // value.
        this.caseIndex = changedToo;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.onClick = onClick;
        this.checked = checked;
        this.contentModifier = contentModifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A selector of 0 renders ContentItem. Any other value, including negatives, renders
        // ContentItemAlt.
        switch (this.caseIndex) {
            case 0:
                return invoke0((Composer) composer, ((Number) changed).intValue());
            default:
                return invoke1((Composer) composer, ((Number) changed).intValue());
        }
    }

    private Unit invoke0(Composer composerVal, int updated) {
        // Bit 0 is forced on before normalising. For example, stored flags of 6 become 7 and then
        // go through updateChangedFlags. The incoming updated value plays no part.
        int newChanged = this.changedFlags | 1;
        newChanged = RecomposeScopeImplKt.updateChangedFlags(newChanged);
        boolean checked = this.checked;
        CoroutineDelay.ContentItem(
                this.modifier,
                this.enabled,
                this.visible,
                this.selected,
                this.onClick,
                checked,
                this.contentModifier,
                composerVal,
                newChanged
        );
        return Unit.INSTANCE;
    }

    /**
     * Mirrors invoke0 exactly except for the target function, so any change to the flag handling
     * must be made in both.
     */
    private Unit invoke1(Composer composerVal, int updated) {
        int newChanged = this.changedFlags | 1;
        newChanged = RecomposeScopeImplKt.updateChangedFlags(newChanged);
        boolean checked = this.checked;
        CoroutineDelay.ContentItemAlt(
                this.modifier,
                this.enabled,
                this.visible,
                this.selected,
                this.onClick,
                checked,
                this.contentModifier,
                composerVal,
                newChanged
        );
        return Unit.INSTANCE;
    }
}
