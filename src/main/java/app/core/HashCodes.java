/*
 * Forwards to HashCombiner.combine, so both give the same hash; for example, hash 1, multiplier 31
 * and value "a" give (97 + 1) * 31 = 3038.
 */
package app.core;

/** Another name for HashCombiner's data-class hashCode step. */
public final class HashCodes {
    private HashCodes() {}

    /** (hash + value.hashCode()) * multiplier. */
    public static int combine(int hash, int multiplier, String value) {
        return HashCombiner.combine(hash, multiplier, value);
    }
}
