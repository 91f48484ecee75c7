/*
 * A two-argument composable callback that renders the lite-mode confirmation dialog. It uses the
 * enabled and expanded states and the two actions captured at construction. The generic invoke
 * unboxes its arguments and forwards them to the private overload. That overload adjusts the
 * change flags and calls SettingsScreenKt.liteModeConfirmDialog.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ItemCardContent extends LambdaBase implements SuspendFunction2 {
   public final boolean enabled;
   public final boolean expanded;
   public final SettingsActionCallback first;
   public final ExternalPlayerPickerAction second;
    public final int changedFlags;

    public ItemCardContent(final boolean enabled, final boolean expanded, final SettingsActionCallback first, final ExternalPlayerPickerAction second, final int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.expanded = expanded;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerVal, final Object changed) {
        // The second argument must be a Number, because its int value is taken as the incoming
        // change bits. That value is then not used by the overload.
        return this.invoke((Composer)composerVal, ((Number)changed).intValue());
    }

    private final Unit invoke(Composer composerVal, int changed) {
        // Bit 0 is set on the stored flags before the runtime normalises them. For example, stored
        // flags of 4 become 5 first.
        int newChanged = this.changedFlags | 1;
        newChanged = RecomposeScopeImplKt.updateChangedFlags(newChanged);
        SettingsScreenKt.liteModeConfirmDialog(this.enabled, this.expanded, this.first, this.second, composerVal, newChanged);
        return Unit.INSTANCE;
    }
}
