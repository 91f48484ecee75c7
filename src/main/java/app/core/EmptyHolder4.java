/*
 * Declares a final class with no fields, no methods and no explicit constructor.
 */
package app.core;

public final class EmptyHolder4 {
}
