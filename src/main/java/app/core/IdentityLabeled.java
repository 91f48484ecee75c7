/*
 * Abstract transform base whose final toString prints simple class name, '@', identity hex.
 */
package app.core;

public abstract class IdentityLabeled {
    public abstract Object transform(Object input);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + ChipScreen.identityHex(this);
    }
}
