/*
 * Bundles the arguments of one composable call so the call can be re-run later with a Composer.
 * Each constructor stores its arguments in the shared Object slots and fixes caseIndex; invoke
 * casts the slots back and calls the matching function. Cases 0, 1 and 2 re-run AppConfig.Button,
 * StringResources.Section and CoroutineDelay.Tile. With the fourth constructor the caller chooses:
 * 3 re-runs CoroutineDelay.Header and any other value re-runs SeriesHeader. Because a slot's
 * meaning depends on caseIndex, each constructor and its invoke branch must agree on which slot
 * holds what.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;

public final class ComposeLambda3 extends LambdaBase implements SuspendFunction2 {
    public final int caseIndex;
    // The slots below hold different types depending on caseIndex
    public final Object onAction;
    public final Object state;
    public final Object content;
    public final Object colors;
    public final Object padding;
    public final boolean enabled;
    public final Object leadingContent;
    public final Object trailingContent;
    public final FunctionMarker resources;
    /**
     * In cases 0–2, updatedFlags is the changed mask fed to updateChangedFlags and width is the
     * defaults mask passed through unchanged. The fourth constructor instead stores its extra int
     * here and its changed mask in width, and cases 3 and default read them in those swapped
     * roles.
     */
    public final int updatedFlags;
    public final int width;

    /**
     * Case 0 layout: onClick goes in state, combiner in onAction, palette in padding and
     * paddingValues in colors. Invoke case 0 reads each of them back from those same slots.
     */
    public ComposeLambda3(ZeroArgFunction onClick, ContextCombiner combiner, boolean enabled, ComposableContent composableContent, ButtonPalette palette, ComposableSlot slot, PaddingValues paddingValues, Callback2 callback, ComposableFunction function, int changed, int defaults) {
        super(2);
        this.caseIndex = 0;
        this.state = onClick;
        this.onAction = combiner;
        this.enabled = enabled;
        this.content = composableContent;
        this.padding = palette;
        this.leadingContent = slot;
        this.colors = paddingValues;
        this.trailingContent = callback;
        this.resources = function;
        this.updatedFlags = changed;
        this.width = defaults;
    }

    /**
     * Case 1 layout. The Function1 is cast to LambdaBase when stored, so any other Function1
     * implementation throws ClassCastException here, at construction, rather than at invoke.
     */
    public ComposeLambda3(ItemsSource source, ContextCombiner combiner, ListScrollState scrollState, PaddingValues paddingValues, Arrangement.Vertical arrangement, HorizontalAlignment alignment, FlingSpec fling, boolean enabled, Function1 function, int changed, int defaults) {
        super(2);
        this.caseIndex = 1;
        this.state = source;
        this.onAction = combiner;
        this.content = scrollState;
        this.colors = paddingValues;
        this.padding = arrangement;
        this.leadingContent = alignment;
        this.trailingContent = fling;
        this.enabled = enabled;
        this.resources = (LambdaBase) function;
        this.updatedFlags = changed;
        this.width = defaults;
    }

    /**
     * Case 2 layout differs from case 1: the scroll state goes in state, fling in padding, and
     * arrangement and alignment in leadingContent and trailingContent.
     */
    public ComposeLambda3(ContextCombiner combiner, ListScrollState scrollState, GridLayoutSpec gridSpec, PaddingValues paddingValues, FlingSpec fling, boolean enabled, Arrangement.Vertical arrangement, HorizontalAlignment alignment, Function1 function, int changed, int defaults) {
        super(2);
        this.caseIndex = 2;
        this.onAction = combiner;
        this.state = scrollState;
        this.content = gridSpec;
        this.colors = paddingValues;
        this.padding = fling;
        this.enabled = enabled;
        this.leadingContent = arrangement;
        this.trailingContent = alignment;
        this.resources = (LambdaBase) function;
        this.updatedFlags = changed;
        this.width = defaults;
    }

    /**
     * The caller supplies caseIndex. A value of 3 expects Movies callback and action types; any
     * other value expects Series types. The slots are typed only as LambdaBase here, so a mismatch
     * shows up as ClassCastException at invoke, not at construction.
     */
    public ComposeLambda3(String title, PosterLoader loader, List items, TvDto dto, LambdaBase scrollCallback, LambdaBase navigation, boolean enabled, LambdaBase firstAction, LambdaBase secondAction, int extra, int changed, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.state = title;
        this.onAction = loader;
        this.content = items;
        this.padding = dto;
        this.leadingContent = scrollCallback;
        this.colors = navigation;
        this.enabled = enabled;
        this.trailingContent = firstAction;
        this.resources = secondAction;
        this.updatedFlags = extra;
        this.width = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                // The incoming changed mask is unboxed and then discarded; the masks captured at
                // construction are the ones forwarded.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ZeroArgFunction onClick = (ZeroArgFunction) this.state;
                ContextCombiner combiner = (ContextCombiner) this.onAction;
                ComposableContent composableContent = (ComposableContent) this.content;
                ButtonPalette palette = (ButtonPalette) this.padding;
                ComposableSlot slot = (ComposableSlot) this.leadingContent;
                PaddingValues paddingValues = (PaddingValues) this.colors;
                Callback2 callback = (Callback2) this.trailingContent;
                ComposableFunction function = (ComposableFunction) this.resources;
                // ORing in 1 sets bit 0 of the captured changed mask before updateChangedFlags
                // adjusts it; for example, a captured 6 is passed in as 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags | 1);
                int defaultFlags = this.width;
                AppConfig.Button(onClick, combiner, enabled, composableContent, palette, slot, paddingValues, callback, function, composer, changedFlags, defaultFlags);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ItemsSource source = (ItemsSource) this.state;
                ContextCombiner combiner = (ContextCombiner) this.onAction;
                ListScrollState scrollState = (ListScrollState) this.content;
                PaddingValues paddingValues = (PaddingValues) this.colors;
                Arrangement.Vertical arrangement = (Arrangement.Vertical) this.padding;
                HorizontalAlignment alignment = (HorizontalAlignment) this.leadingContent;
                FlingSpec fling = (FlingSpec) this.trailingContent;
                LambdaBase function = (LambdaBase) this.resources;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags | 1);
                int defaultFlags = this.width;
                // enabled is the only captured primitive besides the two masks, so it is read from
                // its own field rather than from an Object slot.
                StringResources.Section(source, combiner, scrollState, paddingValues, arrangement, alignment, fling, enabled, (Function1) function, composer, changedFlags, defaultFlags);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ContextCombiner combiner = (ContextCombiner) this.onAction;
                ListScrollState scrollState = (ListScrollState) this.state;
                GridLayoutSpec gridSpec = (GridLayoutSpec) this.content;
                PaddingValues paddingValues = (PaddingValues) this.colors;
                FlingSpec fling = (FlingSpec) this.padding;
                Arrangement.Vertical arrangement = (Arrangement.Vertical) this.leadingContent;
                HorizontalAlignment alignment = (HorizontalAlignment) this.trailingContent;
                LambdaBase function = (LambdaBase) this.resources;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags | 1);
                int defaultFlags = this.width;
                // Tile takes fling before enabled and arrangement after it, which follows the
                // third constructor's parameter order rather than case 1's.
                CoroutineDelay.Tile(combiner, scrollState, gridSpec, paddingValues, fling, enabled, arrangement, alignment, (Function1) function, composer, changedFlags, defaultFlags);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String title = (String) this.state;
                PosterLoader loader = (PosterLoader) this.onAction;
                List items = (List) this.content;
                TvDto dto = (TvDto) this.padding;
                MoviesScrollCallback scrollCallback = (MoviesScrollCallback) this.leadingContent;
                NavigationAction2 navigation = (NavigationAction2) this.colors;
                MoviesActionLambda firstAction = (MoviesActionLambda) this.trailingContent;
                MoviesActionLambda secondAction = (MoviesActionLambda) this.resources;
                // Here width, not updatedFlags, is the changed mask. updatedFlags is passed as
                // Header's plain int argument, placed just before the composer.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
                CoroutineDelay.Header(title, loader, items, dto, scrollCallback, navigation, enabled, firstAction, secondAction, updatedFlags, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            // Reached for any caseIndex other than 0–3, which only the fourth constructor can
            // produce; the slots must then hold Series callback and action types.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String title = (String) this.state;
                PosterLoader loader = (PosterLoader) this.onAction;
                List items = (List) this.content;
                TvDto dto = (TvDto) this.padding;
                SeriesScrollCallback scrollCallback = (SeriesScrollCallback) this.leadingContent;
                NavigationAction2 navigation = (NavigationAction2) this.colors;
                SeriesActionLambda firstAction = (SeriesActionLambda) this.trailingContent;
                SeriesActionLambda secondAction = (SeriesActionLambda) this.resources;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
                CoroutineDelay.SeriesHeader(title, loader, items, dto, scrollCallback, navigation, enabled, firstAction, secondAction, updatedFlags, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
