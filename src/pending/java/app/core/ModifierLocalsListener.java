package app.core;

/**
 * Element that is told when the modifier locals it reads are updated.
 */
public interface ModifierLocalsListener extends ModifierElement {
    /**
     * Called with the scope through which the updated locals can be read.
     */
    public void onModifierLocalsUpdated(LocalReadScope scope);
}
