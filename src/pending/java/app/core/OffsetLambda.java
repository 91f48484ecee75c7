/*
 * Computes per-phase values for an enter/exit transition from one node's enter and exit settings,
 * with the branch picked at construction. Branch 0 yields the size to use in each phase, branch 1
 * the offset caused by a change of alignment while exiting, and the last branch the slide offset.
 * Each branch reads the phase from the EnterExitState ordinal, where 0 is PreEnter, 1 is Visible
 * and 2 is PostExit, and throws IllegalPhaseException for anything else.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.Slide;

public final class OffsetLambda extends LambdaBase implements Function1 {

    public final int branch;
    public final TransitionModifierNode stateHolder;
    /**
     * Every branch passes this value to the size functions, the alignments or the slides as a
     * size.
     */
    public final long startOffset;

    public OffsetLambda(TransitionModifierNode holder, long offset, int branchIndex) {
        super(1);
        this.branch = branchIndex;
        this.stateHolder = holder;
        this.startOffset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        long offset = this.startOffset;
        TransitionModifierNode stateHolder = this.stateHolder;
        switch (branch) {
            case 0: {
                int ordinal = ((EnterExitState) obj).ordinal();
                // Visible keeps the given size. PreEnter applies the enter size function and
                // PostExit applies the exit one; a missing change or function also keeps the size.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new IllegalPhaseException(0);
                        }
                        SizeChange change = stateHolder.exit.data.changeSize;
                        if (change != null) {
                            Function1 sizeFunction = change.sizeFunction;
                            if (sizeFunction != null) {
                                offset = ((SizeCompare) sizeFunction.invoke(new SizeCompare(offset))).value;
                            }
                        }
                    }
                } else {
                    SizeChange change = stateHolder.enter.data.changeSize;
                    if (change != null) {
                        Function1 sizeFunction = change.sizeFunction;
                        if (sizeFunction != null) {
                            offset = ((SizeCompare) sizeFunction.invoke(new SizeCompare(offset))).value;
                        }
                    }
                }
                return new SizeCompare(offset);
            }
            case 1: {
                EnterExitState animationState = (EnterExitState) obj;
                long result;
                // The offset stays zero unless the current alignment and the target alignment both
                // exist and differ.
                if (stateHolder.currentAlignment == null) {
                    result = PixelOffset.ZERO;
                } else if (stateHolder.alignment() == null) {
                    result = PixelOffset.ZERO;
                } else if (Checks.same(stateHolder.currentAlignment, stateHolder.alignment())) {
                    result = PixelOffset.ZERO;
                } else {
                    int ordinal = animationState.ordinal();
                    // Only PostExit with an exit size change produces a nonzero offset; PreEnter
                    // and Visible stay at zero.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new IllegalPhaseException(0);
                            }
                            SizeChange change = stateHolder.exit.data.changeSize;
                            if (change != null) {
                                long size;
                                long targetSize = ((SizeCompare) change.sizeFunction.invoke(new SizeCompare(size = this.startOffset))).value;
                                AlignmentRule alignment = stateHolder.alignment();
                                Direction direction = Direction.Ltr;
                                // Both alignments are evaluated with the same two sizes and
                                // left-to-right direction; for example a target position of (10,
                                // 4) and a current position of (0, 4) give an offset of (10, 0).
                                long targetPosition = alignment.align(size, targetSize, direction);
                                long currentPosition = stateHolder.currentAlignment.align(size, targetSize, direction);
                                int stable = PixelOffset.STABLE;
                                // difference of the packed x (high 32 bits) and y (low 32 bits) positions
                                result = OffsetMath.pack((int) (targetPosition >> 32) - (int) (currentPosition >> 32),
                                        (int) (targetPosition & 0xffffffffL) - (int) (currentPosition & 0xffffffffL));
                            } else {
                                result = PixelOffset.ZERO;
                            }
                        } else {
                            result = PixelOffset.ZERO;
                        }
                    } else {
                        result = PixelOffset.ZERO;
                    }
                }
                return new PixelOffset(result);
            }
            default: {
                EnterExitState animationState = (EnterExitState) obj;
                Slide enterSlide = stateHolder.enter.data.slide;
                // Both slide offsets are computed from the size before the phase is checked, and a
                // missing slide gives zero.
                long result = enterSlide != null ? ((PixelOffset) ((Function1) enterSlide.getSlideOffset()).invoke(new SizeCompare(offset))).value : PixelOffset.ZERO;
                Slide exitSlide = stateHolder.exit.data.slide;
                long exitResult = exitSlide != null ? ((PixelOffset) ((Function1) exitSlide.getSlideOffset()).invoke(new SizeCompare(offset))).value : PixelOffset.ZERO;
                int ordinal = animationState.ordinal();
                // PreEnter keeps the enter slide offset, Visible returns zero and PostExit returns
                // the exit slide offset.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new IllegalPhaseException(0);
                        }
                        result = exitResult;
                    } else {
                        result = PixelOffset.ZERO;
                    }
                }
                return new PixelOffset(result);
            }
        }
    }
}
