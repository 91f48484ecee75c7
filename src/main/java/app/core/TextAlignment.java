package app.core;

/**
 * A boxed TextAlign value under another name.
 */
public final class TextAlignment extends TextAlignValue {
    public TextAlignment(int packedValue) {
        super(packedValue);
    }
}
