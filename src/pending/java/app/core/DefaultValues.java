/*
 * Exposes Preset.DEFAULT as the constant DEFAULT to implementing types.
 */
package app.core;

public interface DefaultValues {
    public static final Preset DEFAULT = Preset.DEFAULT;
}
