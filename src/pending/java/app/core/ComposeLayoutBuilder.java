/*
 * Collects lazy-layout item intervals by running a caller-supplied builder block against itself
 * during construction. The block is expected to call addComposableItem, and each call appends one
 * interval of count items with its key, content-type and content lambdas. intervals() then returns
 * that accumulated list.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public final class ComposeLayoutBuilder extends ResultUtils {
    public final MutableIntervalList content = new MutableIntervalList();

    public ComposeLayoutBuilder(Function1 builderBlock) {
        // Runs the block before the constructor returns, so intervals it adds exist as soon as the
        // object does; the content list is already set because field initializers run before the
        // constructor body.
        builderBlock.invoke(this);
    }

    @Override
    public final MutableIntervalList intervals() {
        return this.content;
    }

    public final void addComposableItem(int count, Function1 key, Function1 contentType, ComposableLambda composableLambda) {
        LazyItemInterval interval = new LazyItemInterval(key, contentType, composableLambda);
        this.content.addInterval(count, interval);
    }
}
