/*
 * One Function2 class serving many two-argument callbacks; the variant given at construction picks
 * the branch, and each is exposed as a shared static instance. Variants 0 to 9 and 15 to 18 ask an
 * IntrinsicMeasurable for a min or max intrinsic width or height at the given size. Variant 10
 * returns a one-cell grid span, and 19 adds one to a count. The rest are Compose save functions
 * that turn scroll states, a saveable registry, a navigation controller, annotated text and its
 * parts, colors, locales, offsets and paragraph styles into values a SaverScope can store.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavBackStackEntryState;
import kotlin.collections.MapsKt;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class SavedStateSaver extends LambdaBase implements Function2 {
    /**
     * Every instance has arity 2; behaviour follows the second constructor argument alone, and the
     * field name is only a label for it.
     */
    public static final SavedStateSaver minWidth = new SavedStateSaver(2, 0);
    public static final SavedStateSaver maxWidth = new SavedStateSaver(2, 1);
    public static final SavedStateSaver maxWidth2 = new SavedStateSaver(2, 2);
    public static final SavedStateSaver minHeight = new SavedStateSaver(2, 3);
    public static final SavedStateSaver minHeight2 = new SavedStateSaver(2, 4);
    public static final SavedStateSaver maxWidth3 = new SavedStateSaver(2, 5);
    public static final SavedStateSaver maxHeight = new SavedStateSaver(2, 6);
    public static final SavedStateSaver minHeight3 = new SavedStateSaver(2, 7);
    public static final SavedStateSaver minWidth2 = new SavedStateSaver(2, 8);
    public static final SavedStateSaver maxWidth4 = new SavedStateSaver(2, 9);
    public static final SavedStateSaver singleSpan = new SavedStateSaver(2, 10);
    public static final SavedStateSaver listStateSaver = new SavedStateSaver(2, 11);
    public static final SavedStateSaver gridStateSaver = new SavedStateSaver(2, 12);
    public static final SavedStateSaver registrySaver = new SavedStateSaver(2, 13);
    public static final SavedStateSaver navControllerSaver = new SavedStateSaver(2, 14);
    public static final SavedStateSaver maxWidth5 = new SavedStateSaver(2, 15);
    public static final SavedStateSaver minHeight4 = new SavedStateSaver(2, 16);
    public static final SavedStateSaver maxHeight2 = new SavedStateSaver(2, 17);
    public static final SavedStateSaver minWidth3 = new SavedStateSaver(2, 18);
    public static final SavedStateSaver increment = new SavedStateSaver(2, 19);
    public static final SavedStateSaver annotatedTextSaver = new SavedStateSaver(2, 20);
    public static final SavedStateSaver rangeListSaver = new SavedStateSaver(2, 21);
    public static final SavedStateSaver rangeSaver = new SavedStateSaver(2, 22);
    public static final SavedStateSaver boxedValueSaver = new SavedStateSaver(2, 23);
    public static final SavedStateSaver colorSaver = new SavedStateSaver(2, 24);
    public static final SavedStateSaver heldValueSaver = new SavedStateSaver(2, 25);
    public static final SavedStateSaver localeListSaver = new SavedStateSaver(2, 26);
    public static final SavedStateSaver localeSaver = new SavedStateSaver(2, 27);
    public static final SavedStateSaver offsetSaver = new SavedStateSaver(2, 28);
    public static final SavedStateSaver paragraphStyleSaver = new SavedStateSaver(2, 29);
    /**
     * Picks the branch in invoke and does not change for the instance's lifetime.
     */
    public final int variant;

    public SavedStateSaver(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // map stays null and is the value returned when a registry has nothing to save; i is the
        // loop counter for the list branches, and it starts at 0 because only one branch runs per
        // call.
        Map map = null;
        int i = 0;
        // Exactly one branch runs. Each branch casts both arguments to the types it expects, so
        // calling an instance with other types throws ClassCastException.
        switch (variant) {
            case 0:
                // Intrinsic branches unbox the second argument as the constraint size and box the
                // int result on return.
                return ((IntrinsicMeasurable) obj).minIntrinsicWidth(((Number) obj2).intValue());
            case 1:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Number) obj2).intValue());
            case 2:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Number) obj2).intValue());
            case 3:
                return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Number) obj2).intValue());
            case 4:
                return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Number) obj2).intValue());
            case 5:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Number) obj2).intValue());
            case 6:
                return ((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Number) obj2).intValue());
            case 7:
                return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Number) obj2).intValue());
            case 8:
                return ((IntrinsicMeasurable) obj).minIntrinsicWidth(((Number) obj2).intValue());
            case 9:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Number) obj2).intValue());
            case 10:
                {
                    GridSpanScope spanScope = (GridSpanScope) obj;
                    ((Number) obj2).intValue();
                    // Packs a span of 1, so every item takes one cell whatever its index.
                    long packedSpan = GridSpanPacking.pack(1);
                    return new GridSpan(packedSpan);
                }
            case 11:
                {
                    SaverScope scope = (SaverScope) obj;
                    LazyListState state = (LazyListState) obj2;
                    // Saved as a two-element list of index then offset; for example [12, 40] when
                    // item 12 is the first visible item and is scrolled by 40.
                    return ArrayUtils.listOf(new Integer[]{state.getFirstVisibleItemIndex(),
                            state.getFirstVisibleItemScrollOffset()});
                }
            case 12:
                {
                    SaverScope scope = (SaverScope) obj;
                    GridScrollState state = (GridScrollState) obj2;
                    // Same two-element shape as the list state: first visible index, then its
                    // offset.
                    return ArrayUtils.listOf(new Integer[]{state.getFirstVisibleIndex(), state.getFirstVisibleOffset()});
                }
            case 13:
                {
                    SaverScope scope = (SaverScope) obj;
                    Map savedValues = ((SaveableRegistry) obj2).performSave();
                    // An empty map is saved as null, so an empty registry stores nothing.
                    return !savedValues.isEmpty() ? savedValues : map;
                }
            case 14:
                {
                    SaverScope scope = (SaverScope) obj;
                    NavControllerCore controller = (NavControllerCore) obj2;
                    LinkedHashMap backStackStates = controller.backStackStates;
                    LinkedHashMap backStackMap = controller.backStackMap;
                    BackStackDeque backQueue = controller.backQueue;
                    ArrayList<String> navigatorNames = new ArrayList<>();
                    Bundle navigatorState = new Bundle();
                    for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(controller.navigatorProvider.navigators).entrySet()) {
                        String name = (String) entry.getKey();
                        ((NavigatorHandle) entry.getValue()).getClass();
                    }
                    // The Bundle is created lazily, and each section below creates it only if
                    // needed, so a controller with no state to keep yields null rather than an
                    // empty Bundle.
                    Bundle saved;
                    if (!navigatorNames.isEmpty()) {
                        saved = new Bundle();
                        navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames);
                        saved.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                    } else {
                        saved = null;
                    }
                    if (!backQueue.isEmpty()) {
                        if (saved == null) {
                            saved = new Bundle();
                        }
                        // Holds one NavBackStackEntryState per back-stack entry, in the deque's
                        // iteration order.
                        Parcelable[] entryStates = new Parcelable[backQueue.size()];
                        Iterator iterator = backQueue.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            NavBackStackEntry backStackEntry = (NavBackStackEntry) iterator.next();
                            entryStates[index] = new NavBackStackEntryState(backStackEntry);
                            index++;
                        }
                        saved.putParcelableArray("android-support-nav:controller:backStack", entryStates);
                    }
                    if (!backStackMap.isEmpty()) {
                        if (saved == null) {
                            saved = new Bundle();
                        }
                        // Ids are written as two parallel sequences of equal length, so position n
                        // of the destination ids pairs with position n of the stack ids; a map {3:
                        // "a", 7: "b"} becomes [3, 7] and ["a", "b"].
                        int[] destinationIds = new int[backStackMap.size()];
                        ArrayList<String> stackIds = new ArrayList<>();
                        int index = 0;
                        for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                            int destinationId = ((Number) entry.getKey()).intValue();
                            String stackId = (String) entry.getValue();
                            destinationIds[index] = destinationId;
                            stackIds.add(stackId);
                            index++;
                        }
                        saved.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                        saved.putStringArrayList("android-support-nav:controller:backStackIds", stackIds);
                    }
                    if (!backStackStates.isEmpty()) {
                        if (saved == null) {
                            saved = new Bundle();
                        }
                        ArrayList<String> stateIds = new ArrayList<>();
                        // Each saved stack goes under its own key, made by appending the state id
                        // to the prefix, and the list of state ids lets a restore find those keys.
                        for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                            String stateId = (String) entry.getKey();
                            BackStackDeque states = (BackStackDeque) entry.getValue();
                            stateIds.add(stateId);
                            Parcelable[] entryStates = new Parcelable[states.size()];
                            Iterator iterator = states.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object state = iterator.next();
                                int nextIndex = index + 1;
                                // Guards against the int index wrapping negative; if
                                // throwIndexOverflow returns, throw null still ends the branch
                                // with a NullPointerException.
                                if (index < 0) {
                                    ArrayUtils.throwIndexOverflow();
                                    throw null;
                                }
                                // Each element is cast, so every stored stack must hold
                                // NavBackStackEntryState objects.
                                entryStates[index] = (NavBackStackEntryState) state;
                                index = nextIndex;
                            }
                            saved.putParcelableArray(StringUtils.concat("android-support-nav:controller:backStackStates:", stateId),
                                    entryStates);
                        }
                        saved.putStringArrayList("android-support-nav:controller:backStackStates", stateIds);
                    }
                    // The flag is stored only when true; a missing key reads back as false from a
                    // Bundle.
                    if (controller.deepLinkHandled) {
                        if (saved == null) {
                            saved = new Bundle();
                        }
                        saved.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled);
                    }
                    // Still null if no section above had anything to store.
                    return saved;
                }
            case 15:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Number) obj2).intValue());
            case 16:
                return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Number) obj2).intValue());
            case 17:
                return ((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Number) obj2).intValue());
            case 18:
                return ((IntrinsicMeasurable) obj).minIntrinsicWidth(((Number) obj2).intValue());
            case 19:
                {
                    int intValue = ((Number) obj).intValue();
                    ItemInfo info = (ItemInfo) obj2;
                    // Ignores the item info and returns the count plus one; for example, 4 becomes
                    // 5.
                    return intValue + 1;
                }
            case 20:
                {
                    SaverScope scope = (SaverScope) obj;
                    AnnotatedString annotatedText = (AnnotatedString) obj2;
                    // Saved as a four-element list: the text, then the saved span styles,
                    // paragraph styles and annotations.
                    String text = annotatedText.getText();
                    Saver stringSaver = SaversKt.getAnnotatedStringSaver();
                    List spanStyles = annotatedText.getSpanStyles();
                    List emptyList = EmptyListHolder.EMPTY;
                    // A null style list is saved as the shared empty list, so restored text always
                    // has a list in that position.
                    List spans = spanStyles == null ? emptyList : spanStyles;
                    Saver saver = SaversKt.AnnotationRangeListSaver;
                    Object savedSpans = SaversKt.save(spans, saver, scope);
                    List paragraphStyles = annotatedText.getParagraphStyles();
                    return ArrayUtils.arrayListOf(text, savedSpans,
                            SaversKt.save(paragraphStyles != null ? paragraphStyles : emptyList, saver, scope),
                            SaversKt.save(annotatedText.getAnnotations$ui_text_release(), saver, scope));
                }
            case 21:
                {
                    SaverScope scope = (SaverScope) obj;
                    List list = (List) obj2;
                    // Each range is saved through AnnotationRangeSaver, keeping the list's order
                    // and size.
                    ArrayList savedRanges = new ArrayList<>(list.size());
                    int size = list.size();
                    for (; i < size; i++) {
                        savedRanges.add(SaversKt.save((AnnotatedString.Range) list.get(i), SaversKt.AnnotationRangeSaver, scope));
                    }
                    return savedRanges;
                }
            case 22:
                {
                    SaverScope scope = (SaverScope) obj;
                    AnnotatedString.Range range = (AnnotatedString.Range) obj2;
                    Object item = range.getItem();
                    AnnotationType type;
                    // The type is chosen by the item's class, tested in this order; an item of
                    // none of the four classes counts as String.
                    if (item instanceof ParagraphStyleData) {
                        type = AnnotationType.Paragraph;
                    } else if (item instanceof SpanStyleData) {
                        type = AnnotationType.Span;
                    } else if (item instanceof VerbatimTtsData) {
                        type = AnnotationType.VerbatimTts;
                    } else if (item instanceof UrlData) {
                        type = AnnotationType.Url;
                    } else {
                        type = AnnotationType.String;
                    }
                    // Ordinals 0 to 3 cast the item to the class matching its type and save it
                    // through that class's saver; ordinal 4 keeps the item unchanged.
                    int ordinal = type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // Reached only if the type's ordinal is above 4.
                                        throw new UnexpectedBranchException(0);
                                    }
                                    Saver stringSaver = SaversKt.getAnnotatedStringSaver();
                                } else {
                                    item = SaversKt.save((UrlData) item, SaversKt.UrlAnnotationSaver, scope);
                                }
                            } else {
                                item = SaversKt.save((VerbatimTtsData) item, SaversKt.VerbatimTtsAnnotationSaver, scope);
                            }
                        } else {
                            item = SaversKt.save((SpanStyleData) item, SaversKt.getSpanStyleSaver(), scope);
                        }
                    } else {
                        item = SaversKt.save((ParagraphStyleData) item, SaversKt.getParagraphStyleSaver(), scope);
                    }
                    // Saved as a list: type, saved item, start, end, tag.
                    return ArrayUtils.arrayListOf(type, item, range.getStart(), range.getEnd(), range.getTag());
                }
            case 23:
                {
                    SaverScope scope = (SaverScope) obj;
                    // Stores the wrapped value itself; the scope is not used.
                    return ((BoxedValue) obj2).value;
                }
            case 24:
                {
                    SaverScope scope = (SaverScope) obj;
                    long color = ColorPalette.unbox(obj2);
                    // An unspecified color is saved as false, any other color as its ARGB int.
                    return color == ColorPalette.UNSPECIFIED ? (Object) Boolean.FALSE : Integer.valueOf(VideoComposables.toArgb(color));
                }
            case 25:
                {
                    SaverScope scope = (SaverScope) obj;
                    // Stores the held value directly, as the boxed-value branch does.
                    return ((HeldValue) obj2).value;
                }
            case 26:
                {
                    SaverScope scope = (SaverScope) obj;
                    List locales = ((LocaleListData) obj2).locales;
                    // Each locale is saved through the Locale saver, in list order.
                    ArrayList savedLocales = new ArrayList<>(locales.size());
                    int size = locales.size();
                    for (; i < size; i++) {
                        savedLocales.add(SaversKt.save((LocaleData) locales.get(i), SaversKt.getSaver(androidx.compose.ui.text.intl.Locale.Companion), scope));
                    }
                    return savedLocales;
                }
            case 27:
                {
                    SaverScope scope = (SaverScope) obj;
                    // A locale is saved as its language tag string, for example en-US.
                    return ((LocaleData) obj2).platformLocale.javaLocale.toLanguageTag();
                }
            case 28:
                {
                    SaverScope scope = (SaverScope) obj;
                    long packed = ((Vectors) obj2).packed;
                    Object saved;
                    // An unspecified offset is saved as false; any other offset as an [x, y] float
                    // list, for example [10.0, 20.0].
                    if (Vectors.equalsPacked(packed, Vectors.UNSPECIFIED)) {
                        saved = Boolean.FALSE;
                    } else {
                        Float x = Vectors.getX(packed);
                        Saver stringSaver = SaversKt.getAnnotatedStringSaver();
                        saved = ArrayUtils.arrayListOf(new Float[]{x, Vectors.getY(packed)});
                    }
                    return saved;
                }
            default:
                {
                    SaverScope scope = (SaverScope) obj;
                    ParagraphStyleData style = (ParagraphStyleData) obj2;
                    // Result order is align, direction, line height, indent. Align and direction
                    // are only wrapped in value objects, while line height and indent are passed
                    // through their own savers.
                    int textAlign = style.textAlign;
                    TextAlignValue alignValue = new TextAlignValue(textAlign);
                    Saver stringSaver = SaversKt.getAnnotatedStringSaver();
                    int textDirection = style.textDirection;
                    TextDirectionValue directionValue = new TextDirectionValue(textDirection);
                    long lineHeight = style.lineHeight;
                    Object savedLineHeight = SaversKt.save(new TextUnitValue(lineHeight), SaversKt.getSaver(androidx.compose.ui.unit.TextUnit.Companion), scope);
                    TextIndentData textIndent = style.textIndent;
                    TextIndentData noIndent = TextIndentData.NONE;
                    return ArrayUtils.arrayListOf(alignValue, directionValue, savedLineHeight,
                            SaversKt.save(textIndent, SaversKt.getSaver(androidx.compose.ui.text.style.TextIndent.Companion), scope));
                }
        }
    }
}
