/*
 * Composes one lazy-grid cell for an item list, chosen by kind. Kind 0 shows an XtreamMovie and
 * kind 1 a TvDto, both through CoroutineDelay helpers with the shared enabled flag. invoke()
 * receives the item scope, the cell index, the Composer and change flags. It notes whether the
 * scope and index changed and skips the cell when nothing changed and the composer allows
 * skipping. The click action wraps itemContent and the item in a RetryAction. Kind 0 remembers
 * that action until either input changes, while kind 1 builds a new one on every pass that is not
 * skipped.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class GridItemsLambda extends LambdaBase implements QuadFunction {
    public final int kind;
    public final List items;
    public final Function1 itemContent;

    /**
     * The two constructors differ only in argument order: itemContent before enabled sets kind 0,
     * and enabled before itemContent sets kind 1.
     */
    public GridItemsLambda(List items, Function1 itemContent, boolean enabled) {
        super(4);
        this.kind = 0;
        this.items = items;
        this.itemContent = itemContent;
        this.enabled = enabled;
    }

    public GridItemsLambda(List items, boolean enabled, Function1 itemContent) {
        super(4);
        this.kind = 1;
        this.items = items;
        this.enabled = enabled;
        this.itemContent = itemContent;
    }

    public final boolean enabled;

    @Override // app.core.QuadFunction
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        int dirty2;
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // When the caller gives no change state for the scope, the composer is asked
                // directly, and the answer is folded into the dirty flags.
                if ((changedFlags & 14) == 0) {
                    dirty = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                // The index is checked the same way, so the skip test below sees fresh change bits
                // for both parameters.
                if ((changedFlags & 112) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skips the whole cell only when the dirty flags show no change and the composer
                // is in a skipping pass.
                if ((dirty & 731) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing runs only while a trace is active, and each start is matched by
                        // the end call after the body.
                        ComposerKt.traceEventStart(699646206, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)");
                    }
                    // The cast requires kind 0 lists to hold XtreamMovie objects; any other
                    // element type throws ClassCastException.
                    XtreamMovie xtreamItem = (XtreamMovie) this.items.get(index);
                    composer.startReplaceableGroup(-1384996213);
                    composer.startReplaceableGroup(1340798983);
                    // The non-short-circuit | makes both changed() calls run, so the composer
                    // records both inputs on every pass.
                    boolean invalid = composer.changed(this.itemContent) | composer.changed(xtreamItem);
                    Object remembered = composer.rememberedValue();
                    // The empty marker means no value is stored yet, so the first composition
                    // always builds the action.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new RetryAction(1, this.itemContent, xtreamItem);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceableGroup();
                    CoroutineDelay.addLazyItem(xtreamItem, onClick, this.enabled, composer, 0);
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                if ((changedFlags2 & 14) == 0) {
                    dirty2 = changedFlags2 | (composer2.changed(lazyItemScope2) ? 4 : 2);
                } else {
                    dirty2 = changedFlags2;
                }
                if ((changedFlags2 & 112) == 0) {
                    dirty2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((dirty2 & 731) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(699646206, dirty2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)");
                    }
                    // Kind 1 requires the list to hold TvDto objects, and the index must be within
                    // the list.
                    TvDto xtreamCategory = (TvDto) this.items.get(index2);
                    composer2.startReplaceableGroup(2041724937);
                    // This action is not remembered, so every pass that is not skipped creates a
                    // new RetryAction with kind 11.
                    CoroutineDelay.addCategoryItem(xtreamCategory, new RetryAction(11, this.itemContent, xtreamCategory), this.enabled, composer2, TvDto.$stable);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
