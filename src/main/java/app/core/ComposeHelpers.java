package app.core;

import dagger.internal.DoubleCheck;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Provider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposeHelpers {

    /** Concatenates a string, an int, a string, an int and a string. */
    public static String concatIntPair(String s0, int i, String s1, int j, String s2) {
        // Each int is appended as decimal text; a null string part is appended as "null", not
        // rejected.
        return new StringBuilder(s0).append(i).append(s1).append(j).append(s2).toString();
    }

    /** Concatenates String and String parts. */
    public static String concat2(String s0, String s1) {
        return new StringBuilder(s0).append(s1).toString();
    }

    /** Concatenates String and String and String parts. */
    public static String concat3(String s0, String s1, String s2) {
        return new StringBuilder(s0).append(s1).append(s2).toString();
    }

    /** Appends a Long value and a character to a StringBuilder and returns the string. */
    public static String appendLongChar(StringBuilder sb, long value, char suffix) {
        // The builder is changed in place and keeps the appended value and suffix after the call.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Creates a StringBuilder holding a string, an int, a string, an int and a string. */
    public static StringBuilder buildMixedString(String s0, int i, String s1, int j, String s2) {
        return new StringBuilder(s0).append(i).append(s1).append(j).append(s2);
    }

    /** Wraps a {@link ServiceFactory2} for the given index in a provider. */
    public static Provider createProvider(AppComponent component, int methodIndex) {
        // Scoped: the binding is built on the first get() and the same instance is kept.
        return DoubleCheck.provider(
                new ServiceFactory2(component, methodIndex));
    }

    /** Ends a replaceable group, a node and two more replaceable groups. */
    public static void endReplaceableGroups(Composer composer) {
        // The ends must mirror the starts in reverse order; ending a node or group out of order
        // corrupts the composer's slot table.
        Composer current = composer;
        current.endReplaceableGroup();
        current.endNode();
        current.endReplaceableGroup();
        current.endReplaceableGroup();
    }

    /** Returns true if the applier reference is non-null. */
    public static boolean isApplierSet(Applier applier) {
        return applier != null;
    }


    /** Ends two replaceable groups, a node and two more replaceable groups, and returns whether tracing is in progress. */
    public static boolean endGroupsAndCheckTrace(Composer composer) {
        // Two groups, a node, then two groups must close in exactly this order to match the
        // opening calls.
        Composer current = composer;
        current.endReplaceableGroup();
        current.endReplaceableGroup();
        current.endNode();
        current.endReplaceableGroup();
        current.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /** Returns true if the given list is non-null. */
    public static boolean isListNonNull(List list) {
        return list != null;
    }

    /** Compiles a regex pattern and replaces all matches in the input with the given replacement. */
    public static String regexReplaceAll(String pattern, String input, String replacement) {
        // The pattern is compiled on every call; a bad pattern throws, and "$" or "\" in the
        // replacement are read as group references.
        return Pattern.compile(pattern)
                .matcher(input)
                .replaceAll(replacement);
    }

    /** Maps a session event code to its name string. */
    public static String sessionEventName(int eventType) {
        switch (eventType) {
            case 1: return "SESSION_START";
            case 2: return "SESSION_END";
            case 3: return "FIRST_FRAME";
            case 4: return "BUFFERING_START";
            case 5: return "BUFFERING_END";
            case 6: return "RETRY";
            case 7: return "ERROR";
            case 8: return "DEVICE_INFO";
            // Unknown codes yield the literal text "null", not a null reference, so callers can
            // always use the result.
            default: return "null";
        }
    }














    /** Computes a hash code step by adding the float's bit representation to a seed and multiplying by a prime. */
    public static int hashFloatMix(float value, int seed, int prime) {
        int bits = Float.floatToIntBits(value);
        // Overflow wraps silently, as is usual for hash mixing; the multiplication follows the
        // addition of the seed.
        return (bits + seed) * prime;
    }


    /** Computes a hash code step by adding a hash of the int to a seed and multiplying by a prime. */
    public static int hashIntMix(int value, int seed, int prime) {
        int h = ComposeHelpers2.hashOf(value);
        return (h + seed) * prime;
    }


    /**
     * Sets the measure policy and the composition local map through the Updater and returns the
     * next node setter.
     */
    public static Function2 setUpdaters(Composer cp, MeasurePolicy composableNode0,
            Composer composer1, CompositionLocalMap compLocalMap2) {
        // The measure policy is set on the first composer and the local map on the second.
        Updater.set_impl_2(
                cp, composableNode0, NodeUpdaters.measurePolicySetter);
        Updater.set_impl_2(
                composer1, compLocalMap2, NodeUpdaters.localMapSetter);
        return NodeUpdaters.keyHashSetter;
    }

    /** Creates a new FocusRequester and writes it as the remembered value. */
    public static FocusRequester rememberNewHolder(Composer composer) {
        FocusRequester value = new FocusRequester();
        Composer current = composer;
        // The new holder is stored before it is returned, so later recompositions get the same
        // instance.
        current.updateRememberedValue(value);
        return value;
    }

    /** Ends a replaceable group and applies a background modifier with the color and the default shape. */
    public static Modifier applyBackgroundModifier(Composer composer, Modifier modifier, long color) {
        // The group is closed before the modifier is built, so the modifier is not recorded inside
        // it.
        composer.endReplaceableGroup();
        return ComposeCalls.background(
                modifier, color, CornerRadiusDefaults.percentRadii());
    }

    /** Ends a replaceable group and applies the focus modifier and then the interaction modifier. */
    public static Modifier applyFocusModifier(Composer composer, Modifier modifier, Function1 onFocusChanged, boolean clearCallback, MutableInteractionSource onInteractionCallback) {
        composer.endReplaceableGroup();
        return androidx.compose.foundation.FocusableKt.focusable(
                androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(
                        modifier, onFocusChanged), clearCallback, onInteractionCallback);
    }


    /** Removes and returns the element at the index counted from the end of the list. */
    public static Object removeFromEnd(int fromEnd, MutableVector vector) {
        // A fromEnd of 1 removes the last element; 0 or more than the size is out of range.
        return vector.removeAt(vector.getSize() - fromEnd);
    }

    /** Concatenates two Ints and two Strings in a specific order. */
    public static String concatIntsAndStrings(int i0, int i1, String s0, String s1) {
        // The output order is s0, i0, s1, i1.
        return new StringBuilder(s0).append(i0).append(s1).append(i1).toString();
    }

    /**
     * Starts a replaceable group with the first key, resolves the string resource through the
     * second composer, then ends the replaceable group.
     */
    public static String resolveStringResource(Composer composer, int groupId1, int groupId2, Composer composer2) {
        // The lookup sits between start and end so its slots are recorded inside this group.
        composer.startReplaceableGroup(groupId1);
        Composer resourceComposer = composer2;
        String resolved = StringResources.stringResource(resourceComposer, groupId2);
        composer.endReplaceableGroup();
        return resolved;
    }

    /** Concatenates String, Int, and String. */
    public static String concatStringInt(String s0, int i, String s1) {
        return new StringBuilder(s0).append(i).append(s1).toString();
    }

    // The node set-up and tear-down of Compose's inline layouts (Box, Row, Column) under the names
    // the decompiled layouts call; the work is in LayoutInlines.

    /** Sets the measure policy and the composition locals on the current node. */
    public static Composer applyNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object locals, Function2 setLocals) {
        return LayoutInlines.updateNode(composer, measurePolicy, setMeasurePolicy, locals, setLocals);
    }

    public static Composer updateNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object locals, Function2 setLocals) {
        return LayoutInlines.updateNode(composer, measurePolicy, setMeasurePolicy, locals, setLocals);
    }

    public static Composer setUpNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy,
            Object locals, Function2 setLocals) {
        return LayoutInlines.updateNode(composer, measurePolicy, setMeasurePolicy, locals, setLocals);
    }

    /** Remembers the composite key hash and applies it to the node. */
    public static void setCompositeKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setKeyHash) {
        LayoutInlines.applyKeyHash(keyHash, composer, appliedKeyHash, setKeyHash);
    }

    public static void updateKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setKeyHash) {
        LayoutInlines.applyKeyHash(keyHash, composer, appliedKeyHash, setKeyHash);
    }

    public static void applyKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setKeyHash) {
        LayoutInlines.applyKeyHash(keyHash, composer, appliedKeyHash, setKeyHash);
    }

    /** Runs the materializer on the node's updater, then opens the content group. */
    public static void invokeMaterializer(Composer composer, Function3 materializer, Composer contentComposer,
            Object changed, int groupKey) {
        LayoutInlines.startContent(composer, materializer, contentComposer, changed, groupKey);
    }

    public static void invokeContent(Composer composer, Function3 materializer, Composer contentComposer,
            Object changed, int groupKey) {
        LayoutInlines.startContent(composer, materializer, contentComposer, changed, groupKey);
    }

    public static void materialize(Composer composer, Function3 materializer, Composer contentComposer,
            Object changed, int groupKey) {
        LayoutInlines.startContent(composer, materializer, contentComposer, changed, groupKey);
    }

    public static void materializeAndGroup(Composer composer, Function3 materializer, Composer contentComposer,
            Object changed, int groupKey) {
        LayoutInlines.startContent(composer, materializer, contentComposer, changed, groupKey);
    }

    /** Runs the materializer with an updater already boxed, then opens the content group. */
    public static void materializeSkippable(int changed, Function3 materializer, Object updater, Composer composer,
            int groupKey) {
        LayoutInlines.invokeMaterializer(changed, materializer, updater, composer, groupKey);
    }

    /** Closes the content group, the node and the two layout groups around it. */
    public static void endNode(Composer composer) {
        LayoutInlines.endContent(composer);
    }

    public static void endNodeGroup(Composer composer) {
        LayoutInlines.endContent(composer);
    }

    public static void endNodeGroups(Composer composer) {
        LayoutInlines.endContent(composer);
    }

    /** Closes two nested layouts (inner first) and tells whether a trace section is open. */
    public static boolean endLayoutGroups(Composer composer) {
        LayoutInlines.endContent(composer);
        return LayoutInlines.endContentAndCheckTrace(composer);
    }

    /** Closes one more group and the layout around it, and tells whether a trace section is open. */
    public static boolean endGroupsTraced(Composer composer) {
        return endGroupsAndCheckTrace(composer);
    }

    /** Opens a replaceable group and reads the value remembered in it. */
    public static Object nextGroupValue(Composer composer, int groupKey) {
        composer.startReplaceableGroup(groupKey);
        return composer.rememberedValue();
    }

    /** stringResource inside its own replaceable group. */
    public static String stringResource(Composer composer, int groupKey, int resId, Composer composer2) {
        return resolveStringResource(composer, groupKey, resId, composer2);
    }

    /** Ends the remember group, then applies onFocusChanged and focusable. */
    public static Modifier withStateHandler(Composer composer, Modifier modifier, Function1 onFocusChanged,
            boolean enabled, MutableInteractionSource interactionSource) {
        return applyFocusModifier(composer, modifier, onFocusChanged, enabled, interactionSource);
    }

    /** Compose's Spacer. */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        Spacers.spacer(modifier, composer, changed);
    }

    /**
     * Material3's RadioButton(selected, onClick, modifier, enabled, colors, interactionSource),
     * with the changed and default masks of its compiled form.
     */
    public static void radioButton(boolean selected, kotlin.jvm.functions.Function0<kotlin.Unit> onClick,
            Modifier modifier, boolean enabled, androidx.compose.material3.RadioButtonColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        androidx.compose.material3.RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors,
                interactionSource, composer, changed, defaults);
    }
}
