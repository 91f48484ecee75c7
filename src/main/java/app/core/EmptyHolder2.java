/*
 * Declares an empty final class, so its instances carry no fields or behaviour.
 */
package app.core;

public final class EmptyHolder2 {
}
