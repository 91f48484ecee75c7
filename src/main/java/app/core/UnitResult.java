/*
 * The Kotlin Unit singleton under two field names, both holding the same reference as
 * Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;

/**
 * The Kotlin unit value under the name the decompiled code uses for it.
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitResult() {}
}
