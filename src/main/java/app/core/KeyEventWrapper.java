/*
 * Wraps an Android KeyEvent so that equality, hashing and printing all follow the wrapped event,
 * and two wrappers compare equal when ObjectsUtil.areEqual holds for their events.
 */
package app.core;

import android.view.KeyEvent;

public final class KeyEventWrapper {

    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not a wrapper, null included, fails instanceof and is unequal.
        if (other instanceof KeyEventWrapper) {
            return ObjectsUtil.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) other).nativeKeyEvent);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return nativeKeyEvent.hashCode();
    }

    @Override
    public String toString() {
        return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ")";
    }
}
