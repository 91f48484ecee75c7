/*
 * Keeps a scroll container's content in view. It holds the pending bring-into-view requests, the
 * container's packed size and an animatable driven by the offset spec. seekTo receives each new
 * container size. When the main-axis dimension shrinks and the tracked bounds were in view before
 * but not after, it sets animationScheduled and launches an animation in the node's coroutine
 * scope. access$calculateScrollDistance picks whose bounds to scroll to and asks the offset spec
 * for the distance along the orientation axis: ordinal 0 uses heights and top/bottom, ordinal 1
 * uses widths and left/right, and any other ordinal throws.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ContentInViewNode;

public final class AnimationController extends BaseNode implements PlayerControl {
    public final ZeroScaleAnimator animatable;
    /**
     * Set when seekTo launches an animation. While it is true, seekTo starts no other animation,
     * and calculateScrollDistance may fall back to computeTargetBounds.
     */
    public boolean animationScheduled;
    public boolean isAnimating;
    /**
     * Bounds seen at the previous shrink. They are checked against the old size to decide whether
     * content was in view before the resize.
     */
    public Rect lastBounds;
    public DirectionSetting layoutDirection;
    public OffsetSpec offsetSpec;
    public Orientation orientation;
    public boolean reverse;
    public final RequestQueue pendingRequests = new RequestQueue();
    public Geometry parent;
    public Geometry child;
    /**
     * Container size packed into a long, with width in the high 32 bits and height in the low 32
     * bits, as seekTo unpacks it. It stays 0 until the first seekTo.
     */
    public long size = 0;

    public AnimationController(Orientation orientation, DirectionSetting layoutDirection, boolean reverse, OffsetSpec offsetSpec) {
        this.orientation = orientation;
        this.layoutDirection = layoutDirection;
        this.reverse = reverse;
        this.offsetSpec = offsetSpec;
        // The spec is read through a cast to DefaultOffsetSpec, so any other OffsetSpec
        // implementation fails here with ClassCastException. The same cast recurs wherever
        // computeOffset is called.
        this.animatable = new ZeroScaleAnimator((FiniteAnimationSpec) ((DefaultOffsetSpec) this.offsetSpec).spec);
    }

    /**
     * Returns 0 while the recorded size is zero. Otherwise it walks requests from the last index
     * down. Each request with non-null bounds that fit the container along the main axis replaces
     * the target, and the first oversized one stops the walk. For [A fits, B too large, C fits], C
     * is taken and B stops the walk, so C wins. For [A fits, B fits], A wins. For [B too large]
     * alone, B is used.
     */
    public static final float access$calculateScrollDistance(AnimationController animationController) {
        if (!SizeCompare.isEqual(animationController.size, 0L)) {
            MutableVector vector = animationController.pendingRequests.requests;
            int size = vector.getSize();
            Rect fallback = null;
            Rect target;
            if (size > 0) {
                int index = size - 1;
                Object[] content = vector.getContent();
                target = null;
                do {
                    ContentInViewNode.Request bringRequest = (ContentInViewNode.Request) content[index];
                    Rect bounds = (Rect) bringRequest.getCurrentBounds().invoke();
                    if (bounds != null) {
                        long boundsSize = ResultUtils.packSize(bounds.getWidth(), bounds.getHeight());
                        long containerSize = Sentinels.toSize(animationController.size);
                        int ordinal = animationController.orientation.ordinal();
                        int compare;
                        if (ordinal == 0) {
                            compare = Float.compare(Pixels.height(boundsSize), Pixels.height(containerSize));
                        } else if (ordinal != 1) {
                            throw new LockOnGetVariable(0);
                        } else {
                            compare = Float.compare(Pixels.width(boundsSize), Pixels.width(containerSize));
                        }
                        if (compare > 0) {
                            // the first request larger than the container ends the search
                            if (target == null) {
                                target = bounds;
                            }
                            break;
                        }
                        target = bounds;
                    }
                } while (--index >= 0);
            } else {
                target = null;
            }
            // No request qualified. Only while an animation is scheduled is the geometry-derived
            // target used; otherwise there is nothing to scroll toward and the result is 0.
            if (target == null) {
                if (animationController.animationScheduled) {
                    fallback = animationController.computeTargetBounds();
                }
                if (fallback == null) {
                    return 0.0f;
                }
                target = fallback;
            }
            // The distance comes from computeOffset(start, extent, containerExtent) on the chosen
            // axis. A target with top 50 and bottom 250 in a vertical container passes 50, 200 and
            // the container height.
            long containerSize = Sentinels.toSize(animationController.size);
            int ordinal = animationController.orientation.ordinal();
            if (ordinal == 0) {
                OffsetSpec offsetSpec = animationController.offsetSpec;
                float top = target.getTop();
                return ((DefaultOffsetSpec) offsetSpec).computeOffset(top, target.getBottom() - top, Pixels.height(containerSize));
            } else if (ordinal != 1) {
                throw new LockOnGetVariable(0);
            } else {
                OffsetSpec offsetSpec2 = animationController.offsetSpec;
                float left = target.getLeft();
                return ((DefaultOffsetSpec) offsetSpec2).computeOffset(left, target.getRight() - left, Pixels.width(containerSize));
            }
        }
        return 0.0f;
    }

    /**
     * Uses the same axis choice as calculateScrollDistance. The distance goes into y for ordinal 0
     * and into x for ordinal 1, with the other component 0.
     */
    public final long calculateOffsetVector(Rect bounds, long containerSize) {
        long offset;
        float distance;
        long size = Sentinels.toSize(containerSize);
        int ordinal = this.orientation.ordinal();
        if (ordinal == 0) {
            OffsetSpec offsetSpec = this.offsetSpec;
            float top = bounds.getTop();
            distance = ((DefaultOffsetSpec) offsetSpec).computeOffset(top, bounds.getBottom() - top, Pixels.height(size));
            offset = SemanticsUtils.offset(0.0f, distance);
        } else if (ordinal != 1) {
            throw new LockOnGetVariable(0);
        } else {
            OffsetSpec offsetSpec2 = this.offsetSpec;
            float left = bounds.getLeft();
            distance = ((DefaultOffsetSpec) offsetSpec2).computeOffset(left, bounds.getRight() - left, Pixels.width(size));
            offset = SemanticsUtils.offset(distance, 0.0f);
        }
        return offset;
    }

    /**
     * True when both offset components are within half a pixel of zero, so sub-pixel differences
     * do not count as out of view.
     */
    public final boolean isCloseEnough(Rect bounds, long containerSize) {
        long offset = calculateOffsetVector(bounds, containerSize);
        return Math.abs(Vectors.x(offset)) <= 0.5f && Math.abs(Vectors.y(offset)) <= 0.5f;
    }

    @Override
    public final void seekTo(long newSize) {
        int compare;
        long previousSize = this.size;
        this.size = newSize;
        // Unpacks the high 32 bits as width and the low 32 bits as height. For example,
        // 0x00000438_00000780 gives width 1080 and height 1920.
        int newWidth = (int) (newSize >> 32);
        int newHeight = (int) (4294967295L & newSize);
        int oldWidth = (int) (previousSize >> 32);
        int oldHeight = (int) (previousSize & 4294967295L);
        int ordinal = this.orientation.ordinal();
        if (ordinal == 0) {
            compare = ObjectsUtil.compareInts(newHeight, oldHeight);
        } else if (ordinal == 1) {
            compare = ObjectsUtil.compareInts(newWidth, oldWidth);
        } else {
            throw new LockOnGetVariable(0);
        }
        // Only a shrink along the main axis is acted on. A vertical height going from 1920 to 1000
        // gives compare < 0, while growth or no change leaves lastBounds untouched.
        if (compare < 0) {
            Rect bounds = computeTargetBounds();
            if (bounds != null) {
                Rect previous = this.lastBounds;
                if (previous == null) {
                    previous = bounds;
                }
                // An animation starts only if none is running or scheduled, the previous bounds
                // were close enough at the old size, and the new bounds are not close enough at
                // the new size. A null lastBounds lets the new bounds stand in as the previous
                // ones.
                if (!this.isAnimating && !this.animationScheduled && isCloseEnough(previous, previousSize) && !isCloseEnough(bounds, newSize)) {
                    this.animationScheduled = true;
                    launchAnimation();
                }
                this.lastBounds = bounds;
            }
        }
    }

    @Override
    public final void setListener(Geometry geometry) {
        this.parent = geometry;
    }

    /**
     * Returns null when either the parent or the child geometry is null. Otherwise the result
     * comes from parent.measure(child, false), subject to the isEmpty checks on both.
     */
    public final Rect computeTargetBounds() {
        Geometry parentGeometry = this.parent;
        if (parentGeometry != null) {
            if (!parentGeometry.isEmpty()) {
                parentGeometry = null;
            }
            if (parentGeometry != null) {
                Geometry childGeometry = this.child;
                if (childGeometry != null) {
                    if (!childGeometry.isEmpty()) {
                        childGeometry = null;
                    }
                    if (childGeometry != null) {
                        return parentGeometry.measure(childGeometry, false);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Refuses to start while isAnimating is set. The coroutine body is a SuspendTaskRunner built
     * around this node.
     */
    public final void launchAnimation() {
        if (this.isAnimating) {
            throw new IllegalStateException("launchAnimation called when previous animation was running");
        }
        CoroutineLauncher.launch(getCoroutineScope(), null, new SuspendTaskRunner(this, null, 11), 1);
    }
}
