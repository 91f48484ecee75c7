/*
 * Tracks the views of one span of a StaggeredGridLayoutManager and answers layout queries about
 * them. Start and end lines are cached lazily from the first and last view, with Integer.MIN_VALUE
 * meaning not yet known; clear resets both caches and the list. Visibility and focus scans change
 * direction with the manager's t flag.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class StaggeredSpan {
    public int cachedCount;
    public int cachedEnd;
    public int cachedStart;
    public final StaggeredGridLayoutManager layoutManager;
    public final int spanIndex;
    public final ArrayList views;

    public StaggeredSpan(StaggeredGridLayoutManager staggeredGridLayoutManager, int i) {
        this.layoutManager = staggeredGridLayoutManager;
        this.views = new ArrayList();
        // Integer.MIN_VALUE is the not-cached marker that getStartLine and getEndLine test for.
        this.cachedStart = Integer.MIN_VALUE;
        this.cachedEnd = Integer.MIN_VALUE;
        this.cachedCount = 0;
        this.spanIndex = i;
    }

    public final void cacheEnd() {
        ArrayList arrayList = this.views;
        // The list must not be empty; getEndLine checks for that before calling this.
        View view = (View) arrayList.get(arrayList.size() - 1);
        StaggeredLayoutParams layoutParams = (StaggeredLayoutParams) view.getLayoutParams();
        this.cachedEnd = this.layoutManager.n.O(view);
        layoutParams.getClass();
    }

    public final void clear() {
        this.views.clear();
        this.cachedStart = Integer.MIN_VALUE;
        this.cachedEnd = Integer.MIN_VALUE;
        this.cachedCount = 0;
    }

    public final int findFirstVisible() {
        // When t is set the scan runs upward from index 0, otherwise downward from the last index;
        // findLastVisible uses the opposite order.
        if (this.layoutManager.t) {
            return findVisiblePosition(0, this.views.size());
        }
        return findVisiblePosition(this.views.size() - 1, -1);
    }

    public final int findLastVisible() {
        if (this.layoutManager.t) {
            return findVisiblePosition(this.views.size() - 1, -1);
        }
        return findVisiblePosition(0, this.views.size());
    }

    public final int findVisiblePosition(int i, int i2) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
        int g = staggeredGridLayoutManager.n.g();
        int c = staggeredGridLayoutManager.n.c();
        // The step is +1 toward an exclusive upper end and -1 toward -1; equal bounds return -1 at
        // once.
        int i3 = i2 > i ? 1 : -1;
        while (i != i2) {
            View view = (View) this.views.get(i);
            int a = staggeredGridLayoutManager.n.a(view);
            int O = staggeredGridLayoutManager.n.O(view);
            boolean z2 = a <= c;
            boolean z3 = O >= g;
            // A view matches if it overlaps the range from g to c and extends past either bound.
            // With g=0 and c=100, a view with a=-10 and O=50 matches, while a=10 and O=50 does
            // not.
            if (z2 && z3 && (a < g || O > c)) {
                return ((androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            }
            i += i3;
        }
        return -1;
    }

    public final View findFocusableView(int i, int i2) {
        View view;
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
        View view2 = null;
        // With i2 == -1 the walk runs from the front, otherwise from the back. In both cases it
        // stops at the first view whose layout position passes i in the direction set by t.
        if (i2 == -1) {
            int size = this.views.size();
            int i3 = 0;
            while (i3 < size) {
                view = (View) this.views.get(i3);
                if (staggeredGridLayoutManager.t && ((androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() <= i) {
                    break;
                }
                if (!staggeredGridLayoutManager.t && ((androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() >= i) {
                    break;
                }
                // A view without focusables ends the walk in either direction, and the last
                // focusable view passed is returned, or null if there is none.
                if (!view.hasFocusable()) {
                    return view2;
                }
                i3++;
                view2 = view;
            }
        } else {
            for (int size2 = this.views.size() - 1; size2 >= 0; size2--) {
                view = (View) this.views.get(size2);
                if (staggeredGridLayoutManager.t && ((androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() >= i) {
                    break;
                }
                if (!staggeredGridLayoutManager.t && ((androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() <= i) {
                    break;
                }
                if (!view.hasFocusable()) {
                    break;
                }
                view2 = view;
            }
        }
        return view2;
    }

    public final int getEndLine(int i) {
        int i2 = this.cachedEnd;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        // For an empty span the caller's fallback is returned and nothing is cached.
        if (this.views.size() == 0) {
            return i;
        }
        cacheEnd();
        return this.cachedEnd;
    }

    public final int getStartLine(int i) {
        int i2 = this.cachedStart;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        ArrayList arrayList = this.views;
        if (arrayList.size() == 0) {
            return i;
        }
        View view = (View) arrayList.get(0);
        StaggeredLayoutParams layoutParams = (StaggeredLayoutParams) view.getLayoutParams();
        // The value stays cached until clear runs or the public field is written.
        this.cachedStart = this.layoutManager.n.a(view);
        layoutParams.getClass();
        return this.cachedStart;
    }
}
