package app.core;

/**
 * One entry of an EntryBuffer (a simple selector of a CSS rule, as AndroidSVG's CSSParser keeps
 * them); the buffer only prints its entries, through toString.
 */
public class BufferEntry {
}
