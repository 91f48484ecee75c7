/*
 * Function shape that takes six untyped arguments and returns an untyped result.
 */
package app.core;

public interface SixArgFunction extends AccessibilityActionHandler {
    Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5);
}
