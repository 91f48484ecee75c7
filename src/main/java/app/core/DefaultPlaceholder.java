/*
 * Exposes one shared AbstractPlaceholder instance through the INSTANCE field.
 */
package app.core;

public final class DefaultPlaceholder extends AbstractPlaceholder {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
