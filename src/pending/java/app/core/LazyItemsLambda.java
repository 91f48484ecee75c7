/*
 * A one-argument lambda that adds the owner's items to a ComposeLayoutBuilder: one composable
 * entry per item, two ItemKeyLookup callbacks over the list, and content from ItemContentLambda
 * using the sizes and the wrapped function. The mode chooses which lookup kinds and which content
 * variant are used.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.Unit;

public final class LazyItemsLambda extends LambdaBase implements Function1 {
    public final int mode;
    public final float maxSize;
    public final float minSize;
    public final ContentItem owner;
    public final LambdaBase content;

    public LazyItemsLambda(ContentItem contentItem, float maxSize, float minSize, Function1 function, int mode) {
        super(1);
        this.mode = mode;
        this.owner = contentItem;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.content = (LambdaBase) function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ComposeLayoutBuilder composeLayoutBuilder = (ComposeLayoutBuilder) obj;
                // The list is read on each call, so the count passed matches owner.items at that
                // moment.
                List items = owner.items;
                composeLayoutBuilder.addComposableItem(items.size(), new ItemKeyLookup(items, 6), new ItemKeyLookup(items, 7), ComposableLambdaKt.composableLambdaInstance(-1091073711,
                    true,
                    new ItemContentLambda(items, maxSize, minSize, (Function1) content, 0)));
                return Unit.INSTANCE;
            }
            // Every mode other than 0 lands here, using lookup kinds 8 and 9 and content variant 1
            // in place of 6, 7 and 0.
            default: {
                ComposeLayoutBuilder composeLayoutBuilder = (ComposeLayoutBuilder) obj;
                List items = owner.items;
                composeLayoutBuilder.addComposableItem(items.size(), new ItemKeyLookup(items, 8), new ItemKeyLookup(items, 9), ComposableLambdaKt.composableLambdaInstance(-1091073711,
                    true,
                    new ItemContentLambda(items, maxSize, minSize, (Function1) content, 1)));
                return Unit.INSTANCE;
            }
        }
    }
}
