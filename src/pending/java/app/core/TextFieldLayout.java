/*
 * Supplies text-field decoration for Compose: spacing constants, a decoration box that works out
 * focus state and label colors before passing a composable body to a color recipe, a wrapper that
 * applies a content color and an optional text style, and a helper that reads layout data from a
 * measurable. Both composables follow the restart-group protocol. They fold each argument's change
 * state into bit masks, skip the body when nothing changed and the composer allows skipping, and
 * register an update scope so the call can rerun on its own with the same arguments.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public abstract class TextFieldLayout {
    /**
     * Packed constraints whose four bounds are all zero.
     */
    public static final long ZeroPadding = VideoComposables.constraintsOf(0, 0, 0, 0);
    public static final float SpacingLarge;
    public static final float SpacingMedium;
    public static final float SpacingSmall;
    public static final float SpacingTiny;
    public static final float SpacingXLarge;
    public static final float IconPadding;
    public static final float LabelPadding;
    public static final ElementModifier LargePadding;

    static {
        // Spacing scale values; IconPadding and LabelPadding both reuse the large step of 16.
        SpacingLarge = 16;
        SpacingMedium = 12;
        SpacingSmall = 4;
        SpacingTiny = 2;
        SpacingXLarge = 24;
        IconPadding = SpacingLarge;
        LabelPadding = IconPadding;
        float size = 48;
        // A minimum width and height of 48 applied to the empty base modifier.
        LargePadding = ComposeCalls.defaultMinSize(EmptyModifier.INSTANCE, size, size);
    }

    public static final void CommonDecorationBox(int i, int i2, Function2 innerTextField, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Callback2 interactionSource, FieldColors container, TextTransformation visualTransformation, PaddingValues paddingValues, Composer composer, String str, boolean z, boolean z2, boolean z3) {
        FieldFocusState fieldFocusState;
        boolean z4;
        Composer composerStartRestartGroup = composer.startRestartGroup(-947035500);
        // Each argument owns a slot of bits in mask i: a slot left at 0 asks the composer whether
        // the value changed and records one of two codes; for str, slot 48 becomes 32 if changed
        // and 16 if not.
        int i7 = (i & 6) == 0 ? (composerStartRestartGroup.changed(TextFieldVariant.Outlined) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i7 |= composerStartRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(innerTextField) ? 256 : 128;
        }
        if ((3072 & i) == 0) {
            i7 |= composerStartRestartGroup.changed(visualTransformation) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(function2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(function22) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(function23) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(function24) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i7 |= composerStartRestartGroup.changedInstance(null) ? 536870912 : 268435456;
        }
        // The second mask, i2, tracks the remaining arguments with the same slot scheme, starting
        // again from the lowest slot.
        int i12 = (i2 & 6) == 0 ? i2 | (composerStartRestartGroup.changedInstance(function25) ? 4 : 2) : i2;
        if ((i2 & 48) == 0) {
            i12 |= composerStartRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i12 |= composerStartRestartGroup.changed(z2) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i12 |= composerStartRestartGroup.changed(z3) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i12 |= composerStartRestartGroup.changed(interactionSource) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            i12 |= composerStartRestartGroup.changed(paddingValues) ? 131072 : 65536;
        }
        if ((i2 & 1572864) == 0) {
            i12 |= composerStartRestartGroup.changed(container) ? 1048576 : 524288;
        }
        int i13 = (i2 & 12582912) == 0 ? i12 | (composerStartRestartGroup.changedInstance(function26) ? 8388608 : 4194304) : i12;
        // The body is skipped only when both masks match their all-unchanged patterns and the
        // composer permits skipping; otherwise it runs in full.
        if ((i7 & 306783379) != 306783378 || (4793491 & i13) != 4793490 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-947035500, i7, i13, "androidx.compose.material3.CommonDecorationBox (TextFieldImpl.kt:79)");
            }
            composerStartRestartGroup.startReplaceableGroup(-646389284);
            // The transformed text is recomputed when str or visualTransformation is marked
            // changed (slot codes 32 and 2048), or when nothing is remembered yet; otherwise the
            // cached result is reused.
            int i5 = ((i7 & 112) == 32 ? 1 : 0) | ((i7 & 7168) == 2048 ? 1 : 0);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (i5 != 0 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = visualTransformation.create(new AnnotatedText(str, null, 6));
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            StateBox state = (StateBox) objRememberedValue;
            composerStartRestartGroup.endReplaceableGroup();
            String strText = state.state.text;
            // A focused field is Focused whatever its text; an unfocused field splits on whether
            // the transformed text is empty. The shift and mask move interactionSource's change
            // bits into the first slot of the focus call.
            if (((Boolean) CoroutineDelay2.isFocusedState(interactionSource, composerStartRestartGroup, (i13 >> 12) & 14).getValue()).booleanValue()) {
                fieldFocusState = FieldFocusState.Focused;
            } else {
                fieldFocusState = strText.length() == 0 ? FieldFocusState.UnfocusedEmpty : FieldFocusState.UnfocusedNotEmpty;
            }
            MatchCardLambda matchCardLambda = new MatchCardLambda(container, z2, z3, interactionSource);
            TypographyStyles typographyStyles = ChannelUtils.typography(composerStartRestartGroup, 6);
            TypographyStyle outlined = typographyStyles.bodyLarge;
            TypographyStyle filled = typographyStyles.bodySmall;
            long jColorValue = outlined.colorValue();
            long unspecified = ColorPalette.UNSPECIFIED;
            // z4 is true only when exactly one of bodyLarge and bodySmall has an unspecified
            // color; for example, large unspecified and small set gives true, while both set or
            // both unspecified gives false.
            if ((ColorPalette.sameValue(jColorValue, unspecified) && !ColorPalette.sameValue(filled.colorValue(), unspecified)) || (!ColorPalette.sameValue(outlined.colorValue(), unspecified) && ColorPalette.sameValue(filled.colorValue(), unspecified))) {
                z4 = true;
            } else {
                z4 = false;
            }
            TextFieldColorsRecipe textFieldColorsRecipe = TextFieldColorsRecipe.INSTANCE;
            composerStartRestartGroup.startReplaceableGroup(-646388325);
            long jColorValue2 = ChannelUtils.typography(composerStartRestartGroup, 6).bodySmall.colorValue();
            composerStartRestartGroup.startReplaceableGroup(-646388264);
            // When z4 holds and bodySmall has no color, the color lambda is evaluated for the
            // current focus state and its value is used instead.
            if (z4 && jColorValue2 == unspecified) {
                jColorValue2 = ((ColorPalette) matchCardLambda.invoke(fieldFocusState, composerStartRestartGroup, 0)).value;
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.startReplaceableGroup(-646388132);
            long jColorValue3 = ChannelUtils.typography(composerStartRestartGroup, 6).bodyLarge.colorValue();
            composerStartRestartGroup.startReplaceableGroup(-646388071);
            // The same fallback for bodyLarge, with its own nested group, so the two lookups keep
            // separate slots in the composition.
            if (z4 && jColorValue3 == unspecified) {
                jColorValue3 = ((ColorPalette) matchCardLambda.invoke(fieldFocusState, composerStartRestartGroup, 0)).value;
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Passes the focus state, both resolved colors, the color lambda, whether function2 is
            // present, and a content lambda holding the remaining arguments to the recipe.
            textFieldColorsRecipe.decorate(fieldFocusState, jColorValue2, jColorValue3, matchCardLambda, function2 != null, ComposableLambdaKt.composableLambda(composerStartRestartGroup, 1290853831, true, new CommonDecorationBoxLambda(function2, container, z2, z3, interactionSource, function22, strText, function23, function24, function25, innerTextField, z, paddingValues, z4, outlined, filled, function26)), composerStartRestartGroup, 1769472);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The update scope captures every argument plus the incoming masks, so a later
        // recomposition can call this box again without its parent.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new CommonDecorationBoxUpdate(str, innerTextField, visualTransformation, function2, function22, function23, function24, function25, z, z2, z3, interactionSource, paddingValues, container, function26, i, i2));
        }
    }

    /**
     * Provides content color j and an optional text style around function2, using the same
     * mask-and-skip protocol as the box above.
     */
    public static final void TextFieldDecoration(final long j, TypographyStyle textFieldColors, final Function2 function2, Composer composer, final int i, final int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1520066345);
        if ((i & 6) == 0) {
            i3 = i | (composerStartRestartGroup.changed(j) ? 4 : 2);
        } else {
            i3 = i;
        }
        // Bit 2 of i2 marks textFieldColors as defaulted: its slot is forced to 48, and the value
        // is replaced with null before use.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(textFieldColors) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(function2) ? 256 : 128;
        }
        if ((i3 & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
            if ((i2 & 2) != 0) {
                textFieldColors = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1520066345, i3, -1, "androidx.compose.material3.Decoration (TextFieldImpl.kt:271)");
            }
            Function2 function22 = ComposableLambdaKt.composableLambda(composerStartRestartGroup, 1449369305, true, new DecorationLambda(j, function2, 2));
            // With a style present, color and style are provided together around function2;
            // without one, the lambda built from j and function2 is run instead.
            if (textFieldColors != null) {
                composerStartRestartGroup.startReplaceableGroup(1830467586);
                ChannelUtils.provideContentStyle(j, textFieldColors, function2, composerStartRestartGroup, i3 & 1022);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(1830467667);
                function22.invoke(composerStartRestartGroup, 6);
                composerStartRestartGroup.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new DecorationUpdate(j, textFieldColors, function2, i, i2));
        }
    }

    /**
     * Returns the stored value when the measurable's parent data is a LayoutResultHolder; any
     * other data, or none, yields null.
     */
    public static final Object extractResult(IntrinsicMeasurable measurable) {
        Object objPeekValue = measurable.peekValue();
        LayoutResultHolder layoutResultHolder = objPeekValue instanceof LayoutResultHolder ? (LayoutResultHolder) objPeekValue : null;
        if (layoutResultHolder != null) {
            return layoutResultHolder.value;
        }
        return null;
    }
}
