/*
 * Focus-properties callback whose behavior depends on kind, which is fixed at construction. Each
 * case casts the argument to FocusProperties and applies a fixed sequence of register, unregister,
 * bind, unbind, attach or detach calls to the two stored requesters. Each call sits in its own try
 * block that discards any Exception, so a failing step does not stop the later ones. The callback
 * returns UnitResult unless the cast itself fails.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;

public final class GuardedActionLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final FocusRequester firstAction;
    public final FocusRequester secondAction;

    /**
     * passedId becomes kind without any check, so an out-of-range value runs the default case.
     */
    public GuardedActionLambda(FocusRequester first, FocusRequester second, int passedId) {
        super(1);
        this.kind = passedId;
        this.firstAction = first;
        this.secondAction = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each step is isolated so one failing call does not skip the others.
        switch (this.kind) {
            // Kind 0 registers firstAction, then unregisters secondAction.
            case 0:
                FocusProperties drawBuilder = (FocusProperties) obj;
                try {
                    drawBuilder.register(this.firstAction);
                } catch (Exception ignored) {
                }
                try {
                    drawBuilder.unregister(this.secondAction);
                } catch (Exception ignored) {
                }
                return UnitResult.INSTANCE;
            case 1:
                FocusProperties drawBuilder2 = (FocusProperties) obj;
                // These locals reverse the field names: playbackHandler is secondAction and
                // playbackHandler2 is firstAction. The order is bind and then detach firstAction,
                // followed by attach and then register secondAction.
                FocusRequester playbackHandler = this.secondAction;
                FocusRequester playbackHandler2 = this.firstAction;
                try {
                    drawBuilder2.bind(playbackHandler2);
                } catch (Exception ignored) {
                }
                try {
                    drawBuilder2.detach(playbackHandler2);
                } catch (Exception ignored) {
                }
                try {
                    drawBuilder2.attach(playbackHandler);
                } catch (Exception ignored) {
                }
                try {
                    drawBuilder2.register(playbackHandler);
                } catch (Exception ignored) {
                }
                return UnitResult.INSTANCE;
            // Kind 2 unregisters firstAction, then unbinds secondAction.
            case 2:
                FocusProperties drawBuilder3 = (FocusProperties) obj;
                try {
                    drawBuilder3.unregister(this.firstAction);
                } catch (Exception ignored) {
                }
                try {
                    drawBuilder3.unbind(this.secondAction);
                } catch (Exception ignored) {
                }
                return UnitResult.INSTANCE;
            // Any kind other than 0, 1 or 2, including a negative value, attaches firstAction and
            // then detaches secondAction.
            default:
                FocusProperties drawBuilder4 = (FocusProperties) obj;
                try {
                    drawBuilder4.attach(this.firstAction);
                } catch (Exception ignored) {
                }
                try {
                    drawBuilder4.detach(this.secondAction);
                } catch (Exception ignored) {
                }
                return UnitResult.INSTANCE;
        }
    }
}
