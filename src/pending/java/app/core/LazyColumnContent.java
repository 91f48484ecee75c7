/*
 * Fills a LazyListScope, in order, with an optional header for the program, up to five list items
 * or a fallback text, and an optional footer. All inputs are final fields set at construction and
 * read unchanged on each invoke, so invoking it on another scope adds the same content.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;

public final class LazyColumnContent extends LambdaBase implements Function1 {
    public final EpgProgram header;
    public final ArrayList items;
    public final boolean showFooter;
    public final boolean highlighted;
    public final float contentPadding;

    public LazyColumnContent(
        EpgProgram header,
        ArrayList items,
        boolean showFooter,
        boolean highlighted,
        float contentPadding) {
        super(1);
        this.header = header;
        this.items = items;
        this.showFooter = showFooter;
        this.highlighted = highlighted;
        this.contentPadding = contentPadding;
    }

    @Override
    public Object invoke(Object object) {
        LazyListScope builder = (LazyListScope)object;

        EpgProgram header = this.header;
        boolean highlighted = this.highlighted;

        // The header item is added only when a header exists.
        if (header != null) {
            LazyListBuilder.addLazyContent(
                builder, ComposableLambdaKt.composableLambdaInstance(1593645439, true,
                    new ComposeLambdaHost(header, highlighted, 2)));
        }

        ArrayList list = this.items;
        // The fallback text is considered only when items is empty, so a non-empty list never
        // shows it.
        if (!list.isEmpty()) {
            // At most five items are shown, however many the list holds.
            List take = CollectionUtils.take(list, 5);
            // The count and both lambdas share the same truncated list, so a list of 8 gives count
            // 5 and indices 0 to 4.
            LazyListBuilder.items(builder, take.size(), null,
                new ItemKeyLookup(take, 25),
                ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ListItemContent(take, highlighted)));

        } else if (!this.showFooter && header == null) {
            // This covers the only case where neither header, items nor footer would be added, so
            // every invoke adds at least one entry.
            LazyListBuilder.addLazyContent(
                builder, ComposableLambdaKt.composableLambdaInstance(-1889778273, true, new EpgUnavailableText(contentPadding)));
        }

        // The footer is added last, after the header and the items.
        if (this.showFooter) {
            LazyListBuilder.addLazyContent(builder, ComposeLambdaHolder2.FooterLambda);
        }

        return UnitValue.INSTANCE;
    }
}
