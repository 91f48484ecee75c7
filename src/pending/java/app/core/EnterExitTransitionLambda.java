/*
 * One Function1 class serves four enter/exit animation lookups over a fixed pair of enter and exit
 * animations, and index picks the lookup. Index 0 picks an AnimationSpec for the current state
 * change. Index 1 maps each EnterExitState to a float target. Index 2 returns a fixed spec. Any
 * other index returns 1 for every known state. When a part or its spec is absent, the spec lookups
 * fall back to ChannelDefaults.DEFAULT_STATE.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class EnterExitTransitionLambda extends LambdaBase implements Function1 {

    public final EnterAnimation enterTransition;
    public final ExitAnimation exitTransition;
    /**
     * Selects the branch of invoke; any value other than 0, 1 or 2 uses the default branch.
     */
    public final int index;

    public EnterExitTransitionLambda(EnterAnimation enterTransition, ExitAnimation exitTransition, int i) {
        super(1);
        this.index = i;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                AnimationSpec spec;
                TransitionRules rules = (TransitionRules) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                // An entering change (PreEnter to Visible) uses the enter part's spec, and an
                // exiting change (Visible to PostExit) uses the exit part's spec. A missing part,
                // a null spec or any other change gives DEFAULT_STATE.
                if (rules.canTransition(preEnter, visible)) {
                    TransitionPart enterPart = this.enterTransition.data.part;
                    spec = enterPart != null ? enterPart.spec : null;
                    if (spec == null) {
                        spec = ChannelDefaults.DEFAULT_STATE;
                    }
                } else {
                    if (rules.canTransition(visible, EnterExitState.PostExit)) {
                        TransitionPart exitPart = this.exitTransition.data.part;
                        spec = exitPart != null ? exitPart.spec : null;
                        if (spec == null) {
                            spec = ChannelDefaults.DEFAULT_STATE;
                        }
                    } else {
                        spec = ChannelDefaults.DEFAULT_STATE;
                    }
                }
                return spec;
            case 1:
                // Ordinals follow EnterExitState: 0 is PreEnter, 1 is Visible and 2 is PostExit.
                // Visible always maps to 1. PreEnter and PostExit map to 0 only when the matching
                // enter or exit part exists, and to 1 otherwise. Example: with an enter part and
                // no exit part, PreEnter gives 0, Visible gives 1 and PostExit gives 1. The float
                // is boxed on return.
                int ordinal = ((EnterExitState) obj).ordinal();
                float value = 0.0f;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            if (this.exitTransition.data.part == null) {
                                value = 1.0f;
                            }
                        } else {
                            // Any ordinal outside 0 to 2 throws IllegalPhaseException.
                            throw new IllegalPhaseException(0);
                        }
                    } else {
                        value = 1.0f;
                    }
                } else if (this.enterTransition.data.part == null) {
                    value = 1.0f;
                }
                return value;
            case 2:
                FiniteAnimationSpec curve;
                TransitionRules rules2 = (TransitionRules) obj;
                EnterExitState preEnter2 = EnterExitState.PreEnter;
                EnterExitState visible2 = EnterExitState.Visible;
                // Every branch yields DEFAULT_STATE, so the result does not depend on the state
                // change.
                if (rules2.canTransition(preEnter2, visible2)) {
                    curve = ChannelDefaults.DEFAULT_STATE;
                } else {
                    if (rules2.canTransition(visible2, EnterExitState.PostExit)) {
                        TransitionData exitData = this.exitTransition.data;
                        curve = ChannelDefaults.DEFAULT_STATE;
                    } else {
                        curve = ChannelDefaults.DEFAULT_STATE;
                    }
                }
                return curve;
            default:
                EnterExitState phase = (EnterExitState) obj;
                int phaseOrdinal = phase.ordinal();
                if (phaseOrdinal != 0) {
                    if (phaseOrdinal != 1) {
                        if (phaseOrdinal == 2) {
                            TransitionData exitData2 = this.exitTransition.data;
                        } else {
                            throw new IllegalPhaseException(0);
                        }
                    }
                }
                // States 0 to 2 all give 1.0; other ordinals throw before reaching this line.
                return Float.valueOf(1.0f);
        }
    }
}
