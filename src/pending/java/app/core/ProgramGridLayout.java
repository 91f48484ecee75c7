/*
 * A view group that starts with one program cell child, tracked in both lists, and then reports a
 * zero size and places no children.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import com.cbplayer.wrplay.R;

import java.util.ArrayList;

public final class ProgramGridLayout extends ViewGroup {
    public final ArrayList cellViews;
    public final ArrayList cells;
    public int childCount;
    public final RecyclePool pool;
    public final int visibleCount;

    public ProgramGridLayout(Context context) {
        super(context);
        this.visibleCount = 5;
        this.cells = new ArrayList<>();
        this.cellViews = new ArrayList<>();
        this.pool = new RecyclePool(14);
        // Children are not clipped to this view's bounds, which end up zero by zero.
        setClipChildren(false);
        ProgramCell programCell = new ProgramCell(context);
        addView(programCell);
        this.cells.add(programCell);
        this.cellViews.add(programCell);
        // Counts the single cell just added to both lists.
        this.childCount = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reports zero width and height whatever specs the parent passes.
        setMeasuredDimension(0, 0);
    }
}
