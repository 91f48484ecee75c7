/*
 * Empty abstract base class with no fields, methods or constructor logic.
 */
package app.core;

public abstract class AbstractPlaceholder {
}
