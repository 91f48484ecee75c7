/*
 * Forwards each call unchanged to androidx.compose.runtime.EffectsKt, with the composer and the
 * changed bitmask passed by hand; nothing is kept here.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose's effect functions (androidx.compose.runtime.EffectsKt) for the decompiled Kotlin
 * sources, which pass the composer themselves and cannot name the library's file facade.
 */
public final class EffectsKt {
    private EffectsKt() {}

    /**
     * The block is launched when this call enters composition, cancelled and relaunched when the
     * key changes, and cancelled when the call leaves composition.
     */
    public static void LaunchedEffect(Object key, Function2 block, Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, changed);
    }

    /**
     * The effect runs on entry and again whenever the key changes. The result it returns is
     * disposed before each rerun and when the call leaves composition.
     */
    public static void DisposableEffect(Object key, Function1 effect, Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, effect, composer, changed);
    }

    /**
     * The returned scope is cancelled when the calling composition goes away.
     */
    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
