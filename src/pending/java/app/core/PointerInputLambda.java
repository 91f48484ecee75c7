/*
 * Implements a two-argument lambda that re-renders one of two composables when called with a
 * Composer and an int. Each constructor fixes kind and fills the shared fields, and invoke
 * switches on kind to cast them back and pick interactiveContent or tvItem. Both branches pass the
 * stored flags with bit 0 set through updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerInputLambda extends LambdaBase implements SuspendFunction2 {
    public final Object content;
    public final boolean clickable;
    public final Object handler;
    public final boolean enabled;
    public final ContextCombiner modifier;
    /**
     * Changed-flags bits captured at construction, which invoke ORs with 1 before passing on.
     */
    public final int flags;
    public final int kind;

    /**
     * Kind 0 renders interactiveContent; the second constructor sets kind 1, which renders tvItem.
     */
    public PointerInputLambda(ContentItem oneOf, boolean nullable, Function0 any, boolean invariant, SuspendPointerInputElement note, int marker) {
        // Arity 2 matches invoke taking the Composer and the int.
        super(2);
        this.kind = 0;
        this.content = oneOf;
        this.clickable = nullable;
        this.handler = any;
        this.enabled = invariant;
        this.modifier = note;
        this.flags = marker;
    }

    @Override
    public final Object invoke(Object input, Object input2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) input;
                ((Number) input2).intValue();
                ContentItem oneOf = (ContentItem) this.content;
                Function0 nullable = (Function0) this.handler;
                SuspendPointerInputElement flags = (SuspendPointerInputElement) this.modifier;
                // Setting bit 0 marks the restart so the composer forces recomposition of the
                // group.
                int startRestartGroup = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The enabled flag comes before the pointer-input element here, while tvItem takes
                // the modifier before enabled.
                InteractiveComposables.interactiveContent(oneOf, this.clickable, nullable, this.enabled, flags, composer, startRestartGroup);
                return Unit.INSTANCE;
            // Any kind other than 0 takes the tvItem branch.
            default:
                Composer composer2 = (Composer) input;
                ((Number) input2).intValue();
                // Kind 1 stores a TvDto and ZeroArgFunction in the shared Object fields, so the
                // casts depend on kind matching the constructor used.
                TvDto any = (TvDto) this.content;
                ZeroArgFunction condition = (ZeroArgFunction) this.handler;
                int startRestartGroup2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeHelpers3.tvItem(any, this.clickable, condition, this.modifier, this.enabled, composer2, startRestartGroup2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The ContextCombiner comes before the boolean here, the reverse of the first constructor's
     * order.
     */
    public PointerInputLambda(TvDto any2, boolean nullable2, ZeroArgFunction any2b, ContextCombiner note2, boolean updateChangedFlags, int startRestartGroup) {
        super(2);
        this.kind = 1;
        this.content = any2;
        this.clickable = nullable2;
        this.handler = any2b;
        this.modifier = note2;
        this.enabled = updateChangedFlags;
        this.flags = startRestartGroup;
    }

}
