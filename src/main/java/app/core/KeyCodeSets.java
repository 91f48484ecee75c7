package app.core;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;

/**
 * The remote's confirm keys as Compose key values (Key.DirectionCenter and Key.Enter), and the
 * key comparison (Key's equals) the compiled key handlers use to test a pressed key against them.
 */
public final class KeyCodeSets {
    /** Key.DirectionCenter: the D-pad centre (select) key. */
    public static final long SELECT = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_CENTER);
    /** Key.Enter. */
    public static final long ENTER = Key_androidKt.Key(KeyEvent.KEYCODE_ENTER);

    private KeyCodeSets() {}

    /** True when the pressed key is the given key. */
    public static boolean contains(long key, long expected) {
        return key == expected;
    }
}
