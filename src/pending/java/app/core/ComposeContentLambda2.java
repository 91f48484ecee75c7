/*
 * Captures the arguments of one ChannelGroup call so Compose can replay it on recomposition. The
 * constructor stores eleven values, and invoke passes them back to ChannelUtils.ChannelGroup
 * together with the Composer and updated changed flags, then returns the unit value.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that re-invokes ChannelGroup with the captured arguments.
 */
public final class ComposeContentLambda2 extends FunctionLambda implements TwoArgFunction {
    public final Modifier onSelect;
    public final int flags;
    public final boolean showHeader;
    public final ViewModelCallback sortOrder;
    public final Set selectedIds;
    public final Map labels;
    public final String title;
    public final List items;
    public final boolean enabled;
    public final boolean expanded;
    public final PlayerActionLambda filter;

    /**
     * Each argument goes to one field. For example, onSelect holds the Modifier and sortOrder
     * holds the ViewModelCallback, so read the field types rather than the names.
     */
    public ComposeContentLambda2(List list, String str, boolean z, ViewModelCallback viewModelCallback, Set set, boolean z2, Map map, PlayerActionLambda playerActionLambda, boolean z3, Modifier contentModifier, int i) {
        // Arity 2 matches invoke's two parameters.
        super(2);
        this.items = list;
        this.title = str;
        this.expanded = z;
        this.sortOrder = viewModelCallback;
        this.selectedIds = set;
        this.enabled = z2;
        this.labels = map;
        this.filter = playerActionLambda;
        this.showHeader = z3;
        this.onSelect = contentModifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read as a number, but its value is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing bit 1 forces the group to recompose rather than skip.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments are passed in the same order the constructor received them.
        ChannelUtils.ChannelGroup(this.items, this.title, this.expanded, this.sortOrder, this.selectedIds, this.enabled, this.labels, this.filter, this.showHeader, this.onSelect, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
