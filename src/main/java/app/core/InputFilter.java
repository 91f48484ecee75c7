/*
 * Abstract filter whose defaults reject every key array and report disabled until a subclass
 * overrides them.
 */
package app.core;

public abstract class InputFilter {
    public boolean acceptsKeys(int[] iArr) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
