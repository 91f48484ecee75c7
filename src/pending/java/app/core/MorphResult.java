/*
 * Fixed-duration vector animation from a start value toward a target vector, converting through
 * the spec's toVector and fromVector functions. The constructor does the heavy work up front: from
 * a MorphState built on the config's bounds, it derives the end value, the duration and a clamped
 * final vector. Later queries compute in-between vectors or values on demand and, once finished,
 * return the precomputed results.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;

/* Vector-based animation whose values are computed component by component. */
public final class MorphResult implements VectorAnimation {
	public final AnimationVector currentVector;
	public final long durationNanos;
	public final Object endValue;
	public final StateFactory spec;
	public final MorphState state;
	public final Object startValue;
	public final AnimationVector startVector;
	public final AnimationVector targetVector;

	public MorphResult(MorphConfig movementConfig, StateFactory seekable, Object obj, AnimationVector animationVector) {
		MorphState morphState = new MorphState(movementConfig.bounds);
		this.state = morphState;
		this.spec = seekable;
		this.startValue = obj;
		AnimationVector animationVector2 = (AnimationVector) seekable.toVector
				.invoke(obj);
		this.startVector = animationVector2;
		this.targetVector = ChipScreen.copyVector(animationVector);
		Function1 function1 = seekable.fromVector;
		if (morphState.startCache == null) {
			// startCache is then overwritten with converter.lerpFloat of each start and target
			// component, and the end value is decoded from it.
			morphState.startCache = animationVector2.copy();
		}
		AnimationVector animationVector3 = morphState.startCache;
		int size = animationVector3.getSize();
		for (int i = 0; i < size; i++) {
			AnimationVector animationVector4 = morphState.startCache;
			animationVector4.set(morphState.converter
					.lerpFloat(animationVector2.get(i), animationVector.get(i)), i);
		}
		AnimationVector animationVector5 = morphState.startCache;
		this.endValue = function1.invoke(animationVector5);
		if (morphState.endCache == null) {
			morphState.endCache = animationVector2.copy();
		}
		AnimationVector animationVector6 = morphState.endCache;
		int size2 = animationVector6.getSize();
		long j = 0;
		// Duration is the largest toLongPx over the target's components, floored at 0; components
		// mapping to 120 and 300 give 300. The loop count comes from endCache's size.
		for (int i2 = 0; i2 < size2; i2++) {
			j = Math.max(j,
					morphState.converter.toLongPx(animationVector.get(i2)));
		}
		this.durationNanos = j;
		this.currentVector = ChipScreen
				.copyVector(morphState.computeVector(durationNanos, animationVector2,
						animationVector));
		/* Clamp every component to the state's bound. */
		int size3 = currentVector.getSize();
		// Clamps into [-bound, bound]: with bound 5, a component of 7 becomes 5 and -9 becomes -5.
		for (int i3 = 0; i3 < size3; i3++) {
			AnimationVector animationVector7 = this.currentVector;
			animationVector7.set(StringResources.coerceInFloat(
					animationVector7.get(i3), -state.bound, state.bound), i3);
		}
	}

	@Override
	public final AnimationVector getVectorAt(long j) {
		if (!ComposeHelpers2.isFinished(this, j)) {
			AnimationVector animationVector = this.startVector;
			// Unfinished times compute a fresh, unclamped vector; only the finished result goes
			// through the clamp in the constructor.
			return this.state.computeVector(j, animationVector,
					this.targetVector);
		} else {
			return this.currentVector;
		}
	}

	@Override
	public final long getDurationNanos() {
		return this.durationNanos;
	}

	@Override
	public final boolean isFinishedAt(long j) {
		return ComposeHelpers2.isFinished(this, j);
	}

	@Override
	public final Object getValueAt(long j) {
		if (!ComposeHelpers2.isFinished(this, j)) {
			Function1 function1 = this.spec.fromVector;
			MorphState morphState = this.state;
			// valueCache is a buffer held by this state and overwritten on every call; it is
			// copied from startVector on first use.
			AnimationVector valueCache = morphState.valueCache;
			AnimationVector animationVector = this.startVector;
			if (valueCache == null) {
				morphState.valueCache = animationVector.copy();
			}
			int size = morphState.valueCache.getSize();
			for (int i = 0; i < size; i++) {
				morphState.valueCache.set(morphState.converter.valueAt(animationVector.get(i),
						this.targetVector.get(i), j), i);
			}
			return function1.invoke(morphState.valueCache);
		} else {
			return this.endValue;
		}
	}

	@Override
	public final Object getEndValue() {
		return this.endValue;
	}

	@Override
	public final StateFactory getSpec() {
		return this.spec;
	}

	@Override
	public final boolean isInfinite() {
		return false;
	}
}
