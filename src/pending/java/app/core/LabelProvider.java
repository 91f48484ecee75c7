/*
 * Formats a value into a string, given a ScopeHolder.
 */
package app.core;

public interface LabelProvider {
    String format(Object value, ScopeHolder scope);
}
