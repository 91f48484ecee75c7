package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.modifier.ModifierLocalReadScope;

/**
 * Element that is told when the modifier locals it reads are updated.
 */
public interface ModifierLocalsListener extends Modifier.Element {
    /**
     * Called with the scope through which the updated locals can be read.
     */
    public void onModifierLocalsUpdated(ModifierLocalReadScope scope);
}
