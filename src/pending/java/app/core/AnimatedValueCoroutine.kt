/*
 * Moves an elevation value toward targetValue, either by snapping or by animating. Nothing happens
 * when the current target already equals targetValue. When animating, the elevation reached last
 * is matched against the known levels to find the interaction the animation starts from. That
 * interaction and the new one are then passed to animateElevation. Variant 0 reads
 * ButtonElevationLevels, and any other variant reads CardElevationLevels.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class AnimatedValueCoroutine(
    private val animateValueFromInternal: ValueAnimatable,
    private val targetValue: Float,
    private val animate: Boolean,
    private val elevation: Any,
    private val interaction: UiInteraction,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
	// Variant 0 knows three elevation levels, any other variant also a dragged level
	override suspend fun invoke(scope: CoroutineScope) {
		when (variant) {
			0 -> {
				// The cast throws if elevation does not match the variant.
				val levels = elevation as ButtonElevationLevels
				val currentValue = (animateValueFromInternal.targetValueState.value as DpValue).value
				// Skipping equal targets keeps a repeated launch from restarting an animation that
				// is already heading to the same value.
				if (!DpValue.areEqual(currentValue, targetValue)) {
					if (!animate) {
						animateValueFromInternal.snapTo(DpValue(targetValue))
					} else {
						// The level reached last tells which interaction the animation starts from
						val lastValue = (animateValueFromInternal.targetValueState.value as DpValue).value
						// The checks run in order, so if pressed and hovered share a value such as
						// 6, the press event is chosen.
						val from: UiInteraction? = if (DpValue.areEqual(lastValue, levels.pressedElevation)) {
							PressEvent(PointerOffset.ZERO)
						} else if (DpValue.areEqual(lastValue, levels.hoveredElevation)) {
							HoverEvent()
						} else if (DpValue.areEqual(lastValue, levels.focusedElevation)) {
							FocusEvent()
						} else {
							// No matching level means the animation starts without a prior
							// interaction.
							null
						}
						animateValueFromInternal.animateElevation(targetValue, from, interaction)
					}
				}
			}
			else -> {
				val levels = elevation as CardElevationLevels
				val currentValue = (animateValueFromInternal.targetValueState.value as DpValue).value
				if (!DpValue.areEqual(currentValue, targetValue)) {
					if (!animate) {
						animateValueFromInternal.snapTo(DpValue(targetValue))
					} else {
						val lastValue = (animateValueFromInternal.targetValueState.value as DpValue).value
						val from: UiInteraction? = if (DpValue.areEqual(lastValue, levels.pressedElevation)) {
							PressEvent(PointerOffset.ZERO)
						} else if (DpValue.areEqual(lastValue, levels.hoveredElevation)) {
							HoverEvent()
						} else if (DpValue.areEqual(lastValue, levels.focusedElevation)) {
							FocusEvent()
						} else if (DpValue.areEqual(lastValue, levels.draggedElevation)) {
							// Only card levels have a dragged elevation, and it is checked after
							// the other three.
							DragEvent()
						} else {
							null
						}
						animateValueFromInternal.animateElevation(targetValue, from, interaction)
					}
				}
			}
		}
	}
}
