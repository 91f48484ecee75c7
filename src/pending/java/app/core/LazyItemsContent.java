/*
 * Compose item-content lambda for a lazy list, called with the item scope, index, composer and
 * changed flags for each row. Mode 0 draws live channel rows: the row number is index plus one and
 * a row is selected when its streamId is in the given set, with a click and a long-click callback
 * remembered per row. Mode 1 draws VPN config rows: a row is selected only when flag is true and
 * extra equals the config's name, and one click callback is remembered per row. The two
 * constructors fill the same fields with different meanings, fixed by mode.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class LazyItemsContent extends LambdaBase implements cr0 {
    public final int mode;
    public final LambdaBase onLongPress;
    public final LambdaBase onSelect;
    public final Object extra;
    public final boolean flag;
    public final List items;

    /**
     * Mode 0: extra is the set of selected stream ids, and flag is passed through to renderChannel
     * unchanged.
     */
    public LazyItemsContent(List items, Set selectedIds, boolean showNumber, SelectHandler onSelect, LiveTVLambda onLongPress) {
        super(4);
        this.mode = 0;
        this.items = items;
        this.extra = selectedIds;
        this.flag = showNumber;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
    }

    /**
     * Mode 1: flag and extra hold the selected state and the connected name that each config is
     * matched against.
     */
    public LazyItemsContent(List items, boolean isSelected, String connectedName, ExternalPlayerPickerAction onSelect, kotlin.jvm.functions.Function1 onLongPress) {
        super(4);
        this.mode = 1;
        this.items = items;
        this.flag = isSelected;
        this.extra = connectedName;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object itemsIndexed, Object index, Object composer, Object changed) {
        switch (this.mode) {
            case 1: {
                ExternalPlayerPickerAction externalPlayerPickerAction = (ExternalPlayerPickerAction) this.onSelect;
                kotlin.jvm.functions.Function1 settingToggleAction = (kotlin.jvm.functions.Function1) this.onLongPress;
                LazyScope item = (LazyScope) itemsIndexed;
                int i = ((Number) index).intValue();
                Composer Composer = (Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                // Bits 14 carry the caller's change state for the item scope; when they are zero
                // the composer is asked, giving 4 for changed or 2 for unchanged.
                int n = (changedFlags & 14) == 0 ? changedFlags | (Composer.changed(item) ? 4 : 2) : changedFlags;
                // Bits 112 do the same for the index, giving 32 for changed or 16 for unchanged.
                if ((changedFlags & 112) == 0) {
                    n |= Composer.changed(i) ? 32 : 16;
                }
                // The body is skipped only when the masked flags equal 146, meaning item unchanged
                // (2), index unchanged (16) and bit 128 from changed, and the composer currently
                // allows skipping; otherwise the row is composed again.
                if (((n & 731) == 146 && Composer.getSkipping())) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers are emitted only while a trace is running, and each start
                        // is closed by the matching traceEventEnd below.
                        ComposerKt.traceEventStart(-632812321, n, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
                    }
                    VpnConfig config = (VpnConfig) this.items.get(i);
                    // Each startReplaceableGroup must be paired with an endReplaceableGroup in the
                    // same order, or the composer's slot table goes out of step.
                    Composer.startReplaceableGroup(-365237614);
                    boolean isSelected = this.flag && ObjectsUtil.equal((String) this.extra, config.name);

                    Composer.startReplaceableGroup(-427418146);
                    // isConnected is true when any of the five inputs differs from the last
                    // composition; the non-short-circuit OR makes every changed call run, so each
                    // input is recorded.
                    boolean isConnected = Composer.changed(this.flag) | 
                                      Composer.changed((String) this.extra) | 
                                      Composer.changed(config) | 
                                      Composer.changed(externalPlayerPickerAction) | 
                                      Composer.changed(settingToggleAction);

                    Object rememberedValue = Composer.rememberedValue();
                    // A new VpnItemLambda is built on first composition, when the slot is empty,
                    // or when an input changed; otherwise the remembered instance is reused so the
                    // row receives a stable callback.
                    if (isConnected || rememberedValue == Composer.Companion.getEmpty()) {
                        Object vpnItemLambda = new VpnItemLambda(this.flag, (String) this.extra, config, externalPlayerPickerAction, settingToggleAction);
                        Composer.updateRememberedValue(vpnItemLambda);
                        rememberedValue = vpnItemLambda;
                    }
                    Composer.endReplaceableGroup();

                    VpnConfigRow.render(config, isSelected, (ZeroArgFunction) rememberedValue, Composer, 0);
                    Composer.endReplaceableGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectHandler selectHandler = (SelectHandler) this.onSelect;
                LiveTVLambda liveTVLambda = (LiveTVLambda) this.onLongPress;
                LazyScope item = (LazyScope) itemsIndexed;
                int i = ((Number) index).intValue();
                Composer Composer = (Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                int n = (changedFlags & 14) == 0 ? changedFlags | (Composer.changed(item) ? 4 : 2) : changedFlags;
                if ((changedFlags & 112) == 0) {
                    n |= Composer.changed(i) ? 32 : 16;
                }
                if (((n & 731) == 146 && Composer.getSkipping())) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, n, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                    }
                    LiveChannelContent channel = (LiveChannelContent) this.items.get(i);
                    Composer.startReplaceableGroup(1891049780);
                    // Displayed numbers start at 1, so index 0 shows as channel 1.
                    int channelNumberToDisplay = i + 1;
                    boolean isSelected = ((Set) this.extra).contains(channel.streamId);

                    // The click and long-click callbacks sit in separate groups, so each is
                    // rebuilt only when its own handler or the channel changes.
                    Composer.startReplaceableGroup(1446483878);
                    boolean isConnected = Composer.changed(selectHandler) | 
                                      Composer.changed(channel);

                    Object rememberedValue = Composer.rememberedValue();
                    if (isConnected || rememberedValue == Composer.Companion.getEmpty()) {
                        Object itemLambda = new ItemLambda(27, selectHandler, channel);
                        Composer.updateRememberedValue(itemLambda);
                        rememberedValue = itemLambda;
                    }
                    Composer.endReplaceableGroup();
                    ZeroArgFunction onClick = (ZeroArgFunction) rememberedValue;

                    Composer.startReplaceableGroup(1446486154);
                    boolean isLongPressed = Composer.changed(liveTVLambda) | 
                                          Composer.changed(channel);

                    Object rememberedValue2 = Composer.rememberedValue();
                    if (isLongPressed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        Object itemLambda2 = new ItemLambda(28, liveTVLambda, channel);
                        Composer.updateRememberedValue(itemLambda2);
                        rememberedValue2 = itemLambda2;
                    }
                    Composer.endReplaceableGroup();
                    ZeroArgFunction onLongClick = (ZeroArgFunction) rememberedValue2;

                    // Passes 0 as changed flags, leaving the row to compare its own inputs.
                    ChannelUtils.renderChannel(channel, channelNumberToDisplay, isSelected, this.flag, onClick, onLongClick, Composer, 0);
                    Composer.endReplaceableGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
