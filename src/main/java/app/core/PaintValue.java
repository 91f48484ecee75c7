package app.core;

/**
 * Base type of the paint values the decompiled code passes around (ColorValue holds a packed ARGB
 * colour); it has no members of its own.
 */
public abstract class PaintValue {
}
