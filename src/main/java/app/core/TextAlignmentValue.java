package app.core;

/**
 * A boxed TextAlign value under another name.
 */
public final class TextAlignmentValue extends TextAlignValue {
    public TextAlignmentValue(int packedValue) {
        super(packedValue);
    }
}
