/*
 * AbstractAnchor subtype whose only behavior is a fixed string form.
 */
package app.core;

public final class SansSerifFontFamily extends AbstractAnchor {
    @Override
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
