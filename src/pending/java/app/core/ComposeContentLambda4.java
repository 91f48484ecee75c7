/*
 * Stores twenty data values plus two changed-flag words from one CoroutineDelay.content call, and
 * replays that call when invoked with a Composer. The constructor fills every final field once,
 * and invoke forwards them unchanged. Only the flag words are reworked through
 * RecomposeScopeImplKt.updateChangedFlags before being passed on.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

/**
 * Holds every argument of one CoroutineDelay.content call. When invoked with a composer, it
 * replays that call with the same values.
 */
public final class ComposeContentLambda4 extends LambdaBase implements TwoArgFunction {
    public final List items;
    public final TvDto pointerState;
    public final List groups;
    public final Map byKey;
    public final Map byIndex;
    public final boolean enabled;
    public final boolean visible;
    public final int count;
    public final SeriesScrollPosition config;
    public final SeriesCategoryCallback primaryAction;
    public final Integer sizeHint;
    public final boolean expanded;
    public final Function0 header;
    public final SeriesCategoryCallback footer;
    public final ComposableFactory scrollState;
    public final Function1 theme;
    public final Function0 secondaryAction;
    public final Set selection;
    public final boolean dismissible;
    public final boolean animated;
    /**
     * Both words stay unconverted here and are converted again on each invoke, so repeated replays
     * start from the same captured values.
     */
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * The arity of 2 matches invoke's composer and int arguments. Each parameter goes to one field
     * by position, and invoke reads the fields back in that order, so reordering either side would
     * shift values into the wrong parameters of content.
     */
    public ComposeContentLambda4(List list, TvDto tvDto, List list2, Map map, Map map2, boolean z, boolean z2, int i, SeriesScrollPosition seriesScrollPosition, SeriesCategoryCallback seriesCategoryCallback, Integer num, boolean z3, Function0 taskCallback, SeriesCategoryCallback seriesCategoryCallback2, ComposableFactory composableFactory, Function1 function1, Function0 taskCallback2, Set set, boolean z4, boolean z5, int i2, int i3) {
        super(2);
        this.items = list;
        this.pointerState = tvDto;
        this.groups = list2;
        this.byKey = map;
        this.byIndex = map2;
        this.enabled = z;
        this.visible = z2;
        this.count = i;
        this.config = seriesScrollPosition;
        this.primaryAction = seriesCategoryCallback;
        this.sizeHint = num;
        this.expanded = z3;
        this.header = taskCallback;
        this.footer = seriesCategoryCallback2;
        this.scrollState = composableFactory;
        this.theme = function1;
        this.secondaryAction = taskCallback2;
        this.selection = set;
        this.dismissible = z4;
        this.animated = z5;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast with ClassCastException. A
        // second argument that is null or not a Number also fails on the next line, even though
        // its value is unused.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is ignored; the flags come from the captured words. Only the first
        // word gets bit 0 ORed in before conversion; changedFlags1 is converted as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer goes after the twenty data values and before the two flag words. For
        // example, a captured changedFlags of 0 becomes 1 before conversion.
        CoroutineDelay.content(this.items, this.pointerState, this.groups, this.byKey, this.byIndex, this.enabled, this.visible, this.count, this.config, this.primaryAction, this.sizeHint, this.expanded, this.header, this.footer, this.scrollState, this.theme, this.secondaryAction, this.selection, this.dismissible, this.animated, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        // The Unit singleton is returned on every replay.
        return UnitValue.INSTANCE;
    }
}
