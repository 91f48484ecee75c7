/*
 * Static pass-throughs to kotlinx.coroutines, the Kotlin standard library, AndroidX core, material
 * icons and ProfileInstaller. Only launch changes its inputs. It reads the mask and a null context
 * into an empty context, and the coroutine holders forward their launch calls here.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.widget.EdgeEffectCompat;
import androidx.profileinstaller.ProfileInstaller;
import java.io.Closeable;
import java.util.concurrent.Executor;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders (launch, runBlocking) and other small library functions (Kotlin's
 * roundToInt, closeFinally and addSuppressed, EdgeEffect distances, the back-arrow icon, the
 * profile installer) that the code calls through this holder.
 */
public class CoroutineBuildersKt {
    /** ProfileInstaller's empty diagnostics: reports nothing. */
    public static final ProfileInstaller.DiagnosticsCallback DEFAULT_DIAGNOSTICS = new ProfileInstaller.DiagnosticsCallback() {
        // Both callbacks ignore what the installer reports, so a profile write with this callback
        // is silent.
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    protected CoroutineBuildersKt() {
    }

    /** launch with defaults: bit 1 of mask drops the context, bit 2 the start mode. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Example: mask 1 runs the block with EmptyCoroutineContext, which leaves only the scope's
        // own context, even when a context is given. mask 0 with a null context does the same. The
        // start mode is always CoroutineStart.DEFAULT, whatever the mask.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Same behaviour as launch, under the name callers of Kotlin's default-argument form use.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    /**
     * Blocks the calling thread until block finishes and returns its result. Interrupting the
     * waiting thread ends it with InterruptedException.
     */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /**
     * Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2. NaN throws
     * IllegalArgumentException, and values beyond the Int range clamp to its ends.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /**
     * With a null cause the resource simply closes, and a close failure propagates. Otherwise a
     * close failure is added to cause as suppressed.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        ExceptionsKt.addSuppressed(target, exception);
    }

    /** CoroutineContext.plus, the default of a context element. */
    public static CoroutineContext plusContext(CoroutineContext element, CoroutineContext context) {
        // Elements of context replace elements of element that have the same key.
        return CoroutineContext.DefaultImpls.plus(element, context);
    }

    /** The stretch distance of an edge effect. */
    public static float getDistance(EdgeEffect edgeEffect) {
        // Before the platform supports stretch overscroll, this reports 0.
        return EdgeEffectCompat.getDistance(edgeEffect);
    }

    /** Pulls an edge effect by a distance, at no displacement. */
    public static float applyDistance(EdgeEffect edgeEffect, float distance) {
        // Returns the part of distance the effect consumed.
        return EdgeEffectCompat.onPullDistance(edgeEffect, distance, 0.0f);
    }

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    public static ImageVector arrowBack() {
        // The auto-mirrored arrow flips in right-to-left layouts.
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /**
     * Returns exactly what arrowBack returns.
     */
    public static ImageVector backIcon() {
        return arrowBack();
    }

    /** Writes the app's baseline profile (forced or not, the public entry writes when needed). */
    public static void writeProfile(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics, boolean force) {
        // The callback receives the installer's results. DEFAULT_DIAGNOSTICS drops them.
        ProfileInstaller.writeProfile(context, executor, diagnostics);
    }
}
