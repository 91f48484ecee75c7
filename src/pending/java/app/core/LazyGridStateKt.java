/*
 * Holds an empty default layout result and a composable function that remembers a saveable
 * CategoryTracker across recomposition and saved-state restoration.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

public abstract class LazyGridStateKt {
    /**
     * Default with no items, zero offsets and vertical orientation, usable before any real layout
     * has run.
     */
    public static final WrappedLayoutResult o;

    static {
        EmptyLayoutResult emptyResult = new EmptyLayoutResult(0);
        o = new WrappedLayoutResult(null, 0, false, 0.0f, emptyResult, false, EmptyDomains.EMPTY, 0, 0, 0, Orientation.Vertical, 0);
    }

    public static final CategoryTracker rememberLazyGridState(Composer composer) {
        composer.startReplaceableGroup(29186956);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(29186956, 0, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridState (LazyGridState.kt:67)");
        }
        Object[] inputs = new Object[0];
        Saver saver = CategoryTracker.SAVER;
        composer.startReplaceableGroup(-707393359);
        // The non-short-circuit | runs both changed calls every time, so the composer always sees
        // the same sequence of slot reads.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object remembered = composer.rememberedValue();
        // The factory lambda is created only on first composition or when a change is reported,
        // and is reused otherwise.
        if(changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateFactoryLambda(0, 1);
            composer.updateRememberedValue(remembered);
        }
        ZeroArgFunction init = (ZeroArgFunction)remembered;
        composer.endReplaceableGroup();
        // No inputs are given, so the state is restored through CategoryTracker.SAVER and never
        // reset by input changes. The outer group is closed after the inner one, keeping the
        // groups nested.
        CategoryTracker state = (CategoryTracker)RememberSaveableKt.rememberSaveable(inputs, saver, null, init, composer, 72, 4);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }
}
