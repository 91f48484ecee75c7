/*
 * Static forwarders to Compose input, layout and icon functions and to the lifecycle library, with
 * no state of their own; several methods are aliases that make the very same call.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Key codes, pointer change tests, modifier materializers, icons and the view model scope, from
 * the Compose and lifecycle libraries, under the name the decompiled code calls them by.
 */
public final class Preconditions2 {
    /**
     * Private, so the class is never instantiated.
     */
    private Preconditions2() {}

    /** Compose's Key (a packed long) of an Android key code. */
    public static long fromKeyCode(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }

    /**
     * The same call as fromKeyCode; the result is a Compose Key value.
     */
    public static long toKeyCode(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }

    public static long keyOf(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }

    public static long keyFromCode(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }

    /**
     * True only when the pointer was pressed before, is not pressed now, and the change is not
     * consumed.
     */
    public static boolean changedToUp(PointerInputChange change) {
        return PointerEventKt.changedToUp(change);
    }

    /**
     * The same up test, but a consumed change still counts.
     */
    public static boolean changedToUpIgnoreConsumed(PointerInputChange change) {
        return PointerEventKt.changedToUpIgnoreConsumed(change);
    }

    /**
     * A down test that also ignores consumption.
     */
    public static boolean changedToDownIgnoreConsumed(PointerInputChange change) {
        return PointerEventKt.changedToDownIgnoreConsumed(change);
    }

    /**
     * The composable that applies a modifier to the node a layout emits. Compose builds it as a
     * composable lambda instance.
     */
    public static ComposableLambda lambdaOf(Modifier modifier) {
        // The double cast through Object lets the result be returned as a ComposableLambda
        // whatever type the call declares.
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }

    /**
     * The scope is cancelled when the view model is cleared.
     */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static ImageVector settingsIcon() {
        return SettingsKt.getSettings(Icons.Filled.INSTANCE);
    }

    /**
     * The Refresh icon of the filled set.
     */
    public static ImageVector getReloadIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }

    /**
     * Always throws IllegalArgumentException with the message; it never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
