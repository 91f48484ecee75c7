/*
 * Java-facing wrappers over Compose, navigation and lifecycle functions. Each forwards to one
 * library call, and several names share the same target. listIcon is the only state here: a field
 * that its caller fills on first use and that this class never writes.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Library functions called from many places: Compose's layout materializer, key codes and
 * pointer deltas, material icons, navigation arguments and the view-model scope.
 */
public final class ComposeHelpers3 {
    /** The AutoMirrored list icon, built on first use by its caller. */
    public static ImageVector listIcon;

    private ComposeHelpers3() {
    }

    /** Layout's materializerOf(modifier): the composable that applies the modifier to the node. */
    public static ComposableLambda materializerOf(Modifier modifier) {
        // The double cast through Object treats the library's function-typed result as
        // ComposableLambda. A result of any other class fails here with ClassCastException.
        return (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
    }

    public static ComposableLambda materializer(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda composableLambda(Modifier modifier) {
        return materializerOf(modifier);
    }

    public static ComposableLambda wrap(Modifier modifier) {
        return materializerOf(modifier);
    }

    /** Key(nativeKeyCode): the Compose key of an Android key code. */
    public static long keyCodeOf(int nativeKeyCode) {
        // The Key value class comes back as the long it wraps, so keys are compared by that long;
        // keyOf and keyCodeToKey make the same call.
        return Key_androidKt.Key(nativeKeyCode);
    }

    public static long keyOf(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }

    public static long keyCodeToKey(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }

    /** The pointer's position change, with or without the consumed part. */
    public static long positionChange(PointerInputChange change, boolean ignoreConsumed) {
        // The long packs an Offset. positionChangeIgnoreConsumed reports the movement even after
        // another handler consumed it, while positionChange reports zero in that case.
        return ignoreConsumed ? PointerEventKt.positionChangeIgnoreConsumed(change) : PointerEventKt.positionChange(change);
    }

    public static long positionDelta(PointerInputChange change, boolean ignoreConsumed) {
        // An alias of positionChange, with the same flag meaning.
        return positionChange(change, ignoreConsumed);
    }

    public static NamedNavArgument navArgument(String name, Function1 builder) {
        // builder sets the argument's options, such as its type, default and nullability; the
        // result names the argument in a route's argument list.
        return NamedNavArgumentKt.navArgument(name, builder);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // The scope is bound to the view model and is cancelled when the view model is cleared, so
        // work launched in it stops then.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Icons.Filled.Star. */
    public static ImageVector starIcon() {
        // Reads the library's Star vector on every call; unlike listIcon, this class keeps no copy
        // of it.
        return StarKt.getStar(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Warning, shown beside a mandatory update. */
    public static ImageVector mandatoryIcon() {
        // Like starIcon, this reads the library's vector each call and stores nothing here.
        return WarningKt.getWarning(Icons.Filled.INSTANCE);
    }
}
