/*
 * Composable item content for indexed lazy layouts, in two shapes selected by kind. Kind 0, set by
 * the constructor taking LiveChannelContent values, renders channel items in a lazy list; kind 1
 * renders series items in a lazy grid. Fields are typed loosely and cast back inside invoke
 * according to kind, so each field only holds what its constructor stored. For each index the item
 * gets a FocusRequester, recorded in slotContents under the item's id, plus remembered callbacks,
 * and is then drawn by a render call with a focusRequester modifier.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;

public final class ItemsIndexedContent extends FunctionLambda implements Function4 {
    /**
     * Chooses the branch in invoke: 0 from the first constructor, 1 from the second.
     */
    public final int kind;
    public final List items;
    /**
     * FocusRequester given to the item at index 0 instead of a remembered one.
     */
    public final FocusRequester itemContent;
    /**
     * Written from invoke: each rendered item's id maps to its FocusRequester, overwriting any
     * earlier entry for that id.
     */
    public final Map slotContents;
    public final Object leadingItems;
    public final Object trailingItems;
    public final Object visibleKeys;
    public final FunctionLambda onMove;
    public final Object onKeyed;
    public final FunctionLambda onSwap;
    public final FunctionBase modifierSource;
    public final boolean reverseLayout;

    public ItemsIndexedContent(List list, FocusRequester placementHolder, Map map, LiveChannelContent liveChannel, LiveChannelContent liveChannel2, Set set, SlotScope slotScope, LiveTVLambda liveTVLambda, LiveTVLambda liveTVLambda2, Placement placement, boolean bl) {
        // Arity 4: invoke receives scope, index, composer and changed flags.
        super(4);
        this.kind = 0;
        this.items = list;
        this.itemContent = placementHolder;
        this.slotContents = map;
        this.leadingItems = liveChannel;
        this.trailingItems = liveChannel2;
        this.visibleKeys = set;
        this.onMove = slotScope;
        this.onKeyed = liveTVLambda;
        this.onSwap = liveTVLambda2;
        this.modifierSource = placement;
        this.reverseLayout = bl;
    }

    public ItemsIndexedContent(List items, FocusRequester itemContent, Map slotContents, Map leadingItems, Map trailingItems, boolean reverseLayout, LambdaBase visibleKeys, ItemActionLambda onMove, ItemStateHolder onKeyed, ItemCallbackLambda onSwap, Function1 modifierSource) {
        super(4);
        this.kind = 1;
        this.items = items;
        this.itemContent = itemContent;
        this.slotContents = slotContents;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.reverseLayout = reverseLayout;
        this.visibleKeys = visibleKeys;
        this.onMove = onMove;
        this.onKeyed = onKeyed;
        this.onSwap = onSwap;
        this.modifierSource = modifierSource;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        switch (this.kind) {
            case 0: {
                LazyListScope scope = (LazyListScope) o;
                int index = ((Number) o2).intValue();
                Composer composer = (Composer) o3;
                int changed = ((Number) o4).intValue();
                LiveTVLambda swapHandler = (LiveTVLambda) this.onSwap;
                LiveTVLambda keyedHandler = (LiveTVLambda) this.onKeyed;
                SlotScope moveHandler = (SlotScope) this.onMove;
                int dirty;
                // When the caller's changed bits for the scope (mask 0xE) are empty, the composer
                // is asked, and 4 marks the scope changed while 2 marks it unchanged.
                if ((changed & 0xE) == 0) {
                    dirty = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Same for the index under mask 0x70, giving 32 when changed and 16 when not.
                if ((changed & 0x70) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skips when the masked bits equal 146 and the composer allows skipping. For
                // example, 2 for an unchanged scope plus 16 for an unchanged index plus 128
                // already set in changed gives 146; any changed input redraws the item.
                if ((dirty & 0x2DB) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                    }
                    LiveChannelContent item = (LiveChannelContent) this.items.get(index);
                    composer.startReplaceableGroup(905235506);
                    composer.startReplaceableGroup(-247893739);
                    FocusRequester placementHolder;
                    // Index 0 always reuses the shared itemContent requester. Other rows get a
                    // requester remembered per streamId, replaced with a fresh one when the slot
                    // is empty or the id differs from the last composition.
                    if (index == 0) {
                        placementHolder = this.itemContent;
                    } else {
                        int key = item.streamId;
                        composer.startReplaceableGroup(-247889979);
                        boolean keyChanged = composer.changed(key);
                        Object remembered = composer.rememberedValue();
                        placementHolder = (FocusRequester) (keyChanged || remembered == Composer.Companion.getEmpty() ? ComposeHelpers.rememberNewHolder(composer) : remembered);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                    int streamId = item.streamId;
                    // Each composition of the row rewrites the slotContents entry under its
                    // streamId with the current requester.
                    this.slotContents.put(streamId, placementHolder);
                    // Position is one-based: index 0 is shown as 1.
                    int position = index + 1;
                    LiveChannelContent liveChannelContent = (LiveChannelContent) this.leadingItems;
                    // True only when leadingItems is non-null and shares this item's streamId;
                    // trailingItems gives the second flag the same way.
                    boolean isFavorite = liveChannelContent != null && liveChannelContent.streamId == streamId;
                    liveChannelContent = (LiveChannelContent) this.trailingItems;
                    boolean isLastChild = liveChannelContent != null && liveChannelContent.streamId == streamId;
                    // Membership of the streamId in the visibleKeys set gives the third flag.
                    boolean isMarkedForUpdate = ((Set) this.visibleKeys).contains(streamId);
                    composer.startReplaceableGroup(-247872175);
                    // The non-short-circuit | makes both changed calls run every composition,
                    // since each one reads and updates its own remembered slot.
                    boolean moveChanged = composer.changed(moveHandler) | composer.changed(item);
                    Object moveValue = composer.rememberedValue();
                    if (moveChanged || moveValue == Composer.Companion.getEmpty()) {
                        // The callback is rebuilt only when the handler or the item changed, so
                        // renderItem otherwise gets the same instance. The two groups below do the
                        // same for onKeyed and onSwap, with first arguments 25 and 26.
                        moveValue = new ParamLambda(24, moveHandler, item);
                        composer.updateRememberedValue(moveValue);
                    }
                    ZeroArgFunction onMoveItem = (ZeroArgFunction) moveValue;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-247870159);
                    boolean keyedChanged = composer.changed(keyedHandler) | composer.changed(item);
                    Object keyedValue = composer.rememberedValue();
                    if (keyedChanged || keyedValue == Composer.Companion.getEmpty()) {
                        keyedValue = new ParamLambda(25, keyedHandler, item);
                        composer.updateRememberedValue(keyedValue);
                    }
                    ZeroArgFunction onKeyedItem = (ZeroArgFunction) keyedValue;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-247868011);
                    boolean swapChanged = composer.changed(swapHandler) | composer.changed(item);
                    Object swapValue = composer.rememberedValue();
                    if (swapChanged || swapValue == Composer.Companion.getEmpty()) {
                        swapValue = new ParamLambda(26, swapHandler, item);
                        composer.updateRememberedValue(swapValue);
                    }
                    ZeroArgFunction onSwapItem = (ZeroArgFunction) swapValue;
                    composer.endReplaceableGroup();
                    Placement placement = (Placement) this.modifierSource;
                    // Attaches the chosen requester, so focus requests made on it reach this row's
                    // content.
                    Modifier modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier.Companion, placementHolder);
                    ChannelUtils.renderItem(item, position, isFavorite, isLastChild, isMarkedForUpdate, onMoveItem, onKeyedItem, onSwapItem, placement, this.reverseLayout, modifier, composer, 0, 0);
                    // Closes the outer group opened before the requester choice; every start above
                    // has a matching end on both paths.
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyGridItemScope scope = (LazyGridItemScope) o;
                int index = ((Number) o2).intValue();
                Composer composer = (Composer) o3;
                int changed = ((Number) o4).intValue();
                // In kind 1, visibleKeys holds the key handler rather than a set.
                LambdaBase keyHandler = (LambdaBase) this.visibleKeys;
                int dirty;
                if ((changed & 0xE) == 0) {
                    dirty = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x70) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 0x2DB) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229287273, dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:494)");
                    }
                    XtreamSeries series = (XtreamSeries) this.items.get(index);
                    composer.startReplaceableGroup(-2078514923);
                    composer.startReplaceableGroup(-1591070175);
                    FocusRequester placementHolder;
                    // Same rule as kind 0: index 0 uses itemContent, and other items get a
                    // requester remembered per series id.
                    if (index == 0) {
                        placementHolder = this.itemContent;
                    } else {
                        int key = series.getSeriesId();
                        composer.startReplaceableGroup(-1591067182);
                        boolean keyChanged = composer.changed(key);
                        Object remembered = composer.rememberedValue();
                        placementHolder = (FocusRequester) (keyChanged || remembered == Composer.Companion.getEmpty() ? ComposeHelpers.rememberNewHolder(composer) : remembered);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                    this.slotContents.put(series.getSeriesId(), placementHolder);
                    // Both maps are looked up by series id; a missing id gives null for the Float
                    // and for the String.
                    Float firstSeenSeries = (Float) ((Map) this.leadingItems).get(series.getSeriesId());
                    String entry = (String) ((Map) this.trailingItems).get(series.getSeriesId());
                    // Bundles the three handlers, the series and modifierSource into one action
                    // object, created anew on every composition of this item.
                    PlayerActionLambda itemHolder = new PlayerActionLambda((ItemActionLambda) this.onMove, (ItemStateHolder) this.onKeyed, (ItemCallbackLambda) this.onSwap, series, (Function1) this.modifierSource, 3);
                    Modifier modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier.Companion, placementHolder);
                    composer.startReplaceableGroup(-1591040706);
                    boolean reversedLayout = this.reverseLayout;
                    boolean layoutChanged = composer.changed(reversedLayout);
                    // The index counts as changed without asking when its dirty bits already read
                    // 32, and as unchanged when they read 16. When they are 0, (0 ^ 48) = 48
                    // exceeds 32, so the composer is asked. All three parts use | so every changed
                    // call runs.
                    boolean invalid = ((((dirty & 0x70) ^ 0x30) > 32 && composer.changed(index)) || (dirty & 0x30) == 32)
                            | layoutChanged | composer.changed(keyHandler);
                    Object keyValue = composer.rememberedValue();
                    if (invalid || keyValue == Composer.Companion.getEmpty()) {
                        // The handler depends on reverseLayout, the index and keyHandler, so it is
                        // rebuilt when any of them changes.
                        keyValue = new KeyEventHandler2(reversedLayout, index, keyHandler, 1);
                        composer.updateRememberedValue(keyValue);
                    }
                    Function1 onKeyEvent = (Function1) keyValue;
                    composer.endReplaceableGroup();
                    // The key modifier wraps the focus modifier, so the item is focusable through
                    // the requester and also reacts to key events.
                    Modifier keyModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(modifier, onKeyEvent);
                    CoroutineDelay.render(series, firstSeenSeries, entry, itemHolder, this.reverseLayout, keyModifier, composer, XtreamSeries.$stable);
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
