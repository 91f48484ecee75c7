/*
 * Packs thirteen three-argument lambdas into one class: each static instance stores a caseIndex,
 * and invoke switches on it to run that case's body. Cases 0 to 2 emit one text label from a
 * string resource, wrapped in the composer's skip check and optional trace events. Cases 3 to 10
 * pass a list and two ints to BoundsUtils.measureFlexibleSize and differ only in the pair of
 * functions and the two trailing ints. Case 11 is a layout that reports its child narrower by a
 * border width, and the default branch picks a focus transition spec.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.RowScope;

public final class LambdaDispatcher extends FunctionLambda implements SuspendBlock {
    /**
     * All thirteen constants pass 3 to FunctionLambda, matching the three parameters of invoke;
     * only the second argument, 0 to 12, differs, and it selects the branch.
     */
    public static final LambdaDispatcher UPDATE_SKIP_LAMBDA = new LambdaDispatcher(3, 0);
    public static final LambdaDispatcher VPN_CLOSE_LAMBDA = new LambdaDispatcher(3, 1);
    public static final LambdaDispatcher VPN_DISCONNECT_LAMBDA = new LambdaDispatcher(3, 2);
    public static final LambdaDispatcher LIST_ALIGN_FIRST = new LambdaDispatcher(3, 3);
    public static final LambdaDispatcher LIST_ALIGN_SECOND = new LambdaDispatcher(3, 4);
    public static final LambdaDispatcher LIST_ALIGN_THIRD = new LambdaDispatcher(3, 5);
    public static final LambdaDispatcher LIST_ALIGN_FOURTH = new LambdaDispatcher(3, 6);
    public static final LambdaDispatcher LIST_ALIGN_FIFTH = new LambdaDispatcher(3, 7);
    public static final LambdaDispatcher LIST_ALIGN_SIXTH = new LambdaDispatcher(3, 8);
    public static final LambdaDispatcher LIST_ALIGN_SEVENTH = new LambdaDispatcher(3, 9);
    public static final LambdaDispatcher LIST_ALIGN_EIGHTH = new LambdaDispatcher(3, 10);
    public static final LambdaDispatcher ROW_LAYOUT = new LambdaDispatcher(3, 11);
    public static final LambdaDispatcher TRANSITION_CHOOSER = new LambdaDispatcher(3, 12);
    /**
     * Set once in the constructor; any value outside 0 to 11, including 12, falls to the default
     * branch.
     */
    public final int caseIndex;

    public LambdaDispatcher(int n, int i) {
        super(n);
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0:
                RowScope columnScopeReceiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                // p3 carries the composer's changed flags: the body is skipped only when masking
                // with 81 leaves exactly 16 and the composer reports it may skip. For example 16 &
                // 81 is 16, so it may skip, while 17 & 81 is 17, so the body always runs.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace event is opened and closed only while tracing is on, and the
                    // integer key names this lambda in the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1656304775, intValue, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$UpdateScreenKt.lambda-5.<anonymous> (UpdateScreen.kt:520)");
                    }
                    // Shows the update_skip string, passing ResultChecks.sp(16) and
                    // TextFieldColors.DEFAULT where cases 1 and 2 pass ColorPalette.DEFAULT, with
                    // different trailing int values.
                    TextFields.text(StringResources.getStringResource(composer, R.string.update_skip), null, 0L, ResultChecks.sp(16), TextFieldColors.DEFAULT, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // The composable branches return Unit; only the measuring, layout and transition
                // branches return a value.
                return Unit.INSTANCE;
            case 1:
                RowScope columnScopeReceiver2 = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Number) p3).intValue();
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(920373260, intValue2, -1, "com.torbevio.cbplayer.feature.settings.components.ComposableSingletons$VpnSelectionDialogKt.lambda-1.<anonymous> (VpnSelectionDialog.kt:167)");
                    }
                    // Same shape as case 0, but shows the common_close string with
                    // ColorPalette.DEFAULT as the third argument.
                    TextFields.text(StringResources.getStringResource(composer2, R.string.common_close), null, ColorPalette.DEFAULT, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                RowScope columnScopeReceiver3 = (RowScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = ((Number) p3).intValue();
                if ((intValue3 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2000853423, intValue3, -1, "com.torbevio.cbplayer.feature.settings.components.ComposableSingletons$VpnSelectionDialogKt.lambda-2.<anonymous> (VpnSelectionDialog.kt:191)");
                    }
                    // Differs from case 1 only in the vpn_disconnect string and the trace key.
                    TextFields.text(StringResources.getStringResource(composer3, R.string.vpn_disconnect), null, ColorPalette.DEFAULT, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // p1 is cast to List, and p2 and p3 are unboxed through Number, so an argument of
                // another type throws ClassCastException. Across cases 3 to 10 the first trailing
                // int is 1 for cases 3 to 6 and 2 for cases 7 to 10, and the second alternates 2
                // and 1 from case to case.
                return BoundsUtils.measureFlexibleSize((List) p1, ComposeSingletonLambda.IntrinsicMinLambda, ComposeSingletonLambda.IntrinsicMaxLambda, ((Number) p2).intValue(), ((Number) p3).intValue(), 1, 2);
            case 4:
                return BoundsUtils.measureFlexibleSize((List) p1, ComposeSingletonLambda.IntrinsicMaxAltLambda, ComposeSingletonLambda.IntrinsicMinAltLambda, ((Number) p2).intValue(), ((Number) p3).intValue(), 1, 1);
            case 5:
                return BoundsUtils.measureFlexibleSize((List) p1, ComposeSingletonLambda.IntrinsicPositionLambda, ComposeSingletonLambda.IntrinsicDefaultLambda, ((Number) p2).intValue(), ((Number) p3).intValue(), 1, 2);
            case 6:
                return BoundsUtils.measureFlexibleSize((List) p1, SavedStateSaver.intSaver, SavedStateSaver.floatSaver, ((Number) p2).intValue(), ((Number) p3).intValue(), 1, 1);
            case 7:
                return BoundsUtils.measureFlexibleSize((List) p1, SavedStateSaver.bundleSaver, SavedStateSaver.listSaver, ((Number) p2).intValue(), ((Number) p3).intValue(), 2, 2);
            case 8:
                return BoundsUtils.measureFlexibleSize((List) p1, SavedStateSaver.pairSaver, SavedStateSaver.mapSaver, ((Number) p2).intValue(), ((Number) p3).intValue(), 2, 1);
            case 9:
                return BoundsUtils.measureFlexibleSize((List) p1, SavedStateSaver.stringSaver, SavedStateSaver.booleanSaver, ((Number) p2).intValue(), ((Number) p3).intValue(), 2, 2);
            case 10:
                return BoundsUtils.measureFlexibleSize((List) p1, SavedStateSaver.longSaver, SavedStateSaver.dateSaver, ((Number) p2).intValue(), ((Number) p3).intValue(), 2, 1);
            case 11:
                Density density = (Density) p1;
                Measurable measurable = (Measurable) p2;
                long value = ConstraintsUtil.unbox(p3);
                // The border width is rounded to whole pixels at the current density, and twice
                // that value, i, is what the child's constraints and the reported width are
                // adjusted by.
                int roundToPx = density.roundToPx(BorderDrawer.BORDER_WIDTH);
                int i = roundToPx * 2;
                Placeable placeable = measurable.measure(VideoComposables.insetConstraints(0, i, value));
                // The layout reports the child's width minus i and its full height: with a 2 px
                // border and a child 100 px wide, i is 4 and the reported width is 96.
                int i2 = placeable.getWidth() - i;
                int i3 = placeable.getHeight();
                // Placement is handed to a DispatchFunction that keeps the placeable and the
                // single border width in pixels; the empty map below means no alignment lines are
                // reported.
                DispatchFunction dispatchFunction = new DispatchFunction(placeable, roundToPx, 2);
                return density.layout(i2, i3, EmptyCollection.EMPTY_MAP, dispatchFunction);
            default:
                // This branch also serves caseIndex 12. p1 holds the transition rules that are
                // queried for pairs of focus states, and p3 holds the changed flags, which are
                // used only for tracing.
                TransitionRules transitionRules = (TransitionRules) p1;
                Composer composer4 = (Composer) p2;
                int intValue4 = ((Number) p3).intValue();
                // The replaceable group opened here is closed just before the return, and the two
                // calls must stay paired to keep the composer's groups balanced; the group key
                // equals the trace key.
                composer4.startReplaceableGroup(-1635067817);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1635067817, intValue4, -1, "androidx.compose.material3.TextFieldTransitionScope.Transition.<anonymous> (TextFieldImpl.kt:329)");
                }
                FocusState focusState = FocusState.Focused;
                FocusState focusState2 = FocusState.UnfocusedEmpty;
                // Focused to UnfocusedEmpty uses tween(67, …). The reverse, or UnfocusedNotEmpty
                // to UnfocusedEmpty, uses ParametrizedModifier(83, 67, linear). Anything else uses
                // a default spring.
                Object Easing = transitionRules.canTransition(focusState, focusState2) ? SeriesLoader.tween(67, 2, Easings2.linear) : (transitionRules.canTransition(focusState2, focusState) || transitionRules.canTransition(FocusState.UnfocusedNotEmpty, focusState2)) ? new ParametrizedModifier(83, 67, Easings2.linear) : SeriesLoader.snap(7, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceableGroup();
                // Returns the chosen animation spec object itself rather than Unit.
                return Easing;
        }
    }
}
