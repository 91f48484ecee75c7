/*
 * Chooses the animation spec for an enter/exit transition segment from the node's enter and exit
 * data. Variant 0 picks the fade spec, and any other variant picks the slide spec. The segment
 * decides which side is used: PreEnter to Visible takes the enter spec, Visible to PostExit takes
 * the exit spec, and any other segment takes a shared default.
 */
package app.core;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.Slide;

public final class EnterExitTransitionLambda2 extends LambdaBase implements Function1 {
    public final int variant;
    public final TransitionModifierNode transition;

    public EnterExitTransitionLambda2(TransitionModifierNode transitionModifierNode, int i) {
        super(1);
        this.variant = i;
        this.transition = transitionModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                TransitionRules transitionRules = (TransitionRules) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                FiniteAnimationSpec finiteAnimationSpec = null;
                // The entering segment is tested first, so it decides the result whenever it
                // matches.
                if (transitionRules.canTransition(preEnter, visible)) {
                    FadeSpec fade = this.transition.enterData.spec.fade;
                    if (fade != null) {
                        finiteAnimationSpec = fade.animationSpec;
                    }
                } else if (transitionRules.canTransition(visible, EnterExitState.PostExit)) {
                    FadeSpec fade = this.transition.exitData.spec.fade;
                    if (fade != null) {
                        finiteAnimationSpec = fade.animationSpec;
                    }
                } else {
                    // Any segment other than entering or exiting gets DEFAULT_FLOW directly.
                    finiteAnimationSpec = ChannelDefaults.DEFAULT_FLOW;
                }
                // A side with no fade, or a fade without a spec, also ends up with DEFAULT_FLOW.
                return finiteAnimationSpec == null ? ChannelDefaults.DEFAULT_FLOW : finiteAnimationSpec;
            }
            default: {
                OffsetAnimationSpec offsetAnimationSpec;
                TransitionRules transitionRules2 = (TransitionRules) obj;
                EnterExitState preEnter2 = EnterExitState.PreEnter;
                EnterExitState visible2 = EnterExitState.Visible;
                if (transitionRules2.canTransition(preEnter2, visible2)) {
                    Slide slide = this.transition.enterData.spec.slide;
                    // A missing slide on the entering side yields DEFAULT_SHARED; the exiting side
                    // below works the same way.
                    offsetAnimationSpec = slide != null ? slide.getAnimationSpec() : ChannelDefaults.DEFAULT_SHARED;
                } else if (transitionRules2.canTransition(visible2, EnterExitState.PostExit)) {
                    Slide slide = this.transition.exitData.spec.slide;
                    offsetAnimationSpec = slide != null ? slide.getAnimationSpec() : ChannelDefaults.DEFAULT_SHARED;
                } else {
                    offsetAnimationSpec = ChannelDefaults.DEFAULT_SHARED;
                }
                return offsetAnimationSpec;
            }
        }
    }
}
