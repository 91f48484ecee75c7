/*
 * Abstract node whose name, visibility, start and end markers and children all start null;
 * toString returns getTitle().
 */
package app.core;

import java.util.ArrayList;

public abstract class TreeNode extends ItemHolder {
    public String name = null;
    public Boolean visible = null;
    public ShapeStyle startMarker = null;
    public ShapeStyle endMarker = null;
    public ArrayList children = null;

    @Override
    public final String toString() {
        return getTitle();
    }
}
