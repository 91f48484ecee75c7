/*
 * Restart entry for the playback speed settings screen. It captures the items, current value,
 * selection handler, action and changed flags, and when Compose calls it with a Composer it
 * redraws speedSettingsScreen with those same captured arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;

public final class ListItemsContent2 extends LambdaBase implements SuspendFunction2 {
    public final List items;
    public final float value;
    public final PlaybackSpeedHandler selection;
    public final ZeroArgFunction action;
    public final int changedFlags;

    public ListItemsContent2(List list, float f, PlaybackSpeedHandler speedSelection, ZeroArgFunction function, int i) {
        super(2);
        this.items = list;
        this.value = f;
        this.selection = speedSelection;
        this.action = function;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int argument is read and discarded. The captured flags are used instead:
        // their lowest bit is set and they pass through updateChangedFlags before the restarted
        // call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayerSettingsDialogKt.speedSettingsScreen(this.items, this.value, this.selection, this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
