/*
 * Collects unrelated static helpers that share no state: string and StringBuilder concatenation,
 * map and inspector property writes, closing Composer groups, mapping codes to names, parsing a
 * gradient spread name, layout weight and modifier chaining, intrinsic size queries,
 * modifier-local lookup through the node tree, lazy-list interval registration, and a protobuf
 * size sum. Each method works only on its arguments, so the methods can be called in any order.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.core.dk1;
import androidx.compose.ui.Modifier;
import app.core.hk1;
import app.core.ns;
import app.core.r60;
import app.core.rz0;
import app.core.s62;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import app.core.y4;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public abstract class StringFormats {
    public static final void putIntPair(int i, HashMap hashMap, String keyA, int i2, String keyB) {
        // Both values are autoboxed; if keyA equals keyB the second put overwrites the first,
        // leaving i2.
        hashMap.put(keyA, i);
        hashMap.put(keyB, i2);
    }

    public static final void appendFormatted(long value, String suffix, StringBuilder target) {
        // Passing the result as Object makes StringBuilder append its toString() form.
        target.append((Object) ColorPalette.box(value));
        target.append(suffix);
    }

    public static final void endGroups(Composer composer) {
        // Closes, innermost first, a replaceable group, a node and three more replaceable groups.
        // The caller must have opened them in the matching reverse order, because Composer
        // requires every start to pair with an end.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static final String measureStateName(int i) {
        // Maps codes 1 to 5 to state names. For example, 3 fails the first two tests and gives
        // LayingOut. Any other code, including 0, yields the literal text null.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "Idle" : "LookaheadLayingOut" : "LayingOut" : "LookaheadMeasuring" : "Measuring";
    }

    public static final int parseGradientSpread(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive: pad gives 1, reflect 2 and repeat 3. Reflect, for
        // example, throws IllegalArgumentException.
        if (str.equals("pad")) {
            return 1;
        }
        if (!str.equals("reflect")) {
            if (!str.equals("repeat")) {
                throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(str));
            }
            return 3;
        }
        return 2;
    }

    public static final Modifier weight(Modifier modifier, float f) {
        // The negated test also rejects NaN, since every comparison with NaN is false; zero and
        // negative weights fail too.
        if (!(f > 0.0d)) {
            throw new IllegalArgumentException(("invalid weight " + f + "; must be greater than zero").toString());
        }
        // Only positive infinity exceeds Float.MAX_VALUE, so weight(m, Infinity) stores MAX_VALUE.
        // The new element goes after the existing chain, with true as its second argument.
        return modifier.then(new LayoutWeightElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
    }

    public static final int maxIntrinsicHeightOfTransform(LayoutTransform transform, rz0 scope, IntrinsicMeasurable measurable, int width) {
        // The twelve intrinsic helpers differ only in the flags given to r60 and the constraints
        // they build. Max variants pass 2 as the first flag and min variants pass 1. Height
        // variants pass 2 as the second flag and width variants pass 1. The third flag is 1 for
        // LayoutTransform, 2 for LayoutTransformNode and 0 for MeasurePolicy.
        r60 intrinsicMeasurable = new r60(measurable, 2, 2, 1);
        // Height variants build constraints from the given width with create(width, 0, 13) and
        // read the height of the measured result.
        long constraints = ConstraintValues.create(width, 0, 13);
        // Each call pairs the scope with the scope's own layout direction in a new DensityWrapper.
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getHeight();
    }

    public static final boolean invokePredicate(ModifierLocal2 element, Function1 predicate) {
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    public static final int maxIntrinsicHeightOfTransformNode(LayoutTransformNode transform, rz0 scope, IntrinsicMeasurable measurable, int width) {
        r60 intrinsicMeasurable = new r60(measurable, 2, 2, 2);
        long constraints = ConstraintValues.create(width, 0, 13);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getHeight();
    }

    public static final int maxIntrinsicHeightOfPolicy(MeasurePolicy policy, rz0 scope, List list, int width) {
        // Wraps every element, in list order, into a list of the same size; an empty list passes
        // an empty list to policy.l.
        ArrayList measurables = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
            measurables.add(new r60(measurable, 2, 2, 0));
        }
        long constraints = ConstraintValues.create(width, 0, 13);
        return policy.l(new DensityWrapper(scope, scope.getLayoutDirection()), measurables, constraints).getHeight();
    }

    public static final int maxIntrinsicWidthOfTransform(LayoutTransform transform, rz0 scope, IntrinsicMeasurable measurable, int height) {
        r60 intrinsicMeasurable = new r60(measurable, 2, 1, 1);
        // Width variants build constraints from the given height with create(0, height, 7) and
        // read the width instead.
        long constraints = ConstraintValues.create(0, height, 7);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getWidth();
    }

    public static final int maxIntrinsicWidthOfTransformNode(LayoutTransformNode transform, rz0 scope, IntrinsicMeasurable measurable, int height) {
        r60 intrinsicMeasurable = new r60(measurable, 2, 1, 2);
        long constraints = ConstraintValues.create(0, height, 7);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getWidth();
    }

    public static final int maxIntrinsicWidthOfPolicy(MeasurePolicy policy, rz0 scope, List list, int height) {
        ArrayList measurables = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
            measurables.add(new r60(measurable, 2, 1, 0));
        }
        long constraints = ConstraintValues.create(0, height, 7);
        return policy.l(new DensityWrapper(scope, scope.getLayoutDirection()), measurables, constraints).getWidth();
    }

    public static final int minIntrinsicHeightOfTransform(LayoutTransform transform, rz0 scope, IntrinsicMeasurable measurable, int width) {
        r60 intrinsicMeasurable = new r60(measurable, 1, 2, 1);
        long constraints = ConstraintValues.create(width, 0, 13);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getHeight();
    }

    public static final int minIntrinsicHeightOfTransformNode(LayoutTransformNode transform, rz0 scope, IntrinsicMeasurable measurable, int width) {
        r60 intrinsicMeasurable = new r60(measurable, 1, 2, 2);
        long constraints = ConstraintValues.create(width, 0, 13);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getHeight();
    }

    public static final int minIntrinsicHeightOfPolicy(MeasurePolicy policy, rz0 scope, List list, int width) {
        ArrayList measurables = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
            measurables.add(new r60(measurable, 1, 2, 0));
        }
        long constraints = ConstraintValues.create(width, 0, 13);
        return policy.l(new DensityWrapper(scope, scope.getLayoutDirection()), measurables, constraints).getHeight();
    }

    public static final int minIntrinsicWidthOfTransform(LayoutTransform transform, rz0 scope, IntrinsicMeasurable measurable, int height) {
        r60 intrinsicMeasurable = new r60(measurable, 1, 1, 1);
        long constraints = ConstraintValues.create(0, height, 7);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getWidth();
    }

    public static final int minIntrinsicWidthOfTransformNode(LayoutTransformNode transform, rz0 scope, IntrinsicMeasurable measurable, int height) {
        r60 intrinsicMeasurable = new r60(measurable, 1, 1, 2);
        long constraints = ConstraintValues.create(0, height, 7);
        return transform.measure_3p2s80s(new DensityWrapper(scope, scope.getLayoutDirection()), intrinsicMeasurable, constraints).getWidth();
    }

    public static final int minIntrinsicWidthOfPolicy(MeasurePolicy policy, rz0 scope, List list, int height) {
        ArrayList measurables = new ArrayList<>(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
            measurables.add(new r60(measurable, 1, 1, 0));
        }
        long constraints = ConstraintValues.create(0, height, 7);
        return policy.l(new DensityWrapper(scope, scope.getLayoutDirection()), measurables, constraints).getWidth();
    }

    // Walks up the ancestor nodes looking for a provider of the key; falls back to the key's default.
    public static final Object readModifierLocal(hk1 consumer, s62 key) {
        dk1 node = (dk1) consumer;
        if (!node.getNode().isAttached()) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node");
        }
        if (!node.getNode().isAttached()) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts at this node's parent in its own chain, so a value the consumer
        // provides itself is never returned.
        dk1 ancestor = ((dk1) consumer).getNode().getParent$ui_release();
        androidx.compose.ui.node.o layoutNode = Sentinels.layoutNodeOf(consumer);
        while (layoutNode != null) {
            // Skips a whole layout node when its chain head's aggregate child kind set lacks bit
            // 0x20, so none of that chain's entries is visited.
            if ((layoutNode.z.head.getAggregateChildKindSet$ui_release() & 0x20) != 0) {
                for (; ancestor != null; ancestor = ancestor.getParent$ui_release()) {
                    // Only entries whose own kind set has bit 0x20 are examined; the rest are
                    // passed over on the way up.
                    if ((ancestor.getKindSet$ui_release() & 0x20) != 0) {
                        dk1 current = ancestor;
                        MutableVector stack = null;
                        while (current != null) {
                            if (current instanceof hk1) {
                                hk1 provider = (hk1) current;
                                // The first hk1 for which s().z(key) is true wins, so the nearest
                                // matching entry shadows any farther one.
                                if (provider.s().z(key)) {
                                    return provider.s().G(key);
                                }
                            } else if ((current.getKindSet$ui_release() & 0x20) != 0 && current instanceof DelegatingNode) {
                                dk1 child = ((DelegatingNode) current).getDelegate$ui_release();
                                int count = 0;
                                // Collects the delegate chain's entries that have bit 0x20. With
                                // exactly one, it becomes current directly. With two or more, the
                                // pending current and each further match go onto a stack that is
                                // created lazily with room for 16.
                                for (; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 0x20) != 0) {
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector<>(new dk1[16], 0);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                // Exactly one match is followed at once, without touching the
                                // stack; zero or several matches fall through to popping the next
                                // pending entry.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The inner walk of this ancestor ends once popNext yields null.
                            current = Sentinels.popNext(stack);
                        }
                    }
                }
            }
            // Moves to layoutNode.i() and resumes from the tail of its chain z. A missing chain
            // leaves no ancestors to scan at that level, and a null layoutNode ends the loop.
            layoutNode = layoutNode.i();
            if (layoutNode != null) {
                NodeSequence chain = layoutNode.z;
                if (chain != null) {
                    ancestor = chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
        // Reached only when no entry matched; the result comes from invoking key.o.
        return key.o.invoke();
    }

    public static final Modifier combine(Modifier modifier, Modifier other) {
        // Returns modifier itself when other is the empty Modifier.Companion, which avoids an
        // extra wrapper; otherwise it builds an ns from both, modifier first.
        if (other == Modifier.Companion) {
            return modifier;
        }
        return new ns(modifier, other);
    }

    public static final void addItem(ComposableBuilder scope, Function1 key, SuspendBlock contentType) {
        MutableIntervalList lazyKeyIndexMap = scope.slots;
        // Builds a one-item entry. Its key wraps the key function in y4 with tag 6, and its
        // content wraps contentType in ContentLambda7 with tag 0.
        KeyTypePair keyTypePair = new KeyTypePair(null, new y4(key, 6), new ModifierInspectorLambda(1, 16), ComposableLambdaKt.composableLambdaInstance(-34608120, true, new ContentLambda7(contentType, 0)));
        lazyKeyIndexMap.addInterval(1, keyTypePair);
        // Set only after the interval is added, so initialized is true once at least one item has
        // gone in through here.
        scope.initialized = true;
    }

    public static final boolean checkPredicate(ModifierLocal2 element, Function1 predicate) {
        // Same as invokePredicate: a null result throws NullPointerException on unboxing, and a
        // non-Boolean result throws ClassCastException.
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    public static final void addContentItem(ComposeLayoutBuilder scope, SuspendBlock content) {
        // Adds one item to scope.content, using ContentLambda7 tag 1 where addItem uses 0.
        scope.content.addInterval(1, new LazyListInterval(null, new ModifierInspectorLambda(1, 17), ComposableLambdaKt.composableLambdaInstance(-1010194746, true, new ContentLambda7(content, 1))));
    }

    public static final int uint32SizePlus(int value, int first, int second, int third) {
        // computeUInt32SizeNoTag counts the varint bytes of value, 1 to 5, and negatives take 5.
        // For example, 300 needs 2 bytes, so (300, 1, 2, 3) returns 8.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    public static final ValueElementSequence setFloatProperty(float f, ValueElementSequence sequence, String name, InspectorInfo inspectorInfo) {
        sequence.set(name, new DimensionValue(f));
        // Returns inspectorInfo's property sequence, which need not be the sequence just written
        // to.
        return inspectorInfo.getProperties();
    }

    public static final String concatInt(int i, String str) {
        // The prefix goes first, so concatInt(5, "x=") returns x=5. A null str throws
        // NullPointerException in the StringBuilder constructor.
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(i);
        return stringBuilder.toString();
    }

    public static final String concatLong(long j, String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(j);
        return stringBuilder.toString();
    }

    public static final String appendLongThen(long j, String str, StringBuilder stringBuilder) {
        // Appends to the caller's builder and returns its whole text, including anything it held
        // before.
        stringBuilder.append(j);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static final String concat(String str, String str2) {
        // Java concatenation turns a null argument into the text null instead of throwing.
        return str + str2;
    }

    public static final StringBuilder builderWithInt(String str, int i, String str2) {
        // Returns the builder rather than a String so callers can keep appending; for example,
        // ("a", 1, "b") holds a1b.
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(i);
        stringBuilder.append(str2);
        return stringBuilder;
    }

    public static final StringBuilder builderOf(String str, String str2) {
        // Starting empty and appending means a null str becomes the text null. builderOfThree
        // passes str to the constructor instead, so a null str throws there.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder;
    }

    public static final StringBuilder builderOfThree(String str, String str2, String str3) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        return stringBuilder;
    }

    public static final void validateAll(int i, int i2, int i3, int i4, int i5) {
        // Checks run in argument order, so an exception from validate on an earlier value skips
        // the later ones.
        Preconditions2.validate(i);
        Preconditions2.validate(i2);
        Preconditions2.validate(i3);
        Preconditions2.validate(i4);
        Preconditions2.validate(i5);
    }

    public static final String tabName(int i) {
        if (i == 1) {
            return "CANAIS";
        }
        if (i == 2) {
            return "CATEGORIAS";
        }
        // Any code other than 1 or 2 throws NullPointerException, which is what throwing null
        // does.
        throw null;
    }
}
