/*
 * Source of the current time as a long; the unit is left to implementations.
 */
package app.core;

public interface ClockSource {
    long now();
}
