/*
 * Gathers small shared routines of Compose layout code and text building. A layout sets the new
 * node's measure policy and locals (updateNode), stores the composite key hash once it has
 * changed, runs the modifier materializer and opens the content group (invokeComposable), and
 * later closes everything with endBoxGroupsTraced. The caller must end every group opened here, in
 * reverse order. Updater.set and SkippableUpdater boxing are reached through method handles
 * resolved once in the static block. The remaining methods stand alone: a focus callback, a path
 * start, toString endings and a BufferOverflow name.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared code blocks that R8 moved out of many callers (outlines), under the name the decompiled
 * code gives them: the steps of an inlined Compose Layout (node setters, composite key hash,
 * modifier materializer, closing groups), a path start for icon builders, a focus callback, and
 * StringBuilder endings of generated toString methods.
 */
public final class StringBuilders {
    private static final MethodHandle UPDATER_SET;
    private static final MethodHandle SKIPPABLE_UPDATER_BOX;

    static {
        try {
            // publicLookup sees only public members, so both targets must be public static methods
            // with exactly these signatures. If either is missing, findStatic throws and class
            // loading fails.
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            UPDATER_SET = lookup.findStatic(Updater.class, "set-impl",
                    MethodType.methodType(void.class, Composer.class, Object.class, Function2.class));
            SKIPPABLE_UPDATER_BOX = lookup.findStatic(SkippableUpdater.class, "box-impl",
                    MethodType.methodType(SkippableUpdater.class, Composer.class));
        } catch (ReflectiveOperationException e) {
            // This makes the first use of the class fail, and every later use then gets
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private StringBuilders() {}

    /** Updater.set: applies block with value to the node when inserting or when value changed. */
    private static void set(Composer composer, Object value, Function2 block) {
        try {
            // invokeExact needs the call to match (Composer, Object, Function2) returning void
            // exactly; any other static types throw WrongMethodTypeException.
            UPDATER_SET.invokeExact(composer, value, block);
        } catch (RuntimeException | Error e) {
            // Unchecked throwables pass through unchanged. invokeExact also declares Throwable, so
            // any checked one is wrapped in IllegalStateException.
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static SkippableUpdater skippableUpdater(Composer composer) {
        try {
            // The cast is part of the exact call type; without it the call would expect an Object
            // return and fail.
            return (SkippableUpdater) SKIPPABLE_UPDATER_BOX.invokeExact(composer);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    // The measure policy and the composition locals of a new layout node.

    public static Composer updateNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object localMap, Function2 setLocals) {
        set(composer, measurePolicy, setMeasurePolicy);
        set(composer, localMap, setLocals);
        // Sets the measure policy first and then the locals, each through Updater.set. It returns
        // the same composer so the caller can keep using it.
        return composer;
    }

    /**
     * constructAndSetNode, createUpdater and initNode are other names for updateNode and behave
     * identically.
     */
    public static Composer constructAndSetNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object localMap, Function2 setLocals) {
        return updateNode(composer, measurePolicy, setMeasurePolicy, localMap, setLocals);
    }

    public static Composer createUpdater(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object localMap, Function2 setLocals) {
        return updateNode(composer, measurePolicy, setMeasurePolicy, localMap, setLocals);
    }

    public static Composer initNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object localMap, Function2 setLocals) {
        return updateNode(composer, measurePolicy, setMeasurePolicy, localMap, setLocals);
    }

    // The composite key hash, once its caller has seen that it changed.

    public static void updateNode(int hash, Composer composer, int value, Function2 setCompositeKeyHash) {
        // Remembers the new hash, then runs setCompositeKeyHash on the node with value; nothing
        // here compares it with the old hash.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setCompositeKeyHash);
    }

    /**
     * applyKeyHash, setKeyHash, setCompositeKeyHash and updateCompositeKeyHash all forward
     * unchanged to the method above.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 setCompositeKeyHash) {
        updateNode(hash, composer, value, setCompositeKeyHash);
    }

    public static void setKeyHash(int hash, Composer composer, int value, Function2 setCompositeKeyHash) {
        updateNode(hash, composer, value, setCompositeKeyHash);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setCompositeKeyHash) {
        updateNode(hash, composer, value, setCompositeKeyHash);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int value,
            Function2 setCompositeKeyHash) {
        updateNode(hash, composer, value, setCompositeKeyHash);
    }

    // The modifier materializer of the node, then the content group (key 2058660585).

    public static void invokeComposable(Composer composer, Function3 materializer, Composer composer2, Integer changed,
            int key) {
        // The materializer gets a SkippableUpdater over composer, while the content group opens on
        // composer2. That group stays open until a matching endReplaceableGroup, such as the first
        // one in endBoxGroupsTraced.
        materializer.invoke(skippableUpdater(composer), composer2, changed);
        composer2.startReplaceableGroup(key);
    }

    /**
     * materializeContent, invokeLambda, startContent and runContent are further names for
     * invokeComposable.
     */
    public static void materializeContent(Composer composer, Function3 materializer, Composer composer2,
            Integer changed, int key) {
        invokeComposable(composer, materializer, composer2, changed, key);
    }

    public static void invokeLambda(Composer composer, Function3 materializer, Composer composer2, Integer changed,
            int key) {
        invokeComposable(composer, materializer, composer2, changed, key);
    }

    public static void startContent(Composer composer, Function3 materializer, Composer composer2, Integer changed,
            int key) {
        invokeComposable(composer, materializer, composer2, changed, key);
    }

    public static void runContent(Composer composer, Function3 materializer, Composer composer2, Integer changed,
            int key) {
        invokeComposable(composer, materializer, composer2, changed, key);
    }

    /** The same with an updater its caller has boxed already. */
    public static void invokeBlock(Integer changed, Function3 materializer, Object updater, Composer composer,
            int key) {
        // Unlike invokeComposable, this passes updater to the materializer as given, with no
        // boxing here.
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /**
     * Closes two nested layouts (content group, node, layout group, outer group each) and tells
     * whether a trace section is open.
     */
    public static boolean endBoxGroupsTraced(Composer composer) {
        // Each pass ends one layout, innermost first: content group, node, layout group, outer
        // group. Two passes close a layout nested in another; a different count or order would
        // unbalance the composer's groups.
        for (int i = 0; i < 2; i++) {
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // This is read after the groups close, so the caller can end its trace event only when
        // tracing is on.
        return ComposerKt.isTraceInProgress();
    }

    /**
     * shouldEndTrace and shouldTrace close the same eight groups, whatever their names suggest.
     */
    public static boolean shouldEndTrace(Composer composer) {
        return endBoxGroupsTraced(composer);
    }

    public static boolean shouldTrace(Composer composer) {
        return endBoxGroupsTraced(composer);
    }

    /** onFocusChanged callback: keeps whether the element is focused. */
    public static void updateScope(Object focusState, MutableState state) {
        // The argument is cast to FocusState, so any other type throws ClassCastException.
        state.setValue(Boolean.valueOf(((FocusState) focusState).isFocused()));
    }

    public static PathBuilder startPath(float x, float y) {
        // moveTo makes the first line or curve the caller adds start at (x, y).
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        return builder;
    }

    /**
     * A builder holding "Item(on=", with true and ')', returns "Item(on=true)".
     */
    public static String appendAndClose(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * appendLast is the boolean appendAndClose under another name.
     */
    public static String appendLast(StringBuilder sb, boolean value, char end) {
        return appendAndClose(sb, value, end);
    }

    /**
     * Returns the builder's whole content, not just the two appended parts.
     */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Name of a BufferOverflow kept as its ordinal plus one (0 for none). */
    public static String toName(int overflow) {
        // The value is the ordinal plus one: SUSPEND has ordinal 0, so 1 gives "SUSPEND" and 3
        // gives "DROP_LATEST". 0 and any other number give the four-letter text "null", not a null
        // reference.
        switch (overflow) {
            case 1:
                return "SUSPEND";
            case 2:
                return "DROP_OLDEST";
            case 3:
                return "DROP_LATEST";
            default:
                return "null";
        }
    }
}
