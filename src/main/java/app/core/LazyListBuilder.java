/*
 * Gathers small Compose helpers that take some of the library's optional arguments as fixed
 * values: list and grid items without keys, a LazyColumn that is never reversed, row weights,
 * modifier chaining, a Material3 divider and key code lookups. Its only state is a method handle
 * to the divider, resolved once at class load. Callers pass Compose's changed flags and default
 * masks straight through, so those bits must match the parameter list of the wrapped function.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.Key_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Small pieces of Compose calls that the compiler pulled out into one class: lazy list and grid
 * items without key and content type, row weights, a full-width divider, modifier chaining, and the
 * key code table's key lookups.
 */
public final class LazyListBuilder {
    /**
     * Targets HorizontalDivider by its JVM method name, with thickness as a raw float and colour
     * as a packed long; the last two ints are the changed flags and the default mask.
     */
    private static final MethodHandle HORIZONTAL_DIVIDER;

    static {
        try {
            HORIZONTAL_DIVIDER = MethodHandles.publicLookup().findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                    MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            // If the method cannot be found, the class fails to initialise and divider cannot be
            // used.
            throw new ExceptionInInitializerError(e);
        }
    }

    private LazyListBuilder() {}

    /** Looks up the Compose key of each of five Android key codes; the keys themselves are not kept. */
    public static void requireValid(int first, int second, int third, int fourth, int fifth) {
        Key_androidKt.Key(first);
        Key_androidKt.Key(second);
        Key_androidKt.Key(third);
        Key_androidKt.Key(fourth);
        Key_androidKt.Key(fifth);
    }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content) as the compiled call passes it, without the
     * reverseLayout argument: reverseLayout is false (bit 3 of the default mask, as the compiled
     * call sets it, makes LazyColumn use its default). Changed flags and mask are passed on as is.
     */
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
            int changed, int defaults) {
        // defaults is passed on unchanged, so a caller's mask must describe LazyColumn's full
        // parameter list, including reverseLayout.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** A grid item with the given span and no key or content type. */
    public static void addItemOfType(LazyGridScope scope, Function1 span, Function3 content) {
        // A null key and content type key the item by its position; span, when not null, sets how
        // many grid columns the item covers.
        scope.item(null, span, null, content);
    }

    /** A list item with no key or content type. */
    public static void addLazyContent(LazyListScope scope, Function3 content) {
        scope.item(null, null, content);
    }

    /** LazyListScope.items(count, key, contentType, itemContent): count items made by one composable. */
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        // key and contentType may be null; with a null key, items are identified only by their
        // index.
        scope.items(count, key, contentType, itemContent);
    }

    /** Modifier.then: this modifier alone when the other is the empty modifier. */
    public static Modifier chain(Modifier modifier, Modifier other) {
        // Compared by identity against Modifier.Companion, the empty modifier. For example,
        // chain(m, Modifier) returns m itself, while any other modifier is wrapped with m as the
        // outer part.
        return other == Modifier.Companion ? modifier : new CombinedModifier(modifier, other);
    }

    public static Modifier mergeModifiers(Modifier modifier, Modifier other) {
        // Gives the same result as chain.
        return chain(modifier, other);
    }

    public static String concatWithLong(long value, String prefix) {
        // The prefix comes first although it is the second parameter: concatWithLong(5, "id")
        // yields "id5".
        return prefix + value;
    }

    /** RowScope.weight with fill. */
    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** RowScope.weight with fill. */
    public static Modifier fillWidth(Modifier modifier, float weight) {
        // Applies a filling row weight exactly as weight does; it does not set a fraction of the
        // width.
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        // A fraction of 1 takes the full incoming maximum width, and 0.5 takes half of it.
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /**
     * Material3 HorizontalDivider; a null modifier and a zero thickness stand for their defaults
     * (no modifier, the theme's divider thickness).
     */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        // Bit 1 marks the modifier and bit 2 the thickness as defaulted; for example, a null
        // modifier with thickness 0 gives 3, and a set modifier with thickness 1 gives 0.
        int defaults = (modifier == null ? 1 : 0) | (thickness == 0.0f ? 2 : 0);
        try {
            HORIZONTAL_DIVIDER.invoke(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Checked throwables from invoke are wrapped in IllegalStateException; runtime
            // exceptions and errors pass through unchanged.
            throw new IllegalStateException(e);
        }
    }
}
