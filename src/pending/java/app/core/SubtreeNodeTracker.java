/*
 * Tracks Compose nodes for one AndroidComposeView and walks trees of modifier nodes. The instance
 * keeps four growable vectors, plus a flag so that registerOnEndApplyChangesOnce adds a
 * DispatchLambda to the view's end-of-apply listeners at most once. The static visitSubtreeIf
 * walks below an attached node. It adds to the given set each ModifierLocalProviderNode whose
 * provider is a ModifierLocalsListener and whose consumers include the key.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashSet;

public final class SubtreeNodeTracker {

    public final MutableVector<ModifierLocalProviderNode> pointerInputNodes;
    public final AndroidComposeView view;

    public final MutableVector<ModifierLocalKey> keyInputNodes;

    public final MutableVector<ModifierLocalKey> focusTargets;

    public final MutableVector<LayoutNode> layoutNodes;
    /**
     * Set on the first registration and never cleared here, so every later call returns early.
     */
    public boolean listenerRegistered;

    public SubtreeNodeTracker(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
        // Each vector starts empty, with room for 16 elements.
        ModifierLocalProviderNode[] objArr = new ModifierLocalProviderNode[16];
        this.pointerInputNodes = new MutableVector<>(objArr, 0);
        ModifierLocalKey[] objArr2 = new ModifierLocalKey[16];
        this.focusTargets = new MutableVector<>(objArr2, 0);
        LayoutNode[] objArr3 = new LayoutNode[16];
        this.layoutNodes = new MutableVector<>(objArr3, 0);
        ModifierLocalKey[] objArr4 = new ModifierLocalKey[16];
        this.keyInputNodes = new MutableVector<>(objArr4, 0);
    }

    /**
     * Precondition: the node must be attached, or IllegalStateException is thrown. Results build
     * up in hashSet, so duplicates collapse and anything already in it stays.
     */
    public static void visitSubtreeIf(BaseModifierNode delegatingNode, ModifierLocalKey modifierLocal, HashSet hashSet) {
        if (!delegatingNode.getNode().isAttached()) {
            throw new IllegalStateException("visitSubtreeIf called on an unattached node");
        }
        MutableVector mutableVector2 = new MutableVector(new BaseModifierNode[16], 0);
        BaseModifierNode child$ui_release = delegatingNode.getNode().getChild$ui_release();
        // The walk starts from the node's child chain when it has one, and otherwise from the
        // children that ButtonTheme.addChildren adds.
        if (child$ui_release == null) {
            ButtonTheme.addChildren(mutableVector2, delegatingNode.getNode());
        } else {
            mutableVector2.add(child$ui_release);
        }
        outer:
        while (mutableVector2.isNotEmpty()) {
            BaseModifierNode delegatingNode2 = (BaseModifierNode) ComposeHelpers.removeFromEnd(1, mutableVector2);
            // Bit 32 of the aggregate child kind set gates the chain walk; a node without it has
            // its chain skipped, but its children are still queued.
            if ((delegatingNode2.getAggregateChildKindSet$ui_release() & 32) != 0) {
                for (BaseModifierNode delegatingNode3 = delegatingNode2; delegatingNode3 != null; delegatingNode3 = delegatingNode3.getChild$ui_release()) {
                    if ((delegatingNode3.getKindSet$ui_release() & 32) != 0) {
                        BaseModifierNode delegatingNode4 = delegatingNode3;
                        MutableVector mutableVector = null;
                        while (delegatingNode4 != null) {
                            if (delegatingNode4 instanceof ModifierNode) {
                                ModifierNode modifierNode = (ModifierNode) delegatingNode4;
                                if (modifierNode instanceof ModifierLocalProviderNode) {
                                    ModifierLocalProviderNode providerNode = (ModifierLocalProviderNode) modifierNode;
                                    if (providerNode.provider instanceof ModifierLocalsListener && providerNode.consumers.contains(modifierLocal)) {
                                        hashSet.add(modifierNode);
                                    }
                                }
                                // a node that provides the key itself hides its subtree from this visit
                                if (modifierNode.getProvidedValues().contains(modifierLocal)) {
                                    // Jumping to the outer loop leaves the rest of this child
                                    // chain unvisited and also skips the addChildren call.
                                    continue outer;
                                }
                            } else if ((delegatingNode4.getKindSet$ui_release() & 32) != 0 && (delegatingNode4 instanceof DelegatingNode2)) {
                                BaseModifierNode delegate = ((DelegatingNode2) delegatingNode4).delegate;
                                // Counts the delegates that carry bit 32. With exactly one, the
                                // walk moves straight to it. With more, all of them, plus any node
                                // still pending, go onto a local stack and are popped one at a
                                // time.
                                int i = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            delegatingNode4 = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new BaseModifierNode[16], 0);
                                            }
                                            if (delegatingNode4 != null) {
                                                mutableVector.add(delegatingNode4);
                                                delegatingNode4 = null;
                                            }
                                            mutableVector.add(delegate);
                                        }
                                    }
                                }
                                // A single matching delegate is already held in delegatingNode4,
                                // so the pop below is skipped.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            delegatingNode4 = ButtonTheme.pop(mutableVector);
                        }
                    }
                }
            }
            // A node's children are queued only after its own chain has been fully walked.
            ButtonTheme.addChildren(mutableVector2, delegatingNode2);
        }
    }

    public final void registerOnEndApplyChangesOnce() {
        // The guard makes registration idempotent: only the first call adds the listener.
        if (this.listenerRegistered) {
            return;
        }
        this.listenerRegistered = true;
        this.view.registerOnEndApplyChangesListener(new DispatchLambda(this, 6));
    }
}
