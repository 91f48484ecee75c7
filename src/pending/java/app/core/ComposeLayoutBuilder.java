package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeLayoutBuilder extends ResultUtils {
    public final LazyKeyIndexMap content = new LazyKeyIndexMap();

    /**
     * The builder block runs inside the constructor, so intervals are filled before the object is
     * returned.
     */
    public ComposeLayoutBuilder(OneArgFunction builderBlock) {
        builderBlock.invoke(this);
    }

    @Override
    public final LazyKeyIndexMap intervals() {
        return this.content;
    }

    public final void addComposableItem(int count, OneArgFunction key, OneArgFunction contentType, ComposableLambda composableLambda) {
        LazyItemInterval interval = new LazyItemInterval(key, contentType, composableLambda);
        // Each call appends an interval covering count items.
        this.content.add(count, interval);
    }
}
