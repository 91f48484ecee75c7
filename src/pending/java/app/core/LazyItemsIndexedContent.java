/*
 * Item-content lambda for a Compose indexed lazy list, built in two forms. Variant 0 draws a TvDto
 * category row: it is selected when its index equals selectedCategoryIndex and marked when its id
 * is in the selection Set. Variant 1 draws a numbered LiveChannelContent row: it is highlighted
 * when its streamId equals the selected channel's. Each call works out change flags for the item
 * scope and index and skips composition when the composer allows it. Otherwise it opens balanced
 * replaceable groups, remembers an ItemClickAction keyed on the content lambda and the item, and
 * passes it as the row's click handler.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import java.util.Set;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class LazyItemsIndexedContent extends LambdaBase implements FourArgFunction {
    public final int variant;
    public final List items;
    /**
     * Compared with the item index; the name stands for both variants, including the channel list.
     */
    public final int selectedCategoryIndex;
    /**
     * A Set of ids in variant 0 and a LiveChannelContent, possibly null, in variant 1; invoke
     * casts it according to variant.
     */
    public final Object selection;
    public final LambdaBase content;

    /**
     * The Set parameter type selects variant 0; a literal null third argument would match both
     * constructors and not compile.
     */
    public LazyItemsIndexedContent(List list, int i, Set set, Function1 function) {
        super(4);
        this.variant = 0;
        this.items = list;
        this.selectedCategoryIndex = i;
        this.selection = set;
        // The cast throws ClassCastException unless the function passed in is a LambdaBase.
        this.content = (LambdaBase) function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int i2 = ((Number) obj4).intValue();
                int i3;
                // Bits 14 carry the item scope's change state and bits 112 the index's; when the
                // caller left a slot at 0, composer.changed fills it with 4 or 2 and with 32 or
                // 16.
                if ((i2 & 14) == 0) {
                    i3 = (composer.changed(itemScope) ? 4 : 2) | i2;
                } else {
                    i3 = i2;
                }
                if ((i2 & 112) == 0) {
                    i3 |= composer.changed(i) ? 32 : 16;
                }
                // Worked case: i2=0 with scope and index unchanged gives i3=2|16=18, and
                // 18&731=18, not 146, so the row composes; skipping also needs the 128 bit from
                // the caller in i2.
                if ((i3 & 731) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are only emitted while a trace is running, and each start is
                    // paired with the traceEventEnd below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                    }
                    TvDto tvDto = (TvDto) this.items.get(i);
                    composer.startReplaceableGroup(-899131796);
                    boolean z = i == this.selectedCategoryIndex;
                    // Membership is tested on the item's id, not on the TvDto itself.
                    boolean contains = ((Set) this.selection).contains(tvDto.getId());
                    composer.startReplaceableGroup(-1553018134);
                    LambdaBase content = this.content;
                    boolean changed = composer.changed(content) | composer.changed(tvDto);
                    Object value = composer.rememberedValue();
                    // The click action is rebuilt when the content lambda or the item changed, or
                    // on first composition when nothing is remembered yet; otherwise the same
                    // instance is reused across recompositions.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new ItemClickAction((Function1) content, tvDto);
                        composer.updateRememberedValue(value);
                    }
                    ZeroArgFunction onClick = (ZeroArgFunction) value;
                    // Group calls must nest and balance: the inner remember group closes before
                    // the row is drawn and the outer group closes after it.
                    composer.endReplaceableGroup();
                    ComposeHelpers3.categoryItem(tvDto, z, onClick, null, contains, composer, 0);
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int i2 = ((Number) obj4).intValue();
                int i3;
                if ((i2 & 14) == 0) {
                    i3 = (composer.changed(itemScope) ? 4 : 2) | i2;
                } else {
                    i3 = i2;
                }
                if ((i2 & 112) == 0) {
                    i3 |= composer.changed(i) ? 32 : 16;
                }
                if ((i3 & 731) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                    }
                    LiveChannelContent liveChannelContent = (LiveChannelContent) this.items.get(i);
                    composer.startReplaceableGroup(251792091);
                    // Row numbers shown to the user start at 1: index 0 shows as 1.
                    int i4 = i + 1;
                    boolean z = i == this.selectedCategoryIndex;
                    LiveChannelContent liveChannelContent2 = (LiveChannelContent) this.selection;
                    // With no selected channel nothing is highlighted; otherwise only a row whose
                    // streamId equals the selected one's is.
                    boolean z2 = liveChannelContent2 != null && liveChannelContent.streamId == liveChannelContent2.streamId;
                    composer.startReplaceableGroup(-1515888837);
                    LambdaBase content = this.content;
                    boolean changed = composer.changed(content) | composer.changed(liveChannelContent);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Uses the ItemClickAction overload that takes the channel first and the
                        // lambda second, the reverse of variant 0.
                        value = new ItemClickAction(liveChannelContent, (Function1) content);
                        composer.updateRememberedValue(value);
                    }
                    ZeroArgFunction onClick = (ZeroArgFunction) value;
                    composer.endReplaceableGroup();
                    PlayerComposables.channelItem(liveChannelContent, i4, z, z2, onClick, null, composer, 0);
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * The LiveChannelContent parameter type selects variant 1.
     */
    public LazyItemsIndexedContent(List list, int i, LiveChannelContent liveChannelContent, Function1 function) {
        super(4);
        this.variant = 1;
        this.items = list;
        this.selectedCategoryIndex = i;
        this.selection = liveChannelContent;
        this.content = (LambdaBase) function;
    }
}
