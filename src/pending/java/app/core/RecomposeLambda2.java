/*
 * Restart lambda that calls one of two composables again when its recompose scope reruns. Kind 0
 * redraws the content for a content model. Kind 1 reruns the app theme around a content lambda.
 * Each stored argument is passed back together with the saved changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class RecomposeLambda2 extends LambdaBase implements SuspendFunction2 {
    public final int kind;
    public final Object content;
    /**
     * These are the changed flags captured at the first call. Before each replay, the low bit is
     * set and the value is passed through updateChangedFlags.
     */
    public final int changedFlags;
    public final boolean enabled;

    public RecomposeLambda2(ContentModel model, boolean z, int i) {
        super(2);
        this.kind = 0;
        this.content = model;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = this.changedFlags | 1;
                ContentModel model = (ContentModel) this.content;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
                ContentComposables.content(model, this.enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = this.changedFlags | 1;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2);
                // Kind 1 casts content back to the lambda given to its constructor and hands it to
                // the theme composable.
                StringResources.appTheme(this.enabled, (SuspendFunction2) this.content, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    public RecomposeLambda2(boolean z, SuspendFunction2 suspendFunction2, int i) {
        super(2);
        this.kind = 1;
        this.enabled = z;
        this.content = suspendFunction2;
        this.changedFlags = i;
    }
}
