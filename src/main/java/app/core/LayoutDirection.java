/*
 * Two layout directions: left to right (Ltr) and right to left (Rtl).
 */
package app.core;

public enum LayoutDirection {
    Ltr,
    Rtl
}
