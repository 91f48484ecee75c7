package app.core;

/**
 * Four-argument function returning Object.
 */
public interface QuadFunction extends AccessibilityActionHandler {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
