/*
 * Carries out a layout node's composition steps in a fixed order. updateNode sets the measure
 * policy and composition locals, and applyKeyHash records the key hash. startContent or
 * invokeMaterializer then runs the modifier materializer and opens the content group. Finally
 * endContent closes that group, the node and two outer groups. The composer is the shared state,
 * and every start must be matched by its end calls in reverse order. SkippableUpdater values come
 * from a method handle that is looked up once at class load.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The steps of Compose's inline Layout (a layout node's measure policy, composition locals and
 * key hash set through the composer, then the modifier's materializer run in a content group),
 * as the compiler left them pulled out of the inlined code.
 */
public final class LayoutInlines {
    /**
     * Points to SkippableUpdater's static box-impl, which wraps a Composer in the updater value
     * class; it is resolved once and then reused.
     */
    private static final MethodHandle BOX_UPDATER;

    static {
        try {
            BOX_UPDATER = MethodHandles.publicLookup().findStatic(SkippableUpdater.class, "box-impl",
                    MethodType.methodType(SkippableUpdater.class, Composer.class));
        } catch (ReflectiveOperationException e) {
            // If box-impl is missing, class initialisation fails, and any later use of this class
            // throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private LayoutInlines() {}

    /** Updater.set: stores the value and applies the setter to the node when the value is new. */
    public static void set(Composer composer, Object value, Function2 setter) {
        // While inserting, the value is always stored and applied; on recomposition only a value
        // unequal to the remembered one is. For example, passing the same measure policy object
        // twice skips the setter the second time.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // apply hands the setter and the value to the applier, which runs the setter on the
            // current node.
            composer.apply(value, setter);
        }
    }

    /** Sets the measure policy and the composition locals on the current node. */
    public static Composer updateNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object locals, Function2 setLocals) {
        set(composer, measurePolicy, setMeasurePolicy);
        set(composer, locals, setLocals);
        // Returning the composer lets the caller chain the next step.
        return composer;
    }

    /** The key-hash branch of the node update: remember the hash and apply it to the node. */
    public static void applyKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setKeyHash) {
        // No comparison guards this, unlike set, so the hash is stored and reapplied on every
        // call.
        composer.updateRememberedValue(Integer.valueOf(keyHash));
        composer.apply(Integer.valueOf(appliedKeyHash), setKeyHash);
    }

    /** Runs the materializer on the node's updater, then opens the content group. */
    public static void startContent(Composer composer, Function3 materializer, Composer contentComposer,
            Object changed, int groupKey) {
        // The updater is boxed fresh from composer, while contentComposer and changed go to the
        // materializer unchanged.
        materializer.invoke(skippableUpdater(composer), contentComposer, changed);
        // This group is the first one that endContent closes.
        composer.startReplaceableGroup(groupKey);
    }

    /** Runs the materializer with an updater already boxed, then opens the content group. */
    public static void invokeMaterializer(int changed, Function3 materializer, Object updater, Composer composer,
            int groupKey) {
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(groupKey);
    }

    /** Closes the content group, the node and the two layout groups around it. */
    public static void endContent(Composer composer) {
        // The order mirrors the starts: content group, then node, then the two enclosing groups.
        // Any other order leaves the composer's groups unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /** Closes the layout as endContent does and tells whether a trace section is open. */
    public static boolean endContentAndCheckTrace(Composer composer) {
        endContent(composer);
        // The trace flag is read after the groups have closed, so the caller can decide whether to
        // end a trace event.
        return ComposerKt.isTraceInProgress();
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        // The cast through Object lets a Function3 be returned as a ComposableLambda; if the
        // runtime object is not one, a ClassCastException is thrown here.
        return (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }

    static SkippableUpdater skippableUpdater(Composer composer) {
        try {
            return (SkippableUpdater) BOX_UPDATER.invoke(composer);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // MethodHandle.invoke declares Throwable, so any checked throwable is wrapped in
            // IllegalStateException, while runtime exceptions and errors pass through unchanged.
            throw new IllegalStateException(e);
        }
    }
}
