/*
 * Item content for a lazy indexed list of TrendingContent. For each index that Compose supplies,
 * it works out which inputs changed and skips when none did; otherwise it renders the item through
 * AppConfig.renderTrendingItem with the captured size, spacing, color and tag. It remembers
 * per-item callbacks across recompositions. Only the first item is wired to the first-item
 * FocusRequester, to a layout-position callback that writes layoutState, and to a focus-event
 * callback built on focusChangeHandler.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class IndexedItemContent extends LambdaBase implements Function4 {
    public final MultiLambda actionTarget;
    public final List items;
    public final Function1 onAction;
    public final FocusRequester firstItemHandler;
    public final EmptyTag tag;
    public final long color;
    public final float width;
    public final float height;
    public final FocusRequester focusChangeHandler;
    public final float spacing;
    public final MutableState indexState;
    public final MutableState layoutState;

    public IndexedItemContent(List list, EmptyTag tag, float f, float f2, float f3, long j, FocusRequester handler, MutableState mutableState, MutableState mutableState2, FocusRequester handler2, Function1 function1, MultiLambda multiLambda) {
        super(4);
        this.items = list;
        this.tag = tag;
        this.width = f;
        this.height = f2;
        this.spacing = f3;
        this.color = j;
        this.firstItemHandler = handler;
        this.indexState = mutableState;
        this.layoutState = mutableState2;
        this.focusChangeHandler = handler2;
        this.onAction = function1;
        this.actionTarget = multiLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The bits under mask 14 describe the item scope argument. When none are set, the composer
        // is asked, giving 4 if the scope changed and 2 if not.
        int i2 = 2;
        if ((intValue2 & 14) == 0) {
            if (composer.changed(itemScope)) {
                i2 = 4;
            }
            i = i2 | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 112) == 0) {
            // The bits under mask 112 describe the index in the same way: 32 if it changed and 16
            // if not.
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // The item is skipped only when the masked flags equal 146, meaning its inputs report
        // unchanged, and the composer allows skipping; otherwise it is composed.
        if ((i & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // The index must lie within items, or get throws IndexOutOfBoundsException.
            TrendingContent item = (TrendingContent) this.items.get(intValue);
            composer.startReplaceableGroup(-1887879707);
            // The position passed to the renderer is one-based, so index 0 is shown as 1.
            int i3 = intValue + 1;
            composer.startReplaceableGroup(-615073768);
            // The index counts as changed if its flag says so outright, or if the flag is
            // uncertain and the composer reports a change. Only then is a new IndexSetterLambda
            // built, so the remembered setter always writes the current index into indexState.
            boolean changed = (((i & 112) ^ 48) > 32 && composer.changed(intValue)) || (i & 48) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new IndexSetterLambda(intValue, this.indexState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            // This group wraps the first-item branch, so the remembered slots inside it stay
            // aligned whether or not that branch runs.
            composer.startReplaceableGroup(-615056774);
            Modifier modifier = SpacingTokens.empty;
            if (intValue == 0) {
                modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, this.firstItemHandler);
                composer.startReplaceableGroup(-615050176);
                Object rememberedValue2 = composer.rememberedValue();
                // These two callbacks are built once, when the slot is empty, and kept for later
                // recompositions of the first item.
                if (rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new StateSetterLambda(24, this.layoutState);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 function12 = (Function1) rememberedValue2;
                composer.endReplaceableGroup();
                Modifier layoutModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, function12);
                composer.startReplaceableGroup(-615046862);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new FocusChangeLambda(this.focusChangeHandler, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 function13 = (Function1) rememberedValue3;
                composer.endReplaceableGroup();
                modifier = androidx.compose.ui.focus.FocusEventModifierKt.onFocusEvent(layoutModifier, function13);
            }
            composer.endReplaceableGroup();
            // A new ActionLambda is built on each composition, pairing onAction and actionTarget
            // with this item.
            ActionLambda actionLambda = new ActionLambda(this.onAction, this.actionTarget, item);
            int i4 = TrendingContent.stabilityVersion;
            AppConfig.renderTrendingItem(i3, item, this.tag, this.width, this.height, this.spacing, this.color, function1, modifier, actionLambda, composer, (i4 << 3) | 512);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
