/*
 * Gathers static forwarders to Compose, Coil, Kotlin collections, okio and okhttp behind one class
 * that a few other classes extend. Every Coil overload ends in invoke, which calls a MethodHandle
 * from the nested holder with a complete argument list. That list carries the caller's values in
 * their slots, null, 0, 0f or false in the rest, and the Composer and mask words last. The holder
 * resolves all four handles together the first time any image call touches it, so a missing Coil
 * function surfaces at that first call rather than at startup.
 */
package app.core;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import java.io.InputStream;
import java.util.Set;
import kotlin.collections.SetsKt;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okio.Okio;
import okio.Source;

/**
 * Base of a few merged classes (BaseSettingsEntry, ScopedValueHolder), and holder of library
 * functions called through it: the theme's typography, the layout materializer, set plus and
 * minus, a boolean state read, okio's source and okhttp's duration format.
 */
public abstract class ChannelUtils {
    /**
     * This constructor is empty and public so subclasses can extend the class; it holds no state.
     */
    public ChannelUtils() {
    }

    /** MaterialTheme.typography. */
    public static Typography typography(Composer composer, int changed) {
        // This reads the theme through the Composer, so it must be called during composition.
        return MaterialTheme.INSTANCE.getTypography(composer, changed);
    }

    /** The channel row of a live list that calls onFocused when it takes the focus (PlayerComposables). */
    public static void channelListItem(LiveChannelContent channel, int number, boolean selected, boolean current,
            ZeroArgFunction onClick, ZeroArgFunction onFocused, Composer composer, int changed) {
        PlayerComposables.channelListItem(channel, number, selected, current, onClick, onFocused, composer, changed);
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return ComposeHelpers3.materializerOf(modifier);
    }

    public static Set plusElement(Set set, Object element) {
        // Returns a new set with the element added and leaves the argument set as it was. An
        // element already present gives an equal set.
        return SetsKt.plus(set, element);
    }

    public static Set minusElement(Set set, Object element) {
        // Returns a new set without the element. An absent element gives a copy with the same
        // contents.
        return SetsKt.minus(set, element);
    }

    /** The value of a boolean state. */
    public static boolean isSet(MutableState state) {
        // This unboxes the state's value: a null value throws NullPointerException, and a
        // non-Boolean value throws ClassCastException.
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The value of a boolean state (read-only form). */
    public static boolean isSet(androidx.compose.runtime.State state) {
        // The same unboxing rule applies here as in the MutableState form.
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static Source source(InputStream input) {
        // Wraps the stream without buffering, and closing the returned Source closes the
        // InputStream.
        return Okio.source(input);
    }

    /** A duration in nanoseconds as okhttp's task log prints it. */
    public static String formatDuration(long nanos) {
        // The unit is chosen by magnitude, the number is rounded, and the result is padded to six
        // characters. For example, 1_500_000 nanoseconds becomes "  2 ms".
        return TaskLoggerKt.formatDuration(nanos);
    }

    /**
     * Coil's AsyncImage(model, contentDescription, modifier, contentScale, alpha); the changed and
     * default masks are those of Coil's full form, whose other parameters are left at their defaults.
     */
    public static void asyncImage(Object model, String contentDescription, Modifier modifier,
            androidx.compose.ui.layout.ContentScale contentScale, float alpha, Composer composer,
            int changed, int defaults) {
        // The three nulls fill the two Function1 slots and the Alignment. Null, 0, false and null
        // fill the ColorFilter, int, boolean and EqualityDelegate slots, and the second changed
        // word is fixed at 0. Whether Coil uses its own values for these slots depends on the bits
        // the caller sets in defaults. alpha is boxed into the varargs array and unboxed back into
        // the float slot by invokeWithArguments.
        invoke(AsyncImageHandle.ASYNC_IMAGE, model, contentDescription, modifier, null, null, null,
                contentScale, alpha, null, 0, false, null, composer, changed, 0, defaults);
    }

    /**
     * Coil's AsyncImage(model, contentDescription, modifier, placeholder, error, contentScale). The two
     * slots after error are arguments the compiled call passes as null for parameters its default
     * mask leaves at their defaults; the second changed word is 0 (uncertain).
     */
    public static void asyncImage(Object model, String contentDescription, Modifier modifier,
            androidx.compose.ui.graphics.painter.Painter placeholder,
            androidx.compose.ui.graphics.painter.Painter error, Object unused1, Object unused2,
            androidx.compose.ui.layout.ContentScale contentScale, Composer composer, int changed,
            int defaults) {
        // unused1 and unused2 are dropped, and remoteImage receives null for its fallback and
        // onLoading.
        remoteImage(model, contentDescription, modifier, placeholder, error, null, null, contentScale, composer,
                changed, defaults);
    }

    /** Coil's AsyncImage(model, contentDescription, imageLoader, modifier, contentScale, alpha). */
    public static void asyncImage(Object model, String contentDescription, coil.ImageLoader imageLoader,
            Modifier modifier, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            Composer composer, int changed, int changed1, int defaults) {
        // Unlike the singleton form, both changed words come from the caller. The three nulls fill
        // the two Function1 slots and the Alignment, and the argument count (17) must match the
        // handle's parameter list.
        invoke(AsyncImageHandle.ASYNC_IMAGE_LOADER, model, contentDescription, imageLoader, modifier, null,
                null, null, contentScale, alpha, null, 0, false, null, composer, changed, changed1, defaults);
    }

    /**
     * Coil's AsyncImage(model, contentDescription, imageLoader, modifier, onSuccess, onError,
     * contentScale). The three slots after modifier are arguments the compiled call passes as null
     * for parameters its default mask leaves at their defaults.
     */
    public static void asyncImage(Object model, String contentDescription, coil.ImageLoader imageLoader,
            Modifier modifier, Object unused1, Object unused2, Object unused3,
            kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError,
            androidx.compose.ui.layout.ContentScale contentScale, Composer composer, int changed,
            int changed1, int defaults) {
        // The three Painter slots and the first Function1 slot get null. onSuccess and onError
        // take the second and third Function1 slots, and 0f goes into the float slot. unused1 to
        // unused3 are dropped, and the defaults word decides which slots Coil replaces with its
        // own values.
        invoke(AsyncImageHandle.ASYNC_IMAGE_LOADER_PAINTERS, model, contentDescription, imageLoader,
                modifier, null, null, null, null, onSuccess, onError, null, contentScale, 0f, null, 0,
                false, null, composer, changed, changed1, defaults);
    }

    private static void invoke(java.lang.invoke.MethodHandle handle, Object... args) {
        try {
            // invokeWithArguments adapts the Object array to the handle's type, unboxing Float,
            // Integer and Boolean entries into primitive slots. A wrong argument count or type
            // throws WrongMethodTypeException, which is a RuntimeException and so passes through
            // the first catch.
            handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors from the composable are rethrown unchanged, so the
            // composition sees the original exception.
            throw e;
        } catch (Throwable e) {
            // Only checked throwables reach this catch. Wrapping them is needed because invoke
            // declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Coil's AsyncImage(model, contentDescription, modifier, placeholder, error, fallback, onLoading,
     * ..., contentScale, ...); the changed and default masks are those of Coil's full form, whose
     * other parameters are left at their defaults.
     */
    public static void remoteImage(Object model, String contentDescription, Modifier modifier,
            androidx.compose.ui.graphics.painter.Painter placeholder,
            androidx.compose.ui.graphics.painter.Painter error,
            androidx.compose.ui.graphics.painter.Painter fallback, kotlin.jvm.functions.Function1 onLoading,
            androidx.compose.ui.layout.ContentScale contentScale, Composer composer, int changed,
            int defaults) {
        // placeholder, error and fallback fill the three Painter slots, and onLoading takes the
        // first Function1 slot. The second and third Function1 slots and the Alignment get null,
        // the float slot gets 0f, and the second changed word is 0.
        invoke(AsyncImageHandle.ASYNC_IMAGE_PAINTERS, model, contentDescription, modifier, placeholder,
                error, fallback, onLoading, null, null, null, contentScale, 0f, null, 0, false, null,
                composer, changed, 0, defaults);
    }

    /** Coil's AsyncImage, looked up by its JVM name (it carries a suffix Java source cannot spell). */
    private static final class AsyncImageHandle {
        /**
         * These constants must stay above the handles, because static fields initialize in textual
         * order and find would otherwise receive null classes.
         */
        private static final Class<?> PAINTER = androidx.compose.ui.graphics.painter.Painter.class;
        private static final Class<?> FUNCTION1 = kotlin.jvm.functions.Function1.class;
        /**
         * Each parameter list must match the target's JVM signature exactly, including the
         * Composer and the three trailing ints, or findStatic throws NoSuchMethodException. This
         * handle has sixteen parameters.
         */
        static final java.lang.invoke.MethodHandle ASYNC_IMAGE = find(
                coil.compose.SingletonAsyncImageKt.class, "AsyncImage-gl8XCv8", Object.class, String.class,
                Modifier.class, FUNCTION1, FUNCTION1, androidx.compose.ui.Alignment.class,
                androidx.compose.ui.layout.ContentScale.class, float.class,
                androidx.compose.ui.graphics.ColorFilter.class, int.class, boolean.class,
                coil.compose.EqualityDelegate.class, Composer.class, int.class, int.class, int.class);

        /**
         * This handle has twenty parameters: three Painter and three Function1 slots before the
         * Alignment.
         */
        static final java.lang.invoke.MethodHandle ASYNC_IMAGE_PAINTERS = find(
                coil.compose.SingletonAsyncImageKt.class, "AsyncImage-Vb_qNX0", Object.class,
                String.class, Modifier.class, PAINTER, PAINTER, PAINTER, FUNCTION1, FUNCTION1, FUNCTION1,
                androidx.compose.ui.Alignment.class, androidx.compose.ui.layout.ContentScale.class,
                float.class, androidx.compose.ui.graphics.ColorFilter.class, int.class, boolean.class,
                coil.compose.EqualityDelegate.class, Composer.class, int.class, int.class, int.class);

        /**
         * This handle has seventeen parameters, with the ImageLoader third, and it is looked up in
         * AsyncImageKt rather than SingletonAsyncImageKt.
         */
        static final java.lang.invoke.MethodHandle ASYNC_IMAGE_LOADER = find(
                coil.compose.AsyncImageKt.class, "AsyncImage-QgsmV_s", Object.class, String.class,
                coil.ImageLoader.class, Modifier.class, FUNCTION1, FUNCTION1,
                androidx.compose.ui.Alignment.class, androidx.compose.ui.layout.ContentScale.class,
                float.class, androidx.compose.ui.graphics.ColorFilter.class, int.class, boolean.class,
                coil.compose.EqualityDelegate.class, Composer.class, int.class, int.class, int.class);

        /**
         * This handle has twenty-one parameters: the ImageLoader form with three Painter and three
         * Function1 slots.
         */
        static final java.lang.invoke.MethodHandle ASYNC_IMAGE_LOADER_PAINTERS = find(
                coil.compose.AsyncImageKt.class, "AsyncImage-J-FEaFM", Object.class, String.class,
                coil.ImageLoader.class, Modifier.class, PAINTER, PAINTER, PAINTER, FUNCTION1, FUNCTION1,
                FUNCTION1, androidx.compose.ui.Alignment.class,
                androidx.compose.ui.layout.ContentScale.class, float.class,
                androidx.compose.ui.graphics.ColorFilter.class, int.class, boolean.class,
                coil.compose.EqualityDelegate.class, Composer.class, int.class, int.class, int.class);

        private static java.lang.invoke.MethodHandle find(Class<?> owner, String name, Class<?>... params) {
            try {
                // publicLookup sees only public members of public classes. The return type is void
                // because the composables return Unit.
                return java.lang.invoke.MethodHandles.publicLookup().findStatic(owner, name,
                        java.lang.invoke.MethodType.methodType(void.class, params));
            } catch (ReflectiveOperationException e) {
                // This fails the nested class's static initialization: the first image call throws
                // ExceptionInInitializerError, and every later one throws NoClassDefFoundError.
                throw new ExceptionInInitializerError(e);
            }
        }
    }
}
