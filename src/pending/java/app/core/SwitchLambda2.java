/*
 * Holds one target object and an integer kind, and on each no-argument invoke picks a branch by
 * kind, casts the target to the type that branch needs, and either returns a value computed from
 * it or runs a side effect and returns Unit. Both fields are set once in the constructor, so a
 * given instance always takes the same branch; cases 0 through 28 are listed and any other kind
 * reaches the default. Most branches make one or two calls, but three carry real logic. Kind 14
 * drains a queue of bring-into-view requests and updates an animation flag. Kind 24 flushes queued
 * focus work in three ordered phases: properties nodes, then event listeners, then focus targets.
 * Kind 26 searches a node and its descendants for the first focus target and tries to focus it,
 * using the same walk over Compose modifier nodes as kind 24: the node and its delegates first,
 * then a stack-driven pass over the children filtered by kind bit 1024.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.node.DelegatingNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ContentInViewNode;
import coil.ImageLoader;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * Runs one of several fixed actions chosen by kind. The target is cast to whatever type that kind
 * expects, so a mismatched pair fails with ClassCastException at call time. Any kind without its
 * own case falls to the default branch.
 */
public final class SwitchLambda2 extends FunctionLambda implements ZeroArgFunction {
    /**
     * The object every branch works on. Its required runtime type depends on kind: for example
     * kind 7 needs an Object[], kind 16 an Orientation and kind 27 a List. Nothing checks the
     * pairing until invoke casts it.
     */
    public final Object target;
    /**
     * Selects the branch in invoke. It never changes after construction, so repeated invokes on
     * one instance run the same case. A value outside 0 to 28, including a negative one, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Stores the pair as given without validation; the type expected for obj is decided only by i.
     */
    public SwitchLambda2(Object obj, int i) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Both fields are copied into locals once. Every case returns from inside the switch, so
        // no code runs after it.
        int i = this.kind;
        // Shared by two branches. Kind 14 uses it to mean the computed target bounds already fit,
        // and kind 26 stores the focus outcome in it. Kind 26 returns it boxed, so a search that
        // finds no target yields Boolean false rather than null.
        boolean result = false;
        // Returned by every branch that exists only for its side effect, so those kinds give
        // callers a non-null result.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 returns the SharedPreferences object itself; no value is read or written
                // here.
                AbnormalExitDetector abnormalExitDetector = (AbnormalExitDetector) obj;
                // Mode 0 is a private preferences file, looked up on every call.
                return abnormalExitDetector.context.getSharedPreferences("cb_abnormal_exit", 0);
            case 1:
                // Kind 1 returns a Boolean. It is true if the modifier local says so or if any
                // ViewGroup ancestor of the local view delays child pressed state, and false
                // otherwise.
                ScrollableNode nestedScrollableNode = (ScrollableNode) obj;
                ModifierLocal modifierLocal = androidx.compose.foundation.gestures.o.l;
                // getClass is called only for its side effect: it throws NullPointerException when
                // the target is null, before the lookup runs.
                nestedScrollableNode.getClass();
                // The modifier local can answer true directly, which skips the view-tree walk.
                if (((Boolean) SeriesPainter.findModifierLocal(nestedScrollableNode, modifierLocal)).booleanValue()) {
                    return Boolean.TRUE;
                }
                int viewFlags = ViewConstants.VIEW_FLAGS;
                // The cast assumes the local view is always present. A null here would fail on
                // getParent.
                View view = (View) SeriesLoader.readLocal(nestedScrollableNode, AndroidCompositionLocals_androidKt.getLocalView());
                // The walk starts from the view's own parent, so the view itself is never asked.
                ViewParent parent = view.getParent();
                // Walk up the view tree looking for a container that delays child pressed state
                while (parent != null && (parent instanceof ViewGroup)) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    if (viewGroup.shouldDelayChildPressedState()) {
                        return Boolean.TRUE;
                    }
                    parent = viewGroup.getParent();
                }
                // Reached only when no ViewGroup ancestor in the walked chain asked to delay.
                return Boolean.FALSE;
            case 2:
                // Kind 2 calls the stored listener and casts its return value to Boolean. A
                // non-Boolean result throws ClassCastException.
                return (Boolean) ((FlingListenerHolder) obj).flingListener.invoke();
            case 3:
                TextFieldSession textFieldSession = (TextFieldSession) obj;
                // Kind 3 builds a new value from two reads taken at call time: the locale of the
                // host view's text and the field's current text.
                return new LocalizedText(textFieldSession.host.view.getTextLocale(), textFieldSession.fieldState.textHolder.getText());
            case 4:
                // Kind 4 toggles a stored boolean, so false becomes true and true becomes false.
                // It returns Unit rather than the new value.
                ToggleHolder toggleHolder = (ToggleHolder) obj;
                MutableState state = toggleHolder.state;
                // Flips the stored boolean. The state must already hold a non-null Boolean or
                // unboxing throws.
                state.setValue(Boolean.valueOf(true ^ ((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 5:
                SizeHolder sizeHolder = (SizeHolder) obj;
                // Kind 5 queries the holder's size on every call and returns it after passing it
                // through SizeConversions.wrap.
                return SizeConversions.wrap(sizeHolder.getSize());
            case 6:
                // Kind 6 forwards to the provider and returns its result unchanged.
                return ((ProviderFunction) obj).invoke();
            case 7:
                Object[] items = (Object[]) obj;
                // Kind 7 needs a reference array, so a primitive array such as int[] fails the
                // cast. An empty array gives an iterator whose hasNext is false at once.
                return ArrayIteratorKt.iterator(items);
            case 8:
                // Kind 8 reads the value held in the holder's imageLoader field through getValue
                // and casts it to ImageLoader; any other stored type throws ClassCastException.
                return (ImageLoader) ((ImagePainterHolder) obj).imageLoader.getValue();
            case 9:
                // A fresh Options is built per call, so decode settings never carry over between
                // calls.
                return BitmapDecoder.decodeWithOptions((BitmapDecoder) obj, new BitmapFactory.Options());
            // Kinds 10 to 13 and 22 do the same thing: they run the target as a Function0, discard
            // whatever it returns and return Unit.
            case 10:
                ((Function0) obj).invoke();
                return unit;
            case 11:
                ((Function0) obj).invoke();
                return unit;
            case 12:
                ((Function0) obj).invoke();
                return unit;
            case 13:
                ((Function0) obj).invoke();
                return unit;
            case 14:
                // Kind 14 first works through the controller's pending request queue from its last
                // item, then updates the animation flag and the destination.
                AnimationController animationController = (AnimationController) obj;
                // Resume every pending request whose bounds are already close enough
                while (true) {
                    // The queue is re-read on every pass and each pass looks only at the last
                    // request, so requests are resumed from the end of the queue toward the front.
                    RequestQueue requestQueue = animationController.pendingRequests;
                    if (!requestQueue.items.isNotEmpty()) {
                        break;
                    }
                    // getCurrentBounds returns a function, and calling it here gives the request's
                    // bounds at this moment, which may be null.
                    Rect bounds = (Rect) ((ContentInViewNode.Request) requestQueue.items.last()).getCurrentBounds().invoke();
                    // The loop breaks only when the bounds exist and are not close enough. Null
                    // bounds count as done: the condition is false, so that request is resumed and
                    // taken off the queue. Example with two requests, where the last has null
                    // bounds and the one before it is too far: the last is resumed, then the loop
                    // stops at the other, which stays queued.
                    if (bounds == null ? false : !animationController.isCloseEnough(bounds, animationController.size)) {
                        break;
                    }
                    ((ContentInViewNode.Request) VectorUtils.removeFromEnd(1, requestQueue.items)).getContinuation().resumeWith(unit);
                }
                // The scheduled flag is cleared only when a target exists and already fits. A null
                // target leaves the flag set.
                if (animationController.animationScheduled) {
                    // computeTargetBounds runs only while an animation is scheduled. When the flag
                    // is already false, this block does nothing.
                    Rect computeTargetBounds = animationController.computeTargetBounds();
                    if (computeTargetBounds != null && animationController.isCloseEnough(computeTargetBounds, animationController.size)) {
                        result = true;
                    }
                    if (result) {
                        animationController.animationScheduled = false;
                    }
                }
                // The destination is recomputed after the queue and flag updates, so it reflects
                // what was just resumed.
                animationController.destinationHolder.value = AnimationController.computeDestination(animationController);
                return unit;
            case 15:
                // Kind 15 returns whatever getLayoutResult holds at call time.
                return ((LegacyTextFieldState) obj).getLayoutResult();
            case 16:
                // Kind 16 pairs the given orientation with a delta of 0.0f and builds a new object
                // on each call.
                return new OrientationDelta((Orientation) obj, 0.0f);
            // Kinds 17, 18 and 21 call invoke on their typed targets and return Unit. Only the
            // cast type differs from kinds 10 to 13.
            case 17:
                ((DashboardAction) obj).invoke();
                return unit;
            case 18:
                ((ActionLambda) obj).invoke();
                return unit;
            case 19:
                // Kind 19 calls createCallback again on every invoke and returns that result.
                return ((DrawablePainter) obj).createCallback();
            case 20:
                // Kind 20 builds a serial descriptor from the enum constants held by the source.
                EnumSource enumSource = (EnumSource) obj;
                Enum[] values = enumSource.values;
                // Descriptor elements follow the enum's declaration order, each named by name()
                // and added as non-optional. An enum with no constants yields a descriptor with
                // zero elements.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new EnumValuesDescriptor(values.length);
                for (Enum<?> value : values) {
                    pluginGeneratedSerialDescriptor.addElement(value.name(), false);
                }
                return pluginGeneratedSerialDescriptor;
            case 21:
                ((ClickActionLambda) obj).invoke();
                return unit;
            case 22:
                ((Function0) obj).invoke();
                return unit;
            // Kind 23 calls the callback once, passing an empty string as both arguments.
            case 23:
                ((TextPairCallback) obj).invoke("", "");
                return unit;
            case 24:
                // Flush pending focus invalidations: properties, then event listeners, then targets
                LazyViewModelHolder lazyViewModelHolder = (LazyViewModelHolder) obj;
                // All three sets are LinkedHashSets. Each phase therefore visits entries in
                // insertion order, and adding an entry that is already present changes nothing.
                LinkedHashSet pendingSet = (LinkedHashSet) lazyViewModelHolder.pending;
                LinkedHashSet listenerSet = (LinkedHashSet) lazyViewModelHolder.listeners;
                LinkedHashSet targetSet = (LinkedHashSet) lazyViewModelHolder.viewModels;
                // Phase one: for each queued properties node, every focus target reachable from it
                // is collected into the target set.
                Iterator it = pendingSet.iterator();
                while (it.hasNext()) {
                    // Each entry must be both a StatefulObservable and a Modifier.Node, or one of
                    // the casts throws.
                    Modifier.Node owner = (Modifier.Node) ((StatefulObservable) it.next());
                    // Detached properties nodes are dropped without visiting anything.
                    if (owner.getNode().isAttached()) {
                        Modifier.Node node = owner.getNode();
                        // Stays null until a second matching delegate appears, so a node with zero
                        // or one matching delegate allocates no vector.
                        MutableVector branches = null;
                        // Looks at the node itself and its delegates. With exactly one delegate
                        // carrying kind bit 1024, the walk follows it directly. With more, the
                        // current node and every matching delegate go into branches. The walk ends
                        // when nextNode yields null.
                        while (node != null) {
                            if (node instanceof FocusTargetNode) {
                                // Target nodes are collected and not expanded further; their own
                                // delegates are not examined.
                                targetSet.add((FocusTargetNode) node);
                            } else if ((node.getKindSet$ui_release() & 1024) != 0 && (node instanceof DelegatingNode)) {
                                // Delegates are read as a chain: getDelegate gives the first one
                                // and getChild moves to the next.
                                Modifier.Node delegateChild = ((DelegatingNode) node).getDelegate$ui_release();
                                int delegateCount = 0;
                                while (delegateChild != null) {
                                    if ((delegateChild.getKindSet$ui_release() & 1024) != 0) {
                                        delegateCount++;
                                        // Example with delegates D1 and D2, both carrying the bit.
                                        // D1 makes the count 1 and replaces node. D2 makes it 2,
                                        // so node, which is now D1, and D2 are both added to
                                        // branches and node becomes null.
                                        if (delegateCount == 1) {
                                            node = delegateChild;
                                        } else {
                                            if (branches == null) {
                                                branches = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            // The null check puts the current node into branches
                                            // only once, on the second match; a third matching
                                            // delegate adds only itself.
                                            if (node != null) {
                                                branches.add(node);
                                                node = null;
                                            }
                                            branches.add(delegateChild);
                                        }
                                    }
                                    delegateChild = delegateChild.getChild$ui_release();
                                }
                                // A single matching delegate replaces the node and is examined in
                                // the next pass without consulting branches.
                                if (delegateCount == 1) {
                                    continue;
                                }
                            }
                            // Reached after a FocusTargetNode, after a node with no matching
                            // delegates, or after two or more matches; the next node to examine is
                            // taken from branches.
                            node = Sentinels.nextNode(branches);
                        }
                        // The child visit requires an attached node and throws otherwise.
                        if (!owner.getNode().isAttached()) {
                            throw new IllegalStateException("visitChildren called on an unattached node");
                        }
                        // The stack is seeded with the first child, or through pushNode when there
                        // is none.
                        MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
                        Modifier.Node firstChild = owner.getNode().getChild$ui_release();
                        if (firstChild == null) {
                            Sentinels.pushNode(stack, owner.getNode());
                        } else {
                            stack.add(firstChild);
                        }
                        // Runs until the stack is empty, taking one node off the end on each pass.
                        while (stack.isNotEmpty()) {
                            Modifier.Node current = (Modifier.Node) VectorUtils.removeFromEnd(1, stack);
                            // Subtrees whose aggregate kind set lacks bit 1024 are not scanned
                            // here and go back through pushNode.
                            if ((current.getAggregateChildKindSet$ui_release() & 1024) == 0) {
                                Sentinels.pushNode(stack, current);
                            } else {
                                // Goes down the child chain to the first node carrying bit 1024.
                                // After that node and its delegates are handled, the break stops
                                // the descent, so deeper nodes in this chain are skipped.
                                while (current != null) {
                                    // The first node in the chain that carries the bit has its
                                    // delegates expanded with the same single-or-branches rule as
                                    // the owner's own walk.
                                    if ((current.getKindSet$ui_release() & 1024) != 0) {
                                        MutableVector currentBranches = null;
                                        while (current != null) {
                                            if (current instanceof FocusTargetNode) {
                                                targetSet.add((FocusTargetNode) current);
                                            } else if ((current.getKindSet$ui_release() & 1024) != 0 && (current instanceof DelegatingNode)) {
                                                Modifier.Node innerDelegate = ((DelegatingNode) current).getDelegate$ui_release();
                                                int innerCount = 0;
                                                while (innerDelegate != null) {
                                                    if ((innerDelegate.getKindSet$ui_release() & 1024) != 0) {
                                                        innerCount++;
                                                        if (innerCount == 1) {
                                                            current = innerDelegate;
                                                        } else {
                                                            if (currentBranches == null) {
                                                                currentBranches = new MutableVector(new Modifier.Node[16], 0);
                                                            }
                                                            if (current != null) {
                                                                currentBranches.add(current);
                                                                current = null;
                                                            }
                                                            currentBranches.add(innerDelegate);
                                                        }
                                                    }
                                                    innerDelegate = innerDelegate.getChild$ui_release();
                                                }
                                                if (innerCount == 1) {
                                                    continue;
                                                }
                                            }
                                            current = Sentinels.nextNode(currentBranches);
                                        }
                                        break;
                                    }
                                    // Nodes without the bit are passed over by moving one step
                                    // down the child chain.
                                    current = current.getChild$ui_release();
                                }
                            }
                        }
                    }
                }
                // Cleared before the listener phase. Anything found here afterwards was added
                // during the later phases.
                pendingSet.clear();
                // Collects targets that some listener found already queued in the target set.
                // Phase three then notifies ancestors for them even if their state does not
                // change.
                Set updatedTargets = new LinkedHashSet<>();
                // Phase two: each queued event listener has its focus state recomputed from the
                // targets it can reach, unless one of those targets is queued.
                Iterator holderIterator = listenerSet.iterator();
                while (holderIterator.hasNext()) {
                    FocusStateHolder focusStateHolder = (FocusStateHolder) holderIterator.next();
                    Modifier.Node holderOwner = (Modifier.Node) focusStateHolder;
                    // Detachment is checked before any walk, so a listener already detached at
                    // this point never reaches the exception below.
                    if (!holderOwner.getNode().isAttached()) {
                        // A detached listener is forced to Inactive without searching for targets.
                        focusStateHolder.setState(FocusStateImpl.Inactive);
                    } else {
                        Modifier.Node holderNode = holderOwner.getNode();
                        MutableVector holderBranches = null;
                        boolean hasMultipleTargets = false;
                        // Holds the most recently found target, which supplies the state when
                        // exactly one target is found.
                        FocusTargetNode lastTarget = null;
                        // Stays true unless some found target is already queued for update. In
                        // that case the target phase triggers the notification and the listener's
                        // state is left untouched here.
                        boolean needsState = true;
                        // Same owner-then-children walk as in phase one, but found targets update
                        // the flags above instead of being added to the target set.
                        while (holderNode != null) {
                            if (holderNode instanceof FocusTargetNode) {
                                FocusTargetNode foundTarget = (FocusTargetNode) holderNode;
                                // Seeing a second target, whether on the node itself or among its
                                // children, marks the listener as having several.
                                if (lastTarget != null) {
                                    hasMultipleTargets = true;
                                }
                                if (targetSet.contains(foundTarget)) {
                                    updatedTargets.add(foundTarget);
                                    needsState = false;
                                }
                                lastTarget = foundTarget;
                            } else if ((holderNode.getKindSet$ui_release() & 1024) != 0 && (holderNode instanceof DelegatingNode)) {
                                Modifier.Node delegateChild = ((DelegatingNode) holderNode).getDelegate$ui_release();
                                int delegateCount = 0;
                                while (delegateChild != null) {
                                    if ((delegateChild.getKindSet$ui_release() & 1024) != 0) {
                                        delegateCount++;
                                        if (delegateCount == 1) {
                                            holderNode = delegateChild;
                                        } else {
                                            if (holderBranches == null) {
                                                holderBranches = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (holderNode != null) {
                                                holderBranches.add(holderNode);
                                                holderNode = null;
                                            }
                                            holderBranches.add(delegateChild);
                                        }
                                    }
                                    delegateChild = delegateChild.getChild$ui_release();
                                }
                                if (delegateCount == 1) {
                                    continue;
                                }
                            }
                            holderNode = Sentinels.nextNode(holderBranches);
                        }
                        // Same precondition as in phase one, applied before the children of the
                        // listener are visited.
                        if (!holderOwner.getNode().isAttached()) {
                            throw new IllegalStateException("visitChildren called on an unattached node");
                        }
                        MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
                        Modifier.Node firstChild = holderOwner.getNode().getChild$ui_release();
                        if (firstChild == null) {
                            Sentinels.pushNode(stack, holderOwner.getNode());
                        } else {
                            stack.add(firstChild);
                        }
                        while (stack.isNotEmpty()) {
                            Modifier.Node current = (Modifier.Node) VectorUtils.removeFromEnd(1, stack);
                            if ((current.getAggregateChildKindSet$ui_release() & 1024) == 0) {
                                Sentinels.pushNode(stack, current);
                            } else {
                                while (current != null) {
                                    if ((current.getKindSet$ui_release() & 1024) != 0) {
                                        MutableVector currentBranches = null;
                                        while (current != null) {
                                            if (current instanceof FocusTargetNode) {
                                                FocusTargetNode foundTarget = (FocusTargetNode) current;
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true;
                                                }
                                                if (targetSet.contains(foundTarget)) {
                                                    updatedTargets.add(foundTarget);
                                                    needsState = false;
                                                }
                                                lastTarget = foundTarget;
                                            } else if ((current.getKindSet$ui_release() & 1024) != 0 && (current instanceof DelegatingNode)) {
                                                Modifier.Node innerDelegate = ((DelegatingNode) current).getDelegate$ui_release();
                                                int innerCount = 0;
                                                while (innerDelegate != null) {
                                                    if ((innerDelegate.getKindSet$ui_release() & 1024) != 0) {
                                                        innerCount++;
                                                        if (innerCount == 1) {
                                                            current = innerDelegate;
                                                        } else {
                                                            if (currentBranches == null) {
                                                                currentBranches = new MutableVector(new Modifier.Node[16], 0);
                                                            }
                                                            if (current != null) {
                                                                currentBranches.add(current);
                                                                current = null;
                                                            }
                                                            currentBranches.add(innerDelegate);
                                                        }
                                                    }
                                                    innerDelegate = innerDelegate.getChild$ui_release();
                                                }
                                                if (innerCount == 1) {
                                                    continue;
                                                }
                                            }
                                            current = Sentinels.nextNode(currentBranches);
                                        }
                                        break;
                                    }
                                    current = current.getChild$ui_release();
                                }
                            }
                        }
                        // Example: a listener reaches targets T1 and T2 and neither is queued.
                        // needsState stays true and hasMultipleTargets is true, so resolveState
                        // decides. If T2 were queued, needsState would be false, T2 would go into
                        // updatedTargets, and the listener would keep its old state.
                        if (needsState) {
                            // Several targets are resolved by resolveState. A single target
                            // supplies its own state, and none means Inactive.
                            focusStateHolder.setState(hasMultipleTargets ? ChipScreen.resolveState(focusStateHolder) : lastTarget != null ? lastTarget.computeFocusState() : FocusStateImpl.Inactive);
                        }
                    }
                }
                // Cleared before targets run, so the check below only catches listeners added
                // during the target phase.
                listenerSet.clear();
                // Phase three: each collected target recomputes its own focus state, in insertion
                // order.
                Iterator targetIterator = targetSet.iterator();
                while (targetIterator.hasNext()) {
                    FocusTargetNode targetNode = (FocusTargetNode) targetIterator.next();
                    // Detached targets are skipped, but they are still removed by the clear below.
                    if (targetNode.isAttached()) {
                        // The state is read before updateFocusState so that a change shows up when
                        // it is compared with the state read afterwards.
                        FocusState previousState = targetNode.computeFocusState();
                        targetNode.updateFocusState();
                        // Ancestors are visited when the state actually changed, or when a
                        // listener deferred to this target in the previous phase.
                        if (previousState != targetNode.computeFocusState() || updatedTargets.contains(targetNode)) {
                            ChipScreen.visitAncestors(targetNode);
                        }
                    }
                }
                // Both sets are emptied even if some targets were detached and skipped, so no
                // target carries over to a later flush.
                targetSet.clear();
                updatedTargets.clear();
                // Each set was cleared right after its own phase. A non-empty set here means work
                // was queued during the flush itself, and that is treated as an error.
                if (!pendingSet.isEmpty()) {
                    throw new IllegalStateException("Unprocessed FocusProperties nodes");
                }
                if (!listenerSet.isEmpty()) {
                    throw new IllegalStateException("Unprocessed FocusEvent nodes");
                }
                if (!targetSet.isEmpty()) {
                    throw new IllegalStateException("Unprocessed FocusTarget nodes");
                }
                return unit;
            // Kind 25 computes the target's focus properties, discards them and returns Unit.
            case 25:
                ((FocusTargetNode) obj).focusProperties();
                return unit;
            case 26:
                // Find the first focus target in this node or its children and try to focus it
                Modifier.Node focusTargetOwner = (FocusTargetOwner) obj;
                // Used only on the fallback path, where it is passed to searchFocusable.
                ResultMapper resultMapper = ResultMapper.FOCUS_THEME;
                // The search starts at the owner's own node. searchBranches holds extra matching
                // delegates the same way branches does in kind 24.
                Modifier.Node searchNode = focusTargetOwner.getNode();
                MutableVector searchBranches = null;
                // Each pass examines searchNode. Every exit ends in a break that either sets
                // result or leaves it false.
                while (true) {
                    FocusTargetNode focusTarget;
                    // focusTarget is assigned on every path that leaves these blocks, so both
                    // actions after them can use it.
                    searchFallback: {
                        requestFocus: {
                            // A null searchNode means the node itself and its delegates held no
                            // target, so the search moves to the children.
                            if (searchNode == null) {
                                // Checked once, when the search moves from the owner's own node to
                                // its children.
                                if (!focusTargetOwner.getNode().isAttached()) {
                                    throw new IllegalStateException("visitChildren called on an unattached node");
                                }
                                MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
                                Modifier.Node firstChild = focusTargetOwner.getNode().getChild$ui_release();
                                if (firstChild == null) {
                                    Sentinels.pushNode(stack, focusTargetOwner.getNode());
                                } else {
                                    stack.add(firstChild);
                                }
                                while (stack.isNotEmpty()) {
                                    Modifier.Node current = (Modifier.Node) VectorUtils.removeFromEnd(1, stack);
                                    if ((current.getAggregateChildKindSet$ui_release() & 1024) == 0) {
                                        Sentinels.pushNode(stack, current);
                                        // Subtrees without the bit go back through pushNode, and
                                        // the loop moves on to the next stack entry.
                                        continue;
                                    }
                                    while (current != null) {
                                        if ((current.getKindSet$ui_release() & 1024) != 0) {
                                            MutableVector currentBranches = null;
                                            while (current != null) {
                                                // The first FocusTargetNode found decides the
                                                // outcome. The search never looks past it, even when
                                                // it cannot take focus.
                                                if (current instanceof FocusTargetNode) {
                                                    focusTarget = (FocusTargetNode) current;
                                                    // Leaving the labeled blocks picks the action.
                                                    // Breaking requestFocus goes to tryFocus, and
                                                    // breaking searchFallback goes to searchFocusable.
                                                    if (focusTarget.focusProperties().canFocus) {
                                                        break requestFocus;
                                                    }
                                                    break searchFallback;
                                                }
                                                if ((current.getKindSet$ui_release() & 1024) != 0 && (current instanceof DelegatingNode)) {
                                                    Modifier.Node innerDelegate = ((DelegatingNode) current).getDelegate$ui_release();
                                                    int innerCount = 0;
                                                    while (innerDelegate != null) {
                                                        if ((innerDelegate.getKindSet$ui_release() & 1024) != 0) {
                                                            innerCount++;
                                                            if (innerCount == 1) {
                                                                current = innerDelegate;
                                                            } else {
                                                                if (currentBranches == null) {
                                                                    currentBranches = new MutableVector(new Modifier.Node[16], 0);
                                                                }
                                                                if (current != null) {
                                                                    currentBranches.add(current);
                                                                    current = null;
                                                                }
                                                                currentBranches.add(innerDelegate);
                                                            }
                                                        }
                                                        innerDelegate = innerDelegate.getChild$ui_release();
                                                    }
                                                    if (innerCount == 1) {
                                                        continue;
                                                    }
                                                }
                                                current = Sentinels.nextNode(currentBranches);
                                            }
                                            // Ends the descent in this chain once its first node
                                            // carrying the bit has been examined without finding a
                                            // target.
                                            break;
                                        }
                                        current = current.getChild$ui_release();
                                    }
                                }
                                // The children were exhausted without finding a target, so result
                                // keeps its initial false.
                                break;
                            }
                            // Non-target nodes are expanded through their delegates in the same
                            // way as in the focus flush above.
                            if (!(searchNode instanceof FocusTargetNode)) {
                                if ((searchNode.getKindSet$ui_release() & 1024) != 0 && (searchNode instanceof DelegatingNode)) {
                                    Modifier.Node delegateChild = ((DelegatingNode) searchNode).getDelegate$ui_release();
                                    int delegateCount = 0;
                                    while (delegateChild != null) {
                                        if ((delegateChild.getKindSet$ui_release() & 1024) != 0) {
                                            delegateCount++;
                                            if (delegateCount == 1) {
                                                searchNode = delegateChild;
                                            } else {
                                                if (searchBranches == null) {
                                                    searchBranches = new MutableVector(new Modifier.Node[16], 0);
                                                }
                                                if (searchNode != null) {
                                                    searchBranches.add(searchNode);
                                                    searchNode = null;
                                                }
                                                searchBranches.add(delegateChild);
                                            }
                                        }
                                        delegateChild = delegateChild.getChild$ui_release();
                                    }
                                    if (delegateCount == 1) {
                                        continue;
                                    }
                                }
                                // No target was found on this node, so the next node comes from
                                // searchBranches. A null value moves the search to the children on
                                // the next pass.
                                searchNode = Sentinels.nextNode(searchBranches);
                                continue;
                            }
                            // The node itself is a target, so its properties choose between direct
                            // focus and the fallback search.
                            focusTarget = (FocusTargetNode) searchNode;
                            if (!focusTarget.focusProperties().canFocus) {
                                break searchFallback;
                            }
                        }
                        // Requests focus on the chosen target directly and ends the search with
                        // the outcome of that request.
                        result = Sentinels.tryFocus(focusTarget);
                        break;
                    }
                    // Reached only when the first target found cannot take focus. The search
                    // continues from that target with the given arguments.
                    result = SharedHelpers.searchFocusable(focusTarget, 7, resultMapper);
                    break;
                }
                return result;
            case 27:
                // The target itself is returned, not a new list.
                return (List) obj;
            case 28:
                // Kind 28 passes the holder's coroutine context to SharedHelpers.fromContext and
                // returns the result.
                return SharedHelpers.fromContext(((ScopeHolder) obj).getCoroutineContext());
            default:
                // "input_method" is the input method service name. getSystemService can return
                // null, and the cast then passes null through.
                return (InputMethodManager) ((View) ((InputViewHolder) obj).view).getContext().getSystemService("input_method");
        }
    }
}
