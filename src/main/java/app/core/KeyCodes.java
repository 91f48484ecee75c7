/*
 * Holds the packed Compose key values of the D-pad and Enter keys, computed once at class load
 * from Android key codes, plus an equality check between two packed keys. Several constants share
 * a key code: CONFIRM and submitKey both map KEYCODE_ENTER, and DIRECTION_CENTER, SELECT and
 * alternateSubmitKey all map KEYCODE_DPAD_CENTER, so the members of each group compare equal.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Compose keys (androidx.compose.ui.input.key.Key, packed as long) that the key handlers compare
 * against: the D-pad directions, and Enter with the D-pad centre as the confirm keys of a TV
 * remote.
 */
public final class KeyCodes {
    public static final long DIRECTION_UP = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DIRECTION_CENTER = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long CONFIRM = Key_androidKt.Key(KeyEvent.KEYCODE_ENTER);
    public static final long SELECT = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long submitKey = Key_androidKt.Key(KeyEvent.KEYCODE_ENTER);
    public static final long alternateSubmitKey = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_CENTER);

    private KeyCodes() {}

    /** Key equality (Key.equals for two packed keys). */
    public static boolean matches(long key, long other) {
        return key == other;
    }
}
