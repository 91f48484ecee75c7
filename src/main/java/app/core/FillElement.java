/*
 * A Modifier that stands for one of the fill-max layout modifiers. The Companion builds the chosen
 * fill modifier on the empty Modifier and wraps it, and every Modifier method forwards to that
 * wrapped chain, so folding and element tests see exactly the one fill element. Equality and
 * hashing forward too, so two wrappers built with the same call and fraction compare equal.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's FillElement (the element behind fillMaxSize / fillMaxWidth / fillMaxHeight), which
 * foundation keeps internal: a modifier made by the public fill functions, under the name and
 * the Companion factories the decompiled code calls.
 */
public final class FillElement implements Modifier {
    public static final Companion Companion = new Companion();

    /**
     * This is the only state. It is built on Modifier.Companion, so it holds only the single fill
     * element.
     */
    private final Modifier modifier;

    private FillElement(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // The comparison looks at the wrapped chains. Two width(1f) wrappers are equal, while
        // width(1f) differs from height(1f) and from width(0.5f).
        return other instanceof FillElement && ((FillElement) other).modifier.equals(modifier);
    }

    @Override
    public int hashCode() {
        return modifier.hashCode();
    }

    public static final class Companion {
        private Companion() {}

        /** fillMaxSize(fraction). */
        public FillElement size(float fraction) {
            return new FillElement(SizeKt.fillMaxSize(Modifier.Companion, fraction));
        }

        /** fillMaxWidth(fraction). */
        public FillElement width(float fraction) {
            return new FillElement(SizeKt.fillMaxWidth(Modifier.Companion, fraction));
        }

        /** fillMaxHeight(fraction). */
        public FillElement height(float fraction) {
            return new FillElement(SizeKt.fillMaxHeight(Modifier.Companion, fraction));
        }
    }
}
