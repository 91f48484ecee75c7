/*
 * Immutable pair of flags; equals and hashCode both depend only on enabled and inherit.
 */
package app.core;

public final class ToggleState {
    public final boolean enabled;
    public final boolean inherit;

    /**
     * Only bit 32 of i is read, and it sets inherit, while enabled is always true; for example, i
     * = 33 gives inherit true and i = 1 gives false.
     */
    public ToggleState(int i) {
        boolean z = (i & 32) != 0;
        this.enabled = true;
        this.inherit = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToggleState) {
                ToggleState toggleState = (ToggleState) obj;
                if (this.enabled == toggleState.enabled && this.inherit == toggleState.inherit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed seed built from SecureFlagPolicy.Inherit with each flag, using 1231 for
        // true and 1237 for false as Boolean.hashCode does, so equal objects hash equally.
        return ((((((androidx.compose.ui.window.SecureFlagPolicy.Inherit.hashCode() + 1174926970) * 31) + (this.enabled ? 1231 : 1237)) * 31) + (this.inherit ? 1231 : 1237)) * 31) + 1237;
    }
}
