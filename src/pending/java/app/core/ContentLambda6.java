/*
 * Builds list content when given a ComposeLayoutBuilder. It adds one composable entry whose
 * content is a SkeletonLoadingItem made from the stored padding values, color and
 * AnimatedNumberState.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class ContentLambda6 extends LambdaBase implements Function1 {
    /**
     * Color is stored as a packed long and passed unchanged into the item.
     */
    public final long color;
    public final AnimatedNumberState content;
    public final float paddingBottom;
    public final float paddingEnd;
    public final float paddingStart;
    public final float paddingTop;

    public ContentLambda6(float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, long color, AnimatedNumberState animatedNumberState) {
        super(1);
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.color = color;
        this.content = animatedNumberState;
    }

    @Override // app.core.Function1
    public final Object invoke(Object obj) {
        // The argument must be a ComposeLayoutBuilder; anything else causes a ClassCastException
        // at this cast.
        ComposeLayoutBuilder composeLayoutBuilder = (ComposeLayoutBuilder) obj;
        long color = this.color;
        AnimatedNumberState animatedNumberState = this.content;
        float paddingStart = this.paddingStart;
        float paddingTop = this.paddingTop;
        float paddingEnd = this.paddingEnd;
        float paddingBottom = this.paddingBottom;
        // The entry is added with a count argument of 10, no key and ResultMapper.contentType. The
        // composable lambda uses a fixed key and tracking enabled, and each call creates a new
        // SkeletonLoadingItem from the same stored values.
        composeLayoutBuilder.addComposableItem(10, null, ResultMapper.contentType, ComposableLambdaKt.composableLambdaInstance(523635421, true, new SkeletonLoadingItem(paddingStart, paddingTop, paddingEnd, paddingBottom, color, animatedNumberState)));
        // The builder is changed in place, so the only result is Unit.
        return Unit.INSTANCE;
    }
}
