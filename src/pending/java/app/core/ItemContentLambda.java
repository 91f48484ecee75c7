/*
 * Wraps a composable call as a two-argument lambda that takes a Composer and an int and always
 * returns Unit. Each of the three constructors fills the same three final fields, and invoke
 * switches on kind to pick both the cast applied to target and the call made with it. In the
 * restart kinds, the incoming int is unboxed and ignored, and the stored argument supplies the
 * changed flags instead. In kinds 5 and 6, the incoming int decides skipping, while the stored
 * argument is a global index resolved through the target's interval list to a local offset before
 * the item's content is invoked.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torbevio.cbplayer.feature.splash.SplashScreenKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl;

/**
 * Restart and item lambda chosen by kind. Kinds 0 to 4 and 7 to 10 call their target again, with
 * argument as changed flags plus bit 0. Kinds 5 and 6 treat argument as an item index.
 */
public final class ItemContentLambda extends LambdaBase implements SuspendFunction2 {
    /**
     * Picks the switch branch; any value other than 0 to 9 falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type its kind expects, such as LazyGridItemsImpl for kind 5 and
     * LazyListItems for kind 6.
     */
    public final Object target;
    /**
     * Changed flags in every kind except 5 and 6, where it is a global item index that intervalAt
     * must be able to find.
     */
    public final int argument;

    /**
     * Argument order here is (argument, kind, target), unlike the field order.
     */
    public ItemContentLambda(int i, int i2, Object obj) {
        // Arity 2 matches the two-argument invoke below.
        super(2);
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.argument;
        Object obj3 = this.target;
        // The target's type must match the kind, or the cast throws.
        switch (i) {
            case 0:
                // The second argument is only unboxed, so it must be a Number, but its value is
                // dropped; the stored argument gives the flags.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                float f = LayoutDefaults.size;
                float f2 = LayoutDefaults.size;
                // For example, a stored argument of 6 becomes 7 before updateChangedFlags.
                ContentContainer.renderContainer((SuspendFunction2) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ScreenContent.renderScreen((ScreenState) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ObjectsUtil.renderContent((ContentSlot) obj3, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposableContent) obj3).Content(composer4, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposableItem) obj3).draw(composer5, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Skips only when the flags report no change and the composer allows skipping.
                if ((intValue2 & 11) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(726189336, intValue2, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:76)");
                    }
                    LazyGridItemsImpl lazyGridItemsImpl = (LazyGridItemsImpl) obj3;
                    // Looks up the interval that contains the stored global index, not the
                    // incoming int.
                    Interval interval = lazyGridItemsImpl.intervalContent.intervals.intervalAt(i2);
                    // Turns the global index into an offset inside its interval. An interval
                    // starting at 10 with index 13 gives 3.
                    int i3 = i2 - interval.startIndex;
                    ((KeyTypePair) interval.value).content.invoke(LazyGridItemScopeImpl.INSTANCE, Integer.valueOf(i3), composer6, 6);
                    // Both the break inside this check and the one after the branch leave the
                    // switch, so tracing state does not change the flow.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // Same skip rule as kind 5.
                if ((intValue3 & 11) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-824725566, intValue3, -1, "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:77)");
                    }
                    // Unlike kind 5, this passes the list's own itemScope and changed flags of 0
                    // to the item content.
                    LazyListItems listItems = (LazyListItems) obj3;
                    Interval interval2 = listItems.listContent.intervalList.intervalAt(i2);
                    // Same global-to-local conversion as kind 5, using the list's interval and
                    // item scope.
                    int i4 = i2 - interval2.startIndex;
                    ((LazyListInterval) interval2.value).getItem().invoke(listItems.itemScope, Integer.valueOf(i4), composer7, 0);
                    // Tracing is ended only if it was started, keeping start and end paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                ResultUtils.renderBlock((SuspendBlock) obj3, composer8, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposableScreen) obj3).Content(composer9, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                StepComposables.renderStep((LoadingStepItem) obj3, composer10, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            default:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                // The target goes through two casts, so it must be both a LambdaBase and a
                // ZeroArgFunction.
                SplashScreenKt.SecurityBlockedScreen((ZeroArgFunction) (LambdaBase) obj3, composer11, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
        }
        // Every kind, including a skipped one, ends with Unit.
        return unit;
    }

    /**
     * Always builds kind 10, the security-blocked screen.
     */
    public ItemContentLambda(ZeroArgFunction function, int i) {
        super(2);
        this.kind = 10;
        // The LambdaBase cast runs at construction, so a function that is not a LambdaBase throws
        // here rather than in invoke.
        this.target = (LambdaBase) function;
        this.argument = i;
    }

    /**
     * Always builds kind 0, the container renderer.
     */
    public ItemContentLambda(SuspendFunction2 function, int i) {
        super(2);
        this.kind = 0;
        float f = LayoutDefaults.size;
        float f2 = LayoutDefaults.size;
        // No cast is applied here; the target's type is first checked when kind 0's branch in
        // invoke casts it to SuspendFunction2.
        this.target = function;
        this.argument = i;
    }
}
