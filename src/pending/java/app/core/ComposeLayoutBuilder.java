package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeLayoutBuilder extends ResultUtils {
    public final LazyKeyIndexMap content = new LazyKeyIndexMap();

    /**
     * The builder block runs inside the constructor, so intervals are filled before the object is
     * returned.
     */
    public ComposeLayoutBuilder(Function1 builderBlock) {
        builderBlock.invoke(this);
    }

    @Override
    public final LazyKeyIndexMap intervals() {
        return this.content;
    }

    public final void addComposableItem(int count, Function1 key, Function1 contentType, ComposableLambda composableLambda) {
        LazyItemInterval interval = new LazyItemInterval(key, contentType, composableLambda);
        // Each call appends an interval covering count items.
        this.content.add(count, interval);
    }
}
