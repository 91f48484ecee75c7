/*
 * Records the left and top pixel offsets of a RecyclerView item view within its parent. The
 * no-argument constructor leaves both at zero until saveItemPosition fills them.
 */
package app.core;

import android.view.View;

public final class ItemPositionHolder {
    public int left;
    public int top;

    public ItemPositionHolder(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public void saveItemPosition(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ItemPositionHolder() {}
}
