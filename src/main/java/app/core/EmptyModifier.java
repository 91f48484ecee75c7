/*
 * Both fields are the same companion object, and chaining a modifier onto it with then returns
 * that modifier unchanged.
 */
package app.core;

import androidx.compose.ui.Modifier;

/**
 * The empty Compose modifier (Modifier.Companion) under the name the decompiled code reads it by.
 */
public final class EmptyModifier {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier.Companion instance = Modifier.Companion;

    private EmptyModifier() {}
}
