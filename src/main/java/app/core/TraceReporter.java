/*
 * Static Java entry points for the Material back arrow and for kotlinx withContext. withContext
 * runs block under context and, by the continuation-passing convention, returns either the block's
 * result or COROUTINE_SUSPENDED, resuming continuation later. block is a raw Function2, so its
 * argument types are not checked here.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * The back arrow icon and coroutines' withContext under the name the decompiled code calls.
 */
public final class TraceReporter {
    private TraceReporter() {}

    public static ImageVector backIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector getBackIcon() {
        return backIcon();
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
