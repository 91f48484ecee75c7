/*
 * Names the empty modifier eight ways and holds three elevation levels in dp.
 */
package app.core;

import androidx.compose.ui.Modifier;

/**
 * The empty Modifier (Modifier.Companion) under the names the decompiled code reads it by, and
 * the material3 elevation levels (dp) that token classes copy.
 */
public final class SpacingTokens {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier.Companion instance = Modifier.Companion;
    public static final Modifier.Companion EMPTY = Modifier.Companion;
    public static final Modifier.Companion empty = Modifier.Companion;
    public static final Modifier.Companion MODIFIER = Modifier.Companion;
    public static final Modifier.Companion base = Modifier.Companion;
    public static final Modifier.Companion companion = Modifier.Companion;
    /**
     * Each name holds Modifier.Companion, so chains built from any of them start with no elements;
     * cardPadding adds no padding.
     */
    public static final Modifier.Companion cardPadding = Modifier.Companion;

    /** material3 ElevationTokens.Level0 to Level2, in dp. */
    public static final float level0 = 0.0f;
    public static final float level1 = 1.0f;
    /**
     * Level2 is 3 dp, not 2: the levels follow the token values, not their index.
     */
    public static final float level2 = 3.0f;

    private SpacingTokens() {}
}
