/*
 * Three fixed values; their declaration order sets ordinal() to 0, 1 and 2.
 */
package app.core;

public enum TriState {
    On,
    Off,
    Indeterminate;
}
