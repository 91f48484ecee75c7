/*
 * Enumerates three positions: the cursor and the two selection ends.
 */
package app.core;

public enum CursorPosition {
    Cursor,
    SelectionStart,
    SelectionEnd
}
