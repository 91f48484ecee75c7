/*
 * One invoke method switches on the kind fixed at construction, so each of the thirty static
 * instances behaves as a different function. Kinds 0 to 5 rebuild text styling values from their
 * saved list or scalar forms, mostly by handing each slot to the matching saver in TextSavers.
 * Kinds 10 and 11 convert between packed Vectors and FloatPair, kinds 18 and 20 to 22 test or rank
 * favourites and servers, kind 24 sets a semantics flag, and kinds 26 to 29 measure how far the
 * cursor must move to reach a neighbouring break.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.runtime.saveable.Saver;

import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.core.favorites.FavoriteType;

import java.util.List;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.reflect.KProperty;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsProperties;

// Shared one-argument lambdas (saver restorers and small mappers), selected by kind.
public final
class ItemType extends LambdaBase implements UnaryFunction {
    /**
     * Thirty shared instances, each with arity 1 and its own kind from 0 to 29; KIND_29 has no
     * case label of its own and runs the default branch.
     */
    public static final ItemType KIND_0, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5, KIND_6, KIND_7, KIND_8, KIND_9, KIND_10, KIND_11, KIND_12, KIND_13, KIND_14, KIND_15, KIND_16, KIND_17, KIND_18, KIND_19, KIND_20, KIND_21, KIND_22, KIND_23, KIND_24, KIND_25, KIND_26, KIND_27, KIND_28, KIND_29;

    static {
        KIND_0 = new ItemType(1, 0);
        KIND_1 = new ItemType(1, 1);
        KIND_2 = new ItemType(1, 2);
        KIND_3 = new ItemType(1, 3);
        KIND_4 = new ItemType(1, 4);
        KIND_5 = new ItemType(1, 5);
        KIND_6 = new ItemType(1, 6);
        KIND_7 = new ItemType(1, 7);
        KIND_8 = new ItemType(1, 8);
        KIND_9 = new ItemType(1, 9);
        KIND_10 = new ItemType(1, 10);
        KIND_11 = new ItemType(1, 11);
        KIND_12 = new ItemType(1, 12);
        KIND_13 = new ItemType(1, 13);
        KIND_14 = new ItemType(1, 14);
        KIND_15 = new ItemType(1, 15);
        KIND_16 = new ItemType(1, 16);
        KIND_17 = new ItemType(1, 17);
        KIND_18 = new ItemType(1, 18);
        KIND_19 = new ItemType(1, 19);
        KIND_20 = new ItemType(1, 20);
        KIND_21 = new ItemType(1, 21);
        KIND_22 = new ItemType(1, 22);
        KIND_23 = new ItemType(1, 23);
        KIND_24 = new ItemType(1, 24);
        KIND_25 = new ItemType(1, 25);
        KIND_26 = new ItemType(1, 26);
        KIND_27 = new ItemType(1, 27);
        KIND_28 = new ItemType(1, 28);
        KIND_29 = new ItemType(1, 29);
    }

    /**
     * Chooses the branch in invoke; it never changes after construction, so an instance always
     * computes the same mapping.
     */
    public final int kind;

    /**
     * The arity goes to LambdaBase; every instance created here passes 1, matching invoke's single
     * parameter.
     */
    public ItemType(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Rebuilds a span style from its saved list form.
                List list = (List) p0;
                // The saved list is read by position: 0 color, 1 font size, 2 weight, 3 style, 4
                // synthesis, 6 feature settings, 7 letter spacing, 8 baseline shift, 9 transform,
                // 10 locales, 11 background, 12 decoration, 13 shadow; slot 5 is never read and
                // its constructor argument is passed as null.
                Object savedColor = list.get(0);
                int colorId = ColorPalette.DEFAULT_ID;
                FunctionSaver colorSaver = TextSavers.colorSaver;
                Boolean absent = Boolean.FALSE;
                // Color slots, here and for the background at slot 11, go through the color
                // saver's restore function, and only the packed long inside the restored
                // ColorPalette is kept.
                long color = (Checks.areEqual(savedColor, absent) && colorSaver == null || savedColor == null ? null : (ColorPalette) ((UnaryFunction) colorSaver.restoreFunction).invoke(savedColor)).value;
                Object savedFontSize = list.get(1);
                TextUnitKind[] unitKinds = TextUnitValue.KINDS;
                FunctionSaver unitSaver = TextSavers.textUnitSaver;
                // Font size, and later letter spacing, are restored through the text-unit saver
                // and unwrapped to their packed long.
                long fontSize = (Checks.areEqual(savedFontSize, absent) && unitSaver == null || savedFontSize == null ? null : (TextUnitValue) ((UnaryFunction) unitSaver.restoreFunction).invoke(savedFontSize)).value;
                Object savedWeight = list.get(2);
                FontWeight.Companion defaultWeight = FontWeightValue.DEFAULT;
                Saver weightSaver = TextSavers.fontWeightSaver;
                // Object-valued slots use Saver.restore directly; a null slot yields a null field
                // instead of a call to the saver.
                FontWeight fontWeight = Checks.areEqual(savedWeight, absent) && !(weightSaver instanceof FunctionSaver) || savedWeight == null ? null : (FontWeight) weightSaver.restore(savedWeight);
                Object savedStyle = list.get(3);
                // Style and synthesis are stored as the objects themselves, so they are only cast
                // back.
                FontSlant fontStyle = savedStyle != null ? (FontSlant) savedStyle : null;
                Object savedSynthesis = list.get(4);
                FontSynthesisMode synthesis = savedSynthesis != null ? (FontSynthesisMode) savedSynthesis : null;
                Object savedFeatures = list.get(6);
                String featureSettings = savedFeatures != null ? (String) savedFeatures : null;
                Object savedSpacing = list.get(7);
                long letterSpacing = (Checks.areEqual(savedSpacing, absent) && unitSaver == null || savedSpacing == null ? null : (TextUnitValue) ((UnaryFunction) unitSaver.restoreFunction).invoke(savedSpacing)).value;
                Object savedBaseline = list.get(8);
                Saver baselineSaver = TextSavers.baselineShiftSaver;
                BaselineShift baselineShift = Checks.areEqual(savedBaseline, absent) && !(baselineSaver instanceof FunctionSaver) || savedBaseline == null ? null : (BaselineShift) baselineSaver.restore(savedBaseline);
                Object savedTransform = list.get(9);
                Saver transformSaver = TextSavers.geometricTransformSaver;
                GeometricTransform transform = Checks.areEqual(savedTransform, absent) && !(transformSaver instanceof FunctionSaver) || savedTransform == null ? null : (GeometricTransform) transformSaver.restore(savedTransform);
                Object savedLocales = list.get(10);
                Saver localeSaver = TextSavers.localeListSaver;
                LocaleSet locales = Checks.areEqual(savedLocales, absent) && !(localeSaver instanceof FunctionSaver) || savedLocales == null ? null : (LocaleSet) localeSaver.restore(savedLocales);
                Object savedBackground = list.get(11);
                long background = (Checks.areEqual(savedBackground, absent) && colorSaver == null || savedBackground == null ? null : (ColorPalette) ((UnaryFunction) colorSaver.restoreFunction).invoke(savedBackground)).value;
                Object savedDecoration = list.get(12);
                Saver decorationSaver = TextSavers.textDecorationSaver;
                TextDecorationValue decoration = Checks.areEqual(savedDecoration, absent) && !(decorationSaver instanceof FunctionSaver) || savedDecoration == null ? null : (TextDecorationValue) decorationSaver.restore(savedDecoration);
                Object savedShadow = list.get(13);
                ShadowValue noShadow = ShadowValue.NONE;
                Saver shadowSaver = TextSavers.shadowSaver;
                ShadowValue shadow = Checks.areEqual(savedShadow, absent) && !(shadowSaver instanceof FunctionSaver) || savedShadow == null ? null : (ShadowValue) shadowSaver.restore(savedShadow);
                return new SpanStyle(color, fontSize, fontWeight, fontStyle, synthesis, null, featureSettings, letterSpacing, baselineShift, transform, locales, background, decoration, shadow, 49184, null);
            }
            case 1:
                // The saved Integer is wrapped as-is into a TextDecorationValue.
                return new TextDecorationValue(((Integer) p0).intValue());
            case 2:
                List list2 = (List) p0;
                // The saved transform is a two-element list of Numbers, read as floats in order.
                return new GeometricTransform(((Number) list2.get(0)).floatValue(), ((Number) list2.get(1)).floatValue());
            case 3: {
                List list3 = (List) p0;
                Object noIndent = TextIndentValue.NONE;
                Object savedFirst = list3.get(0);
                TextUnitKind[] unitKinds = TextUnitValue.KINDS;
                FunctionSaver unitSaver = TextSavers.textUnitSaver;
                Boolean absent = Boolean.FALSE;
                // Slots 0 and 1 hold the first-line and rest-line amounts, each restored through
                // the text-unit saver and unwrapped to a packed long.
                long firstLine = (Checks.areEqual(savedFirst, absent) && unitSaver == null || savedFirst == null ? null : (TextUnitValue) ((UnaryFunction) unitSaver.restoreFunction).invoke(savedFirst)).value;
                Object savedRest = list3.get(1);
                long restLine = (Checks.areEqual(savedRest, absent) && unitSaver == null || savedRest == null ? null : (TextUnitValue) ((UnaryFunction) unitSaver.restoreFunction).invoke(savedRest)).value;
                return new TextIndentValue(firstLine, restLine);
            }
            case 4: {
                List list4 = (List) p0;
                Object savedStart = list4.get(0);
                // Start and end are combined into one long by packInts before being wrapped in
                // TextRangeValue.
                int start = (savedStart != null ? (Integer) savedStart : null).intValue();
                Object savedEnd = list4.get(1);
                return new TextRangeValue(SemanticsUtils.packInts(start, (savedEnd != null ? (Integer) savedEnd : null).intValue()));
            }
            case 5:
                // Boolean.FALSE stands for an unspecified unit; any other input is read as a list
                // of a Float amount and a TextUnitKind.
                if (!Checks.areEqual(p0, Boolean.FALSE)) {
                    List list5 = (List) p0;
                    Object savedValue = list5.get(0);
                    float amount = (savedValue != null ? (Float) savedValue : null).floatValue();
                    Object savedKind = list5.get(1);
                    // The kind's value and the amount are packed into a single long by packUnit.
                    return new TextUnitValue(ResultChecks.packUnit((savedKind != null ? (TextUnitKind) savedKind : null).value, amount));
                }
                long unspecified = TextUnitValue.UNSPECIFIED;
                return new TextUnitValue(unspecified);
            case 6:
                // A null input passes through as a null string inside the wrapper; kind 7 does the
                // same for VerbatimValue.
                return new UrlAnnotationValue(p0 != null ? (String) p0 : null);
            case 7:
                return new VerbatimValue(p0 != null ? (String) p0 : null);
            case 8:
                return new IntTag(((Number) p0).intValue());
            case 9:
                // Returns false only for pointers whose type is 2, true for every other type.
                return !(((InputPointer) p0).type == 2);
            case 10:
                long offset = ((Vectors) p0).value;
                // An offset that is not specified maps to the shared fallback pair instead of
                // being split into its two floats.
                return SemanticsUtils.isSpecified(offset) ? new FloatPair(Vectors.firstOf(offset), Vectors.secondOf(offset)) : FloatPairDefaults.FALLBACK;
            case 11:
                // Reverses kind 10: the pair's first and second floats are packed back into one
                // Vectors value.
                return new Vectors(SemanticsUtils.packFloats(((FloatPair) p0).first, ((FloatPair) p0).second));
            case 12:
                return p0;
            case 13:
                // True exactly when the argument is null.
                return p0 == null;
            case 14:
                // Kinds 14 to 17 behave identically: each converts the input's DEFAULT field with
                // toPacked and wraps it in PackedSize.
                return new PackedSize(Preconditions2.toPacked(((LayoutInput) p0).DEFAULT));
            case 15:
                return new PackedSize(Preconditions2.toPacked(((LayoutInput) p0).DEFAULT));
            case 16:
                return new PackedSize(Preconditions2.toPacked(((LayoutInput) p0).DEFAULT));
            case 17:
                return new PackedSize(Preconditions2.toPacked(((LayoutInput) p0).DEFAULT));
            case 18:
                // True only for favourites whose type is SERIES.
                return ((FavoriteItem) p0).getType() == FavoriteType.SERIES;
            case 19:
            // Both kinds ignore their argument beyond the cast and return the unit result.
            case 23: {
                ScopeReceiver scopeReceiver = (ScopeReceiver) p0;
                return VoidResult.INSTANCE;
            }
            case 20:
                // Comparing against TRUE with areEqual makes a null online flag count the same as
                // false: null or FALSE gives true, TRUE gives false.
                return !Checks.areEqual(((XtreamServerInfo2) p0).getIsOnline(), Boolean.TRUE);
            case 21:
                return ((XtreamServerInfo2) p0).getPriorityValue();
            case 22:
                Integer latencyValue = ((XtreamServerInfo2) p0).getLatencyValue();
                // A missing latency becomes Integer.MAX_VALUE, so it compares greater than any
                // measured latency; for example null and 40 give 2147483647 and 40.
                return latencyValue == null ? Integer.MAX_VALUE : latencyValue;
            case 24: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p0;
                KProperty[] properties = SemanticsDelegates.PROPERTIES;
                // Sets the isContainer semantics property to TRUE on the receiver, using the sixth
                // entry of SemanticsDelegates.PROPERTIES as the delegated property.
                SemanticsPropertyKey flagKey = SemanticsProperties.INSTANCE.getIsContainer();
                KProperty property = SemanticsDelegates.PROPERTIES[5];
                flagKey.setValue(receiver, property, Boolean.TRUE);
                return VoidResult.INSTANCE;
            }
            case 25: {
                // Ignores the handle and returns the unit result.
                ScopeHandle handle = (ScopeHandle) p0;
                return VoidResult.INSTANCE;
            }
            case 26: {
                // Distance back to the previous break before the cursor.
                MeasureResultHolder measureResultHolder = (MeasureResultHolder) p0;
                // Only the low 32 bits of selection are used as the cursor offset; for selection
                // 0x0000000300000009L the cursor is 9.
                long selection = measureResultHolder.selection;
                int rangeId = TextRangeValue.DEFAULT_ID;
                // The delta reaches back from the cursor to the previous break: cursor 9 with
                // previous break 4 gives RangeDelta(5, 0).
                return new RangeDelta(((int) (selection & 4294967295L)) - ResultChecks.previousBreak((int) (4294967295L & selection), measureResultHolder.textBuffer.text), 0);
            }
            case 27: {
                // Distance forward to the next break after the cursor, if any.
                MeasureResultHolder measureResultHolder = (MeasureResultHolder) p0;
                String text = measureResultHolder.textBuffer.text;
                long selection = measureResultHolder.selection;
                int rangeId = TextRangeValue.DEFAULT_ID;
                // nextBreak reports -1 when no break follows, and that case yields null instead of
                // a delta.
                int next = ResultChecks.nextBreak((int) (selection & 4294967295L), text);
                // Otherwise the delta reaches forward: cursor 9 and next break 14 give
                // RangeDelta(0, 5).
                return next == -1 ? null : new RangeDelta(0, next - ((int) (4294967295L & measureResultHolder.selection)));
            }
            case 28: {
                MeasureResultHolder measureResultHolder = (MeasureResultHolder) p0;
                Number preceding = measureResultHolder.precedingIndex();
                // Without a preceding index there is nowhere to move back to, so the result is
                // null.
                if (preceding == null) {
                    return null;
                }
                int intValue = preceding.intValue();
                long selection = measureResultHolder.selection;
                int rangeId = TextRangeValue.DEFAULT_ID;
                // The backward distance is cursor minus preceding index, placed in the first slot
                // as in kind 26.
                return new RangeDelta(((int) (selection & 4294967295L)) - intValue, 0);
            }
            // Reached only by kind 29; mirrors kind 28 in the forward direction using
            // followingIndex.
            default: {
                MeasureResultHolder measureResultHolder = (MeasureResultHolder) p0;
                Number following = measureResultHolder.followingIndex();
                if (following == null) {
                    return null;
                }
                int intValue = following.intValue();
                long selection = measureResultHolder.selection;
                int rangeId = TextRangeValue.DEFAULT_ID;
                // The forward distance is following index minus cursor, in the second slot as in
                // kind 27; cursor 9 and following index 12 give RangeDelta(0, 3).
                return new RangeDelta(0, intValue - ((int) (selection & 4294967295L)));
            }
        }
    }
}
