/*
 * Accessibility delegate for RecyclerView item views that forwards each call to a delegate
 * registered for the view in delegates, falling back to the base AccessibilityDelegateCompat
 * behavior when none is registered. Node info and actions also consult recyclerView: only when E()
 * returns false and a layout manager is set is the node first passed to the layout manager's Q,
 * and only then are per-view delegates used for those two calls. recyclerViewHelper supplies the
 * RecyclerView on each call rather than it being stored here.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerViewHelper recyclerViewHelper;
    /**
     * Keys are views held weakly by WeakHashMap; a view with no entry gets the base behavior in
     * every method.
     */
    public final WeakHashMap delegates = new WeakHashMap();

    public RecyclerViewAccessibilityDelegate(RecyclerViewHelper recyclerViewHelper) {
        this.recyclerViewHelper = recyclerViewHelper;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Each event method below repeats this lookup: the registered delegate if present,
        // otherwise the base implementation.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(view);
        }
        return super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        RecyclerView recyclerView = this.recyclerViewHelper.recyclerView;
        // The node goes to Q before the per-view delegate or base, which then receive the same
        // node.
        if (!recyclerView.E() && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().Q(view, accessibilityNodeInfoCompat);
            AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
            } else {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
            }
        } else {
            // With E() true or no layout manager, only the base handles the node and any
            // registered delegate is skipped.
            super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Looks up the delegate by the parent viewGroup, not by the child that sent the event.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(viewGroup);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
        return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        RecyclerView recyclerView = this.recyclerViewHelper.recyclerView;
        if (!recyclerView.E() && recyclerView.getLayoutManager() != null) {
            AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
            if (delegate != null) {
                // True as soon as the delegate, or the base when none is registered, handles the
                // action.
                if (delegate.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
            androidx.recyclerview.widget.c ignored = recyclerView.getLayoutManager().O.d;
            // When neither handles it, the action is reported as not performed.
            return false;
        }
        // As with node info, E() true or no layout manager skips any registered delegate.
        return super.performAccessibilityAction(view, i, bundle);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
        // Both send methods pick the delegate by the view itself and return nothing.
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, i);
        } else {
            super.sendAccessibilityEvent(view, i);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.delegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }
}
