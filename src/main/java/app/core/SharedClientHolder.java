/*
 * Holds one modifier local, created once at class load, whose default value comes from
 * NoOpFactory.INSTANCE when nothing provides one.
 */
package app.core;

import androidx.compose.ui.modifier.ProvidableModifierLocal;

public abstract class SharedClientHolder {

    public static final ProvidableModifierLocal shared;

    static {
        NoOpFactory factory = NoOpFactory.INSTANCE;
        shared = new ProvidableModifierLocal(factory);
    }
}
