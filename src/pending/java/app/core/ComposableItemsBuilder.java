/*
 * Item builder for a Compose layout: when invoked with a ComposeLayoutBuilder it registers one
 * block of list.size() items, keyed through an ItemKeyLookup over the same list, whose content is
 * a ComposableItemContent capturing the list and all the other constructor arguments.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class ComposableItemsBuilder extends LambdaBase implements Function1 {
    public final Map $attributes;
    public final Set $border;
    public final ViewModelCallback $borderColor;
    public final String $chipType;
    public boolean $chipVariant;
    public final boolean $disabled;
    public final List $items;
    public final boolean $onClick;
    public final PlayerActionLambda $onParentTextChange;

    public ComposableItemsBuilder(List list, Map map, String str, Set set, boolean z, ViewModelCallback viewModelCallback, PlayerActionLambda playerActionLambda, boolean z2) {
        super(1);
        this.$items = list;
        this.$attributes = map;
        this.$chipType = str;
        this.$border = set;
        this.$disabled = z;
        this.$borderColor = viewModelCallback;
        this.$onParentTextChange = playerActionLambda;
        this.$onClick = z2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        ComposeLayoutBuilder composeLayoutBuilder = (ComposeLayoutBuilder) obj;
        List list = this.$items;
        // The first argument to composableLambdaInstance is a fixed group key that Compose uses to
        // match this lambda across recompositions, and true marks it tracked; an empty list
        // registers zero items.
        composeLayoutBuilder.addComposableItem(list.size(), null, new ItemKeyLookup(list, 22), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ComposableItemContent(list, this.$attributes, this.$chipType, this.$border, this.$disabled, this.$borderColor, this.$onParentTextChange, this.$onClick)));
        return Unit.INSTANCE;
    }
}
