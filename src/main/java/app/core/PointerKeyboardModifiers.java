/*
 * Value holder wrapping one packed int of keyboard modifier state, compared and hashed by that int
 * alone.
 */
package app.core;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PointerKeyboardModifiers)) {
            return false;
        }
        int i = this.packedValue;
        // Two instances are equal exactly when their packed ints match, so returning the int
        // itself keeps the hash consistent with equals.
        return i == ((PointerKeyboardModifiers) obj).packedValue;
    }

    public final int hashCode() {
        return this.packedValue;
    }

    public final String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ")";
    }
}
