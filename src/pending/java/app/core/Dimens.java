/*
 * Exposes the base spacing from SpacingValues as a shared constant.
 */
package app.core;

public abstract class Dimens {
    public static final float spacing = SpacingValues.base;
}
