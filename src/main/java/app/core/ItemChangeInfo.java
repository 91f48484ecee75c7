/*
 * Mutable record pairing the view holders from before and after an item change with the start and
 * end coordinates; callers set the public fields directly.
 */
package app.core;

/* Data class that keeps the old holder, new holder, and change geometry. */
public final class ItemChangeInfo {
	public int fromX;
	public int fromY;
	public androidx.recyclerview.widget.RecyclerView.ViewHolder newHolder;
	public androidx.recyclerview.widget.RecyclerView.ViewHolder oldHolder;
	public int toX;
	public int toY;

	@Override
	public final String toString() {
		// The label reads ChangeInfo rather than the class name, so log output starts with
		// ChangeInfo{oldHolder=.
		StringBuilder sb = new StringBuilder("ChangeInfo{oldHolder=");
		sb.append(this.oldHolder);
		sb.append(", newHolder=");
		sb.append(this.newHolder);
		sb.append(", fromX=");
		sb.append(this.fromX);
		sb.append(", fromY=");
		sb.append(this.fromY);
		sb.append(", toX=");
		sb.append(this.toX);
		sb.append(", toY=");
		return ComposeHelpers2.buildString(sb, this.toY, '}');
	}
}
