/*
 * Static forwarders to coroutines, kotlin.text, Compose animation and kotlinx-serialization
 * internals, plus a shared icon field. Several names reach the same library function; for example,
 * three names start coroutineScope and two build a CoroutineScope.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.Platform_commonKt;

/**
 * Base of a few small value holders (DelayDuration, TimeSpan, DefaultInsets), and holder of
 * library functions the code calls through it: coroutine scopes, debug hex addresses, char
 * comparison, animation vector copies and kotlinx-serialization descriptor helpers.
 */
public abstract class ChipScreen {
    /** The AutoMirrored history icon, built on first use by its caller. */
    public static ImageVector historyIcon;

    /** kotlinx.coroutines coroutineScope(block). */
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        // Suspends until block and every child it launched finish. A failing child cancels the
        // others, and its exception is rethrown here.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object runCoroutine(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** kotlinx.coroutines CoroutineScope(context). */
    public static CoroutineScope createContext(CoroutineContext context) {
        // A Job is added when context has none, so cancelling the returned scope cancels its
        // children.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope coroutineScopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** The identity hash of an object in hex, as kotlinx.coroutines prints it. */
    public static String hexAddress(Object value) {
        // Integer.toHexString of System.identityHashCode, so two equal objects can still print
        // different values.
        return DebugStringsKt.getHexAddress(value);
    }

    public static String identityHex(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    public static boolean charEquals(char first, char second, boolean ignoreCase) {
        // With ignoreCase the characters match when their upper-case or lower-case forms match,
        // for example 'a' and 'A'. Without it only identical chars match.
        return CharsKt.equals(first, second, ignoreCase);
    }

    public static AnimationVector copyVector(AnimationVector vector) {
        // Returns a new vector with the same values, so the caller can change the copy without
        // touching the original.
        return AnimationVectorsKt.copy(vector);
    }

    /** The type parameters' descriptors as a compact array (an empty one for none). */
    public static SerialDescriptor[] unmodifiable(List descriptors) {
        // A null or empty list gives the library's shared empty array; otherwise the list is
        // copied into a new array in order.
        return Platform_commonKt.compactArray(descriptors);
    }

    /** The element names of a descriptor, cached. */
    public static Set<String> elementNamesOf(SerialDescriptor descriptor) {
        // Returns the set a descriptor already keeps when it implements CachedNames; otherwise a
        // new set is built from its element names on every call.
        return Platform_commonKt.cachedSerialNames(descriptor);
    }
}
