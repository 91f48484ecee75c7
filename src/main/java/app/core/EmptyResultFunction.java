/*
 * Shared singleton ValueResolver whose resolve ignores its argument and always returns null.
 */
package app.core;

public final class EmptyResultFunction extends ValueResolver {
    public static final EmptyResultFunction INSTANCE = new EmptyResultFunction();

    @Override
    public final Object resolve(Marker6 cont) {
        return null;
    }
}
