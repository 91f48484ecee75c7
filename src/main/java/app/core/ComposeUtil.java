/*
 * Each set-up method passes its arguments unchanged to ComposeHelpers2, the same calls
 * ComposeNodeUtils makes under other names. endNode and appendWithSuffix likewise only return what
 * their ComposeHelpers2 counterpart returns.
 */
package app.core;

import androidx.compose.runtime.Composer;

/**
 * The node set-up and end steps of Compose's Layout and a toString step, as in
 * {@link ComposeHelpers2}.
 */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static Composer setupNode(Composer composer, Object policy, Object setPolicy, Object localMap, Object setLocalMap) {
        return ComposeHelpers2.initNode(composer, policy, setPolicy, localMap, setLocalMap);
    }

    public static void updateKeyHash(int keyHash, Composer composer, int value, Object setKeyHash) {
        ComposeHelpers2.setCompositeKeyHash(keyHash, composer, value, setKeyHash);
    }

    public static void startContent(Composer composer, Object materializer, Composer callComposer, int changed, int key) {
        ComposeHelpers2.materializeAndStartGroup(composer, materializer, callComposer, changed, key);
    }

    /** Ends the layout's groups and node; whether a trace runs. */
    public static boolean endNode(Composer composer) {
        // The boolean is exactly what ComposeHelpers2.shouldEndTrace returns. Nothing else runs
        // here.
        return ComposeHelpers2.shouldEndTrace(composer);
    }

    /**
     * Builder, value and suffix go through to ComposeHelpers2 unchanged, and its String result is
     * returned as is.
     */
    public static String appendWithSuffix(StringBuilder sb, Object value, char suffix) {
        return ComposeHelpers2.appendWithSuffix(sb, value, suffix);
    }
}
