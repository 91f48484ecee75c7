/*
 * Builds once, at class load, an int array indexed by LifecycleEvent ordinal, with ON_STOP at 1,
 * ON_START at 2 and every other event at 0; a missing constant's NoSuchFieldError is swallowed.
 */
package app.core;

public abstract class LifecycleEventMap2 {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        int[] map = new int[LifecycleEvent.values().length];
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$LifecycleEvent = map;
    }
}
