/*
 * Packs thirty one-argument functions into one class; each static instance fixes its behaviour
 * through the index passed at construction, and invoke switches on that index. The branches cover
 * blank checks on playback entry keys, number narrowing, argument-ignoring consumers, primary and
 * secondary key checks, tuple accessors, view release, semantics setup, and restorers that rebuild
 * Compose text objects from saved lists. Most restorers follow one pattern: a saved element that
 * is null, or false while the nested saver is not a FunctionSaver, becomes null; otherwise the
 * nested saver restores it.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import android.content.Context;
import android.view.KeyEvent;

import androidx.compose.runtime.saveable.Saver;

import com.torbevio.cbplayer.core.cache.PlaybackEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.reflect.KProperty;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.TextUnitType;

public final class SwitchLambda extends Lambda implements Function1 {
    public static final SwitchLambda HAS_CONTENT_KEY = new SwitchLambda(1, 0);
    public static final SwitchLambda ENTRY_HAS_CONTENT_KEY = new SwitchLambda(1, 1);
    public static final SwitchLambda IGNORE_LONG = new SwitchLambda(1, 2);
    public static final SwitchLambda NUMBER_TO_INT = new SwitchLambda(1, 3);
    public static final SwitchLambda NUMBER_AS_INT = new SwitchLambda(1, 4);
    public static final SwitchLambda PRIMARY_KEY_DOWN = new SwitchLambda(1, 5);
    public static final SwitchLambda SECONDARY_KEY_DOWN = new SwitchLambda(1, 6);
    public static final SwitchLambda DISCARD_LONG = new SwitchLambda(1, 7);
    public static final SwitchLambda SKIP_LONG = new SwitchLambda(1, 8);
    public static final SwitchLambda DROP_LONG = new SwitchLambda(1, 9);
    public static final SwitchLambda CONSUME_LONG = new SwitchLambda(1, 10);
    public static final SwitchLambda IGNORE_STRING = new SwitchLambda(1, 11);
    public static final SwitchLambda FIRST_OF_TUPLE = new SwitchLambda(1, 12);
    public static final SwitchLambda SECOND_OF_TUPLE = new SwitchLambda(1, 13);
    public static final SwitchLambda RELEASE_IF_ATTACHED = new SwitchLambda(1, 14);
    public static final SwitchLambda DEFAULT_FOR_CONTEXT = new SwitchLambda(1, 15);
    public static final SwitchLambda IGNORE_SEMANTICS = new SwitchLambda(1, 16);
    public static final SwitchLambda SET_EMPTY_PROGRESS = new SwitchLambda(1, 17);
    public static final SwitchLambda IGNORE_PLACEMENT = new SwitchLambda(1, 18);
    public static final SwitchLambda RESTORE_ANNOTATED_TEXT = new SwitchLambda(1, 19);
    public static final SwitchLambda RESTORE_RANGES = new SwitchLambda(1, 20);
    public static final SwitchLambda RESTORE_RANGE = new SwitchLambda(1, 21);
    public static final SwitchLambda RESTORE_BASELINE_OFFSET = new SwitchLambda(1, 22);
    public static final SwitchLambda RESTORE_COLOR = new SwitchLambda(1, 23);
    public static final SwitchLambda RESTORE_FONT_WEIGHT = new SwitchLambda(1, 24);
    public static final SwitchLambda RESTORE_LOCALE_GROUP = new SwitchLambda(1, 25);
    public static final SwitchLambda RESTORE_LOCALE = new SwitchLambda(1, 26);
    public static final SwitchLambda RESTORE_DURATION = new SwitchLambda(1, 27);
    public static final SwitchLambda RESTORE_PARAGRAPH_STYLE = new SwitchLambda(1, 28);
    public static final SwitchLambda RESTORE_LINE_HEIGHT = new SwitchLambda(1, 29);

    /**
     * Fixed per instance; indices 0 to 28 have their own case, and any other value, including 29
     * used by RESTORE_LINE_HEIGHT, runs the default branch.
     */
    public final int index;

    public SwitchLambda(int arity, int i) {
        // Every static instance passes arity 1 to the Lambda base.
        super(arity);
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.index;
        // Shared locals: i2 becomes the key-match flag, and f and list start null and are set only
        // when their saved elements are present.
        IndentValue indentValue = null;
        List list = null;
        Float f = null;
        int i2 = 0;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // True when the entry's content key is not blank; cases 0 and 1 behave the same.
                return Boolean.valueOf(!Analytics.isBlank(((PlaybackEntry) p1).getContentKey()));
            case 1:
                return Boolean.valueOf(!Analytics.isBlank(((PlaybackEntry) p1).getContentKey()));
            case 2:
                ((Number) p1).longValue();
                return unit;
            case 3:
                // Narrows any Number to int: 3.9 becomes 3, and a Long keeps only its low 32 bits.
                return Integer.valueOf(((Number) p1).intValue());
            case 4:
                return Integer.valueOf(((Number) p1).intValue());
            case 5:
                KeyEvent nativeKeyEvent = ((KeyEventWrapper) p1).nativeKeyEvent;
                // Yields true only when the event-type helper returns 2 and the mapped key code
                // matches PRIMARY; case 6 applies the same test with SECONDARY.
                if (Sentinels.keyEventType(nativeKeyEvent) == 2 && KeyCode.isSameKey(Preconditions2.keyOf(nativeKeyEvent.getKeyCode()), KeyCode.PRIMARY)) {
                    i2 = 1;
                }
                return Boolean.valueOf(i2 != 0);
            case 6:
                KeyEvent nativeKeyEvent2 = ((KeyEventWrapper) p1).nativeKeyEvent;
                if (Sentinels.keyEventType(nativeKeyEvent2) == 2 && KeyCode.isSameKey(Preconditions2.keyOf(nativeKeyEvent2.getKeyCode()), KeyCode.SECONDARY)) {
                    i2 = 1;
                }
                return Boolean.valueOf(i2 != 0);
            case 7:
                ((Number) p1).longValue();
                return unit;
            case 8:
                ((Number) p1).longValue();
                return unit;
            case 9:
                ((Number) p1).longValue();
                return unit;
            case 10:
                ((Number) p1).longValue();
                return unit;
            case 11:
                // The argument is only cast; a non-string throws ClassCastException, while null
                // passes and Unit is returned.
                String it = (String) p1;
                return unit;
            case 12:
                return ((Tuple) p1).first();
            case 13:
                return ((Tuple) p1).second();
            case 14:
                DetachableView container = (DetachableView) p1;
                // Releases only a view currently attached to a window; a detached view is left
                // untouched.
                if (container.isAttachedToWindow()) {
                    container.release();
                }
                return unit;
            case 15:
                Context context = (Context) p1;
                // The context is cast but never read; every call gets the same default object.
                return ContextDefaults.DEFAULT;
            case 16:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                return unit;
            case 17:
                SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver) p1;
                // Marks the receiver's progress bar range as indeterminate by writing through the
                // delegated property at index 1 of the accessor table.
                ProgressBarRange empty = ProgressBarRange.INDETERMINATE;
                KProperty[] properties = SemanticsAccessors.$$delegatedProperties;
                SemanticsPropertyKey progressKey = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
                KProperty property = SemanticsAccessors.$$delegatedProperties[1];
                progressKey.setValue(semanticsReceiver, property, empty);
                return unit;
            case 18:
                LayoutPlacement noName_0 = (LayoutPlacement) p1;
                return unit;
            case 19:
                // Saved layout is four elements: 0 the text, 1 and 2 range lists, and 3 a third
                // range list, each list restored with the range-list saver.
                List it2 = (List) p1;
                Object obj3 = it2.get(1);
                Saver saver = SaversKt.AnnotationRangeListSaver;
                // Example: if element 1 is false and the saver is not a FunctionSaver, o3 is null;
                // if it is a saved list, the saver restores it.
                List o3 = ((Intrinsics.areEqual(obj3, false) && !(saver instanceof FunctionSaver)) || obj3 == null) ? null : (List) saver.restore(obj3);
                Object obj4 = it2.get(2);
                List o2 = ((Intrinsics.areEqual(obj4, false) && !(saver instanceof FunctionSaver)) || obj4 == null) ? null : (List) saver.restore(obj4);
                Object obj5 = it2.get(0);
                String str = obj5 != null ? (String) obj5 : null;
                // Lists restored at 1 and 2 that are empty collapse to null, while the list at
                // index 3 is passed on exactly as restored.
                if (o3 == null || o3.isEmpty()) {
                    o3 = null;
                }
                if (o2 == null || o2.isEmpty()) {
                    o2 = null;
                }
                Object obj6 = it2.get(3);
                if ((!Intrinsics.areEqual(obj6, false) || (saver instanceof FunctionSaver)) && obj6 != null) {
                    list = (List) saver.restore(obj6);
                }
                return new AnnotatedString(str, o3, o2, list);
            case 20:
                List it3 = (List) p1;
                int size = it3.size();
                // Restores each saved range in order; entries that restore to null stay as null
                // placeholders, so output positions match input positions.
                List arrayList = new ArrayList(size);
                for (int i3 = 0; i3 < size; i3++) {
                    Object obj7 = it3.get(i3);
                    Saver saver4 = SaversKt.AnnotationRangeSaver;
                    arrayList.add(((Intrinsics.areEqual(obj7, false) && !(saver4 instanceof FunctionSaver)) || obj7 == null) ? null : (AnnotatedString.Range) saver4.restore(obj7));
                }
                return arrayList;
            case 21:
                List it4 = (List) p1;
                // Saved range layout: 0 annotation kind, 1 the item, 2 start, 3 end, 4 tag; the
                // kind, start and end must be present, or the unboxing or ordinal call throws
                // NullPointerException.
                Object obj8 = it4.get(0);
                AnnotationKind annotationKind = obj8 != null ? (AnnotationKind) obj8 : null;
                Object obj9 = it4.get(2);
                int iIntValue = (obj9 != null ? (Integer) obj9 : null).intValue();
                Object obj10 = it4.get(3);
                int iIntValue2 = (obj10 != null ? (Integer) obj10 : null).intValue();
                Object obj11 = it4.get(4);
                String str2 = obj11 != null ? (String) obj11 : null;
                // The kind's ordinal chooses how element 1 is read: 0 paragraph style, 1 span
                // style, 2 verbatim TTS annotation, 3 URL annotation, 4 plain string.
                int iOrdinal = annotationKind.ordinal();
                if (iOrdinal == 0) {
                    Object obj12 = it4.get(1);
                    Saver saver5 = SaversKt.getParagraphStyleSaver();
                    Object paragraphValue = ((Intrinsics.areEqual(obj12, false) && !(saver5 instanceof FunctionSaver)) || obj12 == null) ? null : (ParagraphStyleValue) saver5.restore(obj12);
                    return new AnnotatedString.Range(paragraphValue, iIntValue, iIntValue2, str2);
                }
                String str3 = null;
                if (iOrdinal == 1) {
                    Object obj13 = it4.get(1);
                    Saver saver6 = SaversKt.getSpanStyleSaver();
                    Object obj14 = ((Intrinsics.areEqual(obj13, false) && !(saver6 instanceof FunctionSaver)) || obj13 == null) ? null : (ShadowHolder) saver6.restore(obj13);
                    return new AnnotatedString.Range(obj14, iIntValue, iIntValue2, str2);
                }
                if (iOrdinal == 2) {
                    Object obj15 = it4.get(1);
                    Saver saver7 = SaversKt.VerbatimTtsAnnotationSaver;
                    Object obj16 = ((Intrinsics.areEqual(obj15, false) && !(saver7 instanceof FunctionSaver)) || obj15 == null) ? null : (VerbatimAnnotation) saver7.restore(obj15);
                    return new AnnotatedString.Range(obj16, iIntValue, iIntValue2, str2);
                }
                if (iOrdinal != 3) {
                    if (iOrdinal != 4) {
                        // Ordinals above 4 have no branch and raise UnmatchedBranchException.
                        throw new UnmatchedBranchException(0);
                    }
                    Object obj17 = it4.get(1);
                    if (obj17 != null) {
                        str3 = (String) obj17;
                    }
                    return new AnnotatedString.Range(str3, iIntValue, iIntValue2, str2);
                }
                Object obj18 = it4.get(1);
                Saver saver8 = SaversKt.UrlAnnotationSaver;
                Object obj19 = ((Intrinsics.areEqual(obj18, false) && !(saver8 instanceof FunctionSaver)) || obj18 == null) ? null : (UrlTag) saver8.restore(obj18);
                return new AnnotatedString.Range(obj19, iIntValue, iIntValue2, str2);
            case 22:
                // Wraps the saved float directly as a baseline shift.
                return new BaselineShift(((Float) p1).floatValue());
            case 23:
                // A saved false means an unspecified color; any other value must be an Integer and
                // is converted through colorOf.
                return Boolean.valueOf(Intrinsics.areEqual(p1, false)) ? new ColorPalette(ColorPalette.UNSPECIFIED) : new ColorPalette(VideoComposables.colorOf((Integer) p1));
            case 24:
                Object companion = FontWeightValue.Companion;
                // Builds a font weight straight from the saved integer weight.
                return new FontWeight(((Integer) p1).intValue());
            case 25:
                List it5 = (List) p1;
                int size2 = it5.size();
                // Restores each saved locale with the Locale saver, keeping null placeholders, and
                // wraps the resulting list as a group.
                ArrayList arrayList2 = new ArrayList(size2);
                for (int i4 = 0; i4 < size2; i4++) {
                    Object obj20 = it5.get(i4);
                    Saver saver9 = SaversKt.getSaver(androidx.compose.ui.text.intl.Locale.Companion);
                    arrayList2.add(((Intrinsics.areEqual(obj20, false) && !(saver9 instanceof FunctionSaver)) || obj20 == null) ? null : (LocaleWrapper) saver9.restore(obj20));
                }
                return new LocaleGroup(arrayList2);
            case 26:
                // Resolves the saved language tag through the platform factory's locale lookup and
                // wraps the result.
                return new LocaleWrapper(PlatformFactory.sdkImpl.localeForTag((String) p1));
            case 27:
                // A saved false restores as the zero vector without reading any list.
                if (Intrinsics.areEqual(p1, false)) {
                    return new Vectors(Vectors.ZERO);
                }
                List it6 = (List) p1;
                Object obj21 = it6.get(0);
                // Elements 0 and 1 must both be present; for example, a saved list of 1.5 and 2.0
                // packs those two floats into one value.
                float fFloatValue = (obj21 != null ? (Float) obj21 : null).floatValue();
                Object obj22 = it6.get(1);
                if (obj22 != null) {
                    f = (Float) obj22;
                }
                return new Vectors(SemanticsUtils.packTwoFloats(fFloatValue, f.floatValue()));
            case 28:
                List it7 = (List) p1;
                Object obj23 = it7.get(0);
                // Saved paragraph style: 0 text align, 1 text direction, 2 line height, 3 indent;
                // elements 0 to 2 must be present for the packed reads to succeed.
                int packedValue = (obj23 != null ? (TextAlignValue) obj23 : null).packedValue;
                Object obj24 = it7.get(1);
                int packedValue2 = (obj24 != null ? (TextDirectionValue) obj24 : null).packedValue;
                Object obj25 = it7.get(2);
                TextUnitType[] unitTypes = TextUnitValue.UNIT_TYPES;
                FunctionSaver saver10 = SaversKt.getSaver(androidx.compose.ui.unit.TextUnit.Companion);
                // The line height is restored by calling the TextUnit saver's restorer function
                // directly rather than through restore.
                long packedValue3 = (((Intrinsics.areEqual(obj25, false) && saver10 == null) || obj25 == null) ? null : (TextUnitValue) ((Function1) saver10.restorer).invoke(obj25)).packedValue;
                Object obj26 = it7.get(3);
                IndentValue none = IndentValue.NONE;
                Saver saver11 = SaversKt.getSaver(androidx.compose.ui.text.style.TextIndent.Companion);
                if ((!Intrinsics.areEqual(obj26, false) || (saver11 instanceof FunctionSaver)) && obj26 != null) {
                    indentValue = (IndentValue) saver11.restore(obj26);
                }
                // Only align, direction, line height and indent come from the saved list; the
                // remaining arguments are fixed as null, 0 and Integer.MIN_VALUE.
                return new ParagraphStyleValue(packedValue, packedValue2, packedValue3, indentValue, null, null, 0, Integer.MIN_VALUE, null);
            default:
                // Rebuilds a line-height value from a color at 0, an offset at 1 and a float at 2;
                // the color and offset go through their savers' restorer functions, and all three
                // must be present.
                List it8 = (List) p1;
                Object companion2 = LineHeightValue.Companion;
                Object obj27 = it8.get(0);
                int stable = ColorPalette.$stable;
                FunctionSaver saver12 = SaversKt.getSaver(androidx.compose.ui.graphics.Color.Companion);
                long packedValue4 = (((Intrinsics.areEqual(obj27, false) && saver12 == null) || obj27 == null) ? null : (ColorPalette) ((Function1) saver12.restorer).invoke(obj27)).value;
                Object obj28 = it8.get(1);
                int stable2 = Vectors.$stable;
                FunctionSaver saver13 = SaversKt.getSaver(androidx.compose.ui.geometry.Offset.Companion);
                long packedValue5 = (((Intrinsics.areEqual(obj28, false) && saver13 == null) || obj28 == null) ? null : (Vectors) ((Function1) saver13.restorer).invoke(obj28)).packedValue;
                Object obj29 = it8.get(2);
                if (obj29 != null) {
                    f = (Float) obj29;
                }
                return new LineHeightValue(packedValue4, packedValue5, f.floatValue());
        }
    }
}
