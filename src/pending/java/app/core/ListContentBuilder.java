/*
 * Lambda that, given a lazy grid scope, adds the list's entries in a fixed order: an empty-state
 * entry when items is empty, one entry per item, then optional sticky and header entries, and
 * always a footer. The item entries get keys and content types from KeyProvider and their UI from
 * ItemContent, which receives most of the fields held here.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

/**
 * Fills a lazy list: an entry for the empty state, one entry per item and
 * optional entries after the items.
 */
public final class ListContentBuilder extends BaseLambda implements UnaryFunction {
  public final List items;
  public final boolean isSticky;
  public final boolean hasHeader;
  public final List headers;
  public final HeaderState headerState;
  public final FocusRequester itemContent;
  public final Map keyMap;
  public final Map typeMap;
  public final Map indexMap;
  public final boolean isEnabled;
  public final LambdaBase modifier;
  public final ItemAlignment alignment;
  public final ItemArrangement arrangement;
  public final ScrollHolder scrollState;
  public final UnaryFunction content;
  public final ListStateHolder state;

  public ListContentBuilder(List items, boolean isSticky, boolean hasHeader, List headers, HeaderState headerState,
      FocusRequester itemContent, Map keyMap, Map typeMap, Map indexMap, boolean isEnabled, LambdaBase modifier,
      ItemAlignment alignment, ItemArrangement arrangement, ScrollHolder scrollState, UnaryFunction content,
      ListStateHolder state) {
    super(1);
    this.items = items;
    this.isSticky = isSticky;
    this.hasHeader = hasHeader;
    this.headers = headers;
    this.headerState = headerState;
    this.itemContent = itemContent;
    this.keyMap = keyMap;
    this.typeMap = typeMap;
    this.indexMap = indexMap;
    this.isEnabled = isEnabled;
    this.modifier = modifier;
    this.alignment = alignment;
    this.arrangement = arrangement;
    this.scrollState = scrollState;
    this.content = content;
    this.state = state;
  }

  @Override
  public Object invoke(Object obj) {
    // Throws ClassCastException if the argument is not a LazyGridScope.
    LazyGridScope lazyListScope = (LazyGridScope) obj;
    List list = this.items;
    if (list.isEmpty()) {
        // The empty entry is added before the items, and items is still called with a count of 0.
        LazyListBuilder.addItemOfType(lazyListScope, ItemType.KIND_14, ComposableLambdaKt.composableLambdaInstance(666582624, true, new StickyHeader(headerState, 1)));
    }
    // Arguments follow items(count, key, span, contentType, itemContent); span is null, so each
    // item uses the default span.
    lazyListScope.items(list.size(), new KeyProvider(list, 7), null, new KeyProvider(list, 8), ComposableLambdaKt.composableLambdaInstance(1229287273, true, new ItemContent(list, itemContent, keyMap, typeMap, indexMap, isEnabled, modifier, alignment, arrangement, scrollState, content)));
    if (this.isSticky) {
        LazyListBuilder.addItemOfType(lazyListScope, ItemType.KIND_15, ComposableSingletons4.lambdaHeader);
    }
    // The header entry needs hasHeader, a non-empty headers list and isSticky false; for example,
    // isSticky true with hasHeader true adds KIND_15 only.
    if (this.hasHeader && !this.isSticky && !headers.isEmpty()) {
        LazyListBuilder.addItemOfType(lazyListScope, ItemType.KIND_16, ComposableLambdaKt.composableLambdaInstance(1357240856, true, new ContentBlock(state, 8)));
    }
    // Added unconditionally, so the footer is the last entry even for an empty list.
    LazyListBuilder.addItemOfType(lazyListScope, ItemType.KIND_17, ComposableSingletons4.lambdaFooter);
    return UnitResult.INSTANCE;
  }
}
