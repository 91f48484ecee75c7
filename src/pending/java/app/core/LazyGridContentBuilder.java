/*
 * Fills a lazy list builder with one block of items whose content is LazyGridItemContent. invoke
 * registers items.size() entries, with key and content-type lookups built from the same items
 * list. It then appends LazyDefaults.EMPTY_CONTENT after that block. All other fields are passed
 * through to the content lambda unchanged.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;

public final class LazyGridContentBuilder extends LambdaBase implements Function1 {
    public final List items;
    public final Integer span;
    public final FocusRequester keyProvider;
    public final FocusRequester contentTypeProvider;
    public final UiActionLambda state;
    public final List itemList;
    public final CoroutineScope placement;
    public final LazyLayoutItemContentFactory headerProvider;
    public final FocusRequester footerProvider;
    public final LazyLayoutItemContentFactory spacing;

    /**
     * Parameters map to fields out of their written order: list becomes items, list2 becomes
     * itemList and the third FocusRequester becomes footerProvider. Keep this mapping when
     * changing the signature.
     */
    public LazyGridContentBuilder(UiActionLambda uiActionLambda, CoroutineScope coroutineScope2, FocusRequester playbackHandler, FocusRequester playbackHandler2, FocusRequester playbackHandler3, LazyLayoutItemContentFactory itemContentFactory, LazyLayoutItemContentFactory itemContentFactory2, Integer num, List list, List list2) {
        super(1);
        this.items = list;
        this.span = num;
        this.keyProvider = playbackHandler;
        this.contentTypeProvider = playbackHandler2;
        this.state = uiActionLambda;
        this.itemList = list2;
        this.placement = coroutineScope2;
        this.headerProvider = itemContentFactory;
        this.footerProvider = playbackHandler3;
        this.spacing = itemContentFactory2;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder LazyColumn = (LazyListBuilder) obj;
        List list = this.items;
        int size = list.size();
        ItemKeyLookup keyLookup = new ItemKeyLookup(list, 14);
        ItemKeyLookup contentTypeLookup = new ItemKeyLookup(list, 15);
        // Built once per invoke with a fixed key and outside any composer, then shared by all size
        // entries of the block.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new LazyGridItemContent(this.state, this.placement, this.keyProvider, this.contentTypeProvider, this.footerProvider, this.headerProvider, this.spacing, this.span, list, this.itemList));
        LazyColumn.addComposableItem(size, keyLookup, contentTypeLookup, content);
        // Added after the item block, so this content follows the items.
        LayoutHelpers.addLazyContent(LazyColumn, LazyDefaults.EMPTY_CONTENT);
        return Unit.INSTANCE;
    }
}
