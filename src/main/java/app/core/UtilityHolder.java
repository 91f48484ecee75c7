/*
 * Final class with no members, holding no state and no behaviour.
 */
package app.core;

public final class UtilityHolder {
}
