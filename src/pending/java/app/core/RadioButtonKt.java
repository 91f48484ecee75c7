/*
 * Draws a radio button. It works out which arguments changed, fills in defaults for colors and the
 * interaction source, animates the dot radius and color, and paints through a Canvas with a
 * remembered draw block. A clickable modifier with semantics is added only when onClick is given.
 * A restart lambda is registered so that recomposition calls RadioButton again.
 */
package app.core;

import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.InspectableValueKt;

/* Material radio button composable. */
public abstract class RadioButtonKt {
	/* The padding between the touch target and the radio circle. */
	public static final float innerPadding;
	/**
	 * The selected dot animates to half of this, 6.
	 */
	public static final float OuterRadius;
	public static final float DefaultPadding;

	static {
		innerPadding = 2;
		OuterRadius = 12;
		// Same value as innerPadding, 2.
		DefaultPadding = innerPadding;
	}

	public static final void RadioButton(boolean selected, ZeroArgFunction onClick, ContextCombiner modifier,
			boolean enabled, RadioButtonColors colors, Callback2 interactionSource, Composer composer,
			int changed, int defaults) {
		Composer restartComposer = composer.startRestartGroup(408580840);
		int dirty;
		// Each parameter owns a 3-bit slot in changed and dirty, starting at bit 1. When the
		// caller left the selected slot (mask 6) empty, the composer compares the value: 4 means
		// changed and 2 means unchanged.
		if ((changed & 6) == 0) {
			dirty = (restartComposer.changed(selected) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// onClick is compared by instance in the 0x30 slot (32 changed, 16 unchanged). 0xd80 then
		// sets fixed bits in the modifier and enabled slots, so those two are never compared.
		int dirty1 = ((changed & 0x30) == 0 ? dirty | (restartComposer.changedInstance(onClick) ? 32 : 16) : dirty)
				| 0xd80;
		RadioButtonColors resolvedColors;
		if ((changed & 0x6000) == 0) {
			int colorsFlag;
			// Bit 0x10 of defaults marks colors as defaulted; only an explicit colors argument is
			// compared (16384 changed, 8192 unchanged).
			if ((defaults & 0x10) == 0) {
				resolvedColors = colors;
				if (restartComposer.changed(colors)) {
					colorsFlag = 16384;
				} else {
					colorsFlag = 8192;
				}
			} else {
				resolvedColors = colors;
				colorsFlag = 8192;
			}
			dirty1 |= colorsFlag;
		} else {
			resolvedColors = colors;
		}
		int dirty2 = dirty1 | 0x30000;
		ContextCombiner resolvedModifier;
		Callback2 resolvedSource;
		// Skips only when every slot shows its unchanged bit and bit 0 of changed is clear: 2 + 16
		// + 128 + 1024 + 8192 + 65536 = 74898. On a skip, the caller's modifier and interaction
		// source are kept for the restart lambda.
		if ((0x12493 & dirty2) == 74898 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
			resolvedModifier = modifier;
			resolvedSource = interactionSource;
		} else {
			restartComposer.startDefaults();
			ContextCombiner extraModifier = SpacingTokens.INSTANCE;
			// Bit 0 of changed with valid defaults means the defaults were already resolved. The
			// caller's values are reused, and the colors slot is cleared if colors was defaulted.
			if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
				restartComposer.skipToGroupEnd();
				resolvedSource = interactionSource;
				dirty2 = (defaults & 0x10) != 0 ? dirty2 & ~0xe000 : dirty2;
				resolvedModifier = modifier;
			} else {
				if ((defaults & 0x10) != 0) {
					/* Default colors, cached on the color scheme. */
					restartComposer.startReplaceableGroup(-1191566130);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1191566130, 6, -1,
								"androidx.compose.material3.RadioButtonDefaults.colors (RadioButton.kt:139)");
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-561618718, 6, -1,
								"androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
					}
					ColorSchemeData scheme = (ColorSchemeData) restartComposer.consume(ColorSchemeLocals.localColorScheme);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					// Built once and stored on the scheme, so later calls with the same scheme
					// reuse it. Both disabled colors come from colorFor(scheme, 18) at alpha 0.38.
					resolvedColors = scheme.defaultRadioButtonColors;
					if (resolvedColors == null) {
						float containerSize = RadioButtonTokens.ContainerSize;
						long selectedColor = ColorSchemeLocals.colorFor(scheme, 26);
						long unselectedColor = ColorSchemeLocals.colorFor(scheme, 19);
						long disabledSelectedColor = ColorPalette.copyWithAlpha(ColorSchemeLocals.colorFor(scheme, 18), 0.38F);
						long disabledUnselectedColor = ColorPalette.copyWithAlpha(ColorSchemeLocals.colorFor(scheme, 18), 0.38F);
						resolvedColors = new RadioButtonColors(selectedColor, unselectedColor, disabledSelectedColor,
								disabledUnselectedColor);
						scheme.defaultRadioButtonColors = resolvedColors;
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					restartComposer.endReplaceableGroup();
					// The default came from here rather than from the caller, so the colors slot
					// bits are cleared.
					dirty2 &= ~0xe000;
				}
				restartComposer.startReplaceableGroup(735546075);
				Object remembered = restartComposer.rememberedValue();
				// The interaction source is created on first composition, while the slot still
				// holds the empty marker, and the same object comes back on every later pass.
				if (remembered == Composer.Companion.getEmpty()) {
					remembered = new Callback2();
					restartComposer.updateRememberedValue(remembered);
				}
				resolvedSource = (Callback2) remembered;
				restartComposer.endReplaceableGroup();
				// Whenever defaults are resolved here, enabled becomes true and the modifier
				// becomes SpacingTokens.INSTANCE, whatever the caller passed.
				enabled = true;
				resolvedModifier = extraModifier;
			}
			restartComposer.endDefaults();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(408580840, dirty2, -1,
						"androidx.compose.material3.RadioButton (RadioButton.kt:79)");
			}
			State dotRadius = FloatStateAnimations.animateFloatAsState(selected ? OuterRadius / 2 : 0,
					AnimationSpecs.tween(100, 6, null), null, restartComposer, 48, 12);
			// Repacks the enabled, selected and colors slots into slots 0, 1 and 2 of a change
			// word that is only passed to the trace call below.
			int colorChanged = dirty2 >> 9 & 0xe | dirty2 << 3 & 0x70 | dirty2 >> 6 & 0x380;
			restartComposer.startReplaceableGroup(-1840145292);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1840145292, colorChanged, -1,
						"androidx.compose.material3.RadioButtonColors.radioColor (RadioButton.kt:224)");
			}
			/* Colors for all of the visual states we can be in. */
			long radioColor;
			// Example: enabled false with selected true gives disabledSelectedColor.
			if (enabled && selected) {
				radioColor = resolvedColors.selectedColor;
			} else if (enabled && !selected) {
				radioColor = resolvedColors.unselectedColor;
			} else if (!enabled && selected) {
				radioColor = resolvedColors.disabledSelectedColor;
			} else {
				radioColor = resolvedColors.disabledUnselectedColor;
			}
			State dotColor;
			// Enabled buttons animate toward the new color, while disabled ones switch at once.
			// Separate group keys keep each branch's remembered state apart when enabled flips.
			if (enabled) {
				restartComposer.startReplaceableGroup(-1943768162);
				dotColor = ColorAnimationState.animateColor(radioColor, AnimationSpecs.tween(100, 6, null),
						restartComposer, 48);
				restartComposer.endReplaceableGroup();
			} else {
				restartComposer.startReplaceableGroup(-1943768057);
				dotColor = SnapshotStateKt.rememberUpdatedState(new ColorPalette(radioColor), restartComposer, 0);
				restartComposer.endReplaceableGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			restartComposer.endReplaceableGroup();
			restartComposer.startReplaceableGroup(735546399);
			ContextCombiner selectableModifier;
			// Without onClick, no ripple, semantics or click handling is added.
			if (onClick != null) {
				RippleIndication ripple = RippleFactory.rememberRipple(RadioButtonTokens.StateLayerSize / 2,
						restartComposer, 54, 4);
				SemanticsRole role = new SemanticsRole(3);
				Function1 inspectorInfo;
				// Inspector info is allocated only when debug inspector info is enabled.
				if (InspectableValueKt.isDebugInspectorInfoEnabled()) {
					inspectorInfo = new RadioInspectorInfo(selected, resolvedSource, ripple, enabled, role, onClick);
				} else {
					inspectorInfo = InspectableValueKt.getNoInspectorInfo();
				}
				selectableModifier = InspectableValueKt.inspectableWrapper(extraModifier, inspectorInfo,
						SemanticsModifiers.semantics(
								ComposeCalls.clickable(extraModifier, resolvedSource, ripple, enabled, role,
										onClick, 8),
								false, new RadioSelectedSemantics(selected)));
			} else {
				selectableModifier = extraModifier;
			}
			restartComposer.endReplaceableGroup();
			if (onClick != null) {
				/* Clickable radio buttons get the minimum touch target size. */
				ProvidableCompositionLocal enforcementLocal = InteractiveComponentSize.localEnforcement;
				extraModifier = MinimumInteractiveModifier.o;
			}
			// Chain order: the resolved modifier, then extraModifier, then the selectable
			// modifier. The result is centered by wrapContentSize, padded by innerPadding and
			// fixed to ContainerSize.
			ContextCombiner layoutModifier = ComposeCalls.requiredSize(
					PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.SizeKt.wrapContentSize(resolvedModifier.then(extraModifier)
							.then(selectableModifier), androidx.compose.ui.Alignment.Companion.getCenter(), false), innerPadding),
					RadioButtonTokens.ContainerSize);
			restartComposer.startReplaceableGroup(735547384);
			// The draw block is rebuilt only on first composition or when either State object
			// changes; otherwise the remembered block is reused.
			boolean invalid = restartComposer.changed(dotColor) | restartComposer.changed(dotRadius);
			Object drawBlock = restartComposer.rememberedValue();
			if (invalid || drawBlock == Composer.Companion.getEmpty()) {
				drawBlock = new RadioDrawLambda(0, dotColor, dotRadius);
				restartComposer.updateRememberedValue(drawBlock);
			}
			Function1 onDraw = (Function1) drawBlock;
			restartComposer.endReplaceableGroup();
			CanvasComposables.Canvas(layoutModifier, onDraw, restartComposer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		// When the composer returns a scope, the lambda replays this call with the resolved
		// modifier, enabled, colors and source, plus the original changed and defaults.
		ScopeUpdateScope scope = restartComposer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new RadioButtonUpdate(selected, onClick, resolvedModifier, enabled, resolvedColors,
					resolvedSource, changed, defaults));
		}
	}
}
