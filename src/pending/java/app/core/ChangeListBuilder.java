/*
 * Untyped fields whose meaning depends on the constructor used. The int constructor with mode 2
 * fills them with a linked map of item animations by key, a linked set and four lists, which
 * layoutItems uses as scratch space for items entering or leaving a lazy list. Other modes use
 * MutableObjectMap and MutableObjectSet instead. The Context constructor keeps the application
 * context, request defaults and loader options, leaving the lazies null, and build() turns these
 * into an ImageLoaderHandle. setCount rewrites config as a DefaultOptions copy.
 */
package app.core;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Lazy;

public final class ChangeListBuilder {
  public final Object appContext;
  public Object lazyAdapter;
  public Serializable pendingRemovals;
  public Serializable pendingInserts;
  public Object settingsList;
  public Object settings;
  public Object config;

  /**
   * Mode picks the collection types; only mode 2 builds the LinkedHashMap, LinkedHashSet and
   * ArrayList fields that layoutItems casts to, and it leaves config null.
   */
  public ChangeListBuilder(int mode) {
    switch (mode) {
      case 2:
        this.appContext = new LinkedHashMap();
        this.lazyAdapter = new LinkedHashSet();
        this.pendingRemovals = new ArrayList();
        this.pendingInserts = new ArrayList();
        this.settingsList = new ArrayList();
        this.settings = new ArrayList();
        break;
      default:
        long[] emptyGroup = ScatterMapDefaults.EMPTY_GROUP;
        this.appContext = new MutableObjectMap();
        this.config = Markers.EMPTY;
        int emptyMarker = ScatterSetDefaults.EMPTY_MARKER;
        this.lazyAdapter = new MutableObjectSet();
        this.pendingRemovals = new ArrayList();
        this.pendingInserts = new ArrayList();
        this.settingsList = new ArrayList();
        this.settings = new ArrayList();
    }
  }

  /**
   * A positive count selects a crossfade of that length; zero or less selects no transition.
   * config must already hold a DefaultOptions, or the cast throws ClassCastException.
   */
  public final void setCount(int itemCount) {
    TransitionFactory otherReason = itemCount > (0) ? new CrossfadeFactory(itemCount) : TransitionFactory.NONE;
    this.config = DefaultOptions.copyWith((DefaultOptions) this.config, otherReason, 0, 32751);
  }

  /**
   * Reconciles the animation map with the items just positioned. Keys of positioned items are
   * removed from map, and the remaining stale keys are dropped unless they are still in the new
   * key index map. The leading and trailing lists are then placed before and after the visible
   * items and spliced into positionedItems.
   */
  public final void layoutItems(int i, int itemsCount, int additionalItemsIndex, ArrayList positionedItems, MeasuredItemProvider state, boolean isLookingAhead, boolean reverseLayout, boolean scrollToBeConsumed) {
    ArrayList inserts = (ArrayList) this.pendingInserts;
    ArrayList removals = (ArrayList) this.pendingRemovals;
    LinkedHashSet staleKeys = (LinkedHashSet) this.lazyAdapter;
    ArrayList trailing = (ArrayList) this.settings;
    ArrayList leading = (ArrayList) this.settingsList;
    LinkedHashMap map = (LinkedHashMap) this.appContext;
    // The previous key map is kept before config is overwritten, because the removal and insert
    // comparators order items by it.
    KeyIndexLookup configCopy = (KeyIndexLookup) this.config;
    KeyIndexMap keyIndexMap = state.itemProvider.keyIndexMap;
    this.config = keyIndexMap;
    int size = positionedItems.size();
    for (int index = 0; index < size; index++) {
      PositionedItem positionedItem = (PositionedItem) positionedItems.get(index);
      int placeableCount = positionedItem.placeables.size();
      for (int j = 0; j < placeableCount; j++) {
        ((MeasuredPlaceable) positionedItem.placeables.get(j)).getParentData();
      }
    }
    // With nothing tracked there is nothing to reconcile, so config goes back to the empty marker
    // instead of holding the new key map, and positionedItems is left unchanged.
    if (map.isEmpty()) {
      map.clear();
      this.config = Markers.EMPTY;
      return;
    }
    PositionedItem last = (PositionedItem) CollectionUtils.firstOrNull(positionedItems);
    int mainAxisSize;
    // Look-ahead passes measure against additionalItemsIndex and normal passes against itemsCount;
    // trailing items start at this size.
    if (isLookingAhead) {
      mainAxisSize = additionalItemsIndex;
    } else {
      mainAxisSize = itemsCount;
    }
    if (isLookingAhead) {
      IntOffsetFactory.of(0, i);
    } else {
      IntOffsetFactory.of(i, 0);
    }
    // Only a forward layout with scrollToBeConsumed skips animation; a reversed layout, or no
    // pending scroll, animates.
    boolean shouldAnimate;
    if (!reverseLayout && scrollToBeConsumed) {
      shouldAnimate = false;
    } else {
      shouldAnimate = true;
    }
    // Every tracked key starts as stale and each positioned one is struck off, with its map entry
    // removed. Afterwards staleKeys holds only keys that left the visible items, and their entries
    // are still in map.
    staleKeys.addAll(map.keySet());
    int size3 = positionedItems.size();
    for (int index = 0; index < size3; index++) {
      PositionedItem item2 = (PositionedItem) positionedItems.get(index);
      Object key = item2.key;
      List placeables = item2.placeables;
      staleKeys.remove(key);
      int placeablesCount = placeables.size();
      for (int j = 0; j < placeablesCount; j++) {
        ((MeasuredPlaceable) placeables.get(j)).getParentData();
      }
      map.remove(item2.key);
    }
    // Sorting needs the previous key map, so the first call after mode 2 construction, when config
    // was null, skips this block.
    if (shouldAnimate && configCopy != null) {
      if (removals.size() > 1) {
        ListSorter.sortIfNeeded(removals, new OffsetComparator(configCopy, 3));
      }
      if (removals.size() > 0) {
        PositionedItem removed = (PositionedItem) removals.get(0);
        // A removal is offset back by its full size with spacing, on y for vertical lists and on x
        // otherwise; an insertion below starts at mainAxisSize instead.
        int offset = 0 - removed.sizeWithSpacings;
        ItemAnimation anim = (ItemAnimation) MapHelpers.getOrThrow(map, removed.key);
        long itemOffset = removed.getOffset(0);
        if (removed.isVertical) {
          PixelOffset.copyWithDefaults(itemOffset, 0, offset, 1);
        } else {
          PixelOffset.copyWithDefaults(itemOffset, offset, 0, 2);
        }
        anim.getClass();
        throw null;
      }
      if (inserts.size() > 1) {
        ListSorter.sortIfNeeded(inserts, new OffsetComparator(configCopy, 2));
      }
      if (inserts.size() > 0) {
        PositionedItem inserted = (PositionedItem) inserts.get(0);
        int itemSize = inserted.sizeWithSpacings;
        ItemAnimation anim = (ItemAnimation) MapHelpers.getOrThrow(map, inserted.key);
        long itemOffset = inserted.getOffset(0);
        if (inserted.isVertical) {
          PixelOffset.copyWithDefaults(itemOffset, 0, mainAxisSize, 1);
        } else {
          PixelOffset.copyWithDefaults(itemOffset, mainAxisSize, 0, 2);
        }
        anim.getClass();
        throw null;
      }
    }
    // A stale key whose item still exists in the new key map marks that item non-scrollable; a key
    // no longer in the data set is simply dropped from map.
    for (Object obj : staleKeys) {
      int indexOf = keyIndexMap.indexOf(obj);
      if (indexOf != -1) {
        state.getAndMeasure(indexOf).nonScrollable = true;
        ((ItemAnimation) MapHelpers.getOrThrow(map, obj)).getClass();
        throw null;
      }
      map.remove(obj);
    }
    // Leading items stack backwards from the start: with sizes 40 and 30 and no reverse layout
    // they are positioned at -40 and -70. With reverseLayout the first visible item's offset
    // replaces 0 as the base.
    if (leading.size() > 1) {
      ListSorter.sortIfNeeded(leading, new EntryComparator2(keyIndexMap, 1));
    }
    int leadingCount = leading.size();
    int leadingOffset = 0;
    for (int index = 0; index < leadingCount; index++) {
      PositionedItem placeable = (PositionedItem) leading.get(index);
      leadingOffset += placeable.sizeWithSpacings;
      placeable.position(reverseLayout ? ((PositionedItem) CollectionUtils.first(positionedItems)).offset - leadingOffset : 0 - leadingOffset, itemsCount, additionalItemsIndex);
      if (shouldAnimate) {
        onItemRemoved(placeable);
        throw null;
      }
    }
    // Trailing items stack forwards from the end: with mainAxisSize 500 and sizes 40 and 30 they
    // land at 500 and 540. With reverseLayout they start right after the last visible item's
    // offset plus its size.
    if (trailing.size() > 1) {
      ListSorter.sortIfNeeded(trailing, new EntryComparator2(keyIndexMap, 0));
    }
    int trailingCount = trailing.size();
    int trailingOffset = 0;
    for (int index = 0; index < trailingCount; index++) {
      PositionedItem placeable = (PositionedItem) trailing.get(index);
      int position;
      if (reverseLayout) {
        PositionedItem lastItem = (PositionedItem) CollectionUtils.last(positionedItems);
        position = lastItem.offset + lastItem.sizeWithSpacings + trailingOffset;
      } else {
        position = mainAxisSize + trailingOffset;
      }
      trailingOffset += placeable.sizeWithSpacings;
      placeable.position(position, itemsCount, additionalItemsIndex);
      if (shouldAnimate) {
        onItemRemoved(placeable);
        throw null;
      }
    }
    // Leading was built nearest-first, so reversing it puts the farthest item first. Prepending it
    // and appending trailing keeps positionedItems ordered along the axis, e.g. -70, -40, the
    // visible items, 500, 540.
    Collections.reverse(leading);
    positionedItems.addAll(0, leading);
    positionedItems.addAll(trailing);
    // The scratch collections are emptied so the next call starts from nothing; map and config
    // persist between calls.
    removals.clear();
    inserts.clear();
    leading.clear();
    trailing.clear();
    staleKeys.clear();
  }

  /**
   * Fields still null get defaults before the handle is made: lazies built from BuilderLazyInit
   * with indexes 0 and 1, a lazy over the call-factory initializer, and five empty lists. These
   * defaults are local, so each call creates fresh ones; settings is passed through unchanged.
   */
  public final ImageLoaderHandle build() {
    Context context = (Context)this.appContext;
    DefaultOptions networkObserver = (DefaultOptions)this.config;
    SynchronizedLazy imageLoaderFactory = (SynchronizedLazy)this.lazyAdapter;
    if (imageLoaderFactory == null) {
      BuilderLazyInit anon = new BuilderLazyInit(this, 0);
      SynchronizedLazy synchronizedLazy = new SynchronizedLazy(anon);
      imageLoaderFactory = synchronizedLazy;
    }
    SynchronizedLazy serviceLoaderEnabled = (SynchronizedLazy)this.pendingRemovals;
    if (serviceLoaderEnabled == null) {
      BuilderLazyInit anon2 = new BuilderLazyInit(this, 1);
      SynchronizedLazy anon3 = new SynchronizedLazy(anon2);
      serviceLoaderEnabled = anon3;
    }
    Lazy structuredConcurrency = (CachedLazy)this.pendingInserts;
    if (structuredConcurrency == null) {
      Initializers callFactoryInit = Initializers.CALL_FACTORY;
      SynchronizedLazy anon4 = new SynchronizedLazy(callFactoryInit);
      structuredConcurrency = anon4;
    }
    GroupedLists executors = (GroupedLists)this.settingsList;
    if (executors == null) {
      java.util.List emptyDomains = EmptyDomains.INSTANCE;
      GroupedLists domains = new GroupedLists(emptyDomains, emptyDomains, emptyDomains, emptyDomains, emptyDomains);
      executors = domains;
    }
    LoaderOptions trustManager = (LoaderOptions)this.settings;
  return new ImageLoaderHandle(context, networkObserver, imageLoaderFactory, serviceLoaderEnabled, structuredConcurrency, executors, trustManager);
}

public final void onItemRemoved(PositionedItem placeable) {
  // Looks up the item's animation by key in the map held in appContext.
  final ItemAnimation animationInProgressAnim = (ItemAnimation)MapHelpers.getOrThrow((LinkedHashMap)this.appContext, placeable.key);
  animationInProgressAnim.getClass();
  throw null;
}

  /**
   * The application context is stored rather than the given one, so an activity-scoped context is
   * not kept alive; lazies and lists start null so build() supplies defaults.
   */
  public ChangeListBuilder(Context context) {
    this.appContext = context.getApplicationContext();
    this.config = RequestDefaults.DEFAULT;
    this.lazyAdapter = null;
    this.pendingRemovals = null;
    this.pendingInserts = null;
    this.settingsList = null;
    this.settings = new LoaderOptions(true, true, true, 4, 2);
  }
}
