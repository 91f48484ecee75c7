/*
 * Function type taking seven untyped arguments and returning an Object.
 */
package app.core;

public interface SevenArgFunction extends AccessibilityActionHandler {

    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7);
}
