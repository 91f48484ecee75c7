/*
 * ButtonTheme subtype that carries one immutable int.
 */
package app.core;

public final class IntWrapper extends ButtonTheme {
    public final int value;

    public IntWrapper(int i) {
        this.value = i;
    }
}
