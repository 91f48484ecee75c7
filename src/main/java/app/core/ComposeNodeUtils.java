/*
 * Each method passes its arguments unchanged to ComposeHelpers2 and hands back whatever it
 * returns, adding no step of its own. ComposeUtil forwards the same three calls under other names,
 * so either holder can be used.
 */
package app.core;

import androidx.compose.runtime.Composer;

/**
 * The node set-up steps of Compose's Layout, as in {@link ComposeHelpers2}.
 */
public final class ComposeNodeUtils {
    private ComposeNodeUtils() {
    }

    /**
     * Returns the composer that ComposeHelpers2.initNode gives back. A caller can keep working on
     * that returned composer.
     */
    public static Composer initNode(Composer composer, Object policy, Object setPolicy, Object localMap, Object setLocalMap) {
        return ComposeHelpers2.initNode(composer, policy, setPolicy, localMap, setLocalMap);
    }

    public static void updateCompositeKeyHash(int keyHash, Composer composer, int value, Object setKeyHash) {
        ComposeHelpers2.setCompositeKeyHash(keyHash, composer, value, setKeyHash);
    }

    public static void invokeContent(Composer composer, Object materializer, Composer callComposer, int changed, int key) {
        ComposeHelpers2.materializeAndStartGroup(composer, materializer, callComposer, changed, key);
    }
}
